/* Stand-in for AndroidX Work's ExecutionListener: told when a work request has run. */
package i2;

import q2.WorkRequest;

public interface ForegroundCallback {
    void onExecuted(WorkRequest request, boolean needsReschedule);
}
