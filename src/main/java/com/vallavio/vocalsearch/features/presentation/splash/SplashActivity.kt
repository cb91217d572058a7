/*
 * Is the launcher entry; it hosts the splash navigation graph inside its own layout.
 */
package com.vallavio.vocalsearch.features.presentation.splash

import com.vallavio.vocalsearch.databinding.ActivitySplashBinding
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity
import io.mobitech.lockscreen.browser.R

/**
 * The launcher screen; RouteFragment moves on to the next screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutId() = R.layout.activity_splash

    override fun getNavHostId() = R.id.nav_host_fragment

    /**
     * The splash graph's start screen picks what comes next. Under tests this leads on to
     * BrowserActivity.
     */
    override fun getNavGraphId() = R.xml.nav_splash
}
