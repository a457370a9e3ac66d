package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The shopping item card's menu entry label (used by the item card's dropdown (DropdownMenuContent kind 0), whose
 * entry hands the item to the screen's remove action, which drops it from the list): a plain "Remove" in the
 * theme's primary text colour.
 */
public final class ItemMenuLabel implements Function2 {
    public static final ItemMenuLabel INSTANCE = new ItemMenuLabel();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1404458771, changed, -1, "app.ui.screens3.ItemMenuLabel");
            }
            TextComposable.text("Remove", null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
