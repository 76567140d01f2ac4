package com.nortanex.loveman.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. It can be silenced globally, and it drops calls with a null
 * tag or message instead of passing them on.
 */
public class LogUtil {

	/**
	 * This flag is shared by every caller in the process. Setting it to false turns every method
	 * here into a no-op that returns 0, or false for isLoggable.
	 */
	public static boolean enabled = true;

	/**
	 * Send a {@link Log#VERBOSE} log message.
	 *
	 */
	public static int verbose(String tag, String msg) {
		// Returns 0 without logging when logging is disabled or when tag or msg is null. Otherwise
		// it returns whatever Log.v returns.
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.v(tag, msg);
	}

	/**
	 * Send a {@link Log#VERBOSE} log message and log the exception.
	 */
	public static int verbose(String tag, String msg,
			Throwable tr) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.v(tag, msg, tr);
	}

	/**
	 *  Log a throwable .
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param tr An exception to log
	 */
	public static int warn(String tag, Throwable tr) {
		// Unlike the other methods, this one does not check tag or tr for null. Only the enabled
		// flag gates the call.
		if (LogUtil.enabled == false ) {
			return 0;
		}
		return Log.w(tag, tr);
	}

	/**
	 * Checks to see whether or not a log for the specified tag is loggable at the specified level.
	 *
	 */
	public static boolean isLoggable(String tag, int level) {
		// Reports false whenever logging is disabled, so callers that guard expensive message
		// building skip that work too.
		if (LogUtil.enabled == false ) {
			return false;
		}
		return Log.isLoggable(tag, level);
	}

	/**
	 * Send a {@link Log#DEBUG} log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int debug(String tag, String msg) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.d(tag, msg);
	}

	/**
	 * Send a {@link Log#DEBUG} log message and log the exception.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log
	 */
	public static int debug(String tag, String msg, Throwable tr) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.d(tag, msg, tr);
	}

	/**
	 * Send an {@link Log#INFO} log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int info(String tag, String msg) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.i(tag, msg);
	}

	/**
	 * Send a {@link Log#INFO} log message and log the exception.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log
	 */
	public static int info(String tag, String msg, Throwable tr) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.i(tag, msg, tr);
	}

	/**
	 * Send a {@link Log#WARN} log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int warning(String tag, String msg) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.w(tag, msg);
	}

	/**
	 * Send a {@link Log#WARN} log message and log the exception.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log
	 */
	public static int warning(String tag, String msg, Throwable tr) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.w(tag, msg, tr);
	}

	/**
	 * Send an {@link Log#ERROR} log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int error(String tag, String msg) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.e(tag, msg);
	}

	/**
	 * Send a {@link Log#ERROR} log message and log the exception.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log
	 */
	public static int error(String tag, String msg, Throwable tr) {
		if (LogUtil.enabled == false || tag == null || msg == null) {
			return 0;
		}
		return Log.e(tag, msg, tr);
	}


}
