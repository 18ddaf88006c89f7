/*
 * Pushes the bottom bar's selected index into the main view model's pager state.
 */
package mainscreen;

import app.main.MainViewModel;

import com.zaltelio.finder.identifier.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom-bar selection: the selected index becomes MainViewModel.pagerFlow, which moves the pager.
 */
public final class BottomBarSelectListener implements Function1<Integer, Unit> {
    public final MainActivity activity;

    public BottomBarSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer index) {
        MainViewModel viewModel = activity.viewModel;
        // A tap that arrives before the activity's viewModel is set is dropped rather than stored.
        if (viewModel != null) {
            viewModel.pagerFlow.setValue(index);
        }
        return Unit.INSTANCE;
    }
}
