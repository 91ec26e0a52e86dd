/* Stand-in for Firebase components' Deferred.DeferredHandler: waits for a provider to be supplied. */
package b7;

public interface Delegate<T> {
}
