/*
 * Shows a permission screen with two switch rows, one for drawing over other apps and one for
 * notification listener access. Tapping a row opens the matching system settings page. Each time
 * the fragment resumes, it reads both grants from the system, sets the switches to match, and
 * enables the action button only when both are granted. When the view is created, both rows get
 * subtitles that include the app name. They then slide down and fade in, with the second row
 * starting half a duration after the first.
 */
package com.vallavio.vocalsearch.features.presentation.splash.fragments

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.app.NotificationManagerCompat

import app.splash.PermissionsDialogClickListener

import com.vallavio.vocalsearch.databinding.FragmentPermissionDialogBinding
import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment

import io.mobitech.lockscreen.browser.R

class PermissionsDialog : BaseFragment() {

    /**
     * Set in onCreateView, and onViewCreated and onResume both run after it, so the binding is in
     * place whenever they read it.
     */
    lateinit var binding: FragmentPermissionDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPermissionDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so coming back from a settings page updates the
        // switches. Notification access counts as granted when the system's list of enabled
        // listener packages contains this app's package name.
        var noti = NotificationManagerCompat.getEnabledListenerPackages(requireContext().applicationContext)
            .contains(requireContext().applicationContext.packageName)
        binding.viewNotification.setChecked(noti)

        val canDrawOverlaysOk =
            Settings.canDrawOverlays(requireContext())
        binding.viewDrawOverApps.setChecked(canDrawOverlaysOk)

        // Enabled only when both checks pass, so either missing grant disables the button.
        binding.actionButton.isEnabled = if (!canDrawOverlaysOk || !noti) false else true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewDrawOverApps.setClickListener {
            // Opens the overlay permission page for this package, where the package: URI points
            // the settings screen at this app's entry.
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)
                )
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            )
        }


        binding.viewNotification.setClickListener {
            requireActivity().startActivity(
                Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            )
        }

        // The action button and the title use the same listener class, built with this fragment
        // and a different integer: 0 for the button and 1 for the title.
        binding.actionButton.setOnClickListener(PermissionsDialogClickListener(this, 0))

        binding.titleView.setOnClickListener(PermissionsDialogClickListener(this, 1))


        val appName = getString(R.string.app_name_simple)

        binding.viewDrawOverApps.subtitle =
            resources.getString(R.string.draw_over_apps_subt, appName)
        binding.viewNotification.subtitle =
            resources.getString(R.string.notification_access_subt, appName)

        // With 500 ms, each row animates for 500 ms and the delay step is 250 ms. The overlay row
        // starts at 0 ms (250 × 0) and the notification row at 250 ms (250 × 1).
        val duration = 500L
        val delayInterval = duration / 2;
        var counter = 0

        var view = binding.viewDrawOverApps;
        var animatorSet = createAnimator(view)
        animatorSet.addListener(AnimListener(binding.viewDrawOverApps))
        animatorSet.duration = duration
        animatorSet.startDelay = (delayInterval * counter).toLong()
        animatorSet.start()
        counter++

        view = binding.viewNotification
        animatorSet = createAnimator(view)
        animatorSet.addListener(AnimListener(binding.viewNotification))
        animatorSet.duration = duration
        animatorSet.startDelay = (delayInterval * counter).toLong()
        animatorSet.start()

    }

    /**
     * Builds an animator set but does not start it. The set moves the view from 60 px above its
     * place down to it while raising alpha from 0 to 1, both together on an ease-in-out curve. The
     * caller sets the duration and start delay.
     */
    fun createAnimator(view: View): AnimatorSet {
        val translateAnim =
            ObjectAnimator.ofFloat(view, "translationY", -60f, 0f)

        val fadeAnim =
            ObjectAnimator.ofFloat(view, "alpha", .0f, 1f)


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnim, fadeAnim)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()

        return animatorSet;
    }

    // Shows the view once the animator's start delay has passed
    class AnimListener(val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            // The runnable is posted to the view's own queue, so it runs on the UI thread. With a
            // 250 ms start delay, it fires about 250 ms after this callback.
            this.view.postDelayed(
                ShowViewRunnable(this),
                animation.startDelay
            )
        }
    }

    companion object {

    }

}
