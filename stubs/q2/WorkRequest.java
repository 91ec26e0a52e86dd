/* Stand-in for AndroidX Work's WorkGenerationalId: names one run of a work request. */
package q2;

public class WorkRequest {
    public final String id;

    public WorkRequest(String id) {
        this.id = id;
    }
}
