/*
 * Runs as the content of a BoxWithConstraints and sizes a grid of day cells from the measured
 * maximum width. In compact mode seven cells share the width and each is 26 tall. Otherwise each
 * cell is the width divided by columns, capped at 22, and square. The cell size, day list,
 * selection and today index go into a DotGridDrawer, which is kept across recompositions until an
 * input changes. That drawer and a sized modifier are then passed to
 * OverlayUtilsKt.renderAndCheckTrace.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.overlay.OverlayUtilsKt;
import java.util.List;

public final class DayGridLambda implements kotlin.jvm.functions.Function3 {
  public final boolean compact;
  public final int columns;
  public final List days;
  public final int selectedDay;
  public final int todayIndex;

  public DayGridLambda(boolean compact, int columns, List days, int selectedDay, int todayIndex) {
    this.compact = compact;
    this.columns = columns;
    this.days = days;
    this.selectedDay = selectedDay;
    this.todayIndex = todayIndex;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraintsScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
    Composer composer = (Composer) obj2;
    int intValue = ((Number) obj3).intValue();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
    // When the caller has not already settled the scope bits (mask 6), the scope is compared here.
    // The result is recorded as 4 if it changed and 2 if it did not.
    if ((intValue & 6) == 0) {
      intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
    }
    // The body is skipped only when the flags under mask 19 read exactly 18. That value includes
    // the unchanged-scope 2 and excludes the force bit 1, and the composer must also allow
    // skipping.
    if ((intValue & 19) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(178201943, intValue, -1, "global.tar.greatsage.ui.screens.DayGrid.<anonymous>.<anonymous> (MealRecord.kt:351)");
      }
      int columnCount = columns;
      boolean z = compact;
      float maxWidth = compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope);
      // Compact grids share the width among 7 cells; otherwise cells are capped at 22
      float cellWidth;
      if (z) {
        cellWidth = maxWidth / 7;
      } else {
        androidx.compose.ui.unit.Dp dp = s1.e_2.box(maxWidth / columnCount);
        androidx.compose.ui.unit.Dp dp2 = s1.e_2.box(22);
        // The smaller of the two Dp values wins. For example, a max width of 300 across 10 columns
        // gives 30, which is capped to 22; a width of 200 gives 20, which is kept.
        cellWidth = (Float.compare(dp.getValue(), dp2.getValue()) > 0 ? dp2 : dp).getValue();
      }
      // Compact cells have a fixed height of 26 whatever their width; non-compact cells are
      // square.
      float cellHeight = z ? 26 : cellWidth;
      // The multipliers swap between modes: the first size is (compact ? 7 : columns) times
      // cellWidth, and the second is (compact ? columns : 7) times cellHeight. For example,
      // compact with a width of 280 and 5 columns gives 280 and 130.
      androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(androidx.compose.ui.Modifier.Companion, (z ? 7 : columnCount) * cellWidth), (!z ? 7 : columnCount) * cellHeight);
      List list = days;
      int selected = selectedDay;
      composer.startReplaceGroup(-2065108142);
      // The changed checks are joined with | rather than || so that every check runs on every
      // pass, which keeps Compose's slot reads in the same order each time. Any single changed
      // input rebuilds the drawer.
      boolean changedInstance = composer.changed(cellWidth) | composer.changed(cellHeight) | composer.changed(z) | composer.changedInstance(list) | composer.changed(selected) | composer.changed(todayIndex);
      Object rememberedValue = composer.rememberedValue();
      if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new DotGridDrawer(cellWidth, cellHeight, compact, list, selected, todayIndex);
        composer.updateRememberedValue(rememberedValue);
      }
      // The trace is closed only when this call returns true.
      if (OverlayUtilsKt.renderAndCheckTrace(composer, modifier, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0)) {
        ComposerKt.traceEventEnd();
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
