/* Stand-in for AppCompat's AlertDialog: only its Builder, which holds the params and builds the project's
   base.PolicyDialog from them. */
package androidx.appcompat.app;

import android.content.Context;

import base.AlertParams;
import base.PolicyDialog;

public class AlertDialog {
    public static class Builder {
        public final Context context;
        public final AlertParams params = new AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        public PolicyDialog create() {
            return new PolicyDialog(context, params);
        }
    }
}
