/* Stand-in for Guava's AbstractFuture cancellation marker: the value a cancelled WorkFuture holds. */
package futures;

public final class Cancellation {
}
