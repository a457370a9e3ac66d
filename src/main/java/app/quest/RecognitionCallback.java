/*
 * Speech recognition listener that writes dictated text into one of two fields chosen by
 * fieldIndex: index 0 goes to firstText, any other index to secondText. Partial and final results
 * are handled the same way, taking the first candidate, prefixing baseText and a space, and
 * trimming; final results and errors also set listening to false, and the remaining callbacks do
 * nothing.
 */
package app.quest;

import android.os.Bundle;
import android.speech.RecognitionListener;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class RecognitionCallback implements RecognitionListener {
   public final MutableIntState fieldIndex;
   public final MutableState baseText;
   public final MutableState firstText;
   public final MutableState secondText;
   public final MutableState listening;

   public RecognitionCallback(MutableIntState fieldIndex, MutableState baseText, MutableState firstText, MutableState secondText, MutableState listening) {
      this.fieldIndex = fieldIndex;
      this.baseText = baseText;
      this.firstText = firstText;
      this.secondText = secondText;
      this.listening = listening;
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
   public final void onError(int error) {
      this.listening.setValue(false);
   }

   @Override
   public final void onEvent(int eventType, Bundle params) {
   }

   @Override
   public final void onPartialResults(Bundle bundle) {
      ArrayList<String> results;
      String text;
      // The key is SpeechRecognizer.RESULTS_RECOGNITION; a missing bundle, list or first entry all
      // end up as an empty string.
      if (bundle != null && (results = bundle.getStringArrayList("results_recognition")) != null) {
         text = (String) kotlin.collections.CollectionsKt.firstOrNull(results);
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      if (this.fieldIndex.getIntValue() == 0) {
         // Each update is built from baseText, not from the field's current value, so successive
         // partial results replace the dictated part instead of appending; for example baseText
         // "buy" and partial "milk now" give "buy milk now", and an empty baseText with no text
         // leaves the field empty.
         String combined = StringsKt.trim((CharSequence) ((String) this.baseText.getValue() + " " + text)).toString();
         this.firstText.setValue(combined);
      } else {
         String combined = StringsKt.trim((CharSequence) ((String) this.baseText.getValue() + " " + text)).toString();
         this.secondText.setValue(combined);
      }

   }

   @Override
   public final void onReadyForSpeech(Bundle params) {
   }

   @Override
   public final void onResults(Bundle bundle) {
      ArrayList<String> results;
      String text;
      if (bundle != null && (results = bundle.getStringArrayList("results_recognition")) != null) {
         text = (String) kotlin.collections.CollectionsKt.firstOrNull(results);
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      if (this.fieldIndex.getIntValue() == 0) {
         String combined = StringsKt.trim((CharSequence) ((String) this.baseText.getValue() + " " + text)).toString();
         this.firstText.setValue(combined);
      } else {
         String combined = StringsKt.trim((CharSequence) ((String) this.baseText.getValue() + " " + text)).toString();
         this.secondText.setValue(combined);
      }

      // listening is cleared only after the text is written, so the final value is in place when
      // listening turns false.
      this.listening.setValue(false);
   }

   @Override
   public final void onRmsChanged(float rmsdB) {
   }
}
