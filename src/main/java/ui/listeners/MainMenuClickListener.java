/*
 * Routes clicks on the main screen and its drawer to an action chosen by the integer type fixed at
 * construction. Most types play the click effect and start an activity built from the application
 * context. Six of those launches add a stringExtraType extra whose value picks the section to
 * show. Types 4 to 7 behave differently: 4 opens a web page without the click effect, 5 toggles
 * the start drawer, and 6 and 7 handle the exit dialog. Any type not listed, including negatives,
 * falls through to the quiz level screen.
 */
package ui.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tortarix.radiology.Activities.ActivityAbout;
import com.tortarix.radiology.Activities.ActivityArticles;
import com.tortarix.radiology.Activities.ActivityNotions;
import com.tortarix.radiology.Activities.ActivityReferences;
import com.tortarix.radiology.Activities.ActivitySearch;
import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.MainActivity;
import com.tortarix.radiology.Activities.Modules.ActivityCategory;
import com.tortarix.radiology.Activities.Modules.ActivityTechnics;
import com.tortarix.radiology.Activities.Quiz.ActivityQuizLevel;

import utils.AppUtils;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int type;
    @NonNull
    public final MainActivity activity;

    /**
     * The type never changes after construction, so each instance serves one control.
     */
    public MainMenuClickListener(@NonNull MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // The activity is read once and shared by every case; intents are built from the
        // application context but started from the activity.
        final MainActivity activity = this.activity;
        Intent intent;
        switch (type) {
            case 0:
                AppUtils.applyClickEffect(view);
                // Types 0, 11, 12 and 13 all open the category screen and differ only in this
                // extra's value.
                intent = new Intent(activity.getApplicationContext(), ActivityCategory.class);
                intent.putExtra("stringExtraType", "TROA-MS");
                activity.startActivity(intent);
                break;

            case 1:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityNotions.class);
                activity.startActivity(intent);
                break;

            case 2:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityArticles.class);
                activity.startActivity(intent);
                break;

            case 3:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityAbout.class);
                activity.startActivity(intent);
                break;

            case 4:
                // The only navigation case that skips the click effect.
                AppUtils.openUrl(activity.getApplicationContext(), "https://website.example");
                break;

            case 5:
                // Toggles the start drawer: closes all drawers when it is open, otherwise looks it
                // up again and opens it.
                final DrawerLayout drawer = activity.drawerLayout;
                // If no drawer with gravity START exists, an IllegalArgumentException naming the
                // gravity is thrown.
                View v = drawer.findDrawerWithGravity(Gravity.START);
                // A missing drawer counts as closed, so it reaches the open branch, which then
                // throws.
                if (v != null ? DrawerLayout.isDrawerOpen(v) : false) {
                    drawer.closeDrawers();
                } else {
                    v = drawer.findDrawerWithGravity(Gravity.START);
                    if (v == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                    }
                    drawer.openDrawer(v);
                }
                break;

            case 6:
                // Type 6 confirms the exit by dismissing the dialog and removing the whole task,
                // not just this activity, while type 7 only dismisses. Both do nothing while the
                // activity is finishing, and both need exitDialog to exist.
                if (!activity.isFinishing()) {
                    activity.exitDialog.dismiss();
                    activity.finishAndRemoveTask();
                }
                break;

            case 7:
                if (!activity.isFinishing()) {
                    activity.exitDialog.dismiss();
                }
                break;

            case 8:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivitySearch.class);
                activity.startActivity(intent);
                break;

            case 9:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityReferences.class);
                activity.startActivity(intent);
                break;

            case 10:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityChat.class);
                activity.startActivity(intent);
                break;

            case 11:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityCategory.class);
                intent.putExtra("stringExtraType", "TROA-MI");
                activity.startActivity(intent);
                break;

            case 12:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityCategory.class);
                intent.putExtra("stringExtraType", "TRV");
                activity.startActivity(intent);
                break;

            case 13:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityCategory.class);
                intent.putExtra("stringExtraType", "Rachis");
                activity.startActivity(intent);
                break;

            case 14:
                AppUtils.applyClickEffect(view);
                // Types 14 and 15 reuse the same extra key for the technics screen.
                intent = new Intent(activity.getApplicationContext(), ActivityTechnics.class);
                intent.putExtra("stringExtraType", "Crane");
                activity.startActivity(intent);
                break;

            case 15:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityTechnics.class);
                intent.putExtra("stringExtraType", "Mammography");
                activity.startActivity(intent);
                break;

            // Catch-all: any type above 15 or below 0 opens the quiz level screen.
            default:
                AppUtils.applyClickEffect(view);
                intent = new Intent(activity.getApplicationContext(), ActivityQuizLevel.class);
                activity.startActivity(intent);
                break;
        }
    }
}
