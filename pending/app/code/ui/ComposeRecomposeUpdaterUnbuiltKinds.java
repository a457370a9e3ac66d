package app.code.ui;

import helpers.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is ComposeRecomposeUpdater's kind 1: the
 * restart of helpers.ComposeHelpers.tintBlock(modifier, color), which is missing and stands nowhere in
 * the tree (this restart is all that names it). Nothing in the tree constructs ComposeRecomposeUpdater.
 * Kept here (its constructor stays there for kinds 0 and 2); it goes back into its switch once
 * tintBlock is there.
 */
final class ComposeRecomposeUpdaterUnbuiltKinds {
   public final Modifier modifier;
   public final long color;
   public final int changed;

   ComposeRecomposeUpdaterUnbuiltKinds(Modifier modifier, long primary, int changed) {
	   this.modifier = modifier;
	   this.color = primary;
	   this.changed = changed;
   }

   public final Object invoke(Object composer, Object flags) {
   	switch (1) {
   	case 1: {
	      ((Number)flags).intValue();
	      ComposeHelpers.tintBlock(modifier, color, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
	      return Unit.INSTANCE;
   	}
   	}
   	return Unit.INSTANCE;
   }
}
