/*
 * Restart lambda that re-invokes one of three composables with arguments captured when it was
 * built, plus the current Composer. kind picks the target: 0 calls StatusSlot with a String
 * payload, 1 calls ArtCanvas with an ArrayList, and any other kind calls FinishIcon with a
 * RelicType. Both constructors fill the same fields, and the second always sets kind 1.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.QuestIcons;
import app.animation.RelicType;
import app.chart.ArtImageKt;

import java.util.ArrayList;

public final class ComposableDelegate2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Held as Serializable and cast back in invoke to the type the kind needs; a mismatch fails
     * there with ClassCastException.
     */
    public final java.io.Serializable payload;
    public final androidx.compose.ui.Modifier modifier;
    public final float ratio;
    public final long delay;
    public final int count;
    public final int extra;

    /**
     * General form: kind comes from the last argument, and obj must be Serializable or the
     * constructor's cast throws.
     */
    public ComposableDelegate2(Object obj, androidx.compose.ui.Modifier modifier, float f, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.payload = (java.io.Serializable) obj;
        this.modifier = modifier;
        this.ratio = f;
        this.delay = j;
        this.count = i;
        this.extra = i2;
    }

    public ComposableDelegate2(ArrayList arrayList, float f, long j, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.payload = arrayList;
        this.ratio = f;
        this.delay = j;
        this.modifier = modifier;
        this.count = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        final Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored changed mask before updateChangedFlags; the
                // Integer passed to invoke is only checked for null, and its value is otherwise
                // ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(count | 1);
                SettingsScreenKt.StatusSlot((String) payload, modifier, ratio, delay, composer, updateChangedFlags, extra);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(count | 1);
                ArrayList arrayList = (ArrayList) payload;
                ArtImageKt.ArtCanvas(arrayList, ratio, delay, modifier, composer, updateChangedFlags2, extra);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(count | 1);
                RelicType relicType = (RelicType) payload;
                QuestIcons.FinishIcon(relicType, modifier, ratio, delay, composer, updateChangedFlags3, extra);
                return kotlin.Unit.INSTANCE;
        }
    }
}
