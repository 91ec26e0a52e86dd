/*
 * Handles the two buttons of the policy dialog shown over the main activity. Type 0 accepts: it
 * dismisses the dialog, stores AcceptPolicy as true through the activity's shared preferences
 * editor, then calls onPolicyAccepted. Any other type declines by dismissing the dialog and
 * closing the task.
 */
package ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortarix.radiology.Activities.MainActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final int type;
    @NonNull
    public final MainActivity activity;
    @NonNull
    public final base.PolicyDialog dialog;

    public PolicyClickListener(@NonNull MainActivity activity, @NonNull base.PolicyDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(@NonNull View view) {
        final MainActivity activity = this.activity;
        final base.PolicyDialog dialog = this.dialog;
        switch (type) {
            case 0:
                // Both paths do nothing once the activity is finishing, so the dialog is left
                // alone on a closing screen.
                if (!activity.isFinishing()) {
                    dialog.dismiss();

                    final SharedPreferences.Editor editor = activity.preferences.editor;
                    editor.putBoolean("AcceptPolicy", true);
                    // apply() writes asynchronously, so the flag may not be on disk yet when
                    // onPolicyAccepted runs.
                    editor.apply();
                    activity.onPolicyAccepted();
                }
                break;

            default:
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                    activity.finishAndRemoveTask();
                }
                break;
        }
    }
}
