package com.vallavio.vocalsearch.features.presentation.base.viewmodel

import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment

/**
 * The fragment's view model of type VM, created by the injected factory on first access.
 */
inline fun <reified VM : BaseViewModel> BaseFragment.viewModelLazy(): Lazy<VM> =
    FragmentViewModelLazy(FragmentProducer(this), VM::class)
