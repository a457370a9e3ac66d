/*
 * A composable singleton that draws one fixed prompt line in the theme's secondary text colour at
 * 14 sp. The composer's skip check comes first, so recomposition can reuse earlier output.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import androidx.compose.ui.unit.TextUnitKt;

public final class BlackBoxTextLambda implements Function2
{
	/**
	 * A single shared instance, created once in the static block.
	 */
	public static final BlackBoxTextLambda INSTANCE;
	
	static {
		INSTANCE = new BlackBoxTextLambda();
	}
	
	@Override
	public final Object invoke(final Object o0, final Object o1) {
		final Composer composer = (Composer)o0;
		final int n = ((Number)o1).intValue();
		// When the two low bits of the changed mask equal 2 and the composer allows skipping, the
		// earlier output is reused and nothing is emitted.
		if ((n & 0x3) == 0x2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(195168961, n, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$BlackBoxScreenKt.lambda-2.<anonymous> (BlackBoxScreen.kt:634)");
			}
			// The colour is read from ThemeColors.activeScheme each time this runs, so it follows
			// the current scheme.
			TextComposable.text("What happened? No filter. Raw truth.", null, ThemeColors.activeScheme.textSub, TextUnitKt.getSp(14), null, null, null, 0L, null,
					null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}
}
