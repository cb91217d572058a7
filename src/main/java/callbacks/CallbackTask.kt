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
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.vallavio.vocalsearch.features.presentation.SettingsActivity
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity

/**
 * Runnable whose action is chosen by kind, with target and extra cast to the types that branch
 * expects. A mismatched pair throws ClassCastException when run.
 */
class CallbackTask(
    private val target: Any,
    private val extra: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val viewTransition = target as ViewTransition
                val views = extra as Array<View>
                // -1 marks an unset id. The guards keep setTag from being called with it.
                if (viewTransition.p != -1) {
                    for (view in views) {
                        // The first id gets a nanoTime stamp and the second id is cleared on every
                        // view.
                        view.setTag(viewTransition.p, System.nanoTime())
                    }
                }
                if (viewTransition.q != -1) {
                    for (view in views) {
                        view.setTag(viewTransition.q, null)
                    }
                }
            }

            1 -> {
                this.also {
                    (target as ResourcesCompat.FontCallback).e(extra as Typeface)
                }
            }

            2 -> {
                target as FragmentStrictMode.Policy
                extra as Violation
                target.b.a()
            }

            3 -> {
                target as String
                extra as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $target", extra)
                // Logs and then rethrows the violation, so the thread running this task fails.
                throw extra
            }

            4 -> {
                this.apply {
                    ProfileInstallerInitializer.c(
                        target as ProfileInstallerInitializer,
                        extra as Context
                    )
                }
            }

            5 -> {
                this.apply {
                    (
                        target as
                            SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                        ).c_3.accept(extra as WindowLayoutInfo)
                }
            }

            else -> {
                this.also {
                    val settingsFragment: SettingsActivity.SettingsFragment = target as
                        SettingsActivity.SettingsFragment
                    // The static admin flag is refreshed before the preference sync. The !!
                    // operators throw if devicePolicyManager or adminComponent has not been set.
                    BaseActivity.isAdminActive =
                        BaseActivity.devicePolicyManager!!.isAdminActive(BaseActivity.adminComponent!!)
                    settingsFragment.syncPreferenceWithAdmin(extra as Preference)
                }
            }
        }
    }
}
