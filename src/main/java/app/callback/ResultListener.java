/*
 * Single-method callback that receives a CallbackResult once a result is ready.
 */
package app.callback;

import result.CallbackResult;

public interface ResultListener {
    void onResult(CallbackResult result);
}
