/*
 * Base ViewModel that is itself a CoroutineScope. Its context is viewModelScope's context plus a
 * handler that turns uncaught coroutine exceptions into HandledExceptions values. The handler
 * posts them to a LiveData that observers read through getExceptionLiveData. onCleared walks the
 * scope's Job and cancels each child coroutine.
 */
package com.vallavio.vocalsearch.features.presentation.base.viewmodel;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.vallavio.vocalsearch.core.exception.HandledExceptions;

import java.util.Iterator;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public class BaseViewModel extends ViewModel implements CoroutineScope {

    /**
     * Written only by the handler through postValue, so updates can come from any thread.
     */
    public final MutableLiveData<HandledExceptions> _exceptionLiveData = new MutableLiveData<>();

    private final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ViewModelExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            // Maps any Throwable to the app's HandledExceptions type before it is published.
            HandledExceptions handled = HandledExceptions.Companion.fromThrowable(exception);
            // Posts the value: stores it as pending and schedules one dispatch on the main thread
            _exceptionLiveData.postValue(handled);
        }
    }

    public final ViewModelExceptionHandler exceptionHandler = new ViewModelExceptionHandler();

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Builds a new context on each call, but the Job comes from viewModelScope, so every call
        // shares the same parent Job. plus replaces any handler element already under the same
        // key.
        return ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(exceptionHandler);
    }

    public final LiveData<HandledExceptions> getExceptionLiveData() {
        return _exceptionLiveData;
    }

    @Override
    protected final void onCleared() {
        // Cancels the children of the scope's job
        CoroutineContext context = getCoroutineContext();
        // Returns null when the context holds no Job, and then nothing is cancelled.
        Job job = context.get(Job.Key);
        if (job != null) {
            Sequence<Job> children = job.getChildren();
            if (children != null) {
                for (Iterator<Job> iterator = children.iterator(); iterator.hasNext();) {
                    Job child = iterator.next();
                    // Passing null cancels with a default CancellationException; the parent Job
                    // itself is left active.
                    child.cancel(null);
                }
            }
        }
    }
}
