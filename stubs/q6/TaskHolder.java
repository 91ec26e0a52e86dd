/* Stand-in for Firebase's DelegatingScheduledFuture completer: keeps the outcome it was given. */
package q6;

import t.ResultSetter;

public class TaskHolder<T> implements ResultSetter<T> {
    public T result;
    public Exception exception;

    @Override
    public void set(T result) {
        this.result = result;
    }

    @Override
    public void setException(Exception exception) {
        this.exception = exception;
    }
}
