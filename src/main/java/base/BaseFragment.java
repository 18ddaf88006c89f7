/*
 * Base for fragments with a view binding and a view model. onCreateView inflates the binding
 * through the subclass and returns its root. onViewCreated then gets the getViewModelClass view
 * model from a ViewModelProvider scoped to this fragment, using viewModelFactory, and calls
 * bindViewModel.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.InjectableFragment;

/**
 * Base of the injected fragments: injection (onAttach), view binding in onCreateView, the view
 * model from the injected ViewModelFactory, then bindViewModel().
 */
public abstract class BaseFragment<B extends ViewBinding, VM extends ViewModel> extends InjectableFragment {
    public B binding;
    public VM viewModel;
    public ViewModelProvider.Factory viewModelFactory;

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract Class<VM> getViewModelClass();

    public abstract void bindViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModelFactory must be set by this point. The provider reuses a view model already
        // stored for this fragment and class, so the factory runs only on the first request.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        bindViewModel();
    }
}
