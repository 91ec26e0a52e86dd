/* Stand-in for obfuscated p8.c_2, a merged class: a component provider that DelegateHost.buildComponent wires (its kind and parts), and a tint-typed-array. */
package p8;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class c_2 {
    public int kind;
    public Object[] parts;
    /** Tint-typed-array role: the TypedArray read by h and i. */
    public Object f;

    public c_2(TypedArray array) {
        f = array;
    }

    public ColorStateList h(int index) {
        return ((TypedArray) f).getColorStateList(index);
    }

    public Drawable i(int index) {
        return ((TypedArray) f).getDrawable(index);
    }

    public c_2(Object source, int kind, Object second, Object third) {
        this.kind = kind;
        parts = new Object[] {source, second, third};
    }
}
