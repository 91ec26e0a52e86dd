/* Stand-in for Firebase messaging's notification-open handler: logs each opened notification's intent. */
package h7;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentHandler {
    public static final List<Intent> opened = new ArrayList<>();

    public static void handleIntent(Intent intent) {
        opened.add(intent);
    }
}
