/*
 * Builds a BaseViewModelLazy with a null view model class and producers that each throw
 * NullPointerException when invoked. The getters only build lambdas, so nothing throws at
 * construction; reading value calls storeProducer first and ends in that exception.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistryOwner

class ActivityViewModelLazy <VM : BaseViewModel> protected constructor()
    : BaseViewModelLazy<VM>(viewModelClass = null) {
    override val storeProducer: () -> ViewModelStore
        get() = { throw NullPointerException() }

    override val ownerProducer: () -> SavedStateRegistryOwner
        get() = { throw NullPointerException() }

    override val exceptionHandlerProducer: () -> UIExceptionHandler
        get() = { throw NullPointerException() }

    override val navControllerProducer: () -> NavController
        get() = { throw NullPointerException() }

    override val defaultArgsProducer: () -> Bundle
        get() = { throw NullPointerException() }
}
