/* Stand-in for a UI-thread step (kind 0): dispatches its dispatcher's pending tasks. */
package o8;

public class UiTask implements Runnable {
    private final UiDispatcher dispatcher;

    public UiTask(UiDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.dispatch();
    }
}
