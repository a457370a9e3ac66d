package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.code.ui.CodeRobotsKt;
import app.math.UiUtilsKt;
import app.ui.components3.ToolCardsKt;

import kotlinx.serialization.json.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kept outside the build (this file stays in pending/). These are SectionComposableDispatcher's kinds 0, 1, 2 and 11
 * (the restarts of UiUtilsKt.GaugeRow, CodeRobotsKt.transcriptTool and ToolCardsKt.notesCard, missing from the tree,
 * with nothing to show what they draw), with the constructor that builds them (under this class's name). Kept here;
 * nothing in the tree constructs SectionComposableDispatcher.
 */
/**
 * Renders one tool card from a single JSON element, and kind picks the card. Every case casts obj
 * to Composer and unboxes obj2. A wrong type throws ClassCastException and a null obj2 throws
 * NullPointerException. The mask passed in is never used. Each callee instead gets the stored
 * flags with the low bit set.
 */
public final class SectionComposableDispatcherUnbuiltKinds implements Function2 {
    public final int kind;
    public final JsonObject $json;
    public final int flags;

    /**
     * The parameter order is element, flags, kind. Kind is kept as given and never checked against
     * the case range.
     */
    public SectionComposableDispatcherUnbuiltKinds(JsonObject jsonElement, int i, int i2) {
        this.kind = i2;
        this.$json = jsonElement;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind values are positional. Renumbering a case changes the card for every creator that
        // passes that number.
        switch (this.kind) {
            // Kinds 0 and 1 both render GaugeRow, so either value gives the same output.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UiUtilsKt.GaugeRow(this.$json, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiUtilsKt.GaugeRow(this.$json, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Kinds 2 and up each map to a distinct card, except 26 and 27, which share one.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CodeRobotsKt.transcriptTool(this.$json, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolCardsKt.notesCard(this.$json, composer12, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
