/*
 * Restart lambda for ContactsScreenKt.personAvatar. It keeps the contact, offset, width, selection
 * state and the caller's changed and default masks, and replays the call when Compose invokes it
 * with a Composer.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.ContactItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionForwarder implements Function2 {
    public final int $$changed;
    /**
     * The default-parameter mask is passed through unchanged, unlike $$changed, which gains bit 0
     * on each restart.
     */
    public final int $$default;
    public final boolean $isSelected;
    public final ContactItem $person;
    public final float $startOffset;
    public final float $width;

    public OptionForwarder(ContactItem contactItem, float startOffset, float width, boolean isSelected, int changed, int defaults) {
        this.$person = contactItem;
        this.$startOffset = startOffset;
        this.$width = width;
        this.$isSelected = isSelected;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ContactsScreenKt.personAvatar(this.$person, this.$startOffset, this.$width, this.$isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
