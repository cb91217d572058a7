package com.vallavio.vocalsearch

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.mobitech.lockscreen.browser.R
import org.robolectric.Shadows.shadowOf

/** Runs what the main looper has queued. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The fragment the activity's nav host shows now. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentActivity.shownFragment(): T =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as T
