/*
 * Gives the graph one shared provider for VoiceSearchViewModel: create returns the same factory
 * each time, while get builds a new view model on each call.
 */
package com.vallavio.vocalsearch.features.presentation.voice.viewmodel;

import javax.inject.Provider;

/**
 * VoiceSearchViewModel needs nothing, so one factory serves every caller.
 */
public final class VoiceSearchViewModel_Factory implements Provider {
    /**
     * Built when the class loads, so create needs no locking.
     */
    private static final VoiceSearchViewModel_Factory INSTANCE = new VoiceSearchViewModel_Factory();

    public static VoiceSearchViewModel_Factory create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new VoiceSearchViewModel();
    }
}
