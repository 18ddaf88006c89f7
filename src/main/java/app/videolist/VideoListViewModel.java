package app.videolist;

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

import model.Video;

/**
 * View model of the video list: the activity puts the bug into selectedBug, items holds that bug's
 * videos (empty while no bug is selected), statusFlow says whether the list is empty.
 */
public final class VideoListViewModel extends BaseComponent {
    public final MutableStateFlow<Bug> selectedBug = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<List<Video>> items = FlowKt.stateIn(
            FlowKt.map(selectedBug, (bug, continuation) ->
                    bug == null || bug.listVideo == null ? Collections.<Video>emptyList() : bug.listVideo),
            ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Collections.<Video>emptyList());

    public final Flow<Boolean> statusFlow = FlowKt.map(items, (list, continuation) -> list.isEmpty());
}
