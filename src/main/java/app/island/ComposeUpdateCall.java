/*
 * Re-runs one of three composables with the arguments captured at construction, chosen by classId:
 * 0 calls FlowBodyKt.islandButton, 1 calls ThinkingOrbsKt.dayStrip, and any other value calls
 * MastParts.Pill. The eight-argument constructor serves the button and pill calls, and the
 * seven-argument one serves the day strip. Because of that, the shared Object and Serializable
 * fields hold different types for each kind, and invoke casts them back. Each call passes the
 * stored changed flags with bit 0 set through updateChangedFlags, and the second invoke argument
 * is ignored.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.mast.MastParts;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.Unit;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeUpdateCall implements Function2 {
    public final int classId;
    public final long $accent;
    // for the day strip this holds the today index, otherwise the changed flags
    public final int $changed;
    public final long $danger;
    public final Serializable $items;
    public final Object $levels;
    // for the day strip this holds the changed flags, otherwise the default mask
    public final int $logged;
    public final Object $modifier;

    /**
     * classId comes from the last argument. Passing 1 here ends in a ClassCastException in invoke,
     * because case 1 casts $items, which this constructor sets to a String, to ArrayList.
     */
    public ComposeUpdateCall(String str, long j, long j2, Modifier modifier, Object obj, int i, int i2, int i3) {
        this.classId = i3;
        this.$items = str;
        this.$accent = j;
        this.$danger = j2;
        this.$modifier = modifier;
        this.$levels = obj;
        this.$changed = i;
        this.$logged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                FlowBodyKt.islandButton((String) this.$items, this.$accent, this.$danger, (Modifier) this.$modifier, (Function0) this.$levels, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$logged);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ThinkingOrbsKt.dayStrip(this.$accent, this.$danger, (ArrayList) this.$items, (ArrayList) this.$modifier, this.$changed, (Float) this.$levels, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$logged | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                MastParts.Pill((String) this.$items, this.$accent, this.$danger, (Modifier) this.$modifier, (Integer) this.$levels, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$logged);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId at 1 and stores the two lists in $items and $modifier and the Float in
     * $levels, matching the casts made in case 1.
     */
    public ComposeUpdateCall(long j, long j2, ArrayList arrayList, ArrayList arrayList2, int i, Float f, int i2) {
        this.classId = 1;
        this.$accent = j;
        this.$danger = j2;
        this.$items = arrayList;
        this.$modifier = arrayList2;
        this.$changed = i;
        this.$levels = f;
        this.$logged = i2;
    }
}
