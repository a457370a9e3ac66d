/*
 * Restart callback that replays ContactsScreenKt.personBanner with the captured contact, modifier,
 * width, height and changed mask. The Integer that Compose passes is only null-checked and
 * otherwise ignored.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.ContactItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeForwarder implements Function2 {
    public final ContactItem content;
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    public final int changedFlags;

    public RecomposeForwarder(ContactItem contactItem, androidx.compose.ui.Modifier modifier, float f, float f2, int i) {
        this.content = contactItem;
        this.modifier = modifier;
        this.width = f;
        this.height = f2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask gets its lowest bit set before updateChangedFlags, so a stored 4 goes in
        // as 5 on every replay.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        float f = this.width;
        float f2 = this.height;
        ContactsScreenKt.personBanner(this.content, this.modifier, f, f2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
