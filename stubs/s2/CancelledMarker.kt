/* Stand-in for AndroidX Work's copy of the future cancellation marker: the same class as futures.Cancellation. */
package s2

typealias CancelledMarker = futures.Cancellation
