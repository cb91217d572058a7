package com.vallavio.vocalsearch.features.presentation.browser

import com.vallavio.vocalsearch.databinding.ActivityBrowserBinding
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity
import io.mobitech.lockscreen.browser.R

/**
 * Hosts the browser; its intent's extras or address are read by BrowserFragment.
 */
class BrowserActivity : BaseActivity<ActivityBrowserBinding>() {

    override fun getLayoutId() = R.layout.activity_browser

    override fun getNavHostId() = R.id.nav_host_fragment

    override fun getNavGraphId() = R.xml.nav_browser
}
