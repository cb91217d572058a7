/*
 * Leaves the splash flow as soon as its view exists. It launches the browser or voice activity,
 * chosen by a build flag, as the root of a fresh task. It then posts the start-screen decision to
 * SplashViewModel. Its inflated layout only supplies a root view.
 */
package com.vallavio.vocalsearch.features.presentation.splash.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vallavio.vocalsearch.BuildConfig
import com.vallavio.vocalsearch.databinding.FragmentRouteBinding
import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment
import com.vallavio.vocalsearch.features.presentation.base.viewmodel.viewModelLazy
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import com.vallavio.vocalsearch.features.presentation.splash.viewModel.SplashViewModel
import com.vallavio.vocalsearch.features.presentation.voice.VoiceActivity

import io.mobitech.lockscreen.browser.R

class RouteFragment : BaseFragment() {

    val viewModel by viewModelLazy<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return FragmentRouteBinding.inflate(inflater).root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val skipStartScreen = BuildConfig.IS_SKIP_START_SCREEN

        // Called before the view model update, so the activity launch is requested first.
        navigateToNextScreen()

        viewModel.apply {
            // Posts BuildConfig.IS_SKIP_START_SCREEN only when the prefs report skipped, after
            // marking them skipped again; otherwise it posts false. For example, a true flag with
            // skipped prefs posts true, while prefs that are not skipped post false whatever the
            // flag.
            startScreenEvent.postValue(
                if (startScreenPrefs.isSkipped()) { // if skipped
                    startScreenPrefs.markSkipped()
                    skipStartScreen
                } else false
            )
        }
    }

    fun navigateToNextScreen() {

        startActivity(
            when (BuildConfig.BROWSER) {
                true -> Intent(
                    requireContext(),
                    BrowserActivity::class.java
                )
                false -> Intent(
                    requireContext(),
                    VoiceActivity::class.java
                )
            }
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        )

    }

}
