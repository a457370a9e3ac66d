/*
 * Connects speech recognition callbacks to a result callback and a listening flag. Both an error
 * and a result set the flag to false. Only a result carrying at least one recognised string calls
 * onResult, with the first string. The other callbacks do nothing, so partial results are never
 * passed on.
 */
package app.worry;

import android.os.Bundle;
import android.speech.RecognitionListener;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class SpeechListener implements RecognitionListener {
    public final Function1 onResult;
    public final MutableState listening;

    public SpeechListener(Function1 function1, MutableState mutableState) {
        this.onResult = function1;
        this.listening = mutableState;
    }

    @Override
    public final void onError(int error) {
        // The error code is not examined; every error simply clears the flag.
        listening.setValue(Boolean.FALSE);
    }

    @Override
    public final void onResults(Bundle results) {
        // The flag is cleared first, so it is false even when the bundle holds no usable text.
        listening.setValue(Boolean.FALSE);
        if (results != null) {
            ArrayList<String> arrayList = results.getStringArrayList("results_recognition");
            if (arrayList != null) {
                String str = (String) CollectionsKt.firstOrNull(arrayList);
                if (str != null) {
                    this.onResult.invoke(str);
                }
            }
        }
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override
    public final void onPartialResults(Bundle partial) {
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
