/* Stand-in for the HTTP client's body sink (obfuscated r9.e0_2); only named as a type. */
package r9;

public class e0_2 {
}
