package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.Unit;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Kept outside the build (this file stays in pending/). This is ComposeUpdateCall's kind 1: the restart of
 * ThinkingOrbsKt.dayStrip, a composable lost from the first commit. A restart lambda is built only by the
 * composable it re-invokes, and nothing in the tree constructs ComposeUpdateCall. It is moved from
 * ComposeUpdateCall.java verbatim, with the import only it uses, and goes back into its switch once dayStrip is
 * written.
 */
final class ComposeUpdateCallUnbuiltKinds {
    public final int classId;
    public final long $accent;
    public final int $changed;
    public final long $danger;
    public final Serializable $items;
    public final Object $levels;
    public final int $logged;
    public final Object $modifier;

    ComposeUpdateCallUnbuiltKinds(ComposeUpdateCall lambda) {
        this.classId = lambda.classId;
        this.$accent = lambda.$accent;
        this.$changed = lambda.$changed;
        this.$danger = lambda.$danger;
        this.$items = lambda.$items;
        this.$levels = lambda.$levels;
        this.$logged = lambda.$logged;
        this.$modifier = lambda.$modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 1:
                Composer composer2 = (Composer) obj;
                // Built only by the list constructor. Pairing classId 1 with the string
                // constructor fails the ArrayList casts.
                ThinkingOrbsKt.dayStrip(this.$accent, this.$danger, (ArrayList) this.$items, (ArrayList) this.$modifier, this.$changed, (Float) this.$levels, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$logged | 1));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
