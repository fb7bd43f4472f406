package com.lanvevan.common.bitmap;

/**
 * Display options for YKuBitmapUtils.display; it holds none, and is only passed through.
 */
public class BitmapDisplayConfig {
}
