/*
 * Hosts the settings screen: the activity inflates its layout and inserts a
 * PreferenceFragmentCompat built from the root_settings XML. The fragment makes the privacy-policy
 * entry open a browser, and shows the admin-removal entry only when BaseActivity's shared
 * isAdminActive flag is true, handing clicks on it to AdminRemovalClickListener.
 */
package com.vallavio.vocalsearch.features.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.settings.AdminRemovalClickListener
import com.vallavio.vocalsearch.BuildConfig
import com.vallavio.vocalsearch.core.extensions.internetBrowser
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity
import io.mobitech.lockscreen.browser.R

/**
 * Activity that will show all app settings
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing fragment, and adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The layout's own back icon behaves like the system back button.
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_settings, rootKey)
            // The !! throws if root_settings has no preference with the key "pp".
            val privacyPolicy: Preference = findPreference<Preference>("pp")!!
            // Open the privacy policy in an external browser
            privacyPolicy.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                it.context.internetBrowser(BuildConfig.PRIVACY_POLICY)
                true
            }

            val removeAdmin = findPreference<Preference>("disable")
            // Visibility is set once here, from the value last written by a BaseActivity's
            // onResume, since this activity does not refresh the flag itself.
            syncPreferenceWithAdmin(removeAdmin)
            removeAdmin!!.onPreferenceClickListener = AdminRemovalClickListener(this, removeAdmin)

        }

        // the preference is only shown while the app is an active device admin
        fun syncPreferenceWithAdmin(preference: Preference?) {
            val isAdminActive = BaseActivity.isAdminActive

            preference!!.isVisible = isAdminActive
        }
    }
}
