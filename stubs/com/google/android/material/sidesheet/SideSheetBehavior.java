/* Stand-in for Material's SideSheetBehavior: its state (p), set through w, and its drag helper (v), which
 * settles the sheet over a number of frames. */
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int p;
    public DragHelper v;

    public void w(int state) {
        p = state;
    }

    public static class DragHelper {
        public int framesLeft;

        /** One frame of settling; true while more frames are needed. */
        public boolean continueSettling() {
            return --framesLeft > 0;
        }
    }
}
