/*
 * One restart callback shared by four composables: the variant set at construction decides which
 * function invoke calls again with the captured object, boolean and two flag words. $icon holds a
 * different type per variant (MeetingIsland, ItemDrop, String or JsonObject). A mismatched variant
 * therefore fails with a ClassCastException at invoke.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.ItemDrop;

import app.tls.ComposeHelpers;
import app.ui.PartnerPanelContent;
import app.ui.components3.ToolCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeetingsContentLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int variant;
    public final boolean $canOpen;
    public final int $changed;
    public final Object $icon;
    public final int $$dirty;

    /**
     * Always produces variant 1, which re-invokes DropCard.
     */
    public MeetingsContentLambda(ItemDrop itemDrop, int dirty, boolean canOpen, int changed) {
        this.variant = 1;
        this.$icon = itemDrop;
        this.$$dirty = dirty;
        this.$canOpen = canOpen;
        this.$changed = changed;
    }

    /**
     * Always produces variant 2, which re-invokes ChatTurnCues with the text as the object.
     */
    public MeetingsContentLambda(int dirty, int changed, String text, boolean canOpen) {
        this.variant = 2;
        this.$canOpen = canOpen;
        this.$icon = text;
        this.$$dirty = dirty;
        this.$changed = changed;
    }

    /**
     * The only way to reach variant 0 or the default branch; the icon's type must match the
     * variant given.
     */
    public MeetingsContentLambda(Object icon, boolean canOpen, int dirty, int changed, int variant) {
        this.variant = variant;
        this.$icon = icon;
        this.$canOpen = canOpen;
        this.$$dirty = dirty;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (variant) {
            case 0: {
                integer.intValue();
                // Unlike the other branches, here $$dirty is the flag word that gets the forced
                // bit, and $changed is passed as a second flag word.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                ((MeetingIsland) this.$icon).IslandContent(updateChangedFlags, this.$changed, composer, this.$canOpen);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Here $$dirty is handed to DropCard as a plain int argument, while $changed
                // becomes the flag word with its low bit set.
                ComposeHelpers.DropCard((ItemDrop) this.$icon, this.$$dirty, this.$canOpen, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PartnerPanelContent.ChatTurnCues(this.$canOpen, (String) this.$icon, this.$$dirty, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2 lands here and treats $icon as a JsonObject for
            // taskRow.
            default: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ToolCardsKt.taskRow((kotlinx.serialization.json.JsonObject) this.$icon, this.$canOpen, this.$$dirty, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
