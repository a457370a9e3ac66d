/*
 * Builds the content of a task bottom sheet in two nested steps. Any variant other than 0 is the
 * ModalBottomSheet body: it wraps a variant-0 copy of itself, with the same captures, in
 * VeilKt.GlassSheetBody. Variant 0 is the GlassSheetBody body: it reads pageIndex and shows
 * TaskScreenKt.addTaskSheet on page 0 or TaskScreenKt.addItemSheet on any other page. Each sheet
 * is handed a remembered callback that wraps the matching lambda together with sheetState. Both
 * variants skip their group when the flag test and the composer allow it.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;
import app.ui.screens.TaskScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: TaskScreen.kt */
public final class TaskSheetContent implements Function3 {
    public final int variant;
    public final kotlin.jvm.functions.Function4 onAdd;
    public final kotlin.jvm.functions.Function6 listContent;
    /**
     * Read during composition in variant 0, so a change to it recomposes that body and swaps
     * between the two sheets.
     */
    public final MutableIntState pageIndex;
    public final MutableState sheetState;

    /**
     * i is the variant: 0 for the inner sheet body, any other value for the outer ModalBottomSheet
     * body.
     */
    public TaskSheetContent(kotlin.jvm.functions.Function4 quadFunction, kotlin.jvm.functions.Function6 listContentLambda, MutableIntState mutableIntState, MutableState mutableState, int i) {
        this.variant = i;
        this.onAdd = quadFunction;
        this.listContent = listContentLambda;
        this.pageIndex = mutableIntState;
        this.sheetState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$GlassSheetBody");
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1921868173, iIntValue, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous>.<anonymous> (TaskScreen.kt:184)");
                    }
                    // Page 0 selects the add-task sheet; 1, 2 or any other value selects the item
                    // sheet.
                    if (this.pageIndex.getIntValue() == 0) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching pages replaces the slots of the earlier content instead of
                        // reusing them.
                        composer.startReplaceGroup(2061257398);
                        kotlin.jvm.functions.Function4 quadFunction = this.onAdd;
                        MutableState mutableState = this.sheetState;
                        composer.startReplaceGroup(2061257801);
                        // The ComposeCallbacks wrapper is rebuilt only when onAdd changes or
                        // nothing is remembered yet. sheetState is not compared, so a new state
                        // object alone does not rebuild it.
                        boolean zChanged = composer.changed(quadFunction);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new ComposeCallbacks(0, quadFunction, mutableState);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        composer.endReplaceGroup();
                        TaskScreenKt.addTaskSheet((kotlin.jvm.functions.Function4) objRememberedValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2061261714);
                        kotlin.jvm.functions.Function6 listContentLambda = this.listContent;
                        MutableState mutableState2 = this.sheetState;
                        composer.startReplaceGroup(2061262117);
                        // The same remember pattern applies to the item sheet: SubmitDialogHandler
                        // is rebuilt only when listContent changes or the slot is empty.
                        boolean zChanged2 = composer.changed(listContentLambda);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                            objRememberedValue2 = new SubmitDialogHandler(listContentLambda, mutableState2);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        composer.endReplaceGroup();
                        TaskScreenKt.addItemSheet((kotlin.jvm.functions.Function6) objRememberedValue2, composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // The outer body uses the same skip test as variant 0.
                Intrinsics.checkNotNullParameter(columnScope2, "$this$ModalBottomSheet");
                if ((iIntValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1167484874, iIntValue2, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous> (TaskScreen.kt:183)");
                    }
                    MutableState mutableState3 = this.sheetState;
                    // rememberComposableLambda keeps one lambda object across recompositions and
                    // updates it to the newly built variant-0 block.
                    VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(-1921868173, true, new TaskSheetContent(this.onAdd, this.listContent, this.pageIndex, mutableState3, 0), composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
