/* Stand-in for Firebase components' Deferred.DeferredHandler: waits for a provider to be supplied. */
package b7;

import a7.Result;

public interface Delegate<T> {
    void handle(Result<T> provider);
}
