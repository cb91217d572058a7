/*
 * Callback contract for a component that reacts to one HandledExceptions value at a time.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel;

import com.vallavio.vocalsearch.core.exception.HandledExceptions;

public interface UIExceptionHandler {
    void handleException(HandledExceptions exception);
}
