/*
 * Scopes the view model to the ViewModelStore of the NavController back stack entry with
 * destination id 0, instead of the fragment's own store.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController

class FragmentNavGraphViewModelLazy<VM : BaseViewModel> protected constructor(
) : FragmentViewModelLazy<VM>(null, null) {
    override val storeProducer: () -> ViewModelStore
        get() = { fragmentProducer!!().findNavController().getBackStackEntry(0).viewModelStore }
}
