/* Stand-in for the HTTP client (obfuscated n9.d_2); only named as a type. */
package n9;

public class d_2 {
}
