/*
 * Wraps one shared Gson instance for converting between JSON and objects. Any exception is printed
 * and turned into a null result, so callers must check for null.
 */
package com.nortanex.loveman.json;

import com.google.gson.Gson;

public class JsonUtils {
	private static Gson gson = new Gson();

	/**
	 * 从json字符串到其他，解析失败时返回null
	 */
	public static <T> T fromJson(String jsonStr, Class<T> cls) {
		T obj = null;
		try {
			obj = gson.fromJson(jsonStr, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 从对象到json字符串，失败时返回null
	 */
	public static String toJson(Object obj) {
		String str = null;
		try {
			str = gson.toJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
