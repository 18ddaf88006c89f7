package app.work;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The foreground dispatcher's constraint state that ForegroundUpdateTask updates (WorkManager's
 * SystemForegroundDispatcher keeps the same state in package-private fields): where work specs are
 * read, the lock, the specs by id, the tracked specs and the WorkConstraintsTracker they go to.
 */
public final class ForegroundDispatcher {
	public final WorkSpecDao workSpecDao;
	public final Object lock = new Object();
	public final Map<String, WorkSpec> workSpecById = new LinkedHashMap<>();
	public final Set<WorkSpec> trackedWorkSpecs = new HashSet<>();
	public final WorkConstraintsTracker constraintsTracker;

	public ForegroundDispatcher(WorkSpecDao workSpecDao, WorkConstraintsTracker constraintsTracker) {
		this.workSpecDao = workSpecDao;
		this.constraintsTracker = constraintsTracker;
	}
}
