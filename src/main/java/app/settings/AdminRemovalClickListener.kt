/*
 * On a click, removes the device admin component held by BaseActivity, then posts a CallbackTask
 * with code 6 to run one second later.
 */
package app.settings

import android.os.Handler
import androidx.preference.Preference
import callbacks.CallbackTask
import com.vallavio.vocalsearch.features.presentation.SettingsActivity
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity

class AdminRemovalClickListener(
    val settingsFragment: SettingsActivity.SettingsFragment,
    val preference: Preference
) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {

        // Both static fields must already be set, or the !! throws before anything is posted.
        BaseActivity.devicePolicyManager!!
            .removeActiveAdmin(BaseActivity.adminComponent!!)

        // Follow-up work on the fragment and preference once the admin has been removed
        Handler().postDelayed(
            CallbackTask(settingsFragment, this.preference, 6), 1000
        )

        // Returning false leaves the click to the preference's default handling.
        return false
    }
}
