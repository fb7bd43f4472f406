/*
 * Model-side JSON parsing; ParserFactory's default parser calls its text form.
 */
package com.lanvevan.android.parse;

import java.io.File;

/**
 * 自定义JSON解析，由请求的initParser()提供
 */
public interface DefaultJSONData {
	Object parse(String jsonData);

	Object parse(File path);
}
