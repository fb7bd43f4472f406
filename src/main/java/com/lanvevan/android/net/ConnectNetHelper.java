/*
 * Base for network request helpers: it holds the request settings (HTTP method, parse type,
 * timeout, save path), the request headers taken from a HeaderInterface at construction, and the
 * response headers and parsed model. Subclasses supply the URL, parameters, parser and success
 * handling required by IConnectNetHelper; getRequestUrl and getParameters just forward to
 * initServerUrl and initParameter, so each call asks the subclass again. On failure the default
 * handler logs the error code and URL and shows a long toast on the stored activity. Simulation
 * data is off by default.
 */
package com.lanvevan.android.net;

import android.app.Activity;
import android.widget.Toast;

import com.lanvevan.android.tools.ykLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求帮助类
 * 
 * 
 */
public abstract class ConnectNetHelper implements IConnectNetHelper {

	/** GET方法 */
	public static final int HTTP_TYPE_GET = 0;
	/** POST方法 */
	public static final int HTTP_TYPE_POST = 1;
	/** PUT方法 */
	public static final int HTTP_TYPE_PUT = 2;
	/** DELETE方法 */
	public static final int HTTP_TYPE_DELETE = 3;
	/** GET或POST方法 */
	public static final int HTTP_TYPE_GET_OR_POST = -1;

	/** 无错误 */
	public static final int NO_ERROR = 0;
	/** IO错误 */
	public static final int ERROR_CODE_IO = 1;
	/** JSON错误 */
	public static final int ERROR_CODE_JSON = 2;
	/** 后台提示错误 */
	public static final int ERROR_CODE_NET = 3;
	/** 命令错误 */
	public static final int ERROR_CODE_COMMAND = 4;
	/** 其他错误 */
	public static final int ERROR_CODE_OTHER = 5;

	/**
	 * Request headers from HeaderInterface.initHeader; YkuRequest sends them only when the map is
	 * non-null and non-empty.
	 */
	protected HashMap<String, String> mHeaders = null;
	/**
	 * Defaults to POST; YkuRequest reads getHttpType, which subclasses may override instead of
	 * calling setHttpType.
	 */
	private int mHttpType = HTTP_TYPE_POST;
	private int mParseType = 100;
	private boolean isAutoParse = true;
	public boolean isSaveXmlOrJson = false;
	public String path = "";
	/** 返回的header集合 */
	protected Map<String, String> headers;
	/** 解析成功后返回的对象 */
	protected Object model;

	protected Activity activity;

	boolean isFinishActivity = true;

	/**
	 * Timeout in milliseconds (30 s) that YkuRequest hands to Volley's DefaultRetryPolicy.
	 */
	public int TIMEOUT = 30000;

	/**
	 * 解析之前设置预设的header。
	 * 
	 * @param header
	 * @param activity
	 */
	public ConnectNetHelper(HeaderInterface header, Activity activity) {
		// header must be non-null, as initHeader is called on it directly.
		this.mHeaders = header.initHeader(activity);
		this.activity = activity;
	}

	/**
	 * 解析之前设置预设的header和xml的model。
	 * 
	 * @param header
	 * @param activity
	 * @param obj
	 *            XML解析时传入序列化的Model对象后，解析成功后返回的对象。
	 * 
	 */
	public ConnectNetHelper(HeaderInterface header, Activity activity,
			Object obj) {
		this.mHeaders = header.initHeader(activity);
		this.activity = activity;
		this.model = obj;
	}

	/**
	 * 是否自动解析
	 */
	public boolean isAutoParse() {
		return isAutoParse;
	}

	/**
	 * 设置自动解析
	 */
	protected void setAutoParse(boolean isAutoParse) {
		this.isAutoParse = isAutoParse;
	}

	@Override
	public HashMap<String, String> getHeaders() {
		return mHeaders;
	}

	/**
	 * 获取请求方式，get post等
	 */
	public int getHttpType() {
		return mHttpType;
	}

	/**
	 * 设置请求的方式
	 * 
	 * @param mHttpType
	 */
	public void setHttpType(int mHttpType) {
		this.mHttpType = mHttpType;
	}

	/**
	 * 获取传输数据去的类型(xml或者json)
	 * 
	 * @return
	 */
	public int getParseType() {
		return mParseType;
	}

	/**
	 * 设置xml方式
	 * 
	 * @param mParseType
	 */
	public void setParseType(int mParseType) {
		this.mParseType = mParseType;
	}

	/**
	 * 是否需要保存
	 * 
	 * @return
	 */
	public boolean getIsSaveXmlOrJson() {
		return isSaveXmlOrJson;
	}

	/**
	 * 设置是否保存Xml或者Json数据到文件
	 * 
	 * @param isSaveXmlOrJson
	 */
	public void setSaveXmlOrJson(boolean isSaveXmlOrJson) {
		this.isSaveXmlOrJson = isSaveXmlOrJson;
	}

	/**
	 * 获取路径
	 * 
	 * @return
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 设置要保存的路径
	 * 
	 * @return
	 */
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public void requestNetDataFail(ErrorInfo errorInfo) {
		// The text is fixed; errorInfo only feeds the log line, so every failure shows the same
		// message.
		String errorMessage = "网络异常, 请稍候再试.";
		ykLog.d("error", "errorCode = " + errorInfo.errorCode);

		ykLog.d("connecterror", "connecterror = " + getRequestUrl());

		// Needs a non-null activity, since Toast.makeText uses it as the context.
		Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();

	}

	public Map<String, String> getResponseHeader() {
		return headers;
	}

	public void setResponseHeader(Map<String, String> responseHeader) {
		this.headers = responseHeader;
	}

	@Override
	public String simulationData() {
		return null;
	}

	public boolean isShowDialog() {
		return true;
	}

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public void setIsFinishActivity(boolean finish) {
		isFinishActivity = finish;
	}

	/**
	 * Re-evaluates initServerUrl on each call rather than caching the URL.
	 */
	public String getRequestUrl() {
		return initServerUrl();
	}

	public Map<String, String> getParameters() {
		return initParameter();
	}

	@Override
	public boolean useSimulationData() {
		return false;
	}

	public void saveHeaders() {
	}
}
