/*
 * Volley string request built from a ConnectNetHelper: it takes the HTTP method and URL at
 * construction, enables caching, and asks the helper for body parameters and headers when Volley
 * sends it. Null or empty helper values fall back to Volley's defaults.
 */
package com.lanvevan.android.net;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.lanvevan.android.tools.ykLog;

import java.util.Map;

public class YkuRequest extends StringRequest {

	private ConnectNetHelper connectNetHelper;

	public YkuRequest(ConnectNetHelper connectNetHelper,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(connectNetHelper.getHttpType(), connectNetHelper.initServerUrl(),
				listener, errorListener);
		this.connectNetHelper = connectNetHelper;
		setShouldCache(true);
		// Gives the helper's TIMEOUT with 0 retries, so a request fails after one attempt. The 1.0
		// backoff multiplier never applies.
		setRetryPolicy(new DefaultRetryPolicy(connectNetHelper.TIMEOUT,
				0,
				1.0f));
	}

	@Override
	protected Map<String, String> getParams() {
		// Stays null when the helper gives none, which Volley treats as no body parameters.
		Map<String,String> parameters = null; 
        if(connectNetHelper != null && connectNetHelper.getParameters() != null && connectNetHelper.getParameters().size() > 0){
        	// All parameters are dumped, one key:value per line, only when Volley debug logging is
        	// on.
        	if(VolleyLog.DEBUG){
	        	StringBuffer sb = new StringBuffer();
	        	for(String key : connectNetHelper.getParameters().keySet()){
	        		sb.append(key + ":" + connectNetHelper.getParameters().get(key) + "\n");
	        	}
	        	ykLog.e("parameters", sb.toString());
        	}
        	parameters =  connectNetHelper.getParameters();
        }
        return parameters;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// A null or empty helper map falls back to super.getHeaders(), which for a plain Volley
		// request is empty.
		return connectNetHelper != null &&  connectNetHelper.getHeaders() != null &&  connectNetHelper.getHeaders().size() > 0 ? connectNetHelper.getHeaders() : super.getHeaders();
	}
}
