package app.ui.screens3;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A lazy list item of a fixed size, by kind. Kind 1: the settings overview's leading spacing item (LazyListBuilder4),
 * a spacer [size] dp high. Lost from the first commit; written from that caller, with only the kind it builds.
 */
public final class SizedItemLambda implements Function3 {
    public final int kind;
    public final float size;

    public SizedItemLambda(int kind, float size) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            switch (this.kind) {
                case 1:
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, this.size), composer, 0);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
