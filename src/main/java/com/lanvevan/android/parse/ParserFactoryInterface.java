/*
 * Maps a parse type code to the parser that handles it.
 */
package com.lanvevan.android.parse;

public interface ParserFactoryInterface {
	ParserInterface createParser(int parseType);
}
