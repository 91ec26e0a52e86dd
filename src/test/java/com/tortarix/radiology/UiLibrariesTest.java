/*
 * Exercises small parts of Material's text input, chip and hide-on-scroll code and two AndroidX
 * helpers by building them around real hosts and setting their fields directly. Each test creates
 * its own views on the Robolectric application context and reads results from fields, layout
 * values or accessibility nodes. attrs builds the typed attributes for StartIconContainer from
 * platform attribute ids at fixed indices, idle advances the main looper clock so animations
 * finish, and exactly forces measure sizes. Animations are checked by idling past their run and
 * reading the final translation, alpha or expansion fraction.
 */
package com.tortarix.radiology;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.accessibility.AccessibilityNodeInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.*;
import android.os.Looper;
import android.os.WorkSource;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.*;
import android.window.BackEvent;

import androidx.activity.BackEventCompat;
import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import java.time.Duration;

import app.reflect.WorkSourceCompat;
import app.scroll.HideOnScrollAccessibilityListener;
import textdraw.TextMeasureHelper;
import textinput.AnimatorUpdater;
import textinput.StartIconContainer;
import ui.chip.FontRetrievalCallback;

/** Material's text input, chip and scroll parts and two AndroidX helpers, run through their hosts. */
@RunWith(RobolectricTestRunner.class)
public class UiLibrariesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task that falls due, which is how
        // the animations here reach their end values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int exactly(int size) {
        // A fixed-size spec: exactly(30) makes the view measure to 30 pixels.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /** TextInputLayout's attributes: index 60 the prefix text, 68 the icon size. */
    private p8.c_2 attrs(String prefix, String size) {
        // Only slots 60 and 68 hold real attribute ids; the other slots keep Java's default of 0.
        // The platform text and minWidth attributes are reused as keys for the prefix and the icon
        // size.
        int[] ids = new int[72];
        ids[60] = android.R.attr.text;
        ids[68] = android.R.attr.minWidth;
        AttributeSetBuilder set = Robolectric.buildAttributeSet();
        // A null argument leaves its attribute out of the set, so the container falls back to its
        // own default for it.
        if (prefix != null) set.addAttribute(android.R.attr.text, prefix);
        if (size != null) set.addAttribute(android.R.attr.minWidth, size);
        return new p8.c_2(ctx.obtainStyledAttributes(set.build(), ids));
    }

    @Test
    public void startIconContainerShowsIconOrPrefixAndPadsThePrefix() {
        TextInputLayout layout = new TextInputLayout(ctx, null);
        // Empty prefix is null: row hidden; icon at the 48dp touch size; no padding without edit text.
        StartIconContainer row = new StartIconContainer(layout, attrs("", null));
        row.updatePrefixPadding();
        assertNull(row.prefixText);
        assertEquals(GONE, row.getVisibility());
        assertEquals(48, row.startIconView.getMinimumWidth());
        assertEquals(0, row.prefixTextView.getPaddingEnd());

        EditText edit = new EditText(ctx);
        // Start padding 11, top 3, end 0, bottom 4; the prefix is expected to line up with the 11.
        edit.setPaddingRelative(11, 3, 0, 4);
        layout.addView(edit);
        // The size "20px" sets the icon's minimum height to 20.
        row = new StartIconContainer(layout, attrs("mm", "20px"));
        row.updatePrefixPadding();
        assertEquals(VISIBLE, row.getVisibility());
        assertEquals(VISIBLE, row.prefixTextView.getVisibility());
        assertEquals(20, row.startIconView.getMinimumHeight());
        // Without icon the prefix lines up with the text's start padding.
        assertEquals(11, row.prefixTextView.getPaddingStart());
        assertEquals(edit.getCompoundPaddingTop(), row.prefixTextView.getPaddingTop());
        assertEquals(2, row.prefixTextView.getPaddingEnd());
        // Without an icon, the start offset is just the prefix's start padding, 11.
        assertEquals(11, row.getStartOffset());
        // A drawable shows the icon: no prefix start padding, the offset counts icon, margin and padding.
        row.startIconView.setContentDescription("icône");
        row.setStartIconDrawable(new ColorDrawable(0xff112233));
        assertEquals(0, row.prefixTextView.getPaddingStart());
        row.startIconView.measure(exactly(30), exactly(30));
        ((ViewGroup.MarginLayoutParams) row.startIconView.getLayoutParams()).setMarginEnd(5);
        row.setPaddingRelative(7, 0, 0, 0);
        // The offset adds the icon's measured width, its end margin and the row's start padding:
        // 30 + 5 + 7 = 42.
        assertEquals(42, row.getStartOffset());
        // A hidden prefix leaves the row to the icon; null hides the icon, drops listener and description.
        row.prefixHidden = true;
        row.updatePrefixVisibility();
        assertEquals(GONE, row.prefixTextView.getVisibility());
        assertEquals(VISIBLE, row.getVisibility());
        row.startIconView.setOnClickListener(v -> { });
        row.setStartIconDrawable(null);
        assertEquals(GONE, row.getVisibility());
        assertNull(row.startIconView.getContentDescription());
        assertFalse(row.startIconView.hasOnClickListeners());
        // Once the icon is gone the prefix takes the edit text's start padding of 11 back.
        assertEquals(11, row.prefixTextView.getPaddingStart());
        // A negative icon size is refused when the container is built.
        assertThrows(IllegalArgumentException.class, () -> new StartIconContainer(layout, attrs(null, "-1px")));
    }

    @Test
    public void typingUpdatesHintCounterPlaceholderAndMinimumHeight() {
        TextInputLayout layout = new TextInputLayout(ctx, null);
        EditText edit = new EditText(ctx);
        layout.addView(edit);
        // Both the counter and the placeholder are turned on by setting the layout's fields
        // directly.
        layout.counterEnabled = layout.placeholderEnabled = true;
        // Measuring and laying out first gives the collapsing hint real bounds to animate in.
        layout.measure(exactly(400), View.MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, 400, 300);
        edit.setText("a\nb\nc");
        // The counter counts characters, newlines included: "a\nb\nc" is 5.
        assertEquals("5", layout.counterView.getText().toString());
        // The placeholder is hidden while the field holds text.
        assertEquals(GONE, layout.placeholderView.getVisibility());
        idle(1000); // the hint animates up through AnimatorUpdater 0
        assertEquals(0f, layout.collapsingTextHelper.expansionFraction, 0f);
        // More lines keep a grown minimum height; fewer lines restore the layout's minimum.
        edit.setMinimumHeight(layout.originalEditTextMinimumHeight + 90);
        edit.setText("a\nb\nc\nd");
        assertEquals(layout.originalEditTextMinimumHeight + 90, edit.getMinimumHeight());
        edit.setText("");
        assertEquals(layout.originalEditTextMinimumHeight, edit.getMinimumHeight());
        assertEquals(VISIBLE, layout.placeholderView.getVisibility());
        layout.restoringSavedState = true; // not animated: the hint drops at once
        edit.setText("x");
        edit.setText("");
        // Emptying the field with restoring set brings the fraction straight to 1 without idling.
        assertEquals(1f, layout.collapsingTextHelper.expansionFraction, 0f);
    }

    @Test
    public void animatorUpdaterAppliesElevationOrAlpha() {
        // A start and end of 0.5 make the animated value 0.5 whatever the fraction, so each update
        // applies exactly 0.5.
        ValueAnimator half = ValueAnimator.ofFloat(0.5f, 0.5f);
        half.setCurrentFraction(1f);
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        new AnimatorUpdater(sheet, 1).onAnimationUpdate(half); // no drawable: nothing to do
        sheet.v = new f6.i();
        new AnimatorUpdater(sheet, 1).onAnimationUpdate(half);
        assertEquals(0.5f, sheet.v.d.j, 0f);
        assertTrue(sheet.v.j && sheet.v.o);
        sheet.v.j = sheet.v.o = false;
        new AnimatorUpdater(sheet, 1).onAnimationUpdate(half); // same elevation: not stale
        assertFalse(sheet.v.j || sheet.v.o);

        GradientDrawable thumb = new GradientDrawable(), track = new GradientDrawable();
        // Mode 2 applies the value as alpha to the scroller's thumb and track: 0.5 × 255 = 127.5,
        // stored as 127.
        new AnimatorUpdater(new FastScroller(new RecyclerView(ctx), thumb, track), 2).onAnimationUpdate(half);
        assertEquals(127, thumb.getAlpha());
        assertEquals(127, track.getAlpha());
    }

    @Test
    public void chipExposesBodyAndCloseIconToAccessibility() {
        Chip chip = new Chip(ctx, null);
        chip.setText("IRM");
        // A 100 by 30 layout gives the close icon real bounds for the node checks below.
        chip.layout(0, 0, 100, 30);
        AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        chip.chipDrawable.closeIcon = new ColorDrawable();
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount()); // icon not shown
        chip.chipDrawable.closeIconVisible = true;
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount()); // no listener
        chip.onCloseIconClickListener = v -> { };
        // A second child node appears only when the close icon is set, visible and has a click
        // listener.
        assertEquals(2, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());

        Rect r = new Rect();
        AccessibilityNodeInfo body = provider.createAccessibilityNodeInfo(0);
        body.getBoundsInParent(r);
        assertEquals("", body.getContentDescription());
        // The body node has an empty description and empty bounds in its parent.
        assertTrue(r.isEmpty());
        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        close.getBoundsInParent(r);
        assertEquals("Supprimer IRM", close.getContentDescription().toString());
        // The close icon takes the chip's last 30 pixels, from x 70 to 100, over the full height.
        assertEquals(new Rect(70, 0, 100, 30), r);
        assertEquals(Button.class.getName(), close.getClassName());
        assertTrue(close.getActionList().contains(AccessibilityAction.ACTION_CLICK));
        chip.setEnabled(false);
        chip.setText("  ");
        close = provider.createAccessibilityNodeInfo(1);
        // With blank text the description is the bare word, and a disabled chip makes the close
        // node disabled too.
        assertEquals("Supprimer", close.getContentDescription().toString());
        assertFalse(close.isEnabled());
        chip.closeIconContentDescription = "Fermer";
        // A custom close icon description replaces the generated one.
        assertEquals("Fermer", provider.createAccessibilityNodeInfo(1).getContentDescription().toString());

        // The body's focus only reapplies z's state; the close icon's focus sets z.
        chip.closeIconFocused = true;
        provider.performAction(0, ACTION_FOCUS, null);
        provider.performAction(0, ACTION_CLEAR_FOCUS, null);
        assertTrue(chip.closeIconFocused);
        // After the body's focus actions the close icon draws as pressed and enabled.
        assertArrayEquals(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled}, chip.chipDrawable.closeIcon.getState());
        provider.performAction(1, ACTION_FOCUS, null);
        provider.performAction(1, ACTION_CLEAR_FOCUS, null);
        assertFalse(chip.closeIconFocused);
        // Clearing the close icon's focus returns its drawable to the default state.
        assertArrayEquals(ui.chip.ChipStateDrawable.DEFAULT_STATE, chip.chipDrawable.closeIcon.getState());
    }

    @Test
    public void fontCallbacksResetChipTextOrMarkTextWidth() {
        Chip chip = new Chip(ctx, null);
        chip.setText("label");
        chip.chipDrawable.text = "texte";
        // Mode 0 on the chip leaves its text alone while drawText is false; once it is true, the
        // drawable's text replaces the chip's.
        new FontRetrievalCallback(chip, 0).onFontRetrieved(null, false);
        assertEquals("label", chip.getText().toString());
        chip.chipDrawable.drawText = true;
        new FontRetrievalCallback(chip, 0).onFontRetrieved(null, false);
        assertEquals("texte", chip.getText().toString());

        TextMeasureHelper helper = chip.chipDrawable.textHelper;
        // Mode 1 targets the text measure helper instead of the chip.
        FontRetrievalCallback onHelper = new FontRetrievalCallback(helper, 1);
        helper.widthDirty = false;
        onHelper.onFontRetrieved(null, true); // immediate: nothing changes
        assertFalse(helper.widthDirty);
        chip.layout(0, 0, 10, 10);
        onHelper.onFontRetrieved(null, false);
        assertTrue(helper.widthDirty && chip.isLayoutRequested()); // through the drawable's onSizeChanged
        TextMeasureHelper alone = new TextMeasureHelper(null); // failure without a drawable: only the flag
        alone.widthDirty = false;
        new FontRetrievalCallback(alone, 1).onFontRetrievalFailed(1);
        assertTrue(alone.widthDirty);
    }

    @Test
    public void slideDelegatesMeasureAndMoveOnTheirEdge() {
        FrameLayout root = new FrameLayout(ctx); // views animate only while attached
        // The root is set as the content of a started activity so its child views are attached.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        // With margins left 5, right 10 and bottom 8 on a 60 by 30 view, edge 0 measures 60 + 10 =
        // 70 and slides right by 30, edge 1 measures 30 + 8 = 38 and slides down by 30, and edge 2
        // measures 60 + 5 = 65 and slides left by 30.
        for (int[] e : new int[][] {{0, 70, 30, 0}, {1, 38, 0, 30}, {2, 65, -30, 0}}) { // edge, size, x, y
            HideViewOnScrollBehavior behavior = new HideViewOnScrollBehavior(e[0]);
            View view = new View(ctx);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(60, 30);
            lp.setMargins(5, 0, 10, 8);
            view.measure(exactly(60), exactly(30));
            assertEquals(e[0], behavior.delegate.getEdge());
            assertEquals(e[1], behavior.delegate.getSize(view, lp));
            root.addView(view);
            behavior.delegate.getAnimator(view, 30);
            idle(500);
            assertEquals(e[2], view.getTranslationX(), 0f);
            assertEquals(e[3], view.getTranslationY(), 0f);
        }
        // Touch exploration turned on brings a slid-out view back (state 1 to 2); turned off it does nothing.
        View view = root.getChildAt(1);
        HideViewOnScrollBehavior side = new HideViewOnScrollBehavior(1);
        HideBottomViewOnScrollBehavior bottom = new HideBottomViewOnScrollBehavior();
        // Both behaviours start in state 1, the slid-out state.
        side.currentState = bottom.currentState = 1;
        new HideOnScrollAccessibilityListener(side, view, 1).onTouchExplorationStateChanged(false);
        new HideOnScrollAccessibilityListener(bottom, view, 0).onTouchExplorationStateChanged(false);
        // With exploration turned off neither state changes, so they still sum to 1 + 1.
        assertEquals(2, side.currentState + bottom.currentState);
        // Turning it on moves the side behaviour to state 2 and animates the view back to
        // translation 0.
        new HideOnScrollAccessibilityListener(side, view, 1).onTouchExplorationStateChanged(true);
        assertEquals(2, side.currentState);
        idle(500);
        assertEquals(0f, view.getTranslationY(), 0f);
        // The view is slid down again so the bottom behaviour has something to bring back.
        view.setTranslationY(30);
        new HideOnScrollAccessibilityListener(bottom, view, 0).onTouchExplorationStateChanged(true);
        idle(500);
        assertEquals(2, bottom.currentState);
        assertEquals(0f, view.getTranslationY(), 0f);
    }

    @Test
    public void backEventAndWorkSourceReadThePlatform() throws Exception {
        // A right-edge platform event shows swipeEdge=1 in the compat object's string.
        assertEquals("BackEventCompat{touchX=12.0, touchY=34.0, progress=0.25, swipeEdge=1}",
                new BackEventCompat(new BackEvent(12f, 34f, 0.25f, BackEvent.EDGE_RIGHT)).toString());
        WorkSource ws = new WorkSource(), tagged = new WorkSource();
        // The reflective add method is called with a uid; two distinct uids give a size of 2.
        WorkSourceCompat.sAddMethod.invoke(ws, 1000);
        WorkSourceCompat.sAddMethod.invoke(ws, 1001);
        // The tagged variant stores the tag as the package name of the first entry.
        WorkSourceCompat.sAddWithTagMethod.invoke(tagged, 1002, "tag");
        assertEquals(2, ws.size());
        assertEquals("tag", tagged.getPackageName(0));
    }
}
