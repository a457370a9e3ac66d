/*
 * Restarts one of two composables with the modifier and color captured at construction, chosen by
 * kind. Kind 0 calls DitherField, kind 1 composes nothing, and any other kind calls chatDither.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.util.RebuildScreenKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeUpdater implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final long color;
   public final int changed;

   /**
    * The style argument is stored as kind, and invoke branches on it.
    */
   public ComposeRecomposeUpdater(Modifier modifier, long primary, int changed, int style) {
		this.kind = style;
	   this.modifier = modifier;
	   this.color = primary;
	   this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
   	switch (this.kind) {
   	case 0: {
	      ((Number)flags).intValue();
	      // Both branches pass the stored changed value, with bit 0 set, through
	      // updateChangedFlags before it reaches the composable.
	      CodePartsKt.DitherField(modifier, color, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
	      return Unit.INSTANCE;
   	} case 1: {
	      // Kind 1 (the restart of the missing tintBlock) waits in ComposeRecomposeUpdaterUnbuiltKinds.
	      return Unit.INSTANCE;
   	} default: {
   		((Number)flags).intValue();
	      RebuildScreenKt.chatDither(modifier, color, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
	      return Unit.INSTANCE;
   	}
   	}
   }
   
}
