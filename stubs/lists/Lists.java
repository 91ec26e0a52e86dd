/* Stand-in for a Kotlin collections helper (listOf of one element). */
package lists;

import java.util.Collections;
import java.util.List;

public class Lists {
    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }
}
