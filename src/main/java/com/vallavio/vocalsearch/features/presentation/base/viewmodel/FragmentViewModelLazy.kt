/*
 * Derives every producer from the fragment that fragmentProducer returns, invoking it anew on each
 * call: its store, its NavController, the fragment itself as saved-state owner and exception
 * handler, and its arguments as default args. Only storeProducer stays open, so subclasses can
 * change the store scope.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment
import kotlin.reflect.KClass

open class FragmentViewModelLazy<VM : BaseViewModel>(
    val fragmentProducer: (()-> BaseFragment)?,
    viewModelClass: KClass<VM>?= null
) : BaseViewModelLazy<VM>(viewModelClass) {
    override val storeProducer: () -> ViewModelStore
        get() = { fragmentProducer!!().viewModelStore }

    final override val navControllerProducer: () -> NavController
        get() = { fragmentProducer!!().findNavController() }

    final override val ownerProducer: () -> SavedStateRegistryOwner
        get() = { fragmentProducer!!() }

    final override val exceptionHandlerProducer: () -> UIExceptionHandler
        get() = { fragmentProducer!!() }

    /**
     * Yields null when the fragment has no arguments, and the SavedStateHandle is then built from
     * restored state alone.
     */
    final override val defaultArgsProducer: () -> Bundle?
        get() = { fragmentProducer!!().arguments }
}
