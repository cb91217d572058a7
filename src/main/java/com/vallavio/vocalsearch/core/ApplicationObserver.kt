package com.vallavio.vocalsearch.core

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallavio.vocalsearch.features.presentation.voice.service.FloatingViewService

/**
 * Shows the floating bubble while the app is in the background, when it may draw over other apps.
 */
class ApplicationObserver(private val context: Context) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        if (Settings.canDrawOverlays(context)) {
            context.startService(Intent(context, FloatingViewService::class.java))
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        context.stopService(Intent(context, FloatingViewService::class.java))
    }
}
