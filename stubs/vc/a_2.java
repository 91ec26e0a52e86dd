/* Stand-in for a component provider type (obfuscated vc.a_2). */
package vc;

public interface a_2 {
}
