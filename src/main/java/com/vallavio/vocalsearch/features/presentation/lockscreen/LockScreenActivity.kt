/*
 * Reuses the browser's layout, nav host and navigation graph, so it shows the same screens as
 * BrowserActivity.
 */
package com.vallavio.vocalsearch.features.presentation.lockscreen

import com.vallavio.vocalsearch.databinding.ActivityBrowserBinding
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity
import io.mobitech.lockscreen.browser.R

/**
 * Shows the browser once the user unlocks the device.
 */
class LockScreenActivity : BaseActivity<ActivityBrowserBinding>() {

    override fun getLayoutId() = R.layout.activity_browser

    override fun getNavHostId() = R.id.nav_host_fragment

    /**
     * This is the same graph as BrowserActivity's, so the browser is its start screen as well.
     */
    override fun getNavGraphId() = R.xml.nav_browser
}
