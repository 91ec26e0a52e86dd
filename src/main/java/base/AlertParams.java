package base;

import android.view.View;

/**
 * What a dialog is built from: its content view and whether Back or an outside touch closes it.
 */
public class AlertParams {
    public View view;
    public boolean cancelable;
}
