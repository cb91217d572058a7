package ru.prirozo.corbind.view

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Perform action on click.
 *
 * **Note:** Created flow keeps a strong reference to the passed view until the coroutine is
 * cancelled.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    // Clicks after the collecting job stops being active are dropped; without a Job in the context
    // they are still sent.
    setOnClickListener { if (coroutineContext[Job]?.isActive != false) trySend(Unit) }
    // Removing the listener on close drops the view's reference to the flow.
    awaitClose { setOnClickListener(null) }
}
