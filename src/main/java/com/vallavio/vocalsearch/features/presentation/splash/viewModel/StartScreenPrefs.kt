package com.vallavio.vocalsearch.features.presentation.splash.viewModel

import com.chibatching.kotpref.KotprefModel

/**
 * Remembers whether the start screen has been skipped.
 */
object StartScreenPrefs : KotprefModel() {

    private var skipped: Boolean by booleanPref(false, "key_start_screen_skipped")

    fun isSkipped() = skipped

    fun markSkipped() {
        skipped = true
    }
}
