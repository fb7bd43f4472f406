// Stand-in for the WeChat SDK: no WeChat app is installed here, so registering and sending answer
// false and nothing is paid; the last request sent is kept so a test can see it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
	private static BaseReq lastReq;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				lastReq = req;
				// Always false, even where the SDK sends.
				return false;
			}
		};
	}

	/** The last request sent through any IWXAPI, or null. */
	public static BaseReq getLastReq() {
		return lastReq;
	}
}
