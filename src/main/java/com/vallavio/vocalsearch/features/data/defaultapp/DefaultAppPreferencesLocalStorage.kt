/*
 * Stores default-app state in SharedPreferences through Kotpref delegates behind the
 * DefaultAppPreferencesStorage interface, and both isDefaultApp and resetDefaultApp act on one
 * boolean flag.
 */
package com.vallavio.vocalsearch.features.data.defaultapp

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.vallavio.vocalsearch.features.domain.defaultapp.DefaultAppPreferencesStorage

class DefaultAppPreferencesLocalStorage(context: Context) : KotprefModel(context),
    DefaultAppPreferencesStorage {

    override fun isDefaultApp(): Boolean
        = shouldShowSpecialPermissionDialog

    override fun resetDefaultApp() {
        shouldShowSpecialPermissionDialog = false
    }

    private var lastDefaultAppPromptTime: Long by longPref(0L, KEY_LAST_PROMPT_TIME)
    private var dontAskAgainSelected: Boolean by booleanPref(false, KEY_DONT_ASK_AGAIN)
    /**
     * Defaults to true, so isDefaultApp returns true on a fresh install; once resetDefaultApp
     * writes false, that value stays stored across restarts.
     */
    private var shouldShowSpecialPermissionDialog: Boolean by booleanPref(true, "key_should_show_special_permission")

    companion object {
        private const val KEY_LAST_PROMPT_TIME = "key_last_promt_time"
        private const val KEY_DONT_ASK_AGAIN = "key_dont_ask_again"
    }
}
