/* Stand-in for a completer: takes a computation's result or its exception. */
package t;

public interface ResultSetter<T> {
    void set(T result);

    void setException(Exception exception);
}
