/*
 * Compile-time keys, an action name, a shared-preferences file name and a check interval for the
 * push package.
 */
package com.nortanex.loveman.push;

/**
 * 一些定义的常量
 *
 */
public class AlwaysOnConstants {
	
	public static final String STARTUP_ACTION_NAME_KEY = "alwayson_startup_action_name";
	
	public static final String RUNNING_TIME_COUNT_ACTION = "com.example.alwayson.runningtimecount";

	public static final String SHARED_PREF_NAME = "com.example.alwayson.sharedpref";
	
	/**
	 * Evaluates to 600.
	 */
	public static final int CHECK_INTERVAL = 60*10;
}
