/*
 * Reads and writes string values under key_show_ads, key_save_buy_inapp, key_save_first and
 * key_save_iconN, with every getter defaulting to an empty string when its key is absent.
 */
package app.ui.widgets;

import android.content.SharedPreferences;

/**
 * Keeps string flags in SharedPreferences. preferences must be assigned before any getter or setter
 * runs, or they throw NullPointerException.
 */
public class SessionManager {

	public static SessionManager instance;

	/**
	 * synchronized so concurrent first calls share one instance; the preferences field is still
	 * null afterwards and must be set by the caller.
	 */
	public static synchronized SessionManager getInstance() {
		if (instance == null)
			instance = new SessionManager();

		return instance;
	}

	public SharedPreferences preferences;

	public String getShowAds() {
		String show = preferences.getString("key_show_ads", "");
		return show;
	}

	public String getBuyInapp() {
		return this.preferences.getString("key_save_buy_inapp", "");
	}

	public void clearShowAds() {
		// commit writes synchronously and its boolean result is dropped, while the setters use
		// apply, which updates memory at once and writes to disk later.
		preferences.edit().remove("key_show_ads").commit();
	}
	public void setShowAds(String value) {
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.putString("key_show_ads", value);
		editor.apply();
	}

	public void setBuyInapp(String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("key_save_buy_inapp", value);
		editor.apply();
	}

	public String getSaveFirst() {
		return this.preferences.getString("key_save_first", "");
	}
	public String getSaveIconN() {
		return this.preferences.getString("key_save_iconN", "");
	}

	public void clearSaveFirst() {
		preferences.edit().remove("key_save_first").commit();
	}

	public void setSaveFirst(String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("key_save_first", value);
		editor.apply();
	}
}
