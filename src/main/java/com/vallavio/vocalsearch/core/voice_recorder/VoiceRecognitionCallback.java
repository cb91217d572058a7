/*
 * Receives start and end signals, plus lists of partial and final recognized strings.
 */
package com.vallavio.vocalsearch.core.voice_recorder;

import java.util.List;

public interface VoiceRecognitionCallback {
    void onStart();

    void onPartialResults(List<String> list);

    void onResults(List<String> list);

    void onEnd();
}
