/*
 * Composable lambda that holds a name, a detail string, a float size and changed-flags. When
 * invoked, it renders CodeRoomComponents.modelLogo for variant 0 and ToolCardsKt.personFace for
 * any other value. Both get the same arguments and flags | 1 passed through updateChangedFlags.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.ToolCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedTextContent implements Function2 {

    // Selects the branch taken in invoke.
    public final int variant;

    public final String name;

    public final String detail;

    public final float size;

    public final int flags;

    public SizedTextContent(String name, String detail, float size, int flags, int variant) {
        this.variant = variant;
        this.name = name;
        this.detail = detail;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                // Both branches touch changedArg only to throw on null, through intValue here and
                // getClass below. Its value is ignored.
                num.intValue();
                CodeRoomComponents.modelLogo(this.name, this.detail, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                num.getClass();
                ToolCardsKt.personFace(this.name, this.detail, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
