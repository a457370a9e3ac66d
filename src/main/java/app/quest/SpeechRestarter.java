/*
 * Callback that forwards its recognizer and five state holders to DictateScreenKt.toggleListening,
 * passing 0 as the last argument when mode is 0 and 1 for any other mode. It carries no logic of
 * its own beyond choosing that final argument.
 */
package app.quest;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.ui.components.DictateScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeechRestarter implements Function0 {
   /**
    * Chosen at construction; only 0 is told apart, so values such as 2 or -1 behave like 1.
    */
   public final int mode;
   public final SpeechRecognizer recognizer;
   public final MutableState textState;
   public final MutableIntState indexState;
   public final MutableState flagState;
   public final MutableState errorState;
   public final MutableState activeState;

   public SpeechRestarter(SpeechRecognizer recognizer, MutableState textState, MutableIntState indexState, MutableState flagState, MutableState errorState, MutableState activeState, int mode) {
      this.mode = mode;
      this.recognizer = recognizer;
      this.textState = textState;
      this.indexState = indexState;
      this.flagState = flagState;
      this.errorState = errorState;
      this.activeState = activeState;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         DictateScreenKt.toggleListening(this.recognizer, this.textState, this.indexState, this.flagState, this.errorState, this.activeState, 0);
         return Unit.INSTANCE;
      default:
         DictateScreenKt.toggleListening(this.recognizer, this.textState, this.indexState, this.flagState, this.errorState, this.activeState, 1);
         return Unit.INSTANCE;
      }
   }
}
