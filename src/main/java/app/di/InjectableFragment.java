/*
 * Injects a fragment's dependencies when it attaches. onAttach looks for the nearest injector
 * owner: first up the parent fragments, then the host activity, then the application. It hands
 * this fragment to that owner's injector before the normal attach runs. The public androidInjector
 * field makes the fragment an owner that its own child fragments can find during their search.
 */
package app.di;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import dagger.internal.Preconditions;

/**
 * Provides default implementation for dependency injection
 * for {@link Fragment} who extends from {@link androidx.fragment.app.Fragment}
 */
public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {

	public DispatchingAndroidInjector<Object> androidInjector;

	/**
	 * Final, so subclasses cannot skip injection. Fields are injected before super.onAttach, so
	 * they are set in every later lifecycle callback.
	 */
	@Override
	public final void onAttach(Context context) {
		Object owner = this;

		// Walk up the parent fragments, then fall back to the activity and its application
		do {
			owner = ((Fragment) owner).getParentFragment();
			if (owner == null) {
				FragmentActivity activity = this.getActivity();
				owner = activity;
				if (activity instanceof HasAndroidInjector) {
					break;
				}

				// If neither the activity nor the application provides an injector, attaching
				// fails with IllegalArgumentException.
				if (!(activity.getApplication() instanceof HasAndroidInjector)) {
					String msg = String.format("No injector was found for %s", this.getClass().getCanonicalName());
					throw new IllegalArgumentException(msg);
				}

				owner = activity.getApplication();
				break;
			}
		} while (!(owner instanceof HasAndroidInjector));

		HasAndroidInjector injectorOwner = (HasAndroidInjector) owner;
		if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
			String m = String.format("An injector for %s was found in %s", this.getClass().getCanonicalName(), injectorOwner.getClass().getCanonicalName());
			Log.d("dagger.android.support", m);
		}

		AndroidInjector<Object> injector = injectorOwner.androidInjector();
		// A null injector stops here with a message naming the owner class, not later inside
		// inject.
		Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
		injector.inject(this);
		super.onAttach(context);
	}

	@Override
	public final AndroidInjector<Object> androidInjector() {
		return this.androidInjector;
	}
}
