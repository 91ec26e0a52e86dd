/* Stand-in for Firebase messaging's SharedPreferencesQueue: a queue of strings saved in preferences under key
 * as one separator-joined string (DispatchRunnable kind 14 saves it). */
package support;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PersistedQueue {
    public final SharedPreferences prefs;
    public final String key, separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PersistedQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
