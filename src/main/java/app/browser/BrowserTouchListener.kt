/*
 * A touch listener for the browser that never consumes events: returning false lets the view
 * handle every touch as usual.
 */
package app.browser

import android.view.MotionEvent
import android.view.View
import com.vallavio.vocalsearch.features.presentation.browser.fragment.BrowserFragment

class BrowserTouchListener(val fragment: BrowserFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return false
    }
}
