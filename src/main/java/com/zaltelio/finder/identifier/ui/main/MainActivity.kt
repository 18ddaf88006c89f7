package com.zaltelio.finder.identifier.ui.main

import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.i0_2
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zaltelio.finder.identifier.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.ibrahimsn.lib.SmoothBottomBar
import databinding.MainBinding
import mainscreen.BottomBarSelectListener
import mainscreen.MainPagerAdapter
import mainscreen.MainViewModel
import base.ActivityHolder
import toast.ToastColors
import toast.ToastMaker
import viewutil.ViewUtils

class MainActivity : ActivityHolder<MainBinding, MainViewModel>() {

    private var backPressedOnce = false
    private val pagerAdapter by lazy { MainPagerAdapter(this) }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The first press only shows a toast and arms a two-second window. A second press inside that
     * window falls through to the default back handling.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            val backMessage = resources.getString(R.string.please_click_back_again_to_exit)

            // With followSystemTheme on API Q or above, the choice comes from the night-mode bits
            // of the current configuration. Otherwise it depends only on whether the API level is
            // at least O_MR1.
            val isDark = if (ToastMaker.followSystemTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
            } else {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
            }

            val toast = if (isDark) {
                ToastMaker.make(this, backMessage, null, ToastColors.getColor(this, R.color.defaultTextColor), ToastColors.getColor(this, R.color.normalColor), 0, false)
            } else {
                ToastMaker.make(this, backMessage, null, ToastColors.getColor(this, R.color.normalColor), ToastColors.getColor(this, R.color.defaultTextColor), 0, false)
            }

            toast.show()

            // This runs in lifecycleScope, so the reset is cancelled if the activity is destroyed
            // before 2000 ms pass.
            lifecycleScope.launch {
                delay(2000)
                backPressedOnce = false
            }
        }
    }

    /**
     * Views are checked in order: banner, bottom bar, then pager. missingId always names the first
     * one not found, so the exception points at it.
     */
    override fun inflate(inflater: LayoutInflater): MainBinding {
        val view = inflater.inflate(R.layout.activity_main, null, false)
        var missingId = R.id.bannerView
        val bannerView = ViewUtils.findChildViewById(view, R.id.bannerView) as FrameLayout?
        if (bannerView != null) {
            missingId = R.id.bottomBar
            val bottomBar = ViewUtils.findChildViewById(view, R.id.bottomBar) as SmoothBottomBar?
            if (bottomBar != null) {
                missingId = R.id.viewPager
                val viewPager = ViewUtils.findChildViewById(view, R.id.viewPager) as ViewPager2?
                if (viewPager != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be one or
                    // the cast throws.
                    return MainBinding(view as ConstraintLayout, bannerView, bottomBar, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(){
        binding?.apply {
            i0_2.c(this@MainActivity, bannerView)
            viewPager.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 2
                // Swiping is off, so page changes come only from pagerFlow.
                isUserInputEnabled = false
            }

            val listener = BottomBarSelectListener(this@MainActivity)
            bottomBar.onItemSelected = listener

            // If viewModel or pagerFlow is null, nothing ever moves the pager from its initial
            // item.
            viewModel?.let {
                val primaryFlow = it.pagerFlow
                if (primaryFlow != null) {
                    primaryFlow.onEach {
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
