/*
 * Each display call records the URL as the view's latest request, shows the loading image, then
 * loads on a shared pool and posts the result to the main thread. The result is applied only if
 * the view's recorded URL still matches, so a reused view never shows an image it no longer asked
 * for. Loading tries the cache file named by the URL's MD5 first. Otherwise it downloads the whole
 * body, decodes it, and writes the bytes to the cache only when decoding succeeds.
 */
package com.lanvevan.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lanvevan.android.tools.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL off the main thread and shows them on views: an ImageView gets the image,
 * any other view gets it as background. Loaded files are kept under the disk cache path while
 * caching is on. The loading and fail images are the ones configured when display is called.
 */
public class YKuBitmapUtils {
	/**
	 * The pool is static, so at most three loads run at once across all instances.
	 */
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	/**
	 * Results are posted here because views may only be changed on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	// 每个视图最后请求的地址, 旧的结果不再显示
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	/**
	 * Defaults to the context's cache directory; a null path turns caching off just as isCache
	 * false does.
	 */
	private String diskCachePath;
	private boolean isCache = true;
	/**
	 * Each image slot holds either a resource id or a bitmap, since setting one clears the other,
	 * and id 0 means no resource.
	 */
	private int loadingId, failId;
	private Bitmap loadingBitmap, failBitmap;

	private YKuBitmapUtils(Context context) {
		diskCachePath = context.getCacheDir().getPath();
	}

	public static YKuBitmapUtils create(Context context) {
		return new YKuBitmapUtils(context);
	}

	public void configDiskCachePath(String path) {
		diskCachePath = path;
	}

	public void configLoadfailImage(int resId) {
		failId = resId;
		failBitmap = null;
	}

	public void configLoadfailImage(Bitmap bitmap) {
		failBitmap = bitmap;
		failId = 0;
	}

	public void configLoadingImage(int resId) {
		loadingId = resId;
		loadingBitmap = null;
	}

	public void configLoadingImage(Bitmap bitmap) {
		loadingBitmap = bitmap;
		loadingId = 0;
	}

	public void configIsCache(boolean isCache) {
		this.isCache = isCache;
	}

	/**
	 * config is not read; this call behaves exactly like display(view, url).
	 */
	public void display(View view, String url, BitmapDisplayConfig config) {
		display(view, url);
	}

	public void display(final View view, final String url) {
		// The fail image is captured now, so a later configLoadfailImage call does not change what
		// this request shows on failure.
		final Bitmap failBmp = failBitmap;
		final int failRes = failId;
		// The URL is recorded before the early return, so an empty URL also overrides an earlier
		// load still running for this view.
		pending.put(view, url);
		if (url == null || url.length() == 0) {
			show(view, failBmp, failRes);
			return;
		}
		show(view, loadingBitmap, loadingId);
		// The same URL always maps to the same file name, so repeat requests hit the cache.
		final File file = isCache && diskCachePath != null ? new File(diskCachePath, name(url)) : null;
		POOL.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(url, file);
				handler.post(new Runnable() {
					public void run() {
						// This drops stale results: if display was called again for this view with
						// another URL, this image is discarded.
						if (url.equals(pending.get(view))) {
							// A failed load shows the captured fail bitmap, or the fail resource
							// when no bitmap was configured.
							show(view, bitmap != null ? bitmap : failBmp, bitmap != null ? 0 : failRes);
						}
					}
				});
			}
		});
	}

	/**
	 * A null bitmap with resId 0 leaves the view unchanged, as when no loading image is
	 * configured.
	 */
	private static void show(View view, Bitmap bitmap, int resId) {
		if (bitmap != null) {
			if (view instanceof ImageView) {
				((ImageView) view).setImageBitmap(bitmap);
			} else {
				view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
			}
		} else if (resId != 0) {
			if (view instanceof ImageView) {
				((ImageView) view).setImageResource(resId);
			} else {
				view.setBackgroundResource(resId);
			}
		}
	}

	/** 读缓存文件, 没有则下载 (file 不为空时存入); 失败返回 null */
	private static Bitmap load(String url, File file) {
		// A cache file that fails to decode falls through to a fresh download, which then
		// overwrites it.
		if (file != null && file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				InputStream in = conn.getInputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
				in.close();
			} finally {
				// disconnect runs even when reading fails, and the IOException still reaches the
				// outer catch.
				conn.disconnect();
			}
			// The whole body is buffered in memory, so the same bytes can be both decoded and
			// saved.
			byte[] data = out.toByteArray();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			// Only decodable bytes are cached. The result of the cache write does not affect the
			// returned bitmap.
			if (bitmap != null && file != null) {
				FileUtil.saveStreamAsFile(new ByteArrayInputStream(data), file);
			}
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	private static String name(String url) {
		try {
			// Signum 1 keeps the number positive, and toString(16) drops leading zeros, so a name
			// can be shorter than 32 hex digits.
			return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))).toString(16);
		} catch (Exception e) {
			// Falls back to the hash code when MD5 or UTF-8 is unavailable; distinct URLs could
			// then share one cache file.
			return String.valueOf(url.hashCode());
		}
	}
}
