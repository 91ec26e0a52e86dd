/* Stand-in for a merged class: AndroidX Work's WorkConstraintsTracker (trackers and the tracked work specs),
 * and the pending navigation selection that DispatchRunnable's default branch hands to its listener. */
package coordination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import workimpl.WorkManagerCore.WorkSpec;

public class Coordinator {
    private final Map<String, Boolean> trackers;
    private final List<WorkSpec> specs = new ArrayList<>();

    public Object listener, item, view;

    /** callback: the worker told of constraint changes (not tracked here). */
    public Coordinator(Map<String, Boolean> trackers, Object callback) {
        this.trackers = trackers;
    }

    public void replaceWorkSpecs(List<WorkSpec> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    /** True unless the tracked spec with this id needs a constraint that its tracker does not report as met. */
    public boolean areConstraintsMet(String id) {
        for (WorkSpec spec : specs) {
            if (spec.id.equals(id)) {
                for (String constraint : spec.constraints) {
                    if (!Boolean.TRUE.equals(trackers.get(constraint))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
