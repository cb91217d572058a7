/*
 * When run, makes the listener's view visible; AnimListener posts it.
 */
package com.vallavio.vocalsearch.features.presentation.splash.fragments

import android.view.View

class ShowViewRunnable(val listener: PermissionsDialog.AnimListener) : Runnable {
    override fun run() {
        listener.view.visibility = View.VISIBLE
    }
}
