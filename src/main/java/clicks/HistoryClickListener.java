package clicks;

import android.view.View;

import com.tortarix.radiology.Activities.ChatAI.ActivityHistory;

/**
 * The history screen's buttons: 0 clears the search, 1 asks before clearing all, 2 goes back,
 * 3 deletes every conversation, 4 cancels the question.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final ActivityHistory history;
    public final int kind;

    public HistoryClickListener(ActivityHistory history, int kind) {
        this.history = history;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The search watcher then restores the full list and hides this button.
                history.searchInput.setText("");
                break;
            case 1:
                history.confirmDialog.show();
                break;
            case 2:
                history.finish();
                break;
            case 3:
                history.historyDbHelper.getWritableDatabase().delete("history", null, null);
                history.confirmDialog.dismiss();
                history.showHistory();
                break;
            default:
                history.confirmDialog.dismiss();
                break;
        }
    }
}
