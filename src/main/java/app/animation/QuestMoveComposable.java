/*
 * Wraps one QuestRefusalScreen.RefusalVerdict call in a two-argument function. The constructor
 * captures the eight values, and each invoke replays the call with the composer it is given.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestMoveComposable implements Function2 {

    public final String label;
    public final Modifier modifier;
    /**
     * Holds a FontFamily despite the constructor's textAlign name, and is passed on as
     * RefusalVerdict's third argument.
     */
    public final FontFamily alignment;
    public final long contentColor;
    public final long backgroundColor;
    public final boolean selected;
    public final int changed;
    public final int changed2;

    public QuestMoveComposable(String label, Modifier modifier, FontFamily textAlign, long contentColor, long backgroundColor, boolean selected, int changed, int changed2) {
        this.label = label;
        this.modifier = modifier;
        this.alignment = textAlign;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.selected = selected;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored changed flags before they go through
        // updateChangedFlags, while changed2 passes through unchanged.
        QuestRefusalScreen.RefusalVerdict(this.label, this.modifier, this.alignment, this.contentColor, this.backgroundColor, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
