package app.main;

import base.BaseComponent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Main screen's view model: pagerFlow holds the selected page (0 = home, 1 = collections); the
 * bottom bar sets it and MainActivity moves its pager to it.
 */
public final class MainViewModel extends BaseComponent {
    public final MutableStateFlow<Integer> pagerFlow = StateFlowKt.MutableStateFlow(0);
}
