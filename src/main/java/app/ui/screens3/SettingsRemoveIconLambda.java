/*
 * A composable singleton that draws the close icon, labelled "Remove" and tinted with the theme's
 * secondary text colour. A skip check lets recomposition reuse the earlier output.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.ThemeColors;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;
import androidx.compose.ui.Modifier;

public final class SettingsRemoveIconLambda implements Function2
{
	/**
	 * A single shared instance, created once in the static block.
	 */
	public static final SettingsRemoveIconLambda INSTANCE;
	
	static {
		INSTANCE = new SettingsRemoveIconLambda();
	}
	
	@Override
	public final Object invoke(final Object o0, final Object o1) {
		final Composer composer = (Composer)o0;
		final int drawTargetValue = ((Number)o1).intValue();
		// When the two low bits of the changed mask equal 2 and skipping is allowed, nothing is
		// redrawn.
		if ((drawTargetValue & 0x3) == 0x2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(691044624, drawTargetValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:318)");
			}
			final ImageVector icon = Icons.closeIcon;
			// The tint is read from the active colour scheme each time this body runs.
			final long tint = ThemeColors.activeScheme.textSub;
			ButtonHelper.icon(icon, "Remove", androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 18), tint, composer, 432, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}
}
