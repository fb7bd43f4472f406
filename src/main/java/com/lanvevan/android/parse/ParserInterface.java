/*
 * Turns response text into an object, using model as target or helper.
 */
package com.lanvevan.android.parse;

/**
 * 解析器：把返回的文本解析成对象，失败时返回null
 */
public interface ParserInterface {
	Object parse(String data, Object model);
}
