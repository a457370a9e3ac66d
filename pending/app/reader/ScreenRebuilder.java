/*
 * Compose restart callback that calls PartnerPanelContent.HerTurn again with the captured turn,
 * view and marker layer. The flags come from the changedBits stored at construction. The int
 * handed to invoke is unboxed and dropped.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.PartnerPanelContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRebuilder implements Function2 {
   public final int kind;
   public final Turn turn;
   public final PartnerView uiState;
   public final MarkerLayer controller;
   public final int changedBits;

   public ScreenRebuilder(Turn turn, PartnerView uiState, MarkerLayer controller, int changedBits, int kind) {
      this.kind = kind;
      this.turn = turn;
      this.uiState = uiState;
      this.controller = controller;
      this.changedBits = changedBits;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      int flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kind 0 and every other kind take the same path, so the kind value never changes what is
      // drawn.
      switch (this.kind) {
         case 0:
            // OR-ing 1 sets the lowest changed bit before updateChangedFlags rewrites the bits for
            // this call, so a stored changedBits of 6 becomes 7 first.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            PartnerPanelContent.HerTurn(this.turn, this.uiState, this.controller, composer, flags);
            return Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            PartnerPanelContent.HerTurn(this.turn, this.uiState, this.controller, composer, flags);
            return Unit.INSTANCE;
      }
   }
}
