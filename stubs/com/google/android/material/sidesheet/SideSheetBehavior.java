/* Stand-in for Material's SideSheetBehavior: its state, set through setStateInternal, and its drag helper,
 * which settles the sheet over a number of frames. */
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int state;
    public DragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }

    public static class DragHelper {
        public int framesLeft;

        /** One frame of settling; true while more frames are needed. */
        public boolean continueSettling() {
            return --framesLeft > 0;
        }
    }
}
