package com.vallavio.vocalsearch.core.voice_recorder

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Forwards a SpeechRecognizer's events to callback: ready is onStart, the end of speech and errors
 * are onEnd, and results come as their lists of texts, best first.
 */
class VoiceRecognitionListener(private val callback: VoiceRecognitionCallback) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) = callback.onStart()

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() = callback.onEnd()

    override fun onError(error: Int) = callback.onEnd()

    override fun onResults(results: Bundle?) = callback.onResults(texts(results))

    override fun onPartialResults(partialResults: Bundle?) = callback.onPartialResults(texts(partialResults))

    override fun onEvent(eventType: Int, params: Bundle?) {}

    private fun texts(results: Bundle?): List<String> =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: emptyList()
}
