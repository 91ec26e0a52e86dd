/*
 * Protobuf lite enum of message events, each holding its wire number, which getNumber returns;
 * zero marks an unknown event.
 */
package messaging;

import com.google.protobuf.Internal;

public enum MessageEvent implements Internal.EnumLite {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
