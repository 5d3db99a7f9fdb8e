// Stand-in for the Titanium runtime (see README): the system properties, kept in the app's
// SharedPreferences.
package org.appcelerator.titanium;

import android.content.SharedPreferences;

public class TiProperties {
	private final SharedPreferences preferences;

	public TiProperties(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
