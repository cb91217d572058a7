package com.vallavio.vocalsearch.features.presentation.base.viewmodel;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

/**
 * Gives subclasses a coroutine scope whose uncaught failures end up in _exceptionLiveData.
 */
public class BaseViewModel extends ViewModel implements CoroutineScope {

    public final MutableLiveData<HandledExceptions> _exceptionLiveData = new MutableLiveData<>();

    private final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ViewModelExceptionHandler() {
            // Registered under the handler key so the coroutine context treats it as its exception
            // handler.
            super(CoroutineExceptionHandler.Key.d);
        }

        @Override
        public final void z0(Throwable exception) {
            // Every failure is converted before anyone sees it.
            HandledExceptions handled = HandledExceptions.Companion.fromThrowable(exception);
            // Posts the value: stores it as pending and schedules one dispatch on the main thread
            LiveData liveData = _exceptionLiveData;
            boolean postTask;
            synchronized (liveData.a_3) {
                // A dispatch is scheduled only when no value was pending. Two failures before the
                // dispatch runs give one delivery, carrying the second value.
                postTask = liveData.f == LiveData.k;
                liveData.f = handled;
            }
            if (postTask) {
                ArchTaskExecutor.a().c(liveData.j);
            }
        }
    }

    public final ViewModelExceptionHandler exceptionHandler = new ViewModelExceptionHandler();

    @Override
    public final CoroutineContext z() {
        // Reuses the scope stored under this key, so every call shares one job.
        CoroutineScope scope = (CoroutineScope) c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");

        if (scope == null) {
            // A supervisor job on the main dispatcher, kept under the view model's scope key
            CompletableJob job = SupervisorKt.a();
            MainCoroutineDispatcher dispatcher = MainDispatcherLoader.a.K0();
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.c((JobSupport) job, dispatcher);
            scope = e("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableCoroutineScope(context));
            return scope.z().C(exceptionHandler);
        } else {
            return scope.z().C(exceptionHandler);
        }
    }

    @Override
    public final void d() {
        // Cancels the children of the scope's job
        CoroutineContext context = z();
        Job job = context.a(Job.Key.d);
        // With no job in the context, nothing is cancelled.
        if (job != null) {
            Sequence<Job> children = job.G();
            if (children != null) {
                // Only the children are touched; the parent job is left as it is.
                for (Iterator<Job> iterator = children.iterator(); iterator.hasNext();) {
                    Job child = iterator.next();
                    child.h(null);
                }
            }
        }
    }
}
