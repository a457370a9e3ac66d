package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.functions.Function0;
import app.core.functions.Function2;
import app.core.kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Restart body for pillFrame. It captures every argument so the pill can be recomposed alone with
 * the same inputs.
 */
public final class TextPillContent implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final Function2 content;
    public final boolean enabled;
    public final long color;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;

    public TextPillContent(String str, String str2, Function0 function0, Modifier modifier, long j, Function2 function2, boolean z, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = j;
        this.content = function2;
        this.enabled = z;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // app.core.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the first changed flags before updating them, so this restart runs
        // pillFrame in full. changedFlags2 is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.changedFlags2;
        Modifier modifier = this.modifier;
        Function0 function0 = this.onClick;
        String str = this.subtitle;
        String str2 = this.title;
        long j = this.color;
        boolean z = this.enabled;
        Function2 function2 = this.content;
        OverlayPills.pillFrame(str2, str, function0, modifier, j, function2, z, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
