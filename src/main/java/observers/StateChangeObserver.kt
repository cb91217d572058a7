package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

/**
 * Lifecycle observer whose behaviour is chosen by kind. target must be a NavController for kind 0
 * and a SavedStateRegistry for any other kind.
 */
class StateChangeObserver(private val target: Any, private val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val navController: NavController =
                    target as NavController
                navController.s = event.f()
                if (navController.c != null) {
                    val iterator: Iterator<NavBackStackEntry> =
                        navController.g.iterator()
                    while (iterator.hasNext()) {
                        val navBackStackEntry: NavBackStackEntry = iterator.next()
                        // Every back-stack entry gets the same value as the controller, and f() is
                        // called on each one after its value is set.
                        navBackStackEntry.g = event.f()
                        navBackStackEntry.f()
                    }
                }
            }

            else -> {
                this.also {
                    val savedStateRegistry = target as SavedStateRegistry
                    // Only ON_START and ON_STOP change the flag. All other events leave it as it
                    // is.
                    if (event == Lifecycle.Event.ON_START) {
                        savedStateRegistry.f = true
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        savedStateRegistry.f = false
                    }
                }
            }
        }
    }
}
