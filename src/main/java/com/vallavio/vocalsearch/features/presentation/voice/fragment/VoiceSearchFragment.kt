/*
 * Runs a search screen that takes either speech or typed text. Speech goes through a
 * SpeechRecognizer, whose events return through recognitionCallback. Button clicks, handleAction
 * and the microphone-permission result all go through VoiceSearchClickListener with a numeric
 * action code. A final recognition result is split into words with BreakIterator. The words are
 * then returned to the calling activity as a result, or sent to BrowserActivity as the
 * search_query_extra list. The recognizer is created with each view and destroyed with it.
 */
package com.vallavio.vocalsearch.features.presentation.voice.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.voice.VoiceSearchClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallavio.vocalsearch.core.voice_recorder.VoiceRecognitionCallback
import com.vallavio.vocalsearch.core.voice_recorder.VoiceRecognitionListener
import com.vallavio.vocalsearch.core.voice_recorder.startFreeFormListening
import com.vallavio.vocalsearch.databinding.FragmentVoiceSearchBinding
import com.vallavio.vocalsearch.features.presentation.base.fragment.BaseFragment
import com.vallavio.vocalsearch.features.presentation.browser.BrowserActivity
import io.mobitech.lockscreen.browser.R
import java.text.BreakIterator

/**
 * Searches by voice or by typed text; the words open the browser, or go back to the caller when
 * the screen was opened with key_new_search.
 */
class VoiceSearchFragment : BaseFragment() {

    /**
     * Set in onCreateView. Reading it, or either getter below, before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVoiceSearchBinding
    val recognizedText: TextView get() = binding.recognizedText
    val edtSearch: EditText get() = binding.edtSearch
    /**
     * Created in onViewCreated and set back to null in onDestroyView. Between views, every ?. call
     * on it does nothing.
     */
    var speechRecognizer: SpeechRecognizer? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var isVoiceMode = false

    // The start button's action, replayed once the microphone may be used
    var pendingAction = 8

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires. A
     * denial does nothing, so the user has to tap again.
     */
    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // An action the click listener does not list replays pendingAction
            if (granted) VoiceSearchClickListener(this, 1).onClick(null)
        }

    private val recognitionCallback = object : VoiceRecognitionCallback {
        override fun onStart() {
            // Retry is hidden while listening and shown again by onEnd.
            binding.llRetry.visibility = View.GONE
            recognizedText.setText(R.string.text_listening)
        }

        override fun onPartialResults(list: List<String>) {
            // An empty list keeps the text already shown.
            list.firstOrNull()?.let { recognizedText.text = it }
        }

        override fun onResults(list: List<String>) {
            // An empty result list neither changes the text nor starts a search.
            val text = list.firstOrNull() ?: return
            recognizedText.text = text
            search(words(text))
        }

        override fun onEnd() {
            // Both the end of speech and every recognizer error arrive here, so retry shows after
            // each attempt, even a successful one.
            binding.llRetry.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a restore does not push the permissions dialog a second
        // time. It runs only while drawing over other apps is not yet allowed.
        if (savedInstanceState == null && !Settings.canDrawOverlays(requireContext())) {
            findNavController().navigate(R.id.permissionsDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the fragment framework attaches the returned root.
        binding = FragmentVoiceSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // A new recognizer is made for each view, and onDestroyView destroys it, so none outlives
        // its view.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
        speechRecognizer?.setRecognitionListener(VoiceRecognitionListener(recognitionCallback))

        // Codes used: 8 for start, 0 for retry, 7 for search now, 6 and 5 for the floating search
        // and home buttons. 8 matches pendingAction's initial value. VoiceSearchClickListener
        // decides what each code does.
        binding.btnStart.setOnClickListener(VoiceSearchClickListener(this, 8))
        binding.llRetry.setOnClickListener(VoiceSearchClickListener(this, 0))
        binding.btnSearchNow.setOnClickListener(VoiceSearchClickListener(this, 7))
        view.findViewById<View>(R.id.llSearchFloatingButton)
            .setOnClickListener(VoiceSearchClickListener(this, 6))
        view.findViewById<View>(R.id.llHomeFloatingButton)
            .setOnClickListener(VoiceSearchClickListener(this, 5))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the recognizer before the reference is dropped, so no listener stays tied to a
        // dead view.
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /**
     * Listens when the microphone may be used; otherwise asks for it first.
     */
    fun startVoiceRecognition() {
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // With permission already granted, listening starts at once.
            speechRecognizer?.startFreeFormListening()
        } else {
            // The answer goes to audioPermissionLauncher, which replays the pending action only if
            // permission was granted.
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    fun showVoiceRecognition() {
        isVoiceMode = false
        binding.llSearchByEdittext.visibility = View.GONE
        binding.llVoiceSearch.visibility = View.VISIBLE
    }

    fun focusSearchInput() {
        edtSearch.requestFocus()
    }

    fun showKeyboard(view: View) {
        // showSoftInput has effect only for a view that has input focus; focusSearchInput gives
        // edtSearch that focus.
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun handleAction(action: Int) {
        // Runs any action code as if it were a click with no view, through the same listener the
        // buttons use.
        VoiceSearchClickListener(this, action).onClick(null)
    }

    private fun search(words: ArrayList<String>) {
        // A true key_new_search argument means a caller wants the words back. Missing arguments or
        // a false flag open the browser instead.
        if (arguments?.getBoolean("key_new_search") == true) {
            // The caller receives RESULT_OK with the word list, and this screen closes.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("search_query_extra", words))
            requireActivity().finish()
        } else {
            // The browser starts on top of this screen, which stays on the back stack.
            startActivity(Intent(requireContext(), BrowserActivity::class.java).putExtra("search_query_extra", words))
        }
    }

    // The word-break segments that start with a letter or digit, as typed searches use them
    private fun words(text: String): ArrayList<String> {
        val words = arrayListOf<String>()
        val iterator = BreakIterator.getWordInstance()
        iterator.setText(text)
        // Boundaries come in order, and each start..end pair is one segment, punctuation and
        // spaces included. For example, "hi, bob" has boundaries 0, 2, 3, 4 and 7, giving "hi",
        // ",", " " and "bob"; only "hi" and "bob" are kept.
        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            val word = text.substring(start, end)
            // A segment is never empty, so word[0] exists. Empty text has no boundary after 0, so
            // the result is an empty list.
            if (Character.isLetterOrDigit(word[0])) words.add(word)
            start = end
            end = iterator.next()
        }
        return words
    }
}
