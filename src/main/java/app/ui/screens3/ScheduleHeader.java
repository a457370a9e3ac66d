/*
 * Composes the schedule page header. It emits a column containing a page header with a summary
 * subtitle, followed by a spacer whose height is the spacing field. The subtitle combines a study
 * count for today with an optional count for the week. The header's extra content is a remembered
 * composable built from the callback state and the showWeek flag.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ScheduleUiState;
import app.text2.Strings;
import app.ui.kit.PieceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class ScheduleHeader implements Function2 {
    /**
     * Only its emptiness and size are read, to form the today part of the subtitle.
     */
    public final ArrayList studyToday;
    /**
     * Only its emptiness and size are read; when it is empty, no week part is computed.
     */
    public final ArrayList weekItems;
    /**
     * Height of the spacer placed below the header.
     */
    public final float spacing;
    /**
     * Passed with showWeek into the UiLambda that supplies the header's extra content.
     */
    public final ScheduleUiState callback;
    public final boolean showWeek;

    public ScheduleHeader(ArrayList arrayList, ArrayList arrayList2, float f, ScheduleUiState scheduleUiState, boolean z) {
        this.studyToday = arrayList;
        this.weekItems = arrayList2;
        this.spacing = f;
        this.callback = scheduleUiState;
        this.showWeek = z;
    }

    /**
     * Skips when the flags masked with 3 equal 2 and the composer is skipping. Otherwise it emits
     * a column node: a new node when inserting, the existing one otherwise. It then sets the
     * measure policy, composition locals, key hash and modifier before adding the children.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String strC;
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1308749195, iIntValue, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous>.<anonymous> (ScheduleScreen.kt:93)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, modifierD, ComposeUiNode.Companion.getSetModifier());
            String str = "";
            // An empty studyToday yields the fixed text "nothing today"; otherwise the text is
            // built from the list size and " today".
            if (!this.studyToday.isEmpty()) {
                strC = q0.i_2.o(this.studyToday.size(), " today");
            } else {
                strC = "nothing today";
            }
            ArrayList arrayList = this.weekItems;
            // The week part is computed only for a non-empty list, from its size together with " ·
            // " and " this week".
            if (!arrayList.isEmpty()) {
                str = Strings.countLabel(arrayList.size(), " · ", " this week");
            }
            // rememberComposableLambda keeps the same lambda object across recompositions under
            // key -494869983 and updates it with the current callback and showWeek.
            PieceUtils.PageHeader(Strings.join("The study · ", strC, str), "Schedule", androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(4, 0.0f, 2, modifierCompanion), 0.0f, 16, 0.0f, 12, 5), ComposableLambdaKt.rememberComposableLambda(-494869983, true, new UiLambda(this.callback, this.showWeek, 1), composer, 54), composer, 3504, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, this.spacing), composer, 0);
            // Closes the column node; the header and spacer must be emitted before this point.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
