package collections

import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import base.BaseComponent
import com.zaltelio.finder.identifier.data.model.Bug
import events.CollectionEvents
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * View model of the Collections tab (AppComponent's key; ServiceFactory index 0 builds it and then
 * sets repository and context). On CollectionEvents.LoadCollections it follows the saved
 * collection into collectionItems.
 */
class CollectionsViewModel : BaseComponent() {
    private val items = MutableStateFlow<List<Bug>>(emptyList())

    /** The saved bugs; follows every change of the collection once loaded. */
    @JvmField
    val collectionItems: StateFlow<List<Bug>> = items.asStateFlow()

    /** Screen intents; the fragment sends them with tryEmit. */
    @JvmField
    val intents = MutableSharedFlow<CollectionEvents>(extraBufferCapacity = 16)

    /** Premium state now and after each purchase change (the purchase menu item follows it). */
    @JvmField
    val purchaseState: Flow<Boolean> = BillingManager.INSTANCE.productsFlow
        .map { BillingManager.Companion.isPremium() }
        .onStart { emit(BillingManager.Companion.isPremium()) }

    private var loadJob: Job? = null

    init {
        // Subscribed before the constructor returns, so no intent sent afterwards is lost.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            intents.collect { event ->
                when (event) {
                    is CollectionEvents.LoadCollections -> loadCollections()
                }
            }
        }
    }

    private fun loadCollections() {
        if (loadJob?.isActive == true) return
        loadJob = repository.localDataSource.collectionDao.getAll()
            .onEach { items.value = it }
            .launchIn(viewModelScope)
    }
}
