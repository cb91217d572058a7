/*
 * Checks the permissions dialog that VoiceActivity shows before voice search. Each row opens its
 * own settings screen, and its checkbox reflects the overlay and notification-listener access the
 * shadows report. The action button is enabled only when both kinds of access are granted, and
 * clicking it shows VoiceSearchFragment. Overlay access is simulated with ShadowSettings, and
 * notification access by writing the secure setting, which is cleared before each test.
 * backFromSettings pauses and resumes the activity so that the dialog reads the access state
 * again.
 */
package com.vallavio.vocalsearch.features

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import com.vallavio.vocalsearch.features.presentation.splash.fragments.PermissionsDialog
import com.vallavio.vocalsearch.features.presentation.voice.VoiceActivity
import com.vallavio.vocalsearch.features.presentation.voice.fragment.VoiceSearchFragment
import com.vallavio.vocalsearch.idle
import com.vallavio.vocalsearch.shownFragment
import io.mobitech.lockscreen.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun voiceScreen(): ActivityController<VoiceActivity> {
        val controller = Robolectric.buildActivity(VoiceActivity::class.java).setup()
        idle()
        return controller
    }

    private fun notificationListeners(value: String) {
        // Writes the secure enabled_notification_listeners setting that the notification row is
        // expected to read.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", value)
    }

    /**
     * Clears the value so that notification access starts off in every test.
     */
    @Before
    fun noListenerEnabled() = notificationListeners("")

    /**
     * The entry is a component name in the app's package. The tests expect it to count as
     * notification access being granted.
     */
    private fun grantNotifications() = notificationListeners("${app.packageName}/.Listener")

    // Back from a settings screen: the rows are read again
    private fun ActivityController<VoiceActivity>.backFromSettings(): PermissionsDialog {
        pause().resume()
        idle()
        // The fragment type is inferred from the PermissionsDialog return type.
        return get().shownFragment()
    }

    /**
     * Each row id points to a row layout with its own permissionCheck box, so the same inner id
     * resolves to that row's checkbox.
     */
    private fun PermissionsDialog.checked(row: Int) =
        requireView().findViewById<View>(row).findViewById<CheckBox>(R.id.permissionCheck).isChecked

    @Test
    fun rowsOpenTheirSettingsAndShowWhatIsGranted() {
        val controller = voiceScreen()
        var dialog: PermissionsDialog = controller.get().shownFragment()
        assertFalse(dialog.checked(R.id.viewDrawOverApps))
        // The button stays off until both kinds of access are granted.
        assertFalse(dialog.binding.actionButton.isEnabled)
        // Each row tells what its own access is for
        val appName = app.getString(R.string.app_name_simple)
        assertEquals(app.getString(R.string.draw_over_apps_subt, appName), dialog.binding.viewDrawOverApps.subtitle.toString())
        assertEquals(app.getString(R.string.notification_access_subt, appName), dialog.binding.viewNotification.subtitle.toString())

        dialog.binding.viewDrawOverApps.performClick()
        val overlay = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The package URI narrows the overlay settings screen to this app.
        assertEquals("package:${app.packageName}", overlay.dataString)
        dialog.binding.viewNotification.performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).nextStartedActivity.action)

        ShadowSettings.setCanDrawOverlays(true)
        // Overlay access alone ticks its row but leaves the button off.
        dialog = controller.backFromSettings()
        assertTrue(dialog.checked(R.id.viewDrawOverApps))
        assertFalse(dialog.checked(R.id.viewNotification))
        assertFalse(dialog.binding.actionButton.isEnabled)

        grantNotifications()
        // Notification access completes the pair, so the button becomes enabled.
        dialog = controller.backFromSettings()
        assertTrue(dialog.checked(R.id.viewNotification))
        assertTrue(dialog.binding.actionButton.isEnabled)

        dialog.binding.actionButton.performClick()
        idle()
        // shownFragment casts to the requested type, so the check fails if any other fragment is
        // on screen.
        assertTrue(controller.get().shownFragment<VoiceSearchFragment>() is VoiceSearchFragment)
    }

    @Test
    fun notificationsAloneKeepTheButtonOffAndSkipGoesBack() {
        // Granted before the screen is built, while overlay access stays off, so the dialog opens
        // with only the notification row ticked.
        grantNotifications()
        val controller = voiceScreen()
        val dialog: PermissionsDialog = controller.get().shownFragment()
        assertTrue(dialog.checked(R.id.viewNotification))
        assertFalse(dialog.binding.actionButton.isEnabled)
        // Clicking the title skips the dialog even though the button is disabled.
        dialog.binding.titleView.performClick()
        idle()
        assertTrue(controller.get().shownFragment<VoiceSearchFragment>() is VoiceSearchFragment)
    }
}
