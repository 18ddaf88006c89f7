/*
 * Shows one saved bug's details (name, description, image slider, favourite state) and lets the
 * user remove it from the collection or download an image opened full screen. initViews reads the
 * Bug from the intent into the view model, joins it with the stored collections to derive the
 * favourite flag, and feeds its images to the slider adapter. Tapping a slider image opens the
 * viewer and records isViewImageVisible and currentImageUrl; back or close clears both. A
 * permission result with request code 1 calls downloadImage with the open URL, which enqueues a
 * DownloadManager request and polls it, toasting each status change.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.BannerAds
import androidx.lifecycle.lifecycleScope
import adapter.ImageSliderAdapter
import app.collectiondetails.BindBugSuspendLambda
import app.collectiondetails.CollectionToggleListener
import app.collectiondetails.ProgressVisibilitySuspendLambda
import app.collectiondetails.ZoomImageTarget
import app.ui.listeners.PurchaseClickListener
import base.ActivityHolder
import base.GlideRequests
import com.zaltelio.finder.identifier.R
import com.zaltelio.finder.identifier.data.model.Bug
import com.bumptech.glide.Glide
import databinding.ActivityCollectionDetailsBinding
import helper.ImageViewerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import collectiondetails.CollectionDetailsViewModel
import java.io.File

/**
 * The overridden members below are hooks of ActivityHolder; binding and viewModel are nullable
 * here, so every use goes through a safe call.
 */
class CollectionDetailsActivity :
    ActivityHolder<ActivityCollectionDetailsBinding, CollectionDetailsViewModel>() {

    companion object {
        /**
         * The key under which callers must put a Bug parcelable; without one, initViews finishes
         * the screen.
         */
        const val EXTRA_MUSHROOM = "a163_mush_identifier.ui.collections.collectionDetails.EXTRA_MUSHROOM"
    }

    /**
     * Lazy, so the adapter is built on first use, either at setSliderAdapter in initViews or at
     * the first submitList.
     */
    val sliderAdapter by lazy {
        ImageSliderAdapter(
            this,
            Glide.with(this) as GlideRequests
        ) { imageUrl: String ->
            // Opens the full-screen viewer for the tapped slider image
            binding?.apply {
                // Inside apply, this is the binding, so ZoomImageTarget gets both the binding and
                // the activity; the viewer layout becomes visible at once, before the bitmap
                // arrives.
                Glide.with(this@CollectionDetailsActivity).asBitmap().load(imageUrl)
                    .into(ZoomImageTarget(this, this@CollectionDetailsActivity))
                viewImageLayout.visibility = View.VISIBLE
            }
            // These fields are set outside binding?.apply, so they are recorded even without a
            // binding; onBackPressed and onRequestPermissionsResult read them.
            isViewImageVisible = true
            currentImageUrl = imageUrl
        }
    }

    @JvmField
    val imageViewController = ImageViewerHelper(this, arrayOf<View>())

    @JvmField
    var isViewImageVisible = false
    @JvmField
    var currentImageUrl: String? = null

    /**
     * statusText holds the latest mapped download status and savedStatusText the last one toasted;
     * both start empty, so an unmapped status ("") before any change produces no toast.
     */
    var statusText: String? = ""
    var savedStatusText: String = ""

    /**
     * With the viewer open, back only closes it, repeating the same four steps as btnClose; keep
     * both in step when changing either.
     */
    override fun onBackPressed() {
        if (isViewImageVisible) {
            binding?.apply {
                viewImageLayout.visibility = View.GONE
                isViewImageVisible = false
                imageViewController.hide()
                currentImageUrl = null
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityCollectionDetailsBinding.inflate(inflater)

    override fun getViewModelClass() = CollectionDetailsViewModel::class.java

    override fun initViews() {
        // Null when the extra is absent, which sends the screen to finish().
        val item = intent.getParcelableExtra<Bug>(EXTRA_MUSHROOM)
        binding?.apply {
            BannerAds.showBanner(this@CollectionDetailsActivity, bannerView)
        }

        // finish() only schedules closing, so the wiring below still runs; with no bug the
        // combined state stays null, nothing is bound and the slider gets an empty list.
        if (item != null) {
            viewModel?.bug?.value = item
        } else {
            finish()
        }

        binding?.apply {
            btnBack.setOnClickListener { onBackPressed() }
            btnFavorite.setOnClickListener { viewModel?.toggleFavorite() }
            collectionLabel.setOnClickListener(CollectionToggleListener(this@CollectionDetailsActivity))
            btnRemoveCollection.setOnClickListener {
                // The screen closes only when removeCollection invokes this callback.
                viewModel?.removeCollection {
                    finish()
                }
            }
            imageSlider.setSliderAdapter(sliderAdapter)

            includeViewImageLayout.apply {
                btnClose.setOnClickListener {
                    viewImageLayout.visibility = View.GONE
                    isViewImageVisible = false
                    imageViewController.hide()
                    currentImageUrl = null
                }

                // Asks for the storage permission where needed (with its rationale dialog).
                // With no image open, the tap does nothing.
                btnDownloadImage.setOnClickListener(PurchaseClickListener(this@CollectionDetailsActivity, 1))
            }
        }

        binding?.apply {
            // combine emits (bug, isFavorite), where isFavorite is true if any stored collection
            // has the bug's name: bug "X" with names ["Y", "X"] gives true. Eagerly starts
            // collection at once and keeps it running for the life of lifecycleScope.
            viewModel?.let { vm ->
                // Current bug joined with the stored collections, shared while this screen lives
                combine(
                    vm.bug.asStateFlow(),
                    vm.repository.localDataSource.collectionDao.getAll().flowOn(Dispatchers.IO)
                ) { bug, collections ->
                    bug?.let { current -> current to collections.any { it.name == current.name } }
                }.stateIn(lifecycleScope, SharingStarted.Eagerly, null)
                    .onEach { state ->
                        val (bug, isFavorite) = state ?: return@onEach
                        tvBirdName.text = bug.name
                        tvDesc.text = bug.fullDesc
                        btnFavorite.isSelected = isFavorite
                    }
                    .map { it?.first?.images }
                    .distinctUntilChanged()
                    .onEach { images ->
                        sliderAdapter.submitList(images.orEmpty())
                    }
                    .launchIn(lifecycleScope)
                // Favourite icon, collection label and the Wiki / 3D / Video buttons follow the bug.
                vm.favouriteBug.onEach { BindBugSuspendLambda(this, this@CollectionDetailsActivity, null).invoke(it, null) }
                    .launchIn(lifecycleScope)
                // The progress lambda receives the inverse of loading.
                vm.loading.onEach { ProgressVisibilitySuspendLambda(this, null).invoke(!it, null) }
                    .launchIn(lifecycleScope)
            }
            // No handler is attached, so collecting events only runs whatever the flow itself
            // does.
            viewModel?.events?.launchIn(lifecycleScope)
            // loading is collected a second time here to disable removal while work is in
            // progress.
            viewModel?.loading?.onEach { isLoading ->
                btnRemoveCollection.isEnabled = !isLoading
            }?.launchIn(lifecycleScope)
        }
    }

    /**
     * The file name is the text after the last "/": "a/b/leaf.jpg" gives "leaf.jpg"; with no
     * slash, lastIndexOf returns -1, so the whole URL is used.
     */
    fun downloadImage(url: String) {
        val folder = File(Environment.DIRECTORY_PICTURES)
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)
        // Allowed over Wi-Fi or mobile data, but not while roaming.
        val request = DownloadManager.Request(uri)
            .setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                    or DownloadManager.Request.NETWORK_MOBILE
            )
            .setAllowedOverRoaming(false)
            .setTitle(url.substring(url.lastIndexOf("/") + 1))
            .setDescription("")
            .setDestinationInExternalPublicDir(
                folder.toString(),
                url.substring(url.lastIndexOf("/") + 1)
            )
        // The returned id restricts the status query to this one download.
        var id = manager.enqueue(request)
        val query = DownloadManager.Query().setFilterById(id)

        // Polls the download status and shows a toast whenever it changes
        lifecycleScope.launch(Dispatchers.IO) {
            var state = true
            while (state) {
                val cursor: Cursor = manager.query(query)
                // A download removed meanwhile leaves an empty cursor: stop polling.
                if (cursor.count == 0) { cursor.close(); break }
                cursor.moveToFirst()
                val finalStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // A terminal status ends the loop only after this pass, so its toast is still
                // shown.
                if (finalStatus == DownloadManager.STATUS_SUCCESSFUL
                    || finalStatus == DownloadManager.STATUS_FAILED
                ) {
                    state = false
                }
                // Unknown status codes map to "".
                statusText = when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_PAUSED -> {
                        resources.getString(R.string.paused)
                    }

                    DownloadManager.STATUS_PENDING -> {
                        resources.getString(R.string.pending)
                    }

                    DownloadManager.STATUS_RUNNING -> {
                        resources.getString(R.string.downloading)
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        resources.getString(R.string.download_successfully)
                    }

                    DownloadManager.STATUS_FAILED -> {
                        resources.getString(R.string.download_failed)
                    }

                    else -> ""
                }
                cursor.close()

                // Toasts on the main thread only when the text changes: pending, pending, running,
                // successful gives three toasts.
                if (statusText != savedStatusText) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@CollectionDetailsActivity, statusText, Toast.LENGTH_SHORT)
                            .show()
                    }
                    savedStatusText = statusText ?: ""
                }
                // Poll interval of 500 ms.
                delay(500)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 1 matches the code given to the download button's listener; only the
            // first grant result is checked.
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If the viewer was closed in the meantime, currentImageUrl is null and the
                    // method returns without downloading.
                    downloadImage(currentImageUrl ?: return)
                }
            }
        }
    }
}
