/*
 * Click handler on the search screen. Type 0 resets the search by emptying the input and the
 * results, refreshing the adapter if one exists and hiding the clear button; any other type
 * finishes the activity.
 */
package ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.tortarix.radiology.Activities.ActivitySearch;

public final class SearchClickListener implements View.OnClickListener {
    public final int type;
    @NonNull
    public final ActivitySearch activity;

    public SearchClickListener(@NonNull ActivitySearch activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View view) {
        ActivitySearch activity = this.activity;
        switch (type) {
            case 0:
                activity.searchInput.setText("");
                activity.results.clear();

                // The adapter may not exist yet, so the refresh is skipped when it is null.
                ui.AdapterItem adapter = activity.searchAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                activity.clearButton.setVisibility(View.GONE);
                break;

            default:
                activity.finish();
                break;
        }
    }
}
