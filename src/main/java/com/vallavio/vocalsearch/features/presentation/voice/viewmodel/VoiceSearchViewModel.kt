/*
 * A view model with no state or dependencies beyond BaseViewModel.
 */
package com.vallavio.vocalsearch.features.presentation.voice.viewmodel

import com.vallavio.vocalsearch.features.presentation.base.viewmodel.BaseViewModel

class VoiceSearchViewModel : BaseViewModel()
