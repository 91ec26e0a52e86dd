/*
 * Stateless static helpers with a private constructor, so the class is never instantiated; each
 * helper takes the view or context it acts on.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Toast;

/**
 * Small actions shared by the screens: click feedback, clipboard, sharing and links.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Presses the view in and out. */
    public static void applyClickEffect(View view) {
        // Each half lasts 80 ms, so a press takes 160 ms; unlike ViewTransitions.start, no
        // callback runs afterwards.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(80));
    }

    public static void playClickSound(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the chooser.
        context.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
        }
    }
}
