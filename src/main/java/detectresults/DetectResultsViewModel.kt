package detectresults

import base.BaseComponent
import com.zaltelio.finder.identifier.data.model.Bug
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The identification results shown by DetectResultsActivity: the bugs of one answer (set from the
 * launch intent), errors to show, and whether the list is empty.
 */
class DetectResultsViewModel : BaseComponent() {
    @JvmField
    val items = MutableStateFlow<List<Bug>>(emptyList())

    @JvmField
    val itemsFlow: StateFlow<List<Bug>> = items.asStateFlow()

    /** Failures to show on the screen (ErrorCollector toasts them). */
    @JvmField
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** True while there is no result to show. */
    @JvmField
    val empty: Flow<Boolean> = items.map { it.isEmpty() }
}
