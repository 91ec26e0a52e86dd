package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One of the app's preference files and its editor: kind 2 holds the ad settings, any other kind
 * the app settings (policy, AI module and keys, config data).
 */
public class PreferencesHolder {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferencesHolder(Context context, int kind) {
        prefs = context.getSharedPreferences(kind == 2 ? "AdPreferences" : "AppPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
