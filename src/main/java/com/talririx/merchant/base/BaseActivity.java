/*
 * Base activity that builds its page, runs network requests through a Volley queue and loads
 * images. onCreate sets up the bitmap utilities, the no-title window, the screen metrics and
 * registration with ActivityManagerTool, then calls init, which sets the layout from
 * initPageLayoutID, then calls initPageView and process, in that order. requestNetData checks
 * connectivity, may show a loading dialog, and queues a YkuRequest. Its response goes to
 * processRespons, which parses it and passes the result to the helper's requestSuccess or
 * requestNetDataFail. The loading dialog is closed after parsing, on error, and in onStop.
 */
package com.talririx.merchant.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.talririx.merchant.common.Utils;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lanvevan.android.base.AbsInitApplication;
import com.lanvevan.android.net.ConnectNetHelper;
import com.lanvevan.android.net.ErrorInfo;
import com.lanvevan.android.net.YkuRequest;
import com.lanvevan.android.parse.ParserFactory;
import com.lanvevan.android.parse.ParserFactoryInterface;
import com.lanvevan.android.parse.ParserInterface;
import com.lanvevan.android.tools.ActivityManagerTool;
import com.lanvevan.android.tools.FileUtil;
import com.lanvevan.android.tools.GetPhoneState;
import com.lanvevan.android.tools.ykLog;
import com.lanvevan.common.bitmap.BitmapDisplayConfig;
import com.lanvevan.common.bitmap.YKuBitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Static, so it is shared by every activity instance; saveConfirmDialog sets it together with
     * confirmDialogStr and confirmDialogUrl, and clearConfirmDialog resets all three.
     */
    public static boolean hasConfirmDialog = false;

    private OnNetFaild onNetFaild;

    private AlertDialog alertDialog;

    private AlertDialog confirmDialog;

    public static String confirmDialogStr;

    public static String confirmDialogUrl;

    public RequestQueue mQueue;// 请求队列类
    /**
     * A subclass can set this to false to suppress the loading dialog even when the helper asks
     * for one; the dialog shows only when both are true.
     */
    public boolean isShowLoading = true;

    public void setOnNetFaild(OnNetFaild onNetFaild) {
        this.onNetFaild = onNetFaild;
    }

    public static interface OnNetFaild {
        public void onFail();
    }

    /**
     * A null helper is ignored. When there is no network, the helper fails at once with
     * ERROR_CODE_NET, and no dialog is shown and no request is queued.
     */
    public void requestNetData(final ConnectNetHelper helper) {
        if (helper == null) {
            return;
        }

        if (!GetPhoneState.isNetworkAvailable(this)) {
            helper.requestNetDataFail(new ErrorInfo(ConnectNetHelper.ERROR_CODE_NET));
        } else {
            ykLog.e("url", helper.initServerUrl());
            if (AbsInitApplication.isDebug) {
                if (helper.getParameters() != null) {
                    // Debug-only log of the parameters; a map of page=1 and size=10 logs as
                    // "?page:1&size:10&", trailing ampersand included, with the order following
                    // keySet().
                    StringBuffer sb = new StringBuffer();
                    sb.append("?");
                    for (String key : helper.getParameters().keySet()) {
                        sb.append(key + ":" + helper.getParameters().get(key)
                                + "&");
                    }
                    ykLog.e("parameters", sb.toString());
                }
            }
            // The queue is created lazily on the first request and then reused. onDestroy cancels
            // the requests tagged with this activity and stops the queue.
            if (mQueue == null) {
                mQueue = Volley.newRequestQueue(getApplicationContext());
            }
            if (helper.isShowDialog() && isShowLoading) {
                showLoadingDialog("努力加载中...");
            }
            YkuRequest request = new YkuRequest(helper,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ykLog.e("response", response);
                            processRespons(helper, response);
                        }

                        public void onHeaders(Map<String, String> headers) {
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The dialog is dismissed before the toast and before the failure callback, so
                    // the callback runs with no loading dialog showing.
                    if (helper.isShowDialog()) {
                        dismissLoadingDialog();
                    }
                    // A ServerError first shows a toast with the HTTP status.
                    if (error instanceof ServerError) {
                        Toast.makeText(
                                getApplicationContext(),
                                "服务器错误" + error.networkResponse.statusCode,
                                Toast.LENGTH_LONG).show();
                    }
                    // Every Volley error reaches the helper as failure code 5 with an empty
                    // message.
                    helper.requestNetDataFail(new ErrorInfo(ConnectNetHelper.ERROR_CODE_OTHER, ""));
                }
            });
            mQueue.add(request);
        }
    }

    /**
     * Works in a fixed order: parse, optionally save the raw text, report success or failure, and
     * only then dismiss the dialog. The helper's callbacks therefore run while the loading dialog
     * may still be up.
     */
    public void processRespons(ConnectNetHelper helper, String response) {
        ykLog.i("response----------->", response);
        Object result = null;
        ParserFactoryInterface factory = new ParserFactory();
        ParserInterface parser;
        // There are three parse paths. With no model, the helper's own parse type and initParser()
        // are used. With a model and autoParse, parser type 102 is used with the model. With a
        // model but no autoParse, the raw string is the result.
        if (helper.getModel() == null) {
            parser = factory.createParser(helper.getParseType());
            result = parser.parse(response, helper.initParser());
        } else {
            if (helper.isAutoParse()) {
                parser = factory.createParser(ParserFactory.TYPE_JSON_MODEL);
                result = parser.parse(response, helper.getModel());
            } else {
                result = response;
            }
        }
        if (helper.isSaveXmlOrJson) {
            // The raw bytes are saved to CACHE_PATH plus helper.path after parsing, whatever the
            // result; getBytes() uses the platform default charset.
            ByteArrayInputStream bais = new ByteArrayInputStream(
                    response.getBytes());
            FileUtil.saveStreamAsFile(
                    bais,
                    new File(AbsInitApplication.CACHE_PATH + helper.path));
        }
        // A null result is reported as failure code 5.
        if (result == null) {
            helper.requestNetDataFail(new ErrorInfo(ConnectNetHelper.ERROR_CODE_OTHER, ""));
        } else {
            if (result instanceof BaseBean) {
                BaseBean bean = (BaseBean) result;
                Utils.isNotNull(bean.getMsg());
            }
            // The result may be a parsed bean, another parsed object, or the raw String when a
            // model is set without autoParse.
            helper.requestSuccess(result);
        }
        if (helper.isShowDialog()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Filled in onCreate with the default display's metrics, so it is valid from initPageView
     * onward.
     */
    public DisplayMetrics mDisplayMetrics = null;// 屏幕宽、高类
    protected Dialog mLoadingDialog = null;// 加载进度对话框

    public YKuBitmapUtils bitmapUtils;// 图片下载工具类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bitmap utilities are created before init, so subclasses can call inflateImage from
        // initPageView or process.
        bitmapUtils = YKuBitmapUtils.create(this);
        bitmapUtils.configDiskCachePath(AbsInitApplication.CACHE_PATH);
        // requestWindowFeature must run before setContentView in init, otherwise Android throws;
        // that is why it comes ahead of init here.
        startFullScreen();// 全屏
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Registration here is undone by removeActivity in onDestroy.
        ActivityManagerTool.getActivityManager().add(this);
        init(savedInstanceState);
    }

    private void startFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * A subclass that overrides this must still set a content view and keep the order of view
     * setup before process.
     */
    public void init(final Bundle savedInstanceState) {
        setContentView(initPageLayoutID());
        initPageView();
        process(savedInstanceState);
    }

    protected abstract int initPageLayoutID();

    protected abstract void initPageView();

    protected abstract void process(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog when the activity leaves the screen; a request still in flight
        // is not cancelled here.
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerTool.getActivityManager().removeActivity(this);
        if (mQueue != null) {
            // Tagged requests are cancelled before the queue is stopped, and the queue is not
            // reused after this.
            mQueue.cancelAll(this);
            mQueue.stop();
        }
    }

    public boolean setIsFullScreen() {
        // startFullScreen does not read this; the title bar is removed in every case.
        return true;
    }

    public void showLoadingDialog() {
        showLoadingDialog("努力加载中......");
    }

    public void showLoadingDialog(String msg) {
        // A new dialog is built only when none is showing; if one is already up, msg is ignored
        // and the old text stays.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = customLoadingDialog(msg);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }
    }

    /**
     * Subclasses can override this to supply their own dialog; showLoadingDialog sets
     * canceled-on-touch-outside to false again after this returns.
     */
    public Dialog customLoadingDialog(String msg) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(msg);
        return dialog;
    }

    public void dismissLoadingDialog() {
        // The field is not cleared, so the next showLoadingDialog sees a dialog that is not
        // showing and replaces it.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Finishes the activity it was built with when the view is clicked.
     */
    private class OnBackPressedListener implements View.OnClickListener {

        private BaseActivity activity;

        private OnBackPressedListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * app退出
     */
    public void exitApp() {
        // Asks ActivityManagerTool to exit, then kills this app's own process by pid.
        ActivityManagerTool.getActivityManager().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
        this.finish();
        System.exit(0);
    }

    private void saveConfirmDialog(String msg, String url) {
        // These fields are static, so the values written here are seen by every instance.
        this.confirmDialogStr = msg;
        this.confirmDialogUrl = url;
        this.hasConfirmDialog = true;
    }

    private void clearConfirmDialog() {
        // The strings are reset to empty, not null, and the instance's confirmDialog is dismissed
        // and dropped.
        this.confirmDialogStr = "";
        this.confirmDialogUrl = "";
        this.hasConfirmDialog = false;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    // 下面为不同方式的图片请求方式，有需要的调用

    /**
     * 最简的图片请求方式
     */
    public void inflateImage(String imgUrl, View view) {
        bitmapUtils.display(view, imgUrl);
    }

    /**
     * 仅设置请求失败图片
     *
     * @param error_bg_Id
     */
    public void inflateImage(String imgUrl, View view, int error_bg_Id) {
        // The config calls come after display and change bitmapUtils, which is the one instance
        // used by every later image call from this activity.
        bitmapUtils.display(view, imgUrl);
        bitmapUtils.configLoadfailImage(error_bg_Id);
    }

    /**
     * 设置请求失败图片和请求中的图片
     */
    public void inflateImage(String imgUrl, View view, int requestFailImgId, int loaddingImgId) {
        bitmapUtils.display(view, imgUrl);
        bitmapUtils.configLoadfailImage(requestFailImgId);
        bitmapUtils.configLoadingImage(loaddingImgId);
    }

    /**
     * 按传入的显示配置请求图片，设置请求失败图片和请求中的图片
     */
    public void inflateImage(String imgUrl, View view, int requestFailImgId, int loaddingImgId, BitmapDisplayConfig config) {
        bitmapUtils.display(view, imgUrl, config);
        bitmapUtils.configLoadfailImage(requestFailImgId);
        bitmapUtils.configLoadingImage(loaddingImgId);
    }

    /**
     * 按传入的显示配置请求图片，仅设置请求失败图片
     */
    public void inflateImage(String imgUrl, View view, int error_bg_Id, BitmapDisplayConfig config) {
        bitmapUtils.display(view, imgUrl, config);
        bitmapUtils.configLoadfailImage(error_bg_Id);
    }

    /**
     * 所有都设置，加载中，加载失败，是否设置缓存
     */
    public void inflateImage(String imgUrl, View view, int loadding_bg_id, int error_bg_Id, boolean isCache) {
        bitmapUtils.display(view, imgUrl);
        bitmapUtils.configLoadfailImage(error_bg_Id);
        bitmapUtils.configLoadingImage(loadding_bg_id);
        // The cache flag also stays on bitmapUtils for later calls, just like the loading and
        // failure images.
        bitmapUtils.configIsCache(isCache);
    }

    /**
     * 用传入的bitmap设置加载中和加载失败图片
     */
    public void inflateImage(String imgUrl, View view, Bitmap loadingBitmap, Bitmap laodfailBitmap) {
        bitmapUtils.display(view, imgUrl);
        bitmapUtils.configLoadfailImage(laodfailBitmap);
        bitmapUtils.configLoadingImage(loadingBitmap);
    }

    /**
     * 请求返回的数据解析成功后调用此方法。
     */
    protected abstract void onSuccessResponse(BaseBean bean);

}
