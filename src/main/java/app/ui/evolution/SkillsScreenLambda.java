/*
 * A two-argument composable function that lays out the items as a lazy grid of three fixed
 * columns, in one of two styles chosen by kind. Each branch remembers a LazyListContent built from
 * the items and the click handler and hands it, with the columns and padding, to the grid call.
 * The remembered content is rebuilt only when the list instance or the handler changes.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import app.call.LazyListContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;
import app.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

public final class SkillsScreenLambda implements Function2 {
    /**
     * 0 selects the spaced card grid; any other value runs the compact default branch.
     */
    public final int kind;
    public final List items;
    public final Function1 onSkillClick;

    public SkillsScreenLambda(int kind, List list, Function1 function1) {
        this.kind = kind;
        this.items = list;
        this.onSkillClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
        // With only bit 2 set in the low two changed bits and skipping allowed, this group's
        // inputs are unchanged and it is skipped.
        if ((intValue & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1215145148, intValue, -1, "global.tar.greatsage.ui.screens.evolution.AllCards.<anonymous> (Skills.kt:152)");
        }
        // Exactly three columns regardless of width, with 16 units of padding on every side and 10
        // units between cells in both directions.
        Fixed columns = new Fixed(3);
        PaddingValues contentPadding = e0.k0_2.a(16f, 16f, 16f, 16f);
        HorizontalOrVertical verticalArrangement = Arrangement.spaced(10f);
        HorizontalOrVertical horizontalArrangement = Arrangement.spaced(10f);
        $composer2.startReplaceGroup(573563153);
        List list = this.items;
        boolean changedInstance = $composer2.changedInstance(list);
        Function1 function1 = this.onSkillClick;
        // Uses | rather than || so both changed checks always run; each one reads and updates its
        // own slot.
        boolean changed = changedInstance | $composer2.changed(function1);
        Object rememberedValue = $composer2.rememberedValue();
        // Also taken on first composition, when the slot still holds the empty marker.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // Tag 2 selects the card variant of LazyListContent; the default branch passes 3 for
            // the same list and handler.
            rememberedValue = new LazyListContent(2, list, function1);
            $composer2.updateRememberedValue(rememberedValue);
        }
        Function1 content = (Function1) rememberedValue;
        $composer2.endReplaceGroup();
        // The arrangements go in their own argument positions, and the trailing mask 406 marks
        // which optional parameters were left at their defaults.
        android.support.v4.media.session.b_2.h(columns, null, null, contentPadding, false, horizontalArrangement, verticalArrangement, null, false, content, $composer2, 1772544, 406);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
            default:
        if ((intValue & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-716256773, intValue, -1, "global.tar.greatsage.ui.screens.evolution.AllSkills.<anonymous> (Skills.kt:139)");
        }
        // Still three columns, but with padding values 12, 8, 12, 8 and no spacing arrangements
        // passed.
        Fixed columns2 = new Fixed(3);
        PaddingValues contentPadding2 = e0.k0_2.a(12f, 8f, 12f, 8f);
        $composer2.startReplaceGroup(-2088202140);
        List list2 = this.items;
        boolean changedInstance2 = $composer2.changedInstance(list2);
        Function1 function12 = this.onSkillClick;
        boolean changed2 = changedInstance2 | $composer2.changed(function12);
        Object rememberedValue2 = $composer2.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Built and remembered the same way as in the card branch, under its own group key.
            rememberedValue2 = new LazyListContent(3, list2, function12);
            $composer2.updateRememberedValue(rememberedValue2);
        }
        Function1 content2 = (Function1) rememberedValue2;
        $composer2.endReplaceGroup();
        // Only the columns, padding and content are passed; the mask 502 marks the remaining
        // arguments, including both arrangements, as defaults.
        android.support.v4.media.session.b_2.h(columns2, null, null, contentPadding2, false, null, null, null, false, content2, $composer2, 3072, 502);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
        }
    }
}
