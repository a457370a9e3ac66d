package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.time.LocalDate;

import app.ui.screens2.ScreenComposables;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by the black box list (LazyListBuilder3), which opens each day's group of entries with this
 * item (key "d-" plus the day): kind 0 shows the day's header (ScreenComposables.dayHeader) for its
 * date.
 */
public final class ShadedPaletteSource implements Function3 {
    public final LocalDate date;
    public final int kind;

    public ShadedPaletteSource(LocalDate date, int kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ScreenComposables.dayHeader(this.date, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
