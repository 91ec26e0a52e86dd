/*
 * Keeps a text input layout in step with its edit text after every edit. It refreshes the label,
 * and it also refreshes the counter and the placeholder when those are enabled. When the text
 * loses lines, it restores the original minimum height. The last line count starts from the edit
 * text at construction and is updated on each change.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final EditText editText;

    public int lastLineCount;

    public LineCountWatcher(TextInputLayout inputLayout, EditText editText) {
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The first argument is false while the layout is restoring saved state and true
        // otherwise.
        inputLayout.updateLabelState(!inputLayout.restoringSavedState, false);

        if (inputLayout.counterEnabled) {
            inputLayout.updateCounter(editable);
        }

        if (inputLayout.placeholderEnabled) {
            inputLayout.updatePlaceholderText(editable);
        }

        // Handle line count change
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int lastLineCount = this.lastLineCount;
        if (lineCount != lastLineCount) {
            // Restore the minimum height when lines were removed
            if (lineCount < lastLineCount) {
                int inputMinHeight = inputLayout.originalEditTextMinimumHeight;
                if (editText.getMinimumHeight() != inputMinHeight) {
                    editText.setMinimumHeight(inputMinHeight);
                }
            }
            this.lastLineCount = lineCount;
        }
    }
}
