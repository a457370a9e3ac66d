package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.ComposeLambda;
import androidx.compose.animation.AnimatedVisibilityScope;
import animation.SpacingModifiers;
import app.util.Pair2;
import kotlin.Unit;
import compose.canvas.Brush;
import compose.canvas.Color2;
import app.chart.ArtImageKt;
import collections.CollectionUtils;
import app.dashboard.CurseDayCell;
import app.dashboard.CurseGrid;
import app.dashboard.CurseUiState;
import app.dashboard.IntegrationUiState;
import app.dashboard.SageViewModel3;
import app.dashboard.TaskUiState;
import app.dialog.SkyRenderer;
import easing.Easing;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.flow.ModifierCompanion;
import app.flow.ModifierHelper;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.collections.Intrinsics;
import app.ui.kit.PieceUtils;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.Divider;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import lists.ListUtils;
import app.ui5.TextComposable;
import app.ui.screens2.ScreenComposables;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import text.search.StringUtils;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.ScrollState;
import app.text2.Strings;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.PartnerPanelContent;
import app.ui.components3.WaveMath;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * One composable body per kind, picked in invoke; the three constructors fill the shared fields
 * with different types, so each case must cast them in the same layout its constructor used. Kind
 * 0 draws the activity list, kind 1 the curse screen, kind 2 the task header.
 */
public final class ScreenLambda7 implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final float offset;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ScreenLambda7(ArrayList openList, ArrayList lateList, ArrayList buyList, float f, MutableIntState mutableIntState, TaskUiState taskUiState) {
        this.kind = 2;
        this.first = openList;
        this.second = lateList;
        this.third = buyList;
        this.offset = f;
        this.fourth = mutableIntState;
        this.fifth = taskUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float f;
        int intValue;
        switch (this.kind) {
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-764036098, intValue, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaskScreen.kt:138)");
                    }
                    String strO;
                    // A value of 0 shows the open and late counts; any other value shows the buy
                    // count. The late part is left out when the late list is empty, and empty
                    // lists get fixed wording.
                    if (((MutableIntState) this.fourth).getIntValue() == 0) {
                        ArrayList openList = (ArrayList) this.first;
                        String strOpen = openList.isEmpty() ? "nothing open" : Easing.withSuffix(openList.size(), " open");
                        ArrayList lateList = (ArrayList) this.second;
                        strO = Strings.append(strOpen, !lateList.isEmpty() ? Strings.wrap(lateList.size(), " · ", " late") : "");
                    } else {
                        ArrayList buyList = (ArrayList) this.third;
                        strO = buyList.isEmpty() ? "nothing to buy" : Easing.withSuffix(buyList.size(), " to buy");
                    }
                    // The subtitle always starts with "The study · " followed by the summary
                    // chosen above.
                    String strJ = Strings.concat("The study · ", strO);
                    Modifier.Companion companion2 = ModifierCompanion.INSTANCE;
                    PieceUtils.PageHeader(strJ, "Tasks", androidx.compose.foundation.layout.a_2.n(2, 0.0f, 2, companion2), ComposableLambdaKt.rememberComposableLambda(2042940210, true, new ScreenContentLambda6((TaskUiState) this.fifth, 12), composer3, 54), composer3, 3504, 0);
                    if (WaveMath.isTraceActive(companion2, this.offset, composer3, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
