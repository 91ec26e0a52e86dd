/* Stand-in for Material's DropdownMenuEndIconDelegate: follows its dropdown's popup. */
package fields;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate extends EndIconDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShown;

    public DropdownDelegate(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }
}
