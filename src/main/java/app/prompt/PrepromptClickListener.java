/*
 * Dialog button listener that forwards each click, with the stored callback, the dialog and the
 * clicked button index, to a static handler on AlertDialogPrepromptForAndroidSettings. The action
 * given at construction picks the handler: 0 selects b, and any other value selects a.
 */
package app.prompt;

import android.content.DialogInterface;

import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings;

public final class PrepromptClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final AlertDialogPrepromptForAndroidSettings.Callback callback;

    public PrepromptClickListener(AlertDialogPrepromptForAndroidSettings.Callback callbackContinueToSystemPrompt, int i) {
        action = i;
        callback = callbackContinueToSystemPrompt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
        case 0:
            AlertDialogPrepromptForAndroidSettings.b(callback, dialogInterface, i);
            break;
        default:
            AlertDialogPrepromptForAndroidSettings.a(callback, dialogInterface, i);
            break;
        }
    }
}
