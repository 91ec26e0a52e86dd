/* Stand-in for a Kotlin runtime holder class (obfuscated kotlin.jvm.internal.s_2). */
package kotlin.jvm.internal;

public class s_2 {
}
