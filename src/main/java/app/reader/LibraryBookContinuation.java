/*
 * Carries the locals and resume label of a suspended loadDeckState call. On resume it stores the
 * delivered result, sets the sign bit of label, and re-enters loadDeckState. It passes null for
 * every other argument and itself as the continuation.
 */
package app.reader;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.LibraryBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryBookContinuation extends ContinuationImpl {
   public LibraryBook book;
   public MutableState firstState;
   public MutableState secondState;
   public MutableState thirdState;
   public Object result;
   public int label;

   public LibraryBookContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DeckStateKt.loadDeckState(null, null, null, null, null, this);
   }
}
