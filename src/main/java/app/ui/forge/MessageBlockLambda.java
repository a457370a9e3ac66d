/*
 * Composable restart block that re-invokes ForgeGlassKt.AssistantBubble with the captured message,
 * files, working flag, permission, content and diff-tap callback. classId selects a branch, but
 * every value leads to the same call, so the result does not depend on it.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.code.CodeMessage;
import global.tar.greatsage.data.code.CodePermission;

import java.util.List;

public final class MessageBlockLambda implements Function2 {
    /**
     * Set from the last constructor argument. Only the switch in invoke reads it.
     */
    public final int classId;
    public final CodeMessage $message;
    public final List $files;
    public final boolean $working;
    public final CodePermission $permission;
    public final Function2 $content;
    public final Function1 $onDiffTap;
    public final int $$changed;

    /**
     * The seventh argument is the saved change mask and the eighth is classId, the reverse of the
     * field declaration order.
     */
    public MessageBlockLambda(CodeMessage message, List list, boolean z, CodePermission permission, Function2 content, Function1 onDiffTap, int i, int i2) {
        this.classId = i2;
        this.$message = message;
        this.$files = list;
        this.$working = z;
        this.$permission = permission;
        this.$content = content;
        this.$onDiffTap = onDiffTap;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 is ORed in before updateChangedFlags to force the bubble to recompose.
                    // The integer passed as the second argument is read and discarded.
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ForgeGlassKt.AssistantBubble(this.$message, this.$files, this.$working, this.$permission, this.$content, this.$onDiffTap, composer, iUpdateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ForgeGlassKt.AssistantBubble(this.$message, this.$files, this.$working, this.$permission, this.$content, this.$onDiffTap, composer, iUpdateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
