/* Stand-in for AndroidX Work's WorkGenerationalId: names one run of a work request. */
package q2;

public class WorkRequest {
}
