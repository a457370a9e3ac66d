/*
 * Composable content for a thread picker sheet, where one class plays two roles chosen by kind.
 * Any kind other than 0 is the outer wrapper: it gives VeilKt.GlassSheetBody a remembered lambda
 * that is a new kind-0 ThreadSheetLambda holding the same threads, selection and callbacks. Kind 0
 * is the body: it builds a column node holding a header row node, a hint when the list is empty,
 * and a StepListsKt.SheetList. The header row has the DAYS text and two chips wired to onToday and
 * onNewChat, and the list's item content is a remembered ActionLambda.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;
import app.chart.StepListsKt;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.actions.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ThreadSheetLambda implements Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Integer, Object> {
    /**
     * 0 selects the sheet body and every other value selects the wrapper; the wrapper only ever
     * builds kind 0.
     */
    public final int kind;
    public final List threads;
    public final String selectedThreadId;
    public final Function1 onSelectThread;
    public final Function0 onToday;
    public final Function0 onNewChat;

    public ThreadSheetLambda(List threads, String selectedThreadId, Function1 onSelectThread, Function0 onToday, Function0 onNewChat, int kind) {
        this.kind = kind;
        this.threads = threads;
        this.selectedThreadId = selectedThreadId;
        this.onSelectThread = onSelectThread;
        this.onToday = onToday;
        this.onNewChat = onNewChat;
    }

    @Override
    public final Object invoke(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, Integer changed) {
        switch (this.kind) {
            case 0:
                // Sheet body: header row, empty hint and the thread list.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-444639609, changed, -1, "global.tar.greatsage.ui.screens.ThreadSheet.<anonymous>.<anonymous> (ChatScreen.kt:2689)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(20, 0.0F, 2, modifierCompanion), 0.0F, 0.0F, 0.0F, 28, 7);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    // Key hash, local map and materialized modifier are read before the node
                    // starts, so they describe the composer's position where the column is
                    // emitted.
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, columnModifier);
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // A null applier means this composer cannot create UI nodes, so
                    // ComposablesKt.invalidApplier is called before any node work.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first insertion a new node is made with the ComposeUiNode constructor; on
                    // recomposition the existing node is reused through useNode.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnUpdater = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl(columnUpdater, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl(columnUpdater, columnLocalMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the value
                    // the updater remembered, so an unchanged position costs no node update.
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        L0.L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl(columnUpdater, columnMaterialized, setModifier);

                    // Header row with the DAYS label and the TODAY / NEW CHAT chips.
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // The row uses start arrangement with vertical centering and reuses
                    // nodeConstructor and the setter functions fetched for the column.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(composer, modifierCompanion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // app.text2.Strings.setUpNode receives the row policy and locals with their
                    // setters and returns the updater that the key-hash and modifier steps below
                    // use.
                    Composer rowUpdater = app.text2.Strings.setUpNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                    }
                    Updater.set_impl(rowUpdater, rowMaterialized, setModifier);
                    e0.s0 rowScope = e0.s0.a;
                    androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
                    long daysColor = ThemeColors.activeScheme.accent;
                    w0.u3_2.b("DAYS", rowScope.a(modifierCompanion, 1.0F, true), daysColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, labelStyle, composer, 6, 0, 65528);
                    androidx.compose.ui.text.TextStyle chipStyle = TextStyles.chip;
                    long todayColor = ThemeColors.activeScheme.accent;
                    // The TODAY modifier clips to a circle, passes 1, the scheme's border color
                    // and the circle shape to g8.k.S, then hands onToday to
                    // androidx.compose.foundation.a_2.g, so the callback lives in the modifier,
                    // not in the text call.
                    androidx.compose.ui.Modifier todayModifier = androidx.compose.foundation.a_2.g(g8.k.S(ClipKt.clip(modifierCompanion, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), 1, ThemeColors.activeScheme.border,
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), false, null, this.onToday, 7);
                    // The same pair, 12 and 6, goes to a_2.m for both chips, and 12 is passed
                    // again to k6.i0_2.A after the row.
                    float mediumSpacing = 12;
                    float smallSpacing = 6;
                    w0.u3_2.b("TODAY", androidx.compose.foundation.layout.a_2.m(todayModifier, mediumSpacing, smallSpacing), todayColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, chipStyle, composer, 6, 0, 65528);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer, 6);
                    long newChatColor = ThemeColors.activeScheme.onAccent;
                    // NEW CHAT gets onAccent as its color argument, while its modifier takes the
                    // accent color with a rectangle shape inside the circle clip and passes
                    // onNewChat to the same a_2.g call used for TODAY.
                    w0.u3_2.b("NEW CHAT",
                            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(androidx.compose.foundation.a_2.b(ClipKt.clip(modifierCompanion,
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), ThemeColors.activeScheme.accent, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), false, null, this.onNewChat, 7), mediumSpacing, smallSpacing), newChatColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, chipStyle, composer, 6, 0, 65528);
                    k6.i0_2.A(composer, modifierCompanion, mediumSpacing, composer, 6);

                    // The replace group around the conditional hint lets the hint appear or vanish
                    // when threads switches between empty and non-empty without shifting the slots
                    // of the remembered list content that follows.
                    composer.startReplaceGroup(156813809);
                    if (this.threads.isEmpty()) {
                        long fontSize = TextUnitKt.getSp(13);
                        long hintColor = ThemeColors.activeScheme.textMuted;
                        // Shown only when threads is empty; SheetList is still called afterwards
                        // with the same remembered content.
                        w0.u3_2.b("Nothing yet. Today's chat is the first.",
                                androidx.compose.foundation.layout.a_2.n(0.0F, 16, 1, modifierCompanion), hintColor, fontSize, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.c_2.j(0.0F, 520, 1, modifierCompanion);
                    composer.startReplaceGroup(156822106);
                    // The non-short-circuit | makes all three change checks run on every pass;
                    // each one records its argument in a slot, and skipping one with || would
                    // shift the slots. Example: a new selectedThreadId with the same list and
                    // callback makes invalid true and rebuilds the ActionLambda.
                    boolean invalid = composer.changedInstance(this.threads) | composer.changed(this.selectedThreadId) | composer.changed(this.onSelectThread);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // The ActionLambda keeps the list, selection and callback captured when it
                        // was built, so it must be rebuilt whenever any of them changes, or
                        // SheetList would keep using the old values.
                        remembered = new ActionLambda(this.threads, this.selectedThreadId, this.onSelectThread, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 listContent = (Function1) remembered;
                    composer.endReplaceGroup();
                    StepListsKt.SheetList(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254);
                    // Closes the current node; it must stay after SheetList so the list is placed
                    // inside the node opened above.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Bottom sheet wrapper hosting the sheet body above.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1427393034, changed, -1, "global.tar.greatsage.ui.screens.ThreadSheet.<anonymous> (ChatScreen.kt:2688)");
                    }
                    // Each pass builds a fresh kind-0 ThreadSheetLambda from the current threads,
                    // selection and callbacks; rememberComposableLambda keeps one lambda object
                    // and updates its block, so GlassSheetBody gets a stable reference while the
                    // body reads the new values.
                    VeilKt.GlassSheetBody(null,
                            ComposableLambdaKt.rememberComposableLambda(-444639609, true,
                            new ThreadSheetLambda(this.threads, this.selectedThreadId, this.onSelectThread, this.onToday, this.onNewChat, 0), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
