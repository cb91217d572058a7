/*
 * Lazily fetches a BaseViewModel through a ViewModelProvider built from a subclass-supplied store
 * and the injected factory, caches it, attaches a SavedStateHandle to the owner's registry, and
 * routes the view model's exceptionLiveData to a UI exception handler. Subclasses supply every
 * producer except the factory, and nothing runs until value is first read.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelSavedStateHandleController
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistryOwner
import com.vallavio.vocalsearch.core.di.Injector
import kotlin.reflect.KClass

abstract class BaseViewModelLazy<VM : BaseViewModel> protected constructor(
    private val viewModelClass: KClass<VM>?
):Lazy<VM> {

    /**
     * Filled on the first successful read; isInitialized reports whether it is set, and later
     * reads return it without touching any producer.
     */
    private var viewModel: VM? = null

    protected abstract val storeProducer: () -> ViewModelStore
    private val factoryProducer: () -> ViewModelProvider.Factory
        get() = {Injector.component.getViewModelFactory()}
    protected abstract val ownerProducer: () -> SavedStateRegistryOwner
    protected abstract val exceptionHandlerProducer: () -> UIExceptionHandler
    protected abstract val navControllerProducer: () -> NavController
    protected abstract val defaultArgsProducer: () -> Bundle?

    override val value: VM get() {
        return (viewModel ?: ViewModelProvider(
                storeProducer(),
                factoryProducer()
        ).get(viewModelClass!!.java)
                .apply {
                    // The result is discarded, but this runs before the cache is set, so if it
                    // throws, the next read retries the whole lookup.
                    navControllerProducer()
                    viewModel = this
                    val viewModel = this
                    ownerProducer().let { owner ->
                        val defaultArgs = defaultArgsProducer()
                        val registry = owner.savedStateRegistry
                        val lifecycle = owner.lifecycle

                        // The Java class name is the key, so state saved under that name is
                        // restored on recreation.
                        val key = viewModel.javaClass.name
                        // 1. Create a SavedStateHandle
                        val restoredState = registry.consumeRestoredStateForKey(key)
                        val savedStateHandle = SavedStateHandle.createHandle(restoredState, defaultArgs)
                        // 2. Create SavedStateHandleController with savedStateHandle
                        val controller = ViewModelSavedStateHandleController(key, savedStateHandle)
                        controller.attachToLifecycle(registry, lifecycle)

                        registry.runOnNextRecreation(ViewModelSavedStateHandleController.OnRecreation::class.java)

                        // Drops this owner's earlier observers first, so a view model shared
                        // through the same store does not invoke the handler twice for one
                        // exception.
                        exceptionLiveData.removeObservers(owner)
                        exceptionLiveData.observe(owner, Observer {
                            exceptionHandlerProducer().handleException(it)
                        })
                    }
                })
    }

    override fun isInitialized() = viewModel != null
}
