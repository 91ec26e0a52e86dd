/* Stand-in for a colour picker view: its selected colour, its listener, and the queue its updates run on. */
package picker;

import queue.TaskQueue;

public class PickerView {
    public final Object taskQueue = new TaskQueue();
    public int color;
    public ColorListener listener;

    public interface ColorListener {
        void onColorSelected(int color);
    }
}
