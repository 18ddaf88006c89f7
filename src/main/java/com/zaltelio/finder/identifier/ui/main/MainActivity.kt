/*
 * Hosts the main screen: a banner ad, a bottom bar and a pager that cannot be swiped.
 * inflateBinding builds the binding by finding three required child views. initViews then wires
 * them, showing the banner, attaching the pager adapter and letting the view model's pagerFlow
 * choose the visible page. Leaving the screen takes two back presses.
 */
package com.zaltelio.finder.identifier.ui.main

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.BannerAds
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zaltelio.finder.identifier.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.main.MainViewModel
import es.dmoral.toasty.Toasty
import me.ibrahimsn.lib.SmoothBottomBar
import databinding.MainBinding
import mainscreen.BottomBarSelectListener
import mainscreen.MainPagerAdapter
import base.ActivityHolder
import androidx.viewbinding.ViewBindings

class MainActivity : ActivityHolder<MainBinding, MainViewModel>() {

    private var backPressedOnce = false
    private val pagerAdapter by lazy { MainPagerAdapter(this) }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The first press only shows a toast and sets the flag. A second press within about 2000 ms
     * reaches super. After the delay, the coroutine clears the flag so the next press starts over.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            val backMessage = resources.getString(R.string.please_click_back_again_to_exit)

            val toast = Toasty.normal(this, backMessage)

            toast.show()

            lifecycleScope.launch {
                delay(2000)
                backPressedOnce = false
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): MainBinding {
        val view = inflater.inflate(R.layout.activity_main, null, false)
        // missingId holds the view currently being looked up, so the exception names the first
        // required view that is absent. For example, if bannerView is found but bottomBar is not,
        // the message names bottomBar.
        var missingId = R.id.bannerView
        val bannerView = ViewBindings.findChildViewById(view, R.id.bannerView) as FrameLayout?
        if (bannerView != null) {
            missingId = R.id.bottomBar
            val bottomBar = ViewBindings.findChildViewById(view, R.id.bottomBar) as SmoothBottomBar?
            if (bottomBar != null) {
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    // The root cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return MainBinding(view as ConstraintLayout, bannerView, bottomBar, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(){
        binding?.apply {
            BannerAds.showBanner(this@MainActivity, bannerView)
            viewPager.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 2
                // With swiping off, the page changes only when setCurrentItem is called from the
                // flow below.
                isUserInputEnabled = false
            }

            val listener = BottomBarSelectListener(this@MainActivity)
            bottomBar.onItemSelected = listener

            viewModel?.let {
                val pagerFlow = it.pagerFlow
                // If pagerFlow is null, the pager stays on its first page. Each emitted index
                // jumps to that page without animation, and collection runs in lifecycleScope.
                if (pagerFlow != null) {
                    pagerFlow.onEach {
                        viewPager.setCurrentItem(it, false)
                    }.launchIn(lifecycleScope)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }
}
