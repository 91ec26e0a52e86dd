/* Stand-in for Wire's mutable list of repeated field values (obfuscated h8.d_2). */
package h8;

import java.util.ArrayList;

public final class d_2 extends ArrayList {
}
