/* Stand-in for AndroidX Work's WorkManagerImpl: its database of work specs and its constraint trackers
 * (each constraint's current state, e.g. "network" -> true). */
package workimpl;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WorkManagerCore {
    private static WorkManagerCore instance;

    public final WorkDatabase workDatabase = new WorkDatabase();
    public final Map<String, Boolean> trackers = new HashMap<>();

    public static synchronized WorkManagerCore getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerCore();
        }
        return instance;
    }

    public static class WorkDatabase {
        private final WorkSpecDao dao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return dao;
        }
    }

    public static class WorkSpecDao {
        public final Map<String, WorkSpec> specs = new HashMap<>();

        public WorkSpec getWorkSpec(String id) {
            return specs.get(id);
        }
    }

    /** A stored work request: its id and the constraints it needs. */
    public static class WorkSpec {
        public final String id;
        public final Set<String> constraints = new HashSet<>();

        public WorkSpec(String id) {
            this.id = id;
        }
    }
}
