/*
 * Re-invokes one of three composables with the exact arguments captured at construction, in the
 * shape of a recompose-scope restart block. Kind 0 calls SettingsBlocksKt.ToggleRow, kind 1
 * PledgeRoomKt.Field and kind 2 MastScreenKt.step. The constructor's parameter types choose the
 * kind. Fields are shared across kinds: payload holds an ImageVector for kind 0 but a String for
 * kinds 1 and 2, and onClick is a Function1 for kinds 0 and 1 but a Function0 for kind 2.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.mast.MastScreenKt;
import app.pledge.PledgeRoomKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeCallWrapper implements Function2 {
    public final int kind;
    public final Object payload;
    public final String title;
    public final String subtitleText;
    public final boolean enabled;
    public final Function onClick;
    public final boolean selected;
    /**
     * changedFlags and changedFlags2 are the two int masks the original call received. They are
     * handed back as they were, apart from the bit added in invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ComposeCallWrapper(ImageVector contentLambda, String str, String str2, boolean z, Function1 function1, boolean z2, int i, int i2) {
        this.kind = 0;

        this.payload = contentLambda;
        this.title = str;
        this.subtitleText = str2;
        this.enabled = z;
        this.onClick = function1;
        this.selected = z2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ImageVector contentLambda = (ImageVector) this.payload;
                String str = this.title;
                String str2 = this.subtitleText;
                boolean z = this.enabled;
                Function1 function1 = (Function1) this.onClick;
                boolean z2 = this.selected;
                // The second argument is only cast, never read, because the masks come from the
                // captured fields. ORing in 1 sets the lowest bit of the changed mask before
                // updateChangedFlags, which Compose treats as forcing the callee to recompose.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int i = this.changedFlags2;
                SettingsBlocksKt.ToggleRow(contentLambda, str, str2, z, function1, z2, composer, iUpdateChangedFlags, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PledgeRoomKt.Field(this.title, this.subtitleText, (Function1) this.onClick, (String) this.payload, this.enabled, this.selected, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order follows the kind 2 constructor, not the field declaration
                // order. Here enabled goes second and selected fifth.
                MastScreenKt.step(this.title, this.enabled, this.subtitleText, (String) this.payload, this.selected, (Function0) this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeCallWrapper(String str, String str2, Function1 function1, String str3, boolean z, boolean z2, int i, int i2) {
        this.kind = 1;

        this.title = str;
        this.subtitleText = str2;
        this.onClick = function1;
        this.payload = str3;
        this.enabled = z;
        this.selected = z2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public ComposeCallWrapper(String str, boolean z, String str2, String str3, boolean z2, Function0 function0, int i, int i2) {
        this.kind = 2;

        this.title = str;
        this.enabled = z;
        this.subtitleText = str2;
        this.payload = str3;
        this.selected = z2;
        this.onClick = function0;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }
}
