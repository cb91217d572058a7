package scheduling

import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.motion.MaterialBackOrchestrator
import android.view.View

/**
 * Runs one fixed action chosen by kind. target must have the type that branch casts to, or the
 * cast throws ClassCastException. Kind 1 and every unlisted kind run the same action.
 */
class DeferredTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                this.runCarousel()
            }

            1 -> {
                this.also {
                    (target as MaterialBackOrchestrator).b()
                }
            }

            2 -> {
                this.also {
                    FragmentTransition.c(target as ArrayList<View>, 4)
                }
            }

            3 -> {
                this.apply { Fragment.i(target as Fragment) }
            }

            4 -> {
                this.also {
                    val owner = target as ProcessLifecycleOwner
                    // ON_STOP is dispatched only when the flag set alongside ON_PAUSE is true, so
                    // in this path stop never comes before pause.
                    if (owner.e == 0) {
                        owner.f = true
                        owner.i.f(Lifecycle.Event.ON_PAUSE)
                    }
                    if (owner.d == 0 && owner.f) {
                        owner.i.f(Lifecycle.Event.ON_STOP)
                        owner.g = true
                    }
                }
            }

            else -> {
                this.also {
                    (target as MaterialBackOrchestrator).b()
                }
            }
        }
    }

    private fun runCarousel() {
        val carousel = target as Carousel
        // The same duration value is given to setTransitionDuration and to both N calls.
        carousel.t.setTransitionDuration(carousel.G)
        if (carousel.F < carousel.s) {
            carousel.t.N(carousel.y, carousel.G)
        } else {
            carousel.t.N(carousel.z, carousel.G)
        }
    }

}
