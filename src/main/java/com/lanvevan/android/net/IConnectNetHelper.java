/*
 * Contract a request helper fulfills: it supplies the URL, parameters, headers and parser, and
 * receives the success or failure callback, optionally replaying simulated data.
 */
package com.lanvevan.android.net;

import java.util.HashMap;

public interface IConnectNetHelper {
	//初始化Model，解析成功后返回的对象
	Object initParser();
	//请求的URL
	String initServerUrl();
	//请求参数
	HashMap<String, String> initParameter();
	//请求网络成功后调用。
	void requestSuccess(Object result);
	//模拟数据
	String simulationData();
	//是否使用模拟数据
	boolean useSimulationData();
	//请求网络失败后调用。
	void requestNetDataFail(ErrorInfo error);
	//获取额外需要添加的header
	HashMap<String, String> getHeaders();
}
