/* Stand-in for Okio's stream over a Buffer (shortened package streams). */
package streams;

import okio.Buffer;

public class BufferStream {
    public final Buffer buffer;

    public BufferStream(Buffer buffer) {
        this.buffer = buffer;
    }
}
