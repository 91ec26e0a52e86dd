package base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog that shows the view of its AlertParams.
 */
public class PolicyDialog extends Dialog {
    public PolicyDialog(Context context, AlertParams params) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(params.view);
        setCancelable(params.cancelable);
    }
}
