/*
 * Opens addresses in a browser and shows failures in an alert dialog.
 */
package com.vallavio.vocalsearch.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.vallavio.vocalsearch.core.exception.HandledExceptions
import io.mobitech.lockscreen.browser.R

/**
 * Opens url in the browser the system picks.
 */
fun Context.internetBrowser(url: String) {
    // Uri.parse does not check the text. If no activity can view the result, startActivity throws
    // ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * A null listener on the OK button means OK only closes the dialog.
 */
fun showExceptionDialog(context: Context, exception: HandledExceptions) {
    AlertDialog.Builder(context)
        .setTitle(R.string.error_title)
        .setMessage(exception.message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
