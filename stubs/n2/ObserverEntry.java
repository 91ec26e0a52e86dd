/* Stand-in for an observer of a SessionController: the last value it saw and its callback. */
package n2;

import java.util.function.Consumer;

public class ObserverEntry {
    public final Consumer<Object> callback;
    public Object currentValue;

    public ObserverEntry(Consumer<Object> callback) {
        this.callback = callback;
    }

    public void updateCallback(Consumer<Object> callback, Object state) {
        callback.accept(state);
    }
}
