/* Stand-in for Play services' TaskCompletionSource: receives a task's result or its exception. */
package h5;

public class ResultCallback<T> {
    public T result;
    public Exception exception;

    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
