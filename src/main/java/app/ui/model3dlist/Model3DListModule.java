package app.ui.model3dlist;

import androidx.lifecycle.ViewModelKt;

import base.BaseComponent;

import com.zaltelio.finder.identifier.data.model.Bug;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import model.Model;

/**
 * View model of the 3D model list: the activity puts the bug into selectedBug, items holds that
 * bug's 3D models (empty while no bug is selected), statusFlow says whether the list is empty.
 */
public final class Model3DListModule extends BaseComponent {
    public final MutableStateFlow<Bug> selectedBug = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<List<Model>> items = FlowKt.stateIn(
            FlowKt.map(selectedBug, (bug, continuation) ->
                    bug == null || bug.listModel3D == null ? Collections.<Model>emptyList() : bug.listModel3D),
            ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Collections.<Model>emptyList());

    public final Flow<Boolean> statusFlow = FlowKt.map(items, (list, continuation) -> list.isEmpty());
}
