/*
 * Restart lambda that re-invokes VoiceComposables2.SageTurn when Compose calls it. It passes the
 * six values it captured, the Composer it is given, the stored changed flags with bit 0 set
 * through updateChangedFlags, and the stored hint as the last argument.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.dashboard.VoiceState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeWrapper implements Function2 {
    public final int content;
    public final String extraFlags;
    public final VoiceState flags;
    public final int hint;
    public final ComposableLambda label;
    public final String size;
    public final float state;
    public final String subtitle;

    /**
     * The first int goes to content and the second to hint, the reverse of their order in the
     * field list; content is the changed-flags word, and hint is passed through as it is.
     */
    public TextRecomposeWrapper(String str, VoiceState voiceState, String str2, float f, String str3, ComposableLambda composableLambda, int i, int i2) {
        this.extraFlags = str;
        this.flags = voiceState;
        this.size = str2;
        this.state = f;
        this.subtitle = str3;
        this.label = composableLambda;
        this.hint = i2;
        this.content = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the stored flags drive updateChangedFlags; the integer argument is null-checked and
        // otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.content | 1);
        String str = this.extraFlags;
        VoiceState voiceState = this.flags;
        String str2 = this.size;
        float f = this.state;
        String str3 = this.subtitle;
        ComposableLambda composableLambda = this.label;
        // The ComposableLambda is passed as a plain Function2 content slot, in the argument order
        // SageTurn expects.
        VoiceComposables2.SageTurn(str, voiceState, str2, f, str3, (kotlin.jvm.functions.Function2) composableLambda, composer, updateChangedFlags, this.hint);
        return Unit.INSTANCE;
    }
}
