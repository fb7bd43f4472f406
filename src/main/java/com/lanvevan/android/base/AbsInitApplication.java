/*
 * Holds app-wide static settings; constructing any subclass overwrites the shared static
 * CACHE_PATH and isDebug with the values its overrides return.
 */
package com.lanvevan.android.base;

import android.os.Environment;

public abstract class AbsInitApplication {
	public static boolean SAMULATION = false;
    public static String CACHE_PATH = Environment.getExternalStorageDirectory()+"/cache/";
    public static boolean isDebug=true;
    
    public static int taskCount=20;//任务数量,一级任务数量限制
    public static int BackKeyCount=0;
    public static boolean isUseActivityManager=true;//是否使用自带activity管理器
    public static int LIGHTMODELID=1000;
    
    public boolean initIsDebug(){
    	return true;
    }
    
    public abstract String initCachePath();
    
    /**
     * Runs before subclass field initializers, so initCachePath must not rely on subclass instance
     * fields.
     */
    public AbsInitApplication(){
    	CACHE_PATH = initCachePath();
    	isDebug=initIsDebug();
    }
}
