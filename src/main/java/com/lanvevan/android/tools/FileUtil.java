/*
 * Copies an input stream into a file, creating any missing parent directories, and returns false
 * on any IOException.
 */
package com.lanvevan.android.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/** 把流写入文件，目录不存在时创建 */
	public static boolean saveStreamAsFile(InputStream in, File file) {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		// The input stream is read to its end but not closed here, so closing it stays with the
		// caller.
		try (OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return true;
		} catch (IOException e) {
			ykLog.e("FileUtil", e.toString());
			return false;
		}
	}
}
