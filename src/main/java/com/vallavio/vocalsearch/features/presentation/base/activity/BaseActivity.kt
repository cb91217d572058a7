/*
 * Gives data-binding activities shared setup: onCreate sets the subclass layout, starts its nav
 * graph, observes the app lifecycle, starts the lockscreen service in lock-screen builds, fills
 * the device-admin companion fields and registers an unlock receiver that onDestroy removes. The
 * activity is also a lifecycle-bound CoroutineScope whose uncaught failures, like handleException
 * calls, end in the same error dialog.
 */
package com.vallavio.vocalsearch.features.presentation.base.activity

import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.vallavio.vocalsearch.BuildConfig
import com.vallavio.vocalsearch.core.ApplicationObserver
import com.vallavio.vocalsearch.core.exception.HandledExceptions
import com.vallavio.vocalsearch.core.extensions.showExceptionDialog
import com.vallavio.vocalsearch.features.presentation.base.viewmodel.UIExceptionHandler
import com.vallavio.vocalsearch.features.presentation.lockscreen.LockScreenActivity
import com.vallavio.vocalsearch.features.presentation.lockscreen.utils.DeviceAdmin
import com.vallavio.vocalsearch.features.presentation.lockscreen.utils.LockscreenService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Activity that provides some commons tasks for all child activities
 */
abstract class BaseActivity<Binding : ViewDataBinding> : AppCompatActivity(), UIExceptionHandler,
    CoroutineScope {

    protected abstract fun getLayoutId(): Int

    /**
     * Converts any uncaught Throwable from a coroutine launched in this scope into
     * HandledExceptions and shows it in a dialog over this activity.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val exceptions = HandledExceptions.fromThrowable(exception)
                showExceptionDialog(this@BaseActivity, exceptions)
            }
        }

    /**
     * A getter, so each access builds a fresh context from lifecycleScope plus the handler;
     * coroutines launched through it are cancelled when the activity is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext.plus(exceptionHandler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutRes = getLayoutId()
        // Must run before navController is first read, because the lazy lookup needs the nav host
        // fragment that this layout contains.
        val binding: Binding = DataBindingUtil.setContentView(this, layoutRes)

        navController.setGraph(
            navController.navInflater.inflate(
                getNavGraphId()
            ),
            intent.extras ?: Bundle.EMPTY
        )

        // Observe application lifecycle changes
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
        if (BuildConfig.IS_LOCK_SCREEN) {
            startForegroundService(Intent(this, LockscreenService::class.java))
        }

        // Written into companion fields, so every BaseActivity instance overwrites the same shared
        // values, which other screens such as the settings fragment read.
        devicePolicyManager =
            getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(
            this,
            DeviceAdmin::class.java
        )

        // ACTION_ADD_DEVICE_ADMIN with these extras opens the system screen that asks the user to
        // activate DeviceAdmin, showing the explanation text.
        addAdminIntent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        addAdminIntent?.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent)
        addAdminIntent?.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "Additional text explaining why we need this permission"
        )
        val mFilter = IntentFilter(Intent.ACTION_USER_PRESENT)
        // ACTION_USER_PRESENT arrives after the user unlocks the device; the receiver must be
        // unregistered in onDestroy.
        registerReceiver(mUserUnlockedReceiver, mFilter)
    }

    /**
     * Get the navController
     */
    protected val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(getNavHostId()) as NavHostFragment).navController
    }

    abstract fun getNavHostId(): Int

    abstract fun getNavGraphId(): Int

    override fun onResume() {
        super.onResume()
        // check if admin mode is active
        if (BuildConfig.IS_LOCK_SCREEN) {
            // onCreate always runs before onResume, so both !! fields are set here; refreshing on
            // each resume picks up changes made on the system admin screen.
            isAdminActive = devicePolicyManager!!.isAdminActive(adminComponent!!)
        }
    }
    private val applicationObserver = ApplicationObserver(this)

    private var mUserUnlockedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            Log.e("ACTION_USER_PRESENT", "Clicked")

                // Uses the enclosing activity's startActivity, not the receiver's context, to open
                // LockScreenActivity.
                val i = Intent(context, LockScreenActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)

        }
    }

    /**
     * Releases what onCreate registered, so a destroyed or recreated activity neither leaks nor
     * answers unlocks and app lifecycle changes.
     */
    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(applicationObserver)
        unregisterReceiver(mUserUnlockedReceiver)
        super.onDestroy()
    }

    /**
     * Shows the same dialog as the coroutine handler, for UIExceptionHandler callers that already
     * hold a HandledExceptions.
     */
    override fun handleException(exception: HandledExceptions) {
        showExceptionDialog(this, exception)
    }

    companion object {

        /**
         * Process-wide state shared across activities; the last BaseActivity to run onCreate or
         * onResume decides these values.
         */
        var devicePolicyManager: DevicePolicyManager? = null
        var adminComponent: ComponentName? = null
        var isAdminActive = false
        var addAdminIntent: Intent? = null
    }
}
