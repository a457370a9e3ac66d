/*
 * Content lambda for AnimatedContent over an int: it renders the current integer as large bold
 * tabular text.
 */
package app.walk.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.animation.AnimatedContentScope;
import app.ui5.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

// Composable lambda #1
public final class WalkScreenLambda1 implements Function4 {
  public static final WalkScreenLambda1 INSTANCE = new WalkScreenLambda1();

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    AnimatedContentScope scope = (AnimatedContentScope) obj;
    int intValue = ((Number) obj2).intValue();
    Composer composer = (Composer) obj3;
    int intValue2 = ((Number) obj4).intValue();
    // Throws if the AnimatedContent scope is null; after that check the scope is not used.
    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
    // Unlike the island lambdas, this one has no skip test, so it composes every time it is
    // called.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1522897502, intValue2, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkScreenKt.lambda-1.<anonymous> (WalkScreen.kt:708)");
    }

    // Shown as plain decimal: 3 becomes "3" and -1 becomes "-1".
    String str = String.valueOf(intValue);
    int size = 140;
    // 140 sp with -4 sp letter spacing draws the digits large and pulled close together.
    long fontSize = TextUnitKt.getSp(size);
    int size2 = -4;
    long letterSpacing = TextUnitKt.getSp(size2);

    TextComposable.Text(str, null, 0, 0, null, null, null, 0, null, null, 0L, 0, false, 0, 0, null, WalkScreenKt.tabularTextStyle(fontSize, 0, FontWeight.Companion.getBold(), letterSpacing, 2), composer, 0, 0, 65534);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }
}
