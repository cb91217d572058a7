/*
 * Drives the floating bubble service under Robolectric and checks it through the shadows of the
 * window manager, the application and the service. The first test moves the voice screen to the
 * background and back. It expects FloatingViewService to be started and then stopped, and the
 * process lifecycle to keep the observer count it had before the screen existed. The other two
 * tests feed raw touch events to the bubble's image view and read the results: started activities,
 * the window's y position, the trash view's visibility and whether the service stopped itself.
 */
package com.vallavio.vocalsearch.features

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.vallavio.vocalsearch.features.presentation.voice.VoiceActivity
import com.vallavio.vocalsearch.features.presentation.voice.service.FloatingViewService
import com.vallavio.vocalsearch.idle
import io.mobitech.lockscreen.browser.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class BubbleTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Looks its views up once, at construction, so it has to be built after the service's onCreate
     * has added its windows.
     */
    private class Bubble(val service: FloatingViewService) {
        // The list holds every root view added through the shadow of the service's own window
        // manager.
        private val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views
        // Exactly one window may contain imageView and exactly one may contain trashFrame,
        // otherwise single() throws.
        val image: View = windows.mapNotNull { it.findViewById<View>(R.id.imageView) }.single()
        val trash: View = windows.single { it.findViewById<View>(R.id.trashFrame) != null }
        // Read on each access, so it reflects the layout params as the latest drag left them.
        val y get() = (image.rootView.layoutParams as WindowManager.LayoutParams).y

        fun touch(action: Int, rawY: Float) {
            // Down time is always 0 and x stays at 10. rawY is passed as the local y, which an
            // obtained event with no location offset also reports as its raw y.
            val event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, rawY, 0)
            image.dispatchTouchEvent(event)
        }
    }

    /**
     * Each call creates a fresh service without a start command.
     */
    private fun bubble() = Bubble(Robolectric.buildService(FloatingViewService::class.java).create().get())

    // The bubble times presses with the wall clock
    private fun holdOn() = Thread.sleep(350)

    @Test
    fun backgroundShowsTheBubbleAndForegroundRemovesIt() {
        // Set before the activity exists so that any overlay check made during setup or on stop
        // already sees the grant.
        ShadowSettings.setCanDrawOverlays(true)
        // Android starts the manifest's initialization provider with the app; Robolectric leaves it to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The baseline is taken before the screen is built, so the last assertion catches an
        // observer the screen adds and never removes.
        val observers = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount
        val controller = Robolectric.buildActivity(VoiceActivity::class.java).setup()
        idle()
        // ProcessLifecycleOwner dispatches its stop event after a delay, which is why the looper
        // is advanced by a second instead of merely idled.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedService pops one intent per call and returns null when none are left, which
        // ends the sequence. Every start is drained, so the check does not depend on the order of
        // the starts.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }
        assertTrue(FloatingViewService::class.java.name in started.toList())
        controller.start()
        idle()
        assertEquals(FloatingViewService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // A closed screen stops watching the app
        controller.pause().stop().destroy()
        assertEquals(observers, (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun aShortTapOpensVoiceSearchAndALongPressDoesNot() {
        val bubble = bubble()
        // Down and up at the same height with no wait between them counts as a tap.
        bubble.touch(MotionEvent.ACTION_DOWN, 100f)
        bubble.touch(MotionEvent.ACTION_UP, 100f)
        assertEquals(VoiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The only difference from the tap is the hold. It must start no activity and must not
        // stop the service.
        bubble.touch(MotionEvent.ACTION_DOWN, 100f)
        holdOn()
        bubble.touch(MotionEvent.ACTION_UP, 100f)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(shadowOf(bubble.service).isStoppedBySelf)
    }

    @Test
    fun aDragMovesTheBubbleAndADropOnTheTrashStopsTheService() {
        val bubble = bubble()
        bubble.touch(MotionEvent.ACTION_DOWN, 100f)
        holdOn()
        // After the hold, a move from 100 to 300 is expected to leave the window's y at 300.
        bubble.touch(MotionEvent.ACTION_MOVE, 300f)
        assertEquals(300, bubble.y)
        // The trash shows only while a drag is under way and hides again when the bubble is
        // released at 300.
        assertEquals(View.VISIBLE, bubble.trash.visibility)
        bubble.touch(MotionEvent.ACTION_UP, 300f)
        assertFalse(shadowOf(bubble.service).isStoppedBySelf)
        assertEquals(View.GONE, bubble.trash.visibility)

        bubble.touch(MotionEvent.ACTION_DOWN, 300f)
        holdOn()
        // Adding the screen height to 300 pushes the finger below the bottom edge, where this test
        // expects the drop to reach the trash.
        val screen = app.resources.displayMetrics.heightPixels
        bubble.touch(MotionEvent.ACTION_MOVE, 300f + screen)
        bubble.touch(MotionEvent.ACTION_UP, 300f + screen)
        assertTrue(shadowOf(bubble.service).isStoppedBySelf)
        // Stopping removes both windows
        bubble.service.onDestroy()
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.isEmpty())
    }
}
