/*
 * Covers VoiceActivity's voice search and typed search through Robolectric's shadows of the speech
 * recognizer, permissions and toasts. voice() starts the screen with the given intent retargeted
 * to VoiceActivity. said() packs a phrase the way recognizer result callbacks receive it.
 * recognizer() reads the most recently created recognizer, so it only works after the start button
 * has created one. Results are expected to reach BrowserActivity as a list of words with
 * punctuation dropped, either in a newly started browser or as a result returned to a browser that
 * asked for one.
 */
package com.vallavio.vocalsearch.features

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import com.vallavio.vocalsearch.features.presentation.voice.VoiceActivity
import com.vallavio.vocalsearch.idle
import io.mobitech.lockscreen.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceSearchTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun overlayGranted() {
        // Overlay access is granted before each test so that setup reaches the voice controls.
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun voice(intent: Intent = Intent()): VoiceActivity {
        // setClass replaces any component already in the intent. A copied browser request
        // therefore lands here with its extras kept.
        intent.setClass(app, VoiceActivity::class.java)
        val activity = Robolectric.buildActivity(VoiceActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun said(text: String) = Bundle().apply {
        // Holds a single recognition candidate under the key the recognizer callbacks use.
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    private fun recognizer() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    @Test
    fun spokenWordsOpenTheBrowser() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = voice()
        activity.findViewById<View>(R.id.btnStart).performClick()
        val listening = recognizer().lastRecognizerIntent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listening.action)
        // The listening intent has to ask for partial results, otherwise the partial-text step
        // below would not apply.
        assertTrue(listening.getBooleanExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false))

        val text = activity.findViewById<TextView>(R.id.recognized_text)
        recognizer().triggerOnReadyForSpeech(Bundle())
        assertEquals("Listening…", text.text.toString())
        recognizer().triggerOnPartialResults(said("weather in"))
        assertEquals("weather in", text.text.toString())
        // The end of speech reveals the retry row. The text is then cleared so that the next
        // assertion proves the retry click sets "Listening…" again.
        recognizer().triggerOnEndOfSpeech()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llRetry).visibility)
        text.text = ""
        activity.findViewById<View>(R.id.llRetry).performClick()
        assertEquals("Listening…", text.text.toString())
        // The final results are expected to split on spaces and drop the comma and the exclamation
        // mark, giving weather, in, Paris, please.
        recognizer().triggerOnResults(said("weather in Paris, please!"))
        assertEquals("weather in Paris, please!", text.text.toString())

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        assertEquals(arrayListOf("weather", "in", "Paris", "please"), opened.getStringArrayListExtra("search_query_extra"))
    }

    @Test
    fun missingMicrophoneIsAskedForAndTheStartIsReplayedOnGrant() {
        val activity = voice()
        activity.findViewById<View>(R.id.btnStart).performClick()
        // Without RECORD_AUDIO no recognition starts, and exactly that one permission is
        // requested.
        assertNull(recognizer().lastRecognizerIntent)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The shadow grants the permission first so that the replayed start passes its check. The
        // request code is taken from the recorded request.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer().lastRecognizerIntent.action)
    }

    @Test
    fun browserSearchButtonGetsTheSpokenWordsBack() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        idle()
        browser.findViewById<View>(R.id.search).performClick()
        idle()
        val request = shadowOf(browser).nextStartedActivityForResult.intent
        // The key_new_search flag marks a request whose answer is returned to the browser rather
        // than opening a new one.
        assertTrue(request.getBooleanExtra("key_new_search", false))

        val voice = voice(Intent(request))
        voice.findViewById<View>(R.id.btnStart).performClick()
        recognizer().triggerOnResults(said("cheap flights"))
        // With that flag set, the voice screen is expected to finish with RESULT_OK instead of
        // starting a browser.
        assertTrue(voice.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(voice).resultCode)

        // The returned words are expected to be joined with a plus sign into the q parameter, so
        // "cheap flights" becomes cheap+flights.
        shadowOf(browser).receiveResult(request, shadowOf(voice).resultCode, shadowOf(voice).resultIntent)
        assertEquals(
            "https://results.example/v1/search/YOUR_PARTNER_KEY?q=cheap+flights",
            shadowOf(browser.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        )
    }

    @Test
    fun typedSearchOpensTheBrowserWithItsWords() {
        val activity = voice()
        // The floating search button swaps the voice panel for the text field, then focuses the
        // field and shows the keyboard.
        activity.findViewById<View>(R.id.llSearchFloatingButton).performClick()
        val field = activity.findViewById<EditText>(R.id.edtSearch)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llSearchByEdittext).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llVoiceSearch).visibility)
        assertTrue(field.hasFocus())
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)

        // With the field empty, only the toast appears and no activity is started.
        activity.findViewById<View>(R.id.btnSearchNow).performClick()
        assertEquals("Please Enter text for search", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // "hi, there!" is expected to be split into hi and there.
        field.setText("hi, there!")
        activity.findViewById<View>(R.id.btnSearchNow).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        assertEquals(arrayListOf("hi", "there"), opened.getStringArrayListExtra("search_query_extra"))

        // The home button opens the browser with no extras, so no query is carried.
        activity.findViewById<View>(R.id.llHomeFloatingButton).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, home.component!!.className)
        assertNull(home.extras)
    }
}
