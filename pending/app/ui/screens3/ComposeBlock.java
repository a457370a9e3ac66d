/*
 * Replays one of three composables that take an icon, a text and a click callback. A ComposeBlock
 * captures those arguments and the caller's changed flags. Each invoke feeds them back in with the
 * Composer it receives, and kind picks which composable runs. The second invoke argument is
 * unboxed and otherwise unused.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.ComposeHelpers;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.reader.LibraryScreenKt;

public final class ComposeBlock implements Function2 {

    /**
     * 0 selects titledBlock, 1 selects paperGlyph, and every other value falls to the default
     * branch.
     */
    public final int kind;

    public final ImageVector content;

    public final String text;

    public final Function0 onClick;

    /**
     * Stays unchanged across calls. Each branch ORs in 1 and passes the result through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;

    public ComposeBlock(ImageVector content, String text, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeHelpers.titledBlock(this.content, this.text, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LibraryScreenKt.paperGlyph(this.content, this.text, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.glance.appwidget.protobuf.a0_2.p(this.content, this.text, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
