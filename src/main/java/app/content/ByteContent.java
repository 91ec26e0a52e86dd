/*
 * Content whose whole body is available at once as a byte array.
 */
package app.content;

public abstract class ByteContent extends BaseContent {

    public abstract byte[] getBytes();
}
