/*
 * Decides once, when it is created, whether the default-browser prompt should show, and lets the
 * dialog turn that prompt off in storage.
 */
package com.vallavio.vocalsearch.features.presentation.browser.viewmodel

import androidx.lifecycle.MutableLiveData
import com.vallavio.vocalsearch.features.domain.defaultapp.DefaultAppPreferencesStorage
import com.vallavio.vocalsearch.features.presentation.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class BrowserViewModel(private val storage: DefaultAppPreferencesStorage) : BaseViewModel() {

    /**
     * Posted while the default-browser prompt is still wanted.
     */
    val resultEvent = MutableLiveData<Boolean>()

    init {
        launch {
            // launch comes from BaseViewModel. postValue reaches observers on the main thread from
            // any thread. When the prompt is not wanted nothing is posted, so observers never
            // receive false.
            if (storage.isDefaultApp()) {
                resultEvent.postValue(true)
            }
        }
    }

    fun resetDefaultApp() {
        // Called from DefaultBrowserAppDialog. Tests show the reset still holds in a rebuilt
        // graph.
        storage.resetDefaultApp()
    }
}
