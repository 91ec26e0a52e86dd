/* Stand-in for a colour picker's queued update: kind 3 tells the listener the selected colour. */
package picker;

public class PickerTask implements Runnable {
    private final PickerView view;
    private final int kind;

    public PickerTask(PickerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && view.listener != null) {
            view.listener.onColorSelected(view.color);
        }
    }
}
