/*
 * Draws the named "image" icon at size 20 with a fixed tint, as the content behind
 * ForgeRoomComposables.imageLambda.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import app.animation2.IconMapper;
import app.animation2.NamedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.TaskScreenKt;

public final class ImageItemLambda implements Function2 {

    public static final ImageItemLambda INSTANCE = new ImageItemLambda();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        // Composition is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping; any other mask runs the body again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2068437092, intValue, -1, "global.tar.greatsage.ui.screens.forge.ComposableSingletons$ForgeRoomKt.lambda-3.<anonymous> (ForgeRoom.kt:498)");
            }
            IconMapper.INSTANCE.getClass();
            final NamedIcon namedIcon = IconMapper.lookupEntry("image");
            // A null lookup draws nothing, so the item stays empty if IconMapper has no entry for
            // that name.
            if (namedIcon != null) {
                // The tint literal is the same value as ForgeTheme.placeholderColor.
                app.animation2.LivingIconKt.LivingIconView(namedIcon, null, 20, 0L, ColorKt.Color(4290225919L), 0.0f, null, composer, 24960, 106);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
