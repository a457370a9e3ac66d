/*
 * Provides two nested composable bodies for a nutrition bottom sheet, with the kind field choosing
 * which one runs. Any kind other than 0 is the ModalBottomSheet content: it calls GlassSheetBody
 * with a remembered composable lambda that is a new instance of this class with kind 0 and the
 * same captures. Kind 0 is the GlassSheetBody content: it reads the bitmap state, remembers two
 * Function0 callbacks, and hands them with the scan result to NutritionParts.scanResultSheet. The
 * captured states are passed unchanged to the nested instance and into the remembered actions.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.chart.VeilKt;
import app.dashboard.NutritionViewModel;
import app.dashboard.ScanResult;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.ImageBitmap;

public final class NutritionSheetLambda implements Function3 {
    /**
     * Selects the body in invoke: 0 is the inner sheet body, and any other value is the outer
     * sheet wrapper.
     */
    public final int kind;
    public final ScanResult scanResult;
    public final NutritionViewModel viewModel;
    public final Function0 onClose;
    /**
     * Read as an ImageBitmap during composition, so a new value recomposes the inner body.
     */
    public final MutableState brushState;
    public final MutableState visibleState;
    public final MutableState primaryState;
    public final SnapshotStateMap stateMap;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final MutableIntState intState;

    public NutritionSheetLambda(ScanResult scanResult, NutritionViewModel viewModel, Function0 onClose, MutableState brushState, MutableState visibleState, MutableState primaryState, SnapshotStateMap stateMap, MutableState secondaryState, MutableState tertiaryState, MutableIntState intState, int kind) {
        this.kind = kind;
        this.scanResult = scanResult;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.brushState = brushState;
        this.visibleState = visibleState;
        this.primaryState = primaryState;
        this.stateMap = stateMap;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.intState = intState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        int intValue = ((Number) changedArg).intValue();
        MutableIntState intState = this.intState;
        MutableState tertiaryState = this.tertiaryState;
        MutableState secondaryState = this.secondaryState;
        SnapshotStateMap stateMap = this.stateMap;
        MutableState primaryState = this.primaryState;
        MutableState visibleState = this.visibleState;
        Function0 onClose = this.onClose;
        NutritionViewModel viewModel = this.viewModel;
        ScanResult scanResult = this.scanResult;
        MutableState brushState = this.brushState;
        switch (kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scope;
                Intrinsics.checkNotNullParameter(columnScope, "$this$GlassSheetBody");
                Composer composer = (Composer) composerArg;
                // With no changed input and a composer that allows skipping, the body is skipped
                // via skipToGroupEnd below.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-689784718, intValue, -1, "global.tar.greatsage.ui.screens.NutritionScreen.<anonymous>.<anonymous>.<anonymous> (NutritionScreen.kt:226)");
                    }
                    ImageBitmap brush = (ImageBitmap) brushState.getValue();
                    composer.startReplaceGroup(-842800868);
                    // The non-short-circuit | runs both changedInstance checks on every pass, so
                    // the composer sees the same sequence of comparisons each time.
                    boolean changedInstance = composer.changedInstance(scanResult) | composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Rebuilt only when the scanResult or viewModel instance changes; the
                        // state holders are passed in but are not keys, so the remembered action
                        // survives changes to their values.
                        rememberedValue = new EvolutionActions(scanResult, viewModel, visibleState, primaryState, stateMap, secondaryState, tertiaryState, intState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 primaryAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-842803322);
                    // The toggle action is rebuilt only when onClose compares unequal to the last
                    // value; otherwise the remembered instance is reused.
                    boolean changed = composer.changed((Object) onClose);
                    Object rememberedToggle = composer.rememberedValue();
                    if (changed || rememberedToggle == Composer.Companion.getEmpty()) {
                        rememberedToggle = new ToggleAction(onClose, visibleState, 3);
                        composer.updateRememberedValue(rememberedToggle);
                    }
                    Function0 toggleAction = (Function0) rememberedToggle;
                    composer.endReplaceGroup();
                    NutritionParts.scanResultSheet(brush, scanResult, primaryAction, toggleAction, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope sheetScope = (ColumnScope) scope;
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                Composer sheetComposer = (Composer) composerArg;
                if ((intValue & 17) != 16 || !sheetComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(497729039, intValue, -1, "global.tar.greatsage.ui.screens.NutritionScreen.<anonymous>.<anonymous> (NutritionScreen.kt:225)");
                    }
                    // The remembered lambda uses key -689784718, the same key that kind 0 passes
                    // to its trace event; it wraps a kind-0 instance built from this instance's
                    // captures.
                    VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(-689784718, true, new NutritionSheetLambda(scanResult, viewModel, onClose, brushState, visibleState, primaryState, stateMap, secondaryState, tertiaryState, intState, 0), sheetComposer, 54), sheetComposer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    sheetComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
