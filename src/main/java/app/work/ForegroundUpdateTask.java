package app.work;

import androidx.work.impl.model.WorkSpec;

public final class ForegroundUpdateTask implements Runnable {
	public final ForegroundDispatcher service;
	public final String workSpecId;

	public ForegroundUpdateTask(ForegroundDispatcher service, String workSpecId) {
		this.service = service;
		this.workSpecId = workSpecId;
	}

	@Override
	public final void run() {
		// Unknown ids, and specs without constraints, are skipped.
		WorkSpec workSpec = this.service.workSpecDao.getWorkSpec(workSpecId);
		if (workSpec == null || !workSpec.hasConstraints()) {
			return;
		}

		// The map, the set and the tracker are updated together under the lock, so other holders of
		// that lock never see them out of step.
		synchronized (this.service.lock) {
			this.service.workSpecById.put(workSpec.id, workSpec);
			this.service.trackedWorkSpecs.add(workSpec);
			ForegroundDispatcher service = this.service;
			service.constraintsTracker.replace(service.trackedWorkSpecs);
		}
	}
}
