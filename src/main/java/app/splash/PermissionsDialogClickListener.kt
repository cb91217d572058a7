/*
 * Closes the permissions dialog by navigating up through its navigation controller. Mode 0 and
 * every other mode do the same thing, so the mode never changes the outcome.
 */
package app.splash

import android.view.View
import androidx.navigation.fragment.findNavController
import com.vallavio.vocalsearch.features.presentation.splash.fragments.PermissionsDialog

class PermissionsDialogClickListener(
    val dialog: PermissionsDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.findNavController().navigateUp()
            }
            else -> {
                dialog.findNavController().navigateUp()
            }
        }
    }
}
