/*
 * Holds the splash screen's routing state: the stored start-screen flag and the event
 * RouteFragment posts.
 */
package com.vallavio.vocalsearch.features.presentation.splash.viewModel

import androidx.lifecycle.MutableLiveData
import com.vallavio.vocalsearch.features.domain.defaultapp.DefaultAppPreferencesStorage
import com.vallavio.vocalsearch.features.presentation.base.viewmodel.BaseViewModel

class SplashViewModel(storage: DefaultAppPreferencesStorage) : BaseViewModel() {

    /**
     * Whether the start screen is skipped, posted by RouteFragment.
     */
    val startScreenEvent = MutableLiveData<Boolean>()

    /**
     * StartScreenPrefs is a singleton object, so every SplashViewModel reads and writes the same
     * stored flag.
     */
    val startScreenPrefs = StartScreenPrefs
}
