/*
 * Wraps one BaseFragment as a function that returns that same fragment on every call.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel

import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment

class FragmentProducer(private val fragment:BaseFragment):()-> BaseFragment {
    override fun invoke() = fragment
}
