/*
 * Static helpers that read and write typed values in one private preferences file named
 * share_data, fetched from App.instance on every call. Getters return the default when the key is
 * absent. Writes and removals go through an editor and commit, which writes to disk synchronously
 * on the calling thread; its success flag is discarded. App.instance must be set before any call.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsavan.base.app.App;

public class SharedPrefUtils {

	/**
	 * Wipes every key in the file, including the token that TokenInterceptor reads from it.
	 */
	public static void clear() {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.clear();
		edit.commit();
	}

	/**
	 * As with the other getters, a key stored under a different type makes the platform throw
	 * ClassCastException rather than return the default.
	 */
	public static boolean getBooleanValue(String key, boolean defaultValue) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		return pref.getBoolean(key, defaultValue);
	}

	public static int getIntValue(String key, int defaultValue) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		return pref.getInt(key, defaultValue);
	}

	public static long getLongValue(String key, long defaultValue) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		return pref.getLong(key, defaultValue);
	}

	public static String getStringValue(String key, String defaultValue) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		return pref.getString(key, defaultValue);
	}

	public static void putBooleanValue(String key, boolean value) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public static void putIntValue(String key, int value) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public static void putLongValue(String key, long value) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public static void putStringValue(String key, String value) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * Removing an absent key changes nothing, and later getters return their defaults.
	 */
	public static void remove(String key) {
		SharedPreferences pref = App.instance.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.remove(key);
		edit.commit();
	}

}
