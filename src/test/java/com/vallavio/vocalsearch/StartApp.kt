package com.vallavio.vocalsearch

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.vallavio.vocalsearch.features.presentation.splash.SplashActivity
import io.mobitech.lockscreen.browser.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app from the launcher under Robolectric, its host here, and prints the screen the
 * start opens and the address that screen's browser loads. Not a test: run it with
 * `mvn -B -ntp test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val started = Robolectric.buildActivity(screen, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = started.findViewById<WebView>(R.id.webview)
        println("started: ${started.javaClass.name}")
        println("loaded: ${shadowOf(webView).lastLoadedUrl}")
    }
}
