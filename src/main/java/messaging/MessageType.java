/*
 * Protobuf lite enum of message kinds numbered 0 to 3; getNumber returns each constant's stored
 * wire value, and 0 means unknown.
 */
package messaging;

import com.google.protobuf.Internal;

public enum MessageType implements Internal.EnumLite {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
