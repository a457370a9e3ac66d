/*
 * Restart callback that replays one ChatComponents.FileAttachmentCard call with the label, text,
 * single-line flag, modifier, UploadState and action captured at construction. When invoked with a
 * Composer, it sets the lowest bit of the first flag word and normalizes it. The second word is
 * passed through unchanged.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldContent implements Function2 {
    public final boolean singleLine;
    public final UploadState state;
    public final int changedFlags;
    public final int changedFlags2;
    public final String label;
    public final String text;
    public final Modifier modifier;
    public final Function0 onAction;

    /**
     * Arguments are stored in the order FileAttachmentCard takes them, and invoke replays them in
     * that same order. The two strings share a type, so swapping them would still compile.
     */
    public LabeledFieldContent(String str, String str2, boolean z, Modifier modifier, UploadState uploadState, Function0 function0, int i, int i2) {
        this.label = str;
        this.text = str2;
        this.singleLine = z;
        this.modifier = modifier;
        this.state = uploadState;
        this.onAction = function0;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean z = this.singleLine;
        ChatComponents.FileAttachmentCard(this.label, this.text, z, this.modifier, this.state, this.onAction, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
