/* Stand-in for Material's DropdownMenuEndIconDelegate: follows its dropdown's popup. */
package fields;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShown;
}
