/*
 * Runs a deferred action on one view, chosen by action: 1 shows the soft keyboard for the view,
 * while 0 and every other value animate the view back to full size.
 */
package app.chat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class ViewPulseRunnable implements Runnable {

    public final int action;
    public final View view;

    public ViewPulseRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Animates both axes to scale 1 over 80 ms from whatever scale the view has;
                // action 0 and the default branch do the same thing.
                this.view
                        .animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(80L)
                        .start();
                break;
            case 1:
                View view = this.view;
                // Asks the input method manager to show the keyboard for this view; SHOW_IMPLICIT
                // marks the request as not explicitly made by the user, so the system may decline
                // it.
                ContextCompat.getSystemService(
                                view.getContext(), InputMethodManager.class)
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            default:
                this.view
                        .animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(80L)
                        .start();
                break;
        }
    }
}
