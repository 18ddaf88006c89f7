package collectiondetails

import androidx.lifecycle.viewModelScope
import app.collectiondetails.BugFavouriteCombineSuspendLambda
import base.BaseComponent
import com.zaltelio.finder.identifier.data.model.Bug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of CollectionDetailsActivity: the bug on screen and its place in the saved collection
 * (a bug is a favourite while it is saved). Built by RepositoryFactory, which sets repository and
 * context after construction, so the DAO is only reached on use.
 */
class CollectionDetailsViewModel : BaseComponent() {
    /** The bug on screen, set from the intent extra. */
    @JvmField
    val bug = MutableStateFlow<Bug?>(null)

    /** True while a save or removal runs. */
    @JvmField
    val loading = MutableStateFlow(false)

    /** Taps of the collection toggle (CollectionToggleListener, ActionClickListener). */
    @JvmField
    val clickEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Each click event toggles whether the bug is saved; the screen collects this. */
    val events: Flow<Unit> = clickEvents.onEach { toggleFavorite() }

    /** The bug with isFavorite telling whether the collection holds it, again on each change. */
    val favouriteBug: Flow<Bug>
        get() = combine(bug.filterNotNull(), repository.localDataSource.collectionDao.getAll()) { current, saved ->
            BugFavouriteCombineSuspendLambda(null).invoke(current, saved, null) as Bug
        }

    /** Saves the bug when the collection lacks it, removes it otherwise. */
    fun toggleFavorite() {
        val current = bug.value ?: return
        if (loading.value) return
        loading.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val dao = repository.localDataSource.collectionDao
                    if (dao.getAll().first().any { it.name == current.name }) {
                        dao.delete(current)
                    } else {
                        dao.insert(Bug(current.name, current.fullDesc, current.images, current.confidence, current.wikiLink, current.listModel3D, current.listVideo, true))
                    }
                }
            } finally {
                loading.value = false
            }
        }
    }

    /** Removes the bug from the collection, then runs onDone (on the main thread). */
    fun removeCollection(onDone: () -> Unit) {
        val current = bug.value ?: return
        loading.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repository.localDataSource.collectionDao.delete(current)
                }
            } finally {
                loading.value = false
            }
            onDone()
        }
    }
}
