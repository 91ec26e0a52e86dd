/* Stand-in for protobuf-lite's EnumLite (obfuscated w6.c_2): an enum with a wire number. */
package w6;

public interface c_2 {
    int getNumber();
}
