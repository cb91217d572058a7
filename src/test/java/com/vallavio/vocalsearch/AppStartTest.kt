/*
 * Robolectric checks of start-up. They cover the splash screen routing to the browser in a fresh
 * task, a failing view-model coroutine surfacing as the error dialog, and the default-app prompt
 * flag surviving a rebuilt graph. Each test builds real activities with setup and then runs idle
 * before asserting, because navigation and posted values wait on the main looper.
 */
package com.vallavio.vocalsearch

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallavio.vocalsearch.core.di.DaggerAppComponent
import com.vallavio.vocalsearch.core.di.Injector
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import com.vallavio.vocalsearch.features.presentation.browser.fragment.BrowserFragment
import com.vallavio.vocalsearch.features.presentation.browser.viewmodel.BrowserViewModel
import com.vallavio.vocalsearch.features.presentation.splash.SplashActivity
import com.vallavio.vocalsearch.features.presentation.splash.fragments.RouteFragment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensTheBrowserInANewTask() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the queued navigation, so RouteFragment has chosen and started the next screen
        // before the checks.
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, next.component!!.className)
        val task = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags checks that each is set, whatever other flags the intent
        // carries.
        assertEquals(task, next.flags and task)
        // On a fresh install the start screen has not been skipped, so the posted value is false.
        assertEquals(false, splash.shownFragment<RouteFragment>().viewModel.startScreenEvent.value)
    }

    @Test
    fun aFailingViewModelCoroutineShowsTheErrorDialog() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        idle()
        val fragment = browser.shownFragment<BrowserFragment>()
        // Same owner and same factory as the fragment, so the provider returns the fragment's
        // existing view model, not a new one.
        val viewModel = ViewModelProvider(fragment, Injector.component.viewModelFactory)[BrowserViewModel::class.java]
        // The assertions below expect the exception's message, unchanged, as the dialog text once
        // the looper has run.
        viewModel.launch { throw IllegalStateException("The page store is gone") }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("The page store is gone", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun defaultAppPromptFlagHoldsUntilResetAcrossRestarts() {
        // This is the graph App.onCreate built in Robolectric's application.
        val storage = (Injector.component as DaggerAppComponent).defaultAppPreferencesStorageProvider.get()
        // A fresh install starts with the prompt still wanted.
        assertTrue(storage.isDefaultApp())
        storage.resetDefaultApp()
        // A second graph on the same application reads the same stored preference, so the reset
        // shows through it just as it would after a restart.
        val restarted = DaggerAppComponent.builder()
        restarted.setContext(RuntimeEnvironment.getApplication())
        assertFalse((restarted.build() as DaggerAppComponent).defaultAppPreferencesStorageProvider.get().isDefaultApp())
    }
}
