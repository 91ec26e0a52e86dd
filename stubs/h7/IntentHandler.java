/* Stand-in for Firebase messaging's notification-open handler: there is no analytics to log the opened notification to. */
package h7;

import android.content.Intent;

public class IntentHandler {
    public static void handleIntent(Intent intent) {
    }
}
