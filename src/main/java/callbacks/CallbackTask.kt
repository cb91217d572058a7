/*
 * A Runnable that defers one action, chosen by kind, until some executor or handler runs it: it
 * hands a typeface to a font callback, logs and rethrows a fragment strict-mode violation, or
 * refreshes the device-admin flag and syncs a settings preference.
 */
package callbacks

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.preference.Preference
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.layout.WindowLayoutInfo
import com.vallavio.vocalsearch.features.presentation.SettingsActivity
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity

class CallbackTask(
    private val target: Any,
    private val extra: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                this.also {
                    (target as ResourcesCompat.FontCallback).onFontRetrieved(extra as Typeface)
                }
            }

            // Kind 3 expects a String target and a Violation extra; throwing it brings the failure
            // down on whichever thread runs this task.
            3 -> {
                target as String
                extra as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $target", extra)
                throw extra
            }

            else -> {
                this.also {
                    val settingsFragment: SettingsActivity.SettingsFragment = target as
                        SettingsActivity.SettingsFragment
                    // Every kind other than 1 and 3 lands here, and both BaseActivity fields must
                    // already be set or the !! throws.
                    BaseActivity.isAdminActive =
                        BaseActivity.devicePolicyManager!!.isAdminActive(BaseActivity.adminComponent!!)
                    settingsFragment.syncPreferenceWithAdmin(extra as Preference)
                }
            }
        }
    }
}
