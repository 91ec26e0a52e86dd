/*
 * Protobuf lite enum of client platforms numbered 0 to 3; getNumber returns the stored value, with
 * 0 for an unknown system.
 */
package messaging;

import com.google.protobuf.Internal;

public enum PlatformOs implements Internal.EnumLite {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int value;

    PlatformOs(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
