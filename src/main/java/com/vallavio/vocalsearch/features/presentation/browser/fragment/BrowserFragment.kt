/*
 * Hosts an in-app web browser: a WebView driven by an address bar, home, back and forward buttons,
 * a voice search button and a settings link, plus lock-screen features built on device admin.
 * Setup runs in lifecycle order: onCreate starts the lock service, builds the admin objects and
 * registers an unlock receiver; onCreateView inflates the binding; onViewCreated configures the
 * WebView and wires the buttons; onActivityCreated picks the first page from the launching intent.
 * navigateTo turns address-bar and intent text into either an https URL or a search URL. The
 * device-admin fields are set in onCreate and read later by onResume and the lock button.
 */
package com.vallavio.vocalsearch.features.presentation.browser.fragment

import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.vallavio.vocalsearch.BuildConfig
import com.vallavio.vocalsearch.databinding.FragmentBrowserBinding
import com.vallavio.vocalsearch.features.presentation.SettingsActivity
import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment
import com.vallavio.vocalsearch.features.presentation.base.viewmodel.viewModelLazy
import com.vallavio.vocalsearch.features.presentation.browser.viewmodel.BrowserViewModel
import com.vallavio.vocalsearch.features.presentation.lockscreen.LockScreenActivity
import com.vallavio.vocalsearch.features.presentation.lockscreen.utils.DeviceAdmin
import com.vallavio.vocalsearch.features.presentation.lockscreen.utils.LockscreenService
import com.vallavio.vocalsearch.features.presentation.voice.VoiceActivity

import app.browser.BrowserActivityResultCallback
import app.browser.BrowserTouchListener

import java.net.URLEncoder
import java.util.regex.Pattern

import kotlin.text.Charsets

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.prirozo.corbind.view.clicks

class BrowserFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    lateinit var binding: FragmentBrowserBinding
    private var analytics: FirebaseAnalytics? = null
    private val browserViewModel: BrowserViewModel by viewModelLazy()
    /**
     * Matches only a bare host name with a dot and a suffix, anchored at both ends: "example.com"
     * and "bbc.co.uk" match, but "example.com/page" or anything with a space or a scheme does not.
     */
    private val urlPattern = Pattern.compile(
        "^(([a-zA-Z])|([a-zA-Z][a-zA-Z])|([a-zA-Z][0-9])|([0-9][a-zA-Z])" +
                "|([a-zA-Z0-9][a-zA-Z0-9-_]{1,61}[a-zA-Z0-9]))\\.([a-zA-Z]{2,6}|" +
                "[a-zA-Z0-9-]{2,30}\\.[a-zA-Z]{2,3})$"
    )

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. The shared callback class is given 0 here and 1 for
     * adminLauncher.
     */
    private val voiceSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BrowserActivityResultCallback(this, 0))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On each event from the view model, checks whether this app handles generic http links
        // and offers the default-browser dialog if it does not.
        browserViewModel.resultEvent.observe(viewLifecycleOwner) {
            val packageManager = requireContext().packageManager
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val resolveInfoList = packageManager.queryIntentActivities(
                browserIntent,
                0
            )
            var isDefaultBrowser = false
            if (resolveInfoList.isNotEmpty()) {
                for (resolveInfo in resolveInfoList) {
                    // Counts as default only when an entry is marked default and names this app's
                    // package.
                    if (resolveInfo.isDefault && resolveInfo.resolvePackageName == requireContext().packageName) {
                        isDefaultBrowser = true
                        break
                    }
                }
            }
            if (!isDefaultBrowser) {
                DefaultBrowserAppDialog(requireContext(), browserViewModel).show()
            }
        }
        // With this build flag, the voice button is hidden and the lock button shown in its place.
        // INVISIBLE keeps the hidden button's layout space.
        if (BuildConfig.IS_SKIP_SEARCH_BY_VOICE_SCREEN) {
            binding.searchButton?.visibility = View.INVISIBLE
            binding.lockButton.visibility = View.VISIBLE
        }
        // The first page comes from the intent's data URI if there is one, otherwise from a
        // "search_query_extra" word list, otherwise the start page.
        if (activity?.intent?.data == null) {
            val extras = activity?.intent?.extras
            if (extras?.getStringArrayList("search_query_extra") != null) {
                val query = extras.getStringArrayList("search_query_extra")
                if (query != null) {
                    Log.e("----", "--KEY_SEARCH_EXTRA----" + query.joinToString(separator = " "))
                    // The words are joined with spaces and passed as non-start-page text. Plain
                    // words such as "weather today" therefore become a search rather than a URL.
                    navigateTo(query.joinToString(separator = " "), false)
                }
            } else {
                navigateTo("https://home.example/browser_start.html?p_key=YOUR_PARTNER_KEY&hide_trends=true", true)
            }
        } else {
            val uri: Uri? = activity?.intent?.data
            navigateTo(uri.toString(), true)
        }
    }

    private val adminLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BrowserActivityResultCallback(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This changes the host activity's window, so it affects the whole activity, not just this
        // fragment's view.
        // Only an application type is allowed: a system type is refused once the window is shown.
        requireActivity().window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        binding = FragmentBrowserBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (BuildConfig.IS_LOCK_SCREEN) {
            devicePolicyManager!!.isAdminActive(adminComponent!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            binding.webView.setWebChromeClient(WebChromeClient())
            binding.webView.setWebViewClient(WebViewClient())
            binding.webView.clearCache(true)
            binding.webView.setWebViewClient(object : WebViewClient() {
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    updateNavigationButtons()
                    binding.searchEditText?.setText(url ?: "", TextView.BufferType.EDITABLE)
                    super.doUpdateVisitedHistory(view, url, isReload)
                }
            })

            // Keeps the address bar and the back and forward buttons in step with each history
            // change. This includes redirects and in-page navigation that never pass through
            // navigateTo.
            binding.webView.setWebViewClient(object : WebViewClient() {
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    updateNavigationButtons()
                    binding.searchEditText?.setText(url ?: "", TextView.BufferType.EDITABLE)
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                // Refreshes the buttons again once loading ends, since canGoBack can change after
                // the history update.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (view != null) {
                        updateNavigationButtons()
                    }
                }
            }
            )
            // JavaScript must be on for pages to reach the bridge added below.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.webView.settings.domStorageEnabled = true
            // Pages can call Android.showToast(text). Only methods annotated with
            // JavascriptInterface are reachable from JavaScript.
            binding.webView.addJavascriptInterface(WebAppInterface(requireContext()), "Android")

            Log.e("-----", "--userAgentString--" + binding.webView.settings.userAgentString)

            updateNavigationButtons()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        analytics = FirebaseAnalytics.getInstance(requireActivity())
        // Returning true consumes every editor action, not just DONE, so the keyboard's default
        // handling never runs.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                navigateTo(binding.searchEditText.text?.toString() ?: "", false);
                binding.searchEditText.clearFocus()
                hideKeyboard(binding.searchEditText)
            }
            true
        }

        // Each click flow is collected in the fragment's lifecycleScope and stops when that scope
        // is cancelled. Home loads the start page directly rather than through navigateTo.
        binding.homeButton.clicks().onEach {
            val params = Bundle()
            analytics?.logEvent("home_click_browser", params)
            binding.webView.loadUrl("https://home.example/browser_start.html?p_key=YOUR_PARTNER_KEY&hide_trends=true")
        }.launchIn(lifecycleScope)

        // Buttons are refreshed after each step, though the history callback also refreshes them
        // once the page changes.
        binding.backButton.clicks().onEach {
            if (binding.webView.canGoBack()) binding.webView.goBack()
            updateNavigationButtons()
        }.launchIn(lifecycleScope)

        binding.forwardButton.clicks().onEach {
            if (binding.webView.canGoForward()) binding.webView.goForward()
            updateNavigationButtons()
        }.launchIn(lifecycleScope)

        // Locks the screen at once if this app is an active device admin. Otherwise it opens the
        // system prompt to grant admin and shows a hint.
        binding.lockButton.clicks().onEach {
            val active = devicePolicyManager!!.isAdminActive(adminComponent!!)
            if (active) {
                devicePolicyManager!!.lockNow();
            } else {
                adminLauncher.launch(adminIntent)
                Toast.makeText(
                    requireContext(),
                    "You need to enable the Admin Device Features",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }.launchIn(lifecycleScope)

        // Opens the voice screen with "key_new_search" set. Its result goes to the callback
        // registered in voiceSearchLauncher.
        binding.searchButton.clicks().onEach {
            val params = Bundle()
            analytics?.logEvent("search_click_browser", params)
            val intent = Intent(requireContext(), VoiceActivity::class.java)
            intent.putExtra("key_new_search", true)
            voiceSearchLauncher.launch(intent)
        }.launchIn(lifecycleScope)

        binding.magnifyGlass.clicks().onEach {
            navigateTo(binding.searchEditText.text?.toString() ?: "", false);
            binding.searchEditText.clearFocus()
            hideKeyboard(binding.searchEditText)
        }.launchIn(lifecycleScope)

        binding.settingsButton.clicks().onEach {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            startActivity(intent)
        }.launchIn(lifecycleScope)

        binding.webView.setOnTouchListener(BrowserTouchListener(this))
    }

    fun navigateTo(url: String, isStartPage: Boolean) {
        var newUrl = if (urlPattern.matcher(url).find()) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url
        } else {
            if (isStartPage) {
                if (!url.startsWith("http://") && !url.startsWith("https://")
                ) "https://$url" else url
            } else {
                // URL-encoding escapes spaces as "+" and reserved characters as percent codes, so
                // the text stays one query parameter.
                val s = URLEncoder.encode(url, Charsets.UTF_8.name())
                "https://results.example/v1/search/YOUR_PARTNER_KEY?q=$s"
            }
        }
        binding.webView.loadUrl(newUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // startForegroundService requires API 26 or later.
        if (BuildConfig.IS_LOCK_SCREEN) {
            requireActivity().startForegroundService(Intent(requireContext(), LockscreenService::class.java))
        }
        // These three fields are read by onResume and the lock button, so both depend on this
        // block having run.
        devicePolicyManager = context?.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(requireContext(), DeviceAdmin::class.java)
        adminIntent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(
            DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent
        )
        adminIntent?.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "Additional text explaining why we need this permission"
        )
        // ACTION_USER_PRESENT fires after the user unlocks the device. The receiver stays
        // registered for the fragment's whole life, until onDestroy.
        var filter = IntentFilter(Intent.ACTION_USER_PRESENT);
        requireContext().registerReceiver(userPresentReceiver, filter);
    }

    override fun onDestroy() {
        // Registered in onCreate; a destroyed fragment can no longer start activities.
        requireContext().unregisterReceiver(userPresentReceiver)
        super.onDestroy()
    }

    var devicePolicyManager: DevicePolicyManager? = null
    var adminComponent: ComponentName? = null
    var adminIntent: Intent? = null

    /**
     * On each unlock, starts LockScreenActivity through this fragment, adding
     * FLAG_ACTIVITY_NEW_TASK so it starts as a new task.
     */
    var userPresentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("ACTION_USER_PRESENT", "Clicked")
            val lockScreenIntent = Intent(context, LockScreenActivity::class.java)
            lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(lockScreenIntent)
        }
    }

    /**
     * Called from click handlers and WebView callbacks. Any exception is printed rather than
     * rethrown, so a failed refresh leaves the buttons in their previous state.
     */
    private fun updateNavigationButtons() {
        try {
            binding.backButton?.isEnabled = binding.webView.canGoBack()
            binding.forwardButton?.isEnabled = binding.webView.canGoForward()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Holds only a Context, so the bridge can show toasts without referring back to the fragment.
     */
    class WebAppInterface(private val context: Context) {

        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
        }

    }

    companion object {
        /**
         * Uses the fragment's context to get the input method service and hides the keyboard for
         * the given view's window. Flag 0 requests no special hide behaviour.
         */
        private fun BrowserFragment.hideKeyboard(view: View) {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
