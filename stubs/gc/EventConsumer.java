/* Stand-in for a consumer of events. */
package gc;

public interface EventConsumer<T> {
    void accept(T event);
}
