/*
 * Base for network helpers that pass a parsed BaseBean to either a fragment or the activity, after
 * checking the bean's error code. A helper built with a fragment reports to that fragment;
 * otherwise the activity given to the constructor gets onSuccessResponse. Both constructors give
 * ConnectNetHelper the shared NetHeaderHelper instance.
 */
package com.talririx.merchant.base;

import android.content.Intent;

import com.talririx.merchant.activity.LoginActivity;
import com.talririx.merchant.common.NetHeaderHelper;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.RefreshTokenNetHelper;
import com.lanvevan.android.net.ConnectNetHelper;
import com.lanvevan.android.net.ErrorInfo;

import java.util.HashMap;

public abstract class BaseNetHelper extends ConnectNetHelper {
    
	private BaseFragment fragment;
    
    public BaseNetHelper(BaseActivity activity) {
        super(NetHeaderHelper.getInstance(), activity);
    }
    
    public BaseNetHelper(BaseActivity activity, BaseFragment fragment) {
        super(NetHeaderHelper.getInstance(), activity);
        this.fragment = fragment;
    }

    @Override
    public abstract Object getModel();

    @Override
    public void requestSuccess(Object object) {
        // The object must be a BaseBean; any other type fails this cast.
        BaseBean bean = (BaseBean) object;
        if (fragment != null) {
            // handleError runs first, yet the bean is still delivered afterwards, even when a
            // logout or a token refresh has just been started.
            handleError(bean);
            fragment.onSuccessResponse(bean);
        } else {
            handleError(bean);
            ((BaseActivity) activity).onSuccessResponse(bean);
        }

    }
    @Override
    public void requestNetDataFail(ErrorInfo errorInfo) {
        super.requestNetDataFail(errorInfo);
    }

    @Override
    public Object initParser() {
        return null;
    }

    private void handleError(BaseBean bean){
        if(Utils.isNotNull(bean.getError_code())){
            // Code 40100 clears the stored login and opens the login screen. Code 40101 requests a
            // token refresh.
            if(bean.getError_code().equals("40100")){
                UserHelper.getInstance(activity).loginOut();
                Intent intent=new Intent(activity,LoginActivity.class);
                activity.startActivity(intent);
            }else if(bean.getError_code().equals("40101")){
                /** token过期，重新刷新token*/
                if(activity instanceof BaseActivity){
                    // The sign is computed over a map that holds only refresh_token, because it is
                    // added to the map after generateSign returns.
                    HashMap<String,String> refresh = new HashMap<>();
                    refresh.put("refresh_token",UserHelper.getInstance(activity).getRefreshToken());
                    refresh.put("sign",Utils.generateSign(refresh));
                    ((BaseActivity)activity).requestNetData(new RefreshTokenNetHelper((BaseActivity)activity,refresh));
                }

            }
        }
    }
}
