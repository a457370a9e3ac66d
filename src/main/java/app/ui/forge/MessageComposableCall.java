/*
 * Holds the arguments of a ForgeGlassKt.glassUserBlock call and replays it when invoked with a
 * Composer and an int. All three branches make the identical call, so variant does not change what
 * is rendered.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.code.CodeMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MessageComposableCall implements Function2 {

    public final int variant;
    public final CodeMessage message;
    public final List entries;
    public final Function0 action;
    /**
     * Flags from the original call; each branch ORs in 1 and passes them through
     * updateChangedFlags before calling glassUserBlock.
     */
    public final int changed;

    public MessageComposableCall(CodeMessage codeMessage, List list, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.message = codeMessage;
        this.entries = list;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer firstComposer = (Composer) p1;
                ((Number) p2).intValue();
                int firstFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ForgeGlassKt.glassUserBlock(this.message, this.entries, this.action, firstComposer, firstFlags);
                return Unit.INSTANCE;
            case 1:
                Composer secondComposer = (Composer) p1;
                ((Number) p2).intValue();
                int secondFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ForgeGlassKt.glassUserBlock(this.message, this.entries, this.action, secondComposer, secondFlags);
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) p1;
                ((Number) p2).intValue();
                int otherFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ForgeGlassKt.glassUserBlock(this.message, this.entries, this.action, otherComposer, otherFlags);
                return Unit.INSTANCE;
        }
    }
}
