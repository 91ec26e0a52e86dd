/* Stand-in for AndroidX emoji2's MetadataRepo: the emoji font and its metadata. */
package holders;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class MetadataHolder {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataHolder(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
