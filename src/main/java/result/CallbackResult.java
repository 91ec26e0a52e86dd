package result;

/**
 * The outcome of one AI request: the reply text on success, or the error that stopped it.
 */
public final class CallbackResult {
    public final String text;
    public final Exception error;

    public CallbackResult(String text, Exception error) {
        this.text = text;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
