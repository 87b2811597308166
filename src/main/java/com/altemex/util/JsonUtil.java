/*
 * Null-tolerant wrappers over org.json and Gson. The parse helpers never throw: they fall back to
 * an empty object or array. The getters return a default, an empty string or null when a key is
 * missing or has the wrong type, printing any JSONException instead of rethrowing it.
 */
package com.altemex.util;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtil {

	/**
	 * Returns the parsed object. Input that is not a JSON object, or that fails to parse, gives a
	 * new empty object.
	 */
	public static JSONObject parseObject(String jsonString) {
		JSONObject json = new JSONObject();
		JSONTokener jsonParser = new JSONTokener(jsonString);
		try {
			Object representation = jsonParser.nextValue();
			if (representation != null && representation instanceof JSONObject)
				json = (JSONObject) representation;
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * Always returns an array: a single object is wrapped in a one-element array, and empty,
	 * unparseable or other input gives an empty array.
	 */
	public static JSONArray parseArray(String jsonString) {
		JSONArray result = new JSONArray();
		if (jsonString == null || "".equals(jsonString)) {
			return result;
		}
		JSONTokener jsonParser = new JSONTokener(jsonString);
		try {
			Object representation = jsonParser.nextValue();
			if (representation != null) {
				if (representation instanceof JSONObject) {
					result.put(representation);
				} else if (representation instanceof JSONArray) {
					result = (JSONArray) representation;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Skips null and empty-string values, so such keys are left out of the JSON.
	 */
	public static void putObject(JSONObject json, String key, Object value) {
		try {
			if (value == null || "".equals(value)) {
				return;
			}
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void putString(JSONObject json, String key, String value) {
		try {
			if (value == null || "".equals(value)) {
				return;
			}
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static int optInt(JSONObject json, String jsonKey, int defaultValue) {
		int resValue = defaultValue;
		if (json != null &&json.has(jsonKey)) {
			try {
				resValue = json.getInt(jsonKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resValue;
	}
	
	/**
	 * Treats an empty value or the literal text "null" like a missing key and returns the default.
	 */
	public static String optString(JSONObject json, String jsonKey, String defaultValue) {
		String res = defaultValue;
		if (json != null &&json.has(jsonKey)) {
			try {
				res = json.getString(jsonKey);
				if(res == null || res.equals("")||res.equals("null")){
					return defaultValue;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return res;
	}
	
	/**
	 * Returns an empty string for a missing key or null json.
	 */
	public static String getString(JSONObject json, String jsonKey) {
		String result = "";
		if (json != null && json.has(jsonKey)) {
			try {
				result =  json.getString(jsonKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean optBoolean(JSONObject json, String jsonKey,
			boolean defaultValue) {
		boolean resValue = defaultValue;
		if (json != null &&json.has(jsonKey)) {
			try {
				resValue = json.getBoolean(jsonKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resValue;
	}
	
	public static double optDouble(JSONObject json, String jsonKey, double defaultValue) {
		double resValue = defaultValue;
		if (json != null &&json.has(jsonKey)) {
			try {
				resValue = json.getDouble(jsonKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resValue;
	}
	
	public static JSONObject getJsonObject(JSONObject json, String jsonKey) {
		if (json != null && json.has(jsonKey)) {
			try {
				return json.getJSONObject(jsonKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static JSONArray getJsonArray(JSONObject json, String jsonKey) {
		if (json != null && json.has(jsonKey)) {
			try {
				return json.getJSONArray(jsonKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Checks only the upper bound; an index at or past the length returns null, as does an element
	 * that is not an object.
	 */
	public static JSONObject getJsonObjectAt(JSONArray jarray, int index) {
		try {
			if (jarray != null && index < jarray.length()) {
				return jarray.getJSONObject(index);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String toJson(Object object) {
		return new Gson().toJson(object);
	}
	
	/**
	 * Returns Object, so callers must cast to the requested class.
	 */
	public static <T> Object fromJsonClass(String json, Class<T> cls) {
		return new Gson().fromJson(json, cls);
	}
	
	public static Object fromJsonType(String json, Type type) {
		return new Gson().fromJson(json, type);
	}

}
