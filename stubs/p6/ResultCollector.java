/* Stand-in for Firebase components' LazySet: providers stay pending until values exists, then each new
 * one's value is added (PayloadDispatchRunnable kind 13). */
package p6;

import java.util.ArrayList;
import java.util.List;

import a7.Result;

public class ResultCollector<T> {
    public List<T> values;
    public final List<Result<T>> pending = new ArrayList<>();
}
