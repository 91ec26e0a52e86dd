/* Stand-in for AndroidX core's TypefaceCompat implementation: builds a Typeface from fetched font files. */
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import fonts.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** The first font's file, in the given style; null when it cannot be read. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
