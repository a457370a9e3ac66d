/*
 * A restart lambda whose ad value, passed as the constructor's last argument, chooses the target.
 * 0 recomposes DashboardScreenKt.StatColumn and any other value MastJournalKt.renderFact. Both get
 * the same two strings, Modifier, long, converted changed flags and defaults mask.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mast.MastJournalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockLambda implements Function2 {
    public final int ad;
    public final String prevUnlocked;
    public final String settings;
    public final androidx.compose.ui.Modifier flags;
    public final long onClickA;
    /**
     * mark holds the changed flags and defaultMask the defaults mask; only mark is altered, by
     * setting its lowest bit and passing it through updateChangedFlags, while defaultMask passes
     * through unchanged.
     */
    public final int mark;
    public final int defaultMask;

    /**
     * Arguments map to fields in order, and the last int, i3, becomes ad.
     */
    public TextBlockLambda(String str, String str2, androidx.compose.ui.Modifier modifier, long j, int i, int i2, int i3) {
        this.ad = i3;
        this.prevUnlocked = str;
        this.settings = str2;
        this.flags = modifier;
        this.onClickA = j;
        this.mark = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.ad) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mark | 1);
                DashboardScreenKt.StatColumn(this.prevUnlocked, this.settings, this.flags, this.onClickA, composer, iUpdateChangedFlags, this.defaultMask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.mark | 1);
                long j = this.onClickA;
                androidx.compose.ui.Modifier modifier = this.flags;
                String str = this.settings;
                MastJournalKt.renderFact(this.prevUnlocked, str, modifier, j, composer2, iUpdateChangedFlags2, this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
