/*
 * Bridges Android speech-recognition callbacks into Compose state. It flips a listening flag and
 * feeds the live loudness and partial transcript to the UI. On the final result it merges the
 * recognized words with the typed draft and submits them to the chat view model. Both end paths,
 * result and error, clear the partial text and the busy flag.
 */
package app.ui.screens3;

import android.os.Bundle;
import android.speech.RecognitionListener;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import text.search.StringUtils;
import app.dashboard.SageChatViewModel;
import collections.CollectionUtils;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final MutableState busy;
    public final MutableState draft;
    public final MutableState listening;
    public final MutableState partialText;
    public final MutableFloatState rmsLevel;
    public final SageChatViewModel submitter;

    public SpeechRecognitionListener(MutableState listening, MutableFloatState rmsLevel, MutableState partialText, MutableState busy, SageChatViewModel submitter, MutableState draft) {
        this.listening = listening;
        this.rmsLevel = rmsLevel;
        this.partialText = partialText;
        this.busy = busy;
        this.submitter = submitter;
        this.draft = draft;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        // Only clears listening. Partial text and busy stay set until onResults or onError
        // arrives.
        ChatComponents.setStateValue(this.listening, false);
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        // The error code is ignored. Any error resets the state without submitting anything and
        // keeps the draft.
        ChatComponents.setStateValue(this.listening, false);
        this.partialText.setValue("");
        this.busy.setValue(Boolean.FALSE);
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
        // Reads the standard results list from the bundle and shows its first entry. A null bundle
        // or an empty list leaves the previous partial text in place.
        ArrayList<String> stringArrayList = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        if (stringArrayList != null) {
            String best = (String) CollectionsKt.firstOrNull(stringArrayList);
            if (best != null) {
                this.partialText.setValue(best);
            }
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
        ChatComponents.setStateValue(this.listening, true);
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        ChatComponents.setStateValue(this.listening, false);
        String recognized = null;
        ArrayList<String> stringArrayList = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        if (stringArrayList != null) {
            String best = (String) CollectionsKt.firstOrNull(stringArrayList);
            if (best != null) {
                // Trims the top result. A missing bundle, list or entry leaves it null, and it
                // becomes an empty string below.
                recognized = StringUtils.trim(best).toString();
            }
        }
        if (recognized == null) {
            recognized = "";
        }
        // join the typed draft and the recognized text, skipping empty parts
        String[] parts = new String[2];
        // The draft is trimmed too. For example, draft "  hi " and result "there" give the parts
        // "hi" and "there".
        parts[0] = StringUtils.trim((String) this.draft.getValue()).toString();
        parts[1] = recognized;
        Iterable iterable = CollectionsKt.listOf(parts);
        ArrayList nonEmpty = new ArrayList<>();
        for (Object part : iterable) {
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        String joined = CollectionUtils.joinToString(nonEmpty, " ", null, null, null, 62);
        // Submits only when speech produced text. In the example, the joined "hi there" is sent
        // and the draft is emptied. An empty result sends nothing, even if a draft exists, and the
        // draft is kept.
        if (recognized.length() > 0 && !StringsKt.isBlank(joined)) {
            this.submitter.submitInput(joined);
            this.draft.setValue("");
        }
        this.partialText.setValue("");
        this.busy.setValue(Boolean.FALSE);
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float f) {
        this.rmsLevel.setFloatValue(f);
    }
}
