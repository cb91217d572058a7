/*
 * Handles the result of an activity started for the browser fragment, branching on the request
 * code given at construction. Code 0 reads a string list from the result extras and has the
 * fragment navigate to it. Any other code only shows a toast saying whether admin activation
 * succeeded.
 */
package app.browser

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.vallavio.vocalsearch.features.presentation.browser.fragment.BrowserFragment

class BrowserActivityResultCallback(
    val fragment: BrowserFragment,
    val requestCode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {

        // 0: search query result, otherwise: device admin activation result
        when (requestCode) {
            0 -> {
                val data = result.data
                val resultCode = result.resultCode

                if (resultCode == Activity.RESULT_OK && data != null) {
                    val res = data.extras
                    // A missing extras bundle or list changes nothing; a list such as ["kotlin",
                    // "docs"] becomes the query "kotlin docs".
                    val array = res?.getStringArrayList("search_query_extra")

                    array?.let {
                        fragment.navigateTo(it.joinToString(" "), false)
                    }

                }
            }

            else -> {
                Toast.makeText(
                    fragment.requireContext(),
                    if (result.resultCode == Activity.RESULT_OK) "You have enabled the Admin Device features"
                    else "Problem to enable the Admin Device features",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

}
