/*
 * Robolectric checks of the browser screen. They cover what the web view loads from the intent,
 * the address bar, and the history and home buttons, plus the page's JavaScript bridge and both
 * answers to the default-browser prompt. Each test opens BrowserActivity through open, which runs
 * the main looper. Loads and history are read from the shadow WebView, which loads nothing itself.
 * The prompt tests first remove the activity's intent filters, so the app no longer handles web
 * addresses.
 */
package com.vallavio.vocalsearch.features

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import com.vallavio.vocalsearch.features.presentation.browser.fragment.BrowserFragment
import com.vallavio.vocalsearch.features.presentation.browser.fragment.DefaultBrowserAppDialog
import com.vallavio.vocalsearch.idle
import com.vallavio.vocalsearch.shownFragment
import io.mobitech.lockscreen.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    /**
     * The start page expected whenever the intent asks for nothing else.
     */
    private val start = "https://home.example/browser_start.html?p_key=YOUR_PARTNER_KEY&hide_trends=true"
    /**
     * Search prefix; the expected queries append the words joined with +.
     */
    private val search = "https://results.example/v1/search/YOUR_PARTNER_KEY?q="

    private fun open(intent: Intent = Intent()): BrowserActivity {
        // Points the intent at BrowserActivity whatever component it named, so any intent built by
        // a test can be passed in.
        intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
        // Each call makes a new activity and drives it to resumed, so earlier opens do not affect
        // later ones except through stored preferences.
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    // Another app is the default browser: this one no longer answers http addresses
    private fun notDefaultBrowser() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName(app, BrowserActivity::class.java))
    }

    private fun BrowserActivity.webView() = findViewById<WebView>(R.id.webview)

    /**
     * The argument of the most recent loadUrl, which is separate from the history entries the
     * tests push.
     */
    private fun BrowserActivity.loaded() = shadowOf(webView()).lastLoadedUrl

    @Test
    fun opensTheStartPageTheSearchedWordsOrTheViewedAddress() {
        assertEquals(start, open().loaded())
        val words = Intent().putStringArrayListExtra("search_query_extra", arrayListOf("weather", "paris"))
        // Two words become "weather+paris" after the search prefix.
        assertEquals(search + "weather+paris", open(words).loaded())
        // A VIEW intent's address wins over extras and loads as it is
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/a b"))
            .putStringArrayListExtra("search_query_extra", arrayListOf("ignored"))
        assertEquals("http://example.org/a b", open(view).loaded())
    }

    @Test
    fun addressBarLoadsDomainsAndSearchesOtherText() {
        val activity = open()
        val field = activity.findViewById<android.widget.EditText>(R.id.search_edit_text)
        field.setText("example.com")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("https://example.com", activity.loaded())
        field.setText("cats and dogs")
        activity.findViewById<android.view.View>(R.id.magnify_glass_id).performClick()
        idle()
        // The magnifier button submits too; here spaces become +, so "cats and dogs" gives
        // q=cats+and+dogs.
        assertEquals(search + "cats+and+dogs", activity.loaded())
        // Text with a scheme is no bare domain, so it is searched too
        field.setText("http://example.com")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The query is form-encoded: ":" becomes %3A and each "/" becomes %2F.
        assertEquals(search + "http%3A%2F%2Fexample.com", activity.loaded())
        // Submitting takes focus away from the field.
        assertFalse(field.hasFocus())
    }

    @Test
    fun historyButtonsFollowTheWebViewAndHomeLoadsTheStartPage() {
        val activity = open()
        val back = activity.findViewById<android.view.View>(R.id.back)
        val forward = activity.findViewById<android.view.View>(R.id.forward)
        val web = shadowOf(activity.webView())
        // The test builds the history itself, the start page first and example.com second.
        web.pushEntryToHistory(start)
        activity.shownFragment<BrowserFragment>().navigateTo("example.com", false)
        web.pushEntryToHistory("https://example.com")
        back.performClick()
        idle()
        // After back, the web view is on the first entry, so back turns off and forward turns on.
        assertEquals(start, activity.webView().url)
        assertFalse(back.isEnabled)
        assertTrue(forward.isEnabled)
        forward.performClick()
        idle()
        assertEquals("https://example.com", activity.webView().url)
        assertTrue(back.isEnabled)
        assertFalse(forward.isEnabled)
        activity.findViewById<android.view.View>(R.id.home).performClick()
        idle()
        // Home loads the start page again instead of moving through history.
        assertEquals(start, activity.loaded())
    }

    @Test
    fun pageBridgeToastsItsText() {
        // The page reaches the bridge under the name Android. Here showToast is called directly,
        // with no page script involved.
        val bridge = shadowOf(open().webView()).getJavascriptInterface("Android") as BrowserFragment.WebAppInterface
        bridge.showToast("hello from the page")
        assertEquals("hello from the page", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun defaultBrowserPromptSelectOpensSettingsAndEndsThePrompt() {
        notDefaultBrowser()
        val activity = open()
        // When the app is not the default browser, opening it shows the prompt straight away.
        val dialog = ShadowDialog.getLatestDialog() as DefaultBrowserAppDialog
        dialog.findViewById<android.view.View>(R.id.buttonSelect)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
        // Clears the record of earlier dialogs, so a null latest dialog below means the new
        // activity showed none.
        ShadowDialog.reset()
        open()
        // Select ended the prompt in storage, so a new BrowserActivity shows no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun defaultBrowserPromptCancelKeepsThePromptUnlessNotAskedAgain() {
        notDefaultBrowser()
        open()
        var dialog = ShadowDialog.getLatestDialog() as DefaultBrowserAppDialog
        dialog.findViewById<android.view.View>(R.id.buttonCancel)!!.performClick()
        // Cancel without the box ticked only closes the dialog.
        assertFalse(dialog.isShowing)
        ShadowDialog.reset()
        val activity = open()
        // The prompt returns on the next open, because a plain cancel left storage unchanged.
        dialog = ShadowDialog.getLatestDialog() as DefaultBrowserAppDialog
        dialog.findViewById<android.widget.CheckBox>(R.id.checkBoxNotAsk)!!.isChecked = true
        dialog.findViewById<android.view.View>(R.id.buttonCancel)!!.performClick()
        // Cancel opens no settings screen, even with the box ticked.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        ShadowDialog.reset()
        open()
        // The ticked box ended the prompt, so the next open shows nothing.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
