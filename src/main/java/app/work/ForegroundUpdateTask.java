package app.work;

import androidx.work.impl.model.WorkSpec;

public final class ForegroundUpdateTask implements Runnable {
	public final ForegroundDispatcher dispatcher;
	public final String workSpecId;

	public ForegroundUpdateTask(ForegroundDispatcher dispatcher, String workSpecId) {
		this.dispatcher = dispatcher;
		this.workSpecId = workSpecId;
	}

	@Override
	public final void run() {
		// Unknown ids, and specs without constraints, are skipped.
		WorkSpec workSpec = this.dispatcher.workSpecDao.getWorkSpec(workSpecId);
		if (workSpec == null || !workSpec.hasConstraints()) {
			return;
		}

		// The map, the set and the tracker are updated together under the lock, so other holders of
		// that lock never see them out of step.
		synchronized (this.dispatcher.lock) {
			this.dispatcher.workSpecById.put(workSpec.id, workSpec);
			this.dispatcher.trackedWorkSpecs.add(workSpec);
			this.dispatcher.constraintsTracker.replace(this.dispatcher.trackedWorkSpecs);
		}
	}
}
