/*
 * Reads a flat JSON reply into four public fields; both parse methods return null, so callers read
 * the fields after parse(String).
 */
package com.talririx.merchant.common;

import com.lanvevan.android.parse.DefaultJSONData;
import com.lanvevan.android.tools.ykLog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParser implements DefaultJSONData{
	
	public String result;
	public String message;
	public String imageType;
	public String imageUrl;

	@Override
	public Object parse(String jsonData) {
		if (jsonData != null) {
			try {
				ykLog.e(jsonData);
				JSONObject obj = new JSONObject(jsonData);
				
				// optString yields an empty string for a missing key, so an absent key still
				// leaves a non-null field.
				result = obj.optString("result");
				message = obj.optString("message");
				imageType = obj.optString("imageType");
				imageUrl = obj.optString("imageUrl");
			} catch (JSONException e) {
				e.printStackTrace();
				// A malformed reply nulls all four fields, while null input skips parsing and
				// keeps earlier values.
				result = message = imageType = imageUrl = null;
				return null;
			}
		}
		return null;
	}

	@Override
	public Object parse(File path) {
		return null;
	}
}
