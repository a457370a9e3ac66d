/*
 * Compose restart callback that re-runs one of three PartnerPanelContent composables, chosen by
 * kind, with the captured view and marker layer. It ignores the changed int it is handed. Its
 * flags come from the stored changedBits with the low bit set, then passed through
 * updateChangedFlags.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.PartnerPanelContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenUpdater implements Function2 {
   public final int kind;
   public final PartnerView view;
   public final MarkerLayer controller;
   public final int changedBits;

   public ScreenUpdater(PartnerView view, MarkerLayer controller, int changedBits, int kind) {
      this.kind = kind;
      this.view = view;
      this.controller = controller;
      this.changedBits = changedBits;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      int flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kind 0 calls EmptyLibraryScreen and 1 calls drawInputBar. Any other value, negatives
      // included, calls held.
      switch (this.kind) {
         case 0:
            // With changedBits 2, the value becomes 3 before updateChangedFlags adjusts it for
            // this restart.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            PartnerPanelContent.EmptyLibraryScreen(this.view, this.controller, composer, flags);
            return Unit.INSTANCE;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            PartnerPanelContent.drawInputBar(this.view, this.controller, composer, flags);
            return Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            PartnerPanelContent.held(this.view, this.controller, composer, flags);
            return Unit.INSTANCE;
      }
   }
}
