/* Stand-in for Ktor's ByteReadChannel (obfuscated v_2); only named as a type. */
package io.ktor.utils.io;

public interface v_2 {
}
