/* Stand-in for a UI-thread step: kind 0 dispatches its dispatcher's pending tasks. */
package o8;

public class UiTask implements Runnable {
    private final UiDispatcher dispatcher;
    private final int kind;

    public UiTask(UiDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            dispatcher.dispatch();
        }
    }
}
