/*
 * One Function2 class serves as the restart block for many composables that each take two strings.
 * The constructor captures a label, a value, the caller's change flags and a kind selector. When
 * Compose invokes it with a Composer, it calls again the composable that kind picks, passing the
 * same label and value. Kinds 0 to 14 each name one function, and every other kind falls through
 * to InfoRow.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.gallery.MuseumScreenKt;
import app.mast.MastJournalKt;
import app.tls.UiHelpersKt;
import app.animation4.FlashcardPlayKt;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.evolution.EvoKitKt;
import app.ui.screens2.ScreenComposables;
import app.worry.KugiriScreenKt;

public final class ComposeRetryLambda implements kotlin.jvm.functions.Function2 {
  public final int kind;
  public final String label;
  public final String value;
  /**
   * Change bitmask from the original call, reused on every restart.
   */
  public final int changed;

  /**
   * The argument order differs from the field order: label and value come first, kind comes last.
   */
  public ComposeRetryLambda(String label, String value, int changed, int kind) {
    this.kind = kind;
    this.label = label;
    this.value = value;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Integer num = (Integer) obj2;
    Composer composer = (Composer) obj;
    // kind is fixed at construction, so a given instance always restarts the same composable.
    switch (kind) {
      case 0:
        // OR-ing in 1 sets bit 0 of the flags, which Compose reads as a forced call. The restarted
        // function therefore runs its body instead of skipping.
        ThinkingOrbsKt.weekStat(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 1:
        ThinkingOrbsKt.sectionHead(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 2:
        SettingsScreenKt.settingsFieldLabel(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 3:
        SettingsScreenKt.AboutRow(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 4:
        ScreenComposables.EmotionPill(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 5:
        // The arguments follow the same pattern as every other case. Only the target function
        // changes from case to case.
        MealPlanScreen.SheetLabel(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 6:
        CodingSessionKt.EditorChrome(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 7:
        CodingSessionKt.CodeCell(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 8:
        EvoKitKt.SectionTitle(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 9:
        DictateScreenKt.reportRow(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 10:
        MuseumScreenKt.SheetTitle(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 11:
        FlashcardPlayKt.Stat(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 12:
        MastJournalKt.renderNote(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 13:
        KugiriScreenKt.Step(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      case 14:
        ScreenComposables.statPill(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
      // Any kind outside 0 to 14, negatives included, lands here.
      default:
        UiHelpersKt.InfoRow(this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
  }
}
