/*
 * Dispatches clicks on the voice search fragment's views by an action code fixed at construction.
 * The codes start listening, start and show voice recognition, switch to the typed-search layout,
 * turn typed text into a word list and open the browser, or open the browser with no query. Any
 * other code runs the fragment's pending action. The listener reads and changes fragment state
 * directly, and requireActivity and requireContext throw unless the fragment is attached.
 */
package app.voice

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.vallavio.vocalsearch.core.voice_recorder.startFreeFormListening
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import com.vallavio.vocalsearch.features.presentation.voice.fragment.VoiceSearchFragment
import io.mobitech.lockscreen.browser.R
import java.text.BreakIterator

class VoiceSearchClickListener(
    val fragment: VoiceSearchFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // action tells which view of the fragment was clicked
        when (this.action) {
            0 -> {
                // The listening prompt is set first; with a null recognizer, only the prompt
                // changes.
                fragment.recognizedText.setText(
                    fragment.getString(
                        R.string.text_listening
                    )
                )
                fragment.speechRecognizer?.startFreeFormListening()
            }

            8 -> {
                val param1 = Bundle()
                fragment.firebaseAnalytics?.logEvent("click_to_start", param1)

                fragment.startVoiceRecognition()
                fragment.showVoiceRecognition()
            }

            6 -> {
                fragment.isVoiceMode = true
                // Stops any running recognition, then hides the voice layout, shows the text
                // layout and focuses the field with the keyboard up.
                fragment.speechRecognizer?.stopListening()
                fragment.binding.llSearchByEdittext.visibility = View.VISIBLE
                fragment.binding.llVoiceSearch.visibility = View.GONE
                fragment.focusSearchInput()
                fragment.showKeyboard(fragment.edtSearch)
            }
            7 -> {
                val searches = fragment.edtSearch.text.toString()
                Log.e("----", "---llSearch---$searches")


                if (searches.isNotEmpty()) {
                    val intent = Intent(
                        fragment.requireActivity(),
                        BrowserActivity::class.java
                    )
                    var keywords = arrayListOf<String>()

                    // Splits the text at word boundaries and keeps only the segments that start
                    // with a letter or digit. For example, "hi, you 2" gives the segments "hi",
                    // ",", " ", "you", " ", "2" and keeps [hi, you, 2].
                    with(BreakIterator.getWordInstance()) {
                        setText(searches)
                        var start = first()
                        var end = next()
                        while (end != BreakIterator.DONE) {
                            val word = searches.substring(start, end)
                            if (Character.isLetterOrDigit(word[0])) {
                                keywords.add(word)
                            }
                            start = end
                            end = next()
                        }
                    }
                    // The list goes under the same search_query_extra key that
                    // BrowserActivityResultCallback reads for request code 0.
                    fragment.startActivity(
                        intent.putExtra(
                            "search_query_extra",
                            ArrayList(keywords)
                        )
                    )

                } else {
                    // Only fully empty text reaches this toast; text made only of spaces passes
                    // the check and sends an empty list.
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please Enter text for search",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            5 -> {
                val param = Bundle()
                fragment.firebaseAnalytics?.logEvent("home_click_start", param)

                // Opens the browser without a query extra.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        BrowserActivity::class.java
                    )
                )
            }

            else -> {
                // Every code not listed above, including 1 to 4, runs the pending action.
                fragment.handleAction(fragment.pendingAction)
            }
        }
    }
}
