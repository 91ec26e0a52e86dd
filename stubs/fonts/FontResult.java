/* Stand-in for AndroidX core's FontsContractCompat.FontInfo: a fetched font's file and result code (0 is OK). */
package fonts;

import android.net.Uri;

public class FontResult {
    public Uri uri;
    public int resultCode;
}
