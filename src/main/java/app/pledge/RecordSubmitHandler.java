/*
 * Turns a record request into a give. Given an amount, transaction hash, notes and optional
 * receipt, it sets submitting to true, then builds a GiveObligationAction from those values plus
 * the context, obligation, repository and field states, and hands it with the coroutine scope to
 * I7.C_2.u.
 */
package app.pledge;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.scene.DrawOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RecordSubmitHandler implements Function4 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final MutableState submitting;
   public final Context context;
   public final PledgeObligation pledge;
   public final DrawOps repository;
   public final MutableState amountState;
   public final MutableState txState;
   public final MutableState noteState;

   public RecordSubmitHandler(kotlinx.coroutines.CoroutineScope scope, MutableState submitting, Context context, PledgeObligation pledge, DrawOps repository, MutableState amountState, MutableState txState, MutableState noteState) {
      this.scope = scope;
      this.submitting = submitting;
      this.context = context;
      this.pledge = pledge;
      this.repository = repository;
      this.amountState = amountState;
      this.txState = txState;
      this.noteState = noteState;
   }

   /**
    * Arguments come in the order amount, tx, notes, receipt. The amount must be a Double, because
    * the cast fails for any other Number.
    */
   public Object invoke(Object amount, Object tx, Object notes, Object receipt) {
      this.invoke(((Double)amount).doubleValue(), (String)tx, (String)notes, (String)receipt);
      return Unit.INSTANCE;
   }

   private void invoke(double amount, String tx, String notes, String receipt) {
      // tx and notes must not be null, while receipt may be.
      Intrinsics.checkNotNullParameter(tx, "tx");
      Intrinsics.checkNotNullParameter(notes, "notes");
      // Reading the static makes sure PledgeRoomKt is initialised.
      int rate = PledgeRoomKt.zeroRate;
      // Setting this before the hand-off means the flag is already true when GiveObligationAction
      // receives submitting.
      this.submitting.setValue(true);
      I7.C_2.u(this.scope, null, null, new GiveObligationAction(amount, tx, notes, receipt, this.context, this.pledge, this.repository, this.amountState, this.txState, this.submitting, this.noteState, null), 3);
   }
}
