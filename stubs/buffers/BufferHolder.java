/* Stand-in for Okio's buffer holder (shortened package buffers): makes its buffer on first use. */
package buffers;

import kotlin.Lazy;
import kotlin.LazyKt;
import okio.Buffer;

public class BufferHolder {
    public final Lazy<Buffer> lazyBuffer = LazyKt.lazy(Buffer::new);
}
