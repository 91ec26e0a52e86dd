/* Stand-in for the HTTP client's logger (obfuscated d9.e_2); only named as a type. */
package d9;

public class e_2 {
}
