/* Stand-in for a colour picker view: its selected colour, its listener, and the queue its updates run on. */
package picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import queue.TaskQueue;

public class PickerView extends View {
    public final Object taskQueue = new TaskQueue();
    public int color;
    public ColorListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ColorListener {
        void onColorSelected(int color);
    }
}
