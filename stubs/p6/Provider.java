/* Stand-in for Firebase components' OptionalProvider: holds its delegate once provided (PayloadDispatchRunnable kind 12), and the
 * handler waiting for it. */
package p6;

import b7.Delegate;

public class Provider<T> {
    public static final Object NOT_PROVIDED = new Object();

    public Object delegate = NOT_PROVIDED;
    public Delegate<T> handler;

    public Provider(Delegate<T> handler) {
        this.handler = handler;
    }
}
