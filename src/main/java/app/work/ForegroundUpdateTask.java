package app.work;

import androidx.work.impl.foreground.a_2;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.internal.ads.ef;

public final class ForegroundUpdateTask implements Runnable {
	public final a_2 service;
	public final String workSpecId;

	public ForegroundUpdateTask(a_2 service, String workSpecId) {
		this.service = service;
		this.workSpecId = workSpecId;
	}

	@Override
	public final void run() {
		// Unknown ids, and specs for which b() is false, are skipped.
		WorkSpec workSpec = this.service.v.f.c(workSpecId);
		if (workSpec == null || !workSpec.b()) {
			return;
		}

		// The map, the list and the call on C are updated together under x_3, so other holders of
		// that lock never see them out of step.
		synchronized (this.service.x_3) {
			this.service.A.put(ef.h(workSpec), workSpec);
			this.service.B.add(workSpec);
			a_2 service = this.service;
			service.C.d(service.B);
		}
	}
}
