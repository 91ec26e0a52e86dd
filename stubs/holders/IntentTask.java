/* Stand-in for Firebase's service-bind request: an intent to deliver and the result to complete once done. */
package holders;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public class IntentTask {
    public final Intent intent;
    public final CompletableFuture<Void> result = new CompletableFuture<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
