/*
 * Covers the lock button, the settings screen and lock-screen mode using the shadows of
 * DevicePolicyManager, KeyguardManager, toasts and started intents. Each test builds
 * BrowserActivity through browser(), which idles the main looper, and then clicks views. The admin
 * component and the policy manager are fields so that a test can mark DeviceAdmin active before
 * the screen reads it. The last test follows the unlock broadcast from LockscreenService to
 * LockScreenActivity. It then checks that destroyed screens no longer answer that broadcast.
 */
package com.vallavio.vocalsearch.features

import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.preference.Preference
import com.vallavio.vocalsearch.features.presentation.SettingsActivity
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import com.vallavio.vocalsearch.features.presentation.lockscreen.LockScreenActivity
import com.vallavio.vocalsearch.features.presentation.lockscreen.utils.DeviceAdmin
import com.vallavio.vocalsearch.features.presentation.lockscreen.utils.LockscreenService
import com.vallavio.vocalsearch.idle
import io.mobitech.lockscreen.browser.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockAndSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The admin request's extra is compared with this component, so it has to name DeviceAdmin.
     */
    private val admin = ComponentName(app, DeviceAdmin::class.java)
    private val policy = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    private fun browser(): BrowserActivity {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun lockButtonLocksWhenAdminIsActive() {
        // Activated before the click so that the lock path runs. The assertion relies on the
        // shadow keyguard reporting the device as locked afterwards.
        shadowOf(policy).setActiveAdmin(admin)
        browser().findViewById<android.view.View>(R.id.lock).performClick()
        idle()
        assertTrue((app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked)
    }

    @Test
    fun lockButtonWithoutAdminAsksForItAndToastsTheAnswer() {
        val activity = browser()
        activity.findViewById<android.view.View>(R.id.lock).performClick()
        idle()
        assertEquals("You need to enable the Admin Device Features", ShadowToast.getTextOfLatestToast())
        // nextStartedActivityForResult pops the request. Later, the same intent is handed to
        // receiveResult so that its request code matches.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        assertEquals(admin, request.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
        assertFalse((app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked)

        // A RESULT_OK answer does not activate the admin in the shadow. The second click therefore
        // asks again, and that request is then answered with RESULT_CANCELED to reach the third
        // toast.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals("You have enabled the Admin Device features", ShadowToast.getTextOfLatestToast())
        activity.findViewById<android.view.View>(R.id.lock).performClick()
        idle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Problem to enable the Admin Device features", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsOpenThePrivacyPolicyAndRemoveTheAdmin() {
        shadowOf(policy).setActiveAdmin(admin)
        val browser = browser()
        browser.findViewById<android.view.View>(R.id.settings).performClick()
        idle()
        // The popped intent is fed to buildActivity so that the settings screen starts the same
        // way the click launched it.
        val opened = shadowOf(browser).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, opened.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        idle()
        // The fragment is looked up by its container id, which matches the browser's settings
        // button id. The cast fails if any other fragment is hosted there.
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment

        // The preferences are found by the keys "pp" and "disable". !! throws if either key is
        // missing from the preference screen.
        fragment.findPreference<Preference>("pp")!!.performClick()
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://home.example/privacy.html", page.dataString)

        val disable = fragment.findPreference<Preference>("disable")!!
        assertTrue(disable.isVisible)
        // The admin is removed as soon as the row is clicked, but the row's visibility is checked
        // only after the main looper has run a second of posted work.
        disable.performClick()
        assertFalse(policy.isAdminActive(admin))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(disable.isVisible)

        // The back arrow is expected to finish the settings screen.
        settings.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun disableIsHiddenWhileAdminIsInactive() {
        browser()
        // Built without an intent and without an active admin, so the disable row has to start out
        // hidden.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment
        assertFalse(fragment.findPreference<Preference>("disable")!!.isVisible)
    }

    @Test
    fun lockScreenModeRunsInTheForegroundAndOpensTheBrowserOnUnlock() {
        // Setting up the browser is expected to start LockscreenService. Robolectric does not run
        // a started service, so the service is created and given a start command by hand.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        idle()
        assertEquals(LockscreenService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The start command uses flags 0 and start id 1.
        val service = Robolectric.buildService(LockscreenService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The broadcast is delivered on the main looper, so idle() must run before the started
        // activity is read.
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, opened.component!!.className)
        val lockScreen = Robolectric.buildActivity(LockScreenActivity::class.java, opened).setup()
        idle()
        assertEquals(
            "https://home.example/browser_start.html?p_key=YOUR_PARTNER_KEY&hide_trends=true",
            shadowOf(lockScreen.get().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        )

        // Closed screens no longer answer an unlock
        lockScreen.pause().stop().destroy()
        // Both screens are destroyed and the earlier starts are cleared, while the service is left
        // running. A null result here means that no screen opens on the second unlock.
        browser.pause().stop().destroy()
        shadowOf(app).clearNextStartedActivities()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
