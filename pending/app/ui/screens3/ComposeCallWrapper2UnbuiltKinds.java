package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.util.RebuildScreenKt;
import app.code.ui.CodeRoomComponents;
import app.gallery.MuseumScreenKt;
import app.music.MusicScreenKt;
import app.overlay.OverlayPills;
import app.ui.PartnerPanelContent;
import app.ui.components.DictateScreenKt;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui.lists.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kept outside the build (this file stays in pending/). These are ComposeCallWrapper2's variants 1 and 5 to 13 and the
 * default (the restarts of PartnerPanelContent.PanicThroughContent, SettingsScreenKt.onResumeTick,
 * app.ui.lists.ListUtils.ActionItem, PieceUtils.PieceAction, DictateScreenKt.DictateButton,
 * CodeRoomComponents.RoomAction, MuseumScreenKt.NewDoorway, RebuildScreenKt.rebuildScreen and UiHelpers.ActionButton,
 * missing from the tree, with nothing to show what they draw), with the constructor that builds them (under this
 * class's name). Kept here; nothing in the tree constructs ComposeCallWrapper2.
 */
/**
 * Recomposition callback shared by composables that take a single callback; {@link #variant} picks the one restarted.
 */
public final class ComposeCallWrapper2UnbuiltKinds implements Function2 {
    /**
     * Changed flags captured at the original call; the flags passed to invoke are not used.
     */
    public final int $$changed;
    public final Function0 $content;
    public final int variant;

    /**
     * The argument order is changed flags, then variant, then content; swapping the two ints
     * restarts the wrong composable.
     */
    public ComposeCallWrapper2UnbuiltKinds(int i, int i2, Function0 function0) {
        this.variant = i2;
        this.$content = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Some variants share a target (2 and 3, 6 and 7, 12 and 13), so renumbering must keep
        // every number that callers pass.
        switch (this.variant) {
            case 1:
                ((Number) obj2).intValue();
                PartnerPanelContent.PanicThroughContent(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                SettingsScreenKt.onResumeTick(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                ListUtils.ActionItem(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                ListUtils.ActionItem(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Number) obj2).intValue();
                PieceUtils.PieceAction(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Number) obj2).intValue();
                DictateScreenKt.DictateButton(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Number) obj2).intValue();
                CodeRoomComponents.RoomAction(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Number) obj2).intValue();
                MuseumScreenKt.NewDoorway(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Number) obj2).intValue();
                RebuildScreenKt.rebuildScreen(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Number) obj2).intValue();
                RebuildScreenKt.rebuildScreen(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any variant outside 0 to 16 restarts ActionButton.
            default:
                ((Number) obj2).intValue();
                UiHelpers.ActionButton(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
