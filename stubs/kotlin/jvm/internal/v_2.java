/* Stand-in for a Kotlin runtime array helper (obfuscated kotlin.jvm.internal.v_2): a list view of an array. */
package kotlin.jvm.internal;

import java.util.Arrays;
import java.util.List;

public final class v_2 {
    public static List<Object> e(Object[] array) {
        return Arrays.asList(array);
    }
}
