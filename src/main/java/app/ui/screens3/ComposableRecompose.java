/*
 * Calls one of two composables again with the list, label and content function captured at
 * construction, using the composer it is invoked with. Kind 0 draws the task screen's choice row,
 * and any other kind draws the voice action chip row.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.ui.screens.TaskScreenKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableRecompose implements Function2 {
    public final int kind;
    public final List items;
    public final String label;
    public final Function1 content;
    public final int flags;

    public ComposableRecompose(List list, String str, Function1 function1, int flags, int kind) {
        this.kind = kind;
        this.items = list;

      this.label = str;
      this.content = function1;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)flagsObject).intValue();
      switch(this.kind) {
      case 0:
         // OR-ing 1 into the saved flags sets the lowest bit, which Compose reads as a forced
         // call, so the composable runs instead of skipping. updateChangedFlags then adjusts the
         // remaining bits before they are passed on.
         TaskScreenKt.choiceRow(this.items, this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      default:
         VoiceComposables2.VoiceActionChipRow(this.items, this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      }
   }
}
