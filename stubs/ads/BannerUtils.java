/* Stand-in for the AdMob banner: a plain placeholder in the layout when an "ad-banner" id is stored. */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import prefs.PreferencesHolder;

public final class BannerUtils {
    public static void setupBanner(Activity activity, ViewGroup layout) {
        String bannerId = new PreferencesHolder(activity, 2).prefs.getString("ad-banner", "");
        if (!bannerId.isEmpty()) {
            TextView banner = new TextView(activity);
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.LTGRAY);
            banner.setTextColor(Color.BLACK);
            layout.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * activity.getResources().getDisplayMetrics().density));
        }
    }
}
