/* Stand-in for a colour picker's queued update (kind 3): tells the listener the selected colour. */
package picker;

public class PickerTask implements Runnable {
    private final PickerView view;

    public PickerTask(PickerView view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.listener != null) {
            view.listener.onColorSelected(view.color);
        }
    }
}
