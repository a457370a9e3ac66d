/*
 * Serves as one Function3 composable body shared by several screens: kind picks the branch invoke
 * runs, and captured and flag give that branch its input. Each call gets a receiver scope, the
 * current Composer and an int that drives the skip test and trace events. Each rendering branch
 * checks its receiver for null, skips when the mask test and the composer allow it, and emits
 * trace events only while tracing is active. Kind 0 shows the empty-contacts placeholder, kind 1 a
 * loading spinner in a page header, and any kind outside 0–4 a bash trace header with an exit
 * label.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.chart.ArtImageKt;
import app.code.ui.AppTheme;
import app.dashboard.ScheduleUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.json2.JsonAccess;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.RowScope;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.math.UiUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui.PartnerPanelContent;
import app.ui.components3.SageLoadingIndicators;
import app.ui.components3.ToolCardsKt;
import app.ui.forge.ForgeGlassKt;
import app.ui.forge.ForgeTheme;
import app.ui.kit.PieceUtils;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import app.ui.components3.ToolTraceViewKt;
import global.tar.greatsage.R;
import global.tar.greatsage.data.ToolTrace;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same three-field shape as UiLambdaUnbuiltKinds; captured is read as a MutableState for kind 0, a
 * ScheduleUiState for kind 1 and a ToolTrace for any kind outside 0–4.
 */
public final class UiLambda implements Function3 {
    /**
     * Final, so an instance always runs the same branch.
     */
    public final int kind;
    public final Object captured;
    public final boolean flag;

    public UiLambda(Object captured, boolean flag, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * Sets the same fields as the first constructor; only the order of flag and captured differs.
     */
    public UiLambda(boolean flag, Object captured, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.captured = captured;
    }

    /**
     * Every branch returns Unit.INSTANCE, and the int from obj3 feeds both the skip test and the
     * trace events.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean emptyFlag;
        boolean hasValue;
        int i = 2;
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer itemComposer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // When the masked int equals 16 and the composer can skip, the placeholder keeps
                // its previous output.
                if ((intValue & 17) == 16 && itemComposer.getSkipping()) {
                    itemComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-866832493, intValue, -1, "global.tar.greatsage.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:224)");
                    }
                    // Flag true forces the placeholder flag to true. Otherwise it is true only
                    // when the captured state holds a non-null String: "a" gives true, null gives
                    // false. Reading the state inside composition registers the read, so a later
                    // change recomposes this item.
                    if (this.flag) {
                        emptyFlag = true;
                    } else {
                        List relationships = ContactsScreenKt.relationships;
                        if (((String) ((MutableState) this.captured).getValue()) != null) {
                            hasValue = true;
                        } else {
                            hasValue = false;
                        }
                        emptyFlag = hasValue;
                    }
                    ContactsScreenKt.EmptyPeople(emptyFlag, itemComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                RowScope PageHeader = (RowScope) obj;
                Composer headerComposer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(PageHeader, "$this$PageHeader");
                if ((intValue2 & 17) == 16 && headerComposer.getSkipping()) {
                    headerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-494869983, intValue2, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleScreen.kt:97)");
                    }
                    // The spinner, sized 16, shows only while the captured state is loading and
                    // flag is false; flag true hides it even during loading.
                    if (((ScheduleUiState) this.captured).isLoading && !this.flag) {
                        SageLoadingIndicators.showLoadingIndicator(androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 16), 0.0f, 0L, null, headerComposer, 6);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
            case 3:
            case 4:
                // Kinds 2, 3, 4 (code sheet, forge sheet, mail card) wait in the kept-out UiLambdaUnbuiltKinds.java:
                // nothing in the build constructs them.
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.RowScope Panel = (androidx.compose.foundation.layout.RowScope) obj;
                Composer panelComposer = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Panel, "$this$Panel");
                // When the int has neither bit of 6 set, the composer is asked whether Panel
                // changed: changed ORs in 4, unchanged ORs in the initial 2. For example, 16 with
                // Panel unchanged becomes 18, which matches the skip test below, while 0 becomes 2
                // and always renders.
                if ((intValue7 & 6) == 0) {
                    if (panelComposer.changed(Panel)) {
                        i = 4;
                    }
                    intValue7 |= i;
                }
                if ((intValue7 & 19) == 18 && panelComposer.getSkipping()) {
                    panelComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(368024571, intValue7, -1, "global.tar.greatsage.ui.components.BashTrace.<anonymous> (ToolTraceView.kt:103)");
                    }
                    ThemeColors.INSTANCE.getClass();
                    ToolTraceViewKt.headerGlyph(R.drawable.ic_tt_terminal, ThemeColors.activeScheme.mutedText, panelComposer, 0);
                    // The "bash" text takes weight 1 with fill true in the Panel row, so it spans
                    // the leftover width and pushes the exit label to the row's end.
                    ToolTraceViewKt.headerText(6, 2, 0L, panelComposer, "bash", Panel.weight(Modifier.Companion, 1.0f, true));
                    // There is no exit label when the trace has no code. With a code of 127, flag
                    // true shows "exit 127" in dangerText, while flag false shows "exit 0" in
                    // faintText whatever the code is.
                    if (((ToolTrace) this.captured).getCode() != null) {
                        String exitText;
                        if (this.flag) {
                            exitText = "exit " + ((ToolTrace) this.captured).getCode();
                        } else {
                            exitText = "exit 0";
                        }
                        ToolTraceViewKt.headerText(0, 4, this.flag ? ThemeColors.activeScheme.dangerText : ThemeColors.activeScheme.faintText, panelComposer, exitText, null);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
