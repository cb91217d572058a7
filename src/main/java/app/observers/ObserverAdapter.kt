/*
 * Wraps a Kotlin lambda as a LiveData Observer that calls it with each changed value.
 */
package app.observers

import androidx.lifecycle.Observer

class ObserverAdapter<T>(val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(param: T) = observer(param)
}
