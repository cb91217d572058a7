/*
 * Gives fragments a lifecycle-bound CoroutineScope whose uncaught failures, like direct
 * handleException calls, appear as an error dialog through the fragment's context.
 */
package com.vallavio.vocalsearch.features.presentation.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vallavio.vocalsearch.core.exception.HandledExceptions
import com.vallavio.vocalsearch.core.extensions.showExceptionDialog
import com.vallavio.vocalsearch.features.presentation.base.viewmodel.UIExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Base class for the fragments of this project
 */
open class BaseFragment : Fragment(), UIExceptionHandler, CoroutineScope {

    private val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val exceptions = HandledExceptions.fromThrowable(exception)
                // requireContext throws if the fragment is no longer attached when a failure
                // arrives.
                showExceptionDialog(requireContext(), exceptions)
            }
        }

    /**
     * Computed once at construction, unlike BaseActivity's getter, so it keeps the lifecycleScope
     * context from that moment; the added handler routes failures to the dialog.
     */
    override val coroutineContext: CoroutineContext =
        lifecycleScope.coroutineContext + exceptionHandler

    override fun handleException(exception: HandledExceptions) {
        showExceptionDialog(requireContext(), exception)
    }
}
