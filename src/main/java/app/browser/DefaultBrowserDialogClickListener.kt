/*
 * Forwards a click to the dialog's sendResult, sending false for mode 0 and true for any other
 * mode, with the mode fixed at construction.
 */
package app.browser

import android.view.View
import com.vallavio.vocalsearch.features.presentation.browser.fragment.DefaultBrowserAppDialog

class DefaultBrowserDialogClickListener(
    val dialog: DefaultBrowserAppDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.sendResult(false)
            }

            else -> dialog.sendResult(true)
        }
    }
}
