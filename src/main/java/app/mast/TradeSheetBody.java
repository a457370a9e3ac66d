/*
 * Composes a full-screen sheet that pages through a trade's items. A pager fills a box, and a
 * header row drawn over it shows the trade number with the current item's label, a page counter
 * and a tap target. The items list is the shared source: its size drives the page count, each
 * item's second Pair component gives the header label, and the same list goes to the pager's page
 * content. The pager state is read for both the title and the counter in the same pass, so both
 * show the same current page. The sheet-state holder captured at construction reaches the tap
 * action only.
 */
package app.mast;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.util.Lerp;
import app.gallery.StripSizeProvider;
import app.pledge.StateSetterAction;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.ui.components.DictateScreenKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.MastStore;

import java.util.List;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: MastJournal.kt */
public final class TradeSheetBody implements Function2 {
    /**
     * Pairs whose second component is a String used for the header label. The instance identity of
     * this list decides when the page-count provider is rebuilt.
     */
    public final List $items;
    /**
     * Shared mutable state that is only handed to the remembered tap action.
     */
    public final MutableState $sheetState$delegate;
    public final MastStore.JTrade $trade;
    /**
     * Page the pager starts on; it must be a valid index into $items.
     */
    public final int $initialPage;

    public TradeSheetBody(int i, List list, MastStore.JTrade jTrade, MutableState mutableState) {
        this.$initialPage = i;
        this.$items = list;
        this.$trade = jTrade;
        this.$sheetState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // When the flags report no changed inputs and skipping is allowed, the previous sheet is
        // kept and nothing below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1873694239, intValue, -1, "global.tar.greatsage.ui.screens.mast.TradeSheet.<anonymous>.<anonymous> (MastJournal.kt:247)");
            }
            composer.startReplaceGroup(-1175876440);
            List list = this.$items;
            // changedInstance compares by identity. A new list with the same contents still
            // rebuilds the provider, while an in-place change to the same list does not.
            boolean changedInstance = composer.changedInstance(list);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // The provider serves as the pager's page-count lambda. Remembering it avoids
                // creating a new lambda on every recomposition.
                StripSizeProvider stripSizeProvider = new StripSizeProvider(list, 2);
                composer.updateRememberedValue(stripSizeProvider);
                rememberedValue = stripSizeProvider;
            }
            Function0 pageCount = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // $initialPage and the remembered page count feed the PagerState that both the pager
            // and the header read.
            androidx.compose.foundation.pager.PagerState stateRemember = app.ui.scroll.K_2.b(this.$initialPage, pageCount, composer, 0, 2);
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The background modifier goes to the box, while the plain fill modifier goes to the
            // pager below. The pager fills the box without carrying the background again.
            androidx.compose.ui.Modifier backgroundClip = androidx.compose.foundation.a_2.b(fillElement, G0.v_2.b, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Alignment boxAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            // Box children are stacked in composition order, so the header row composed after the
            // pager draws on top of it.
            androidx.compose.ui.layout.MeasurePolicy toBoxMeasurePolicy = e0.r_2.e(boxAlignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = z0.a_2.d(composer, backgroundClip);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(boxComposer, toBoxMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(boxComposer, currentCompositionLocalMap, setLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Key hash written only on insert or when the stored hash differs, avoiding a
            // redundant update on each recomposition.
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.syncKey(currentCompositeKeyHash, boxComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(boxComposer, materialize, setModifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            MastStore.JTrade jTrade = this.$trade;
            // Page content is a keyed, remembered composable lambda built from the trade and the
            // same items list the page count came from.
            DictateScreenKt.horizontalPager(stateRemember, fillElement, null, null, 0, 0.0F, null, null, false, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1330947063, true, new TradePagerContent(jTrade, list), composer, 54), composer, 48, 3072, 8188);
            // Header row laid over the pager: title of the current page and the page counter
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(boxScope.align(modifier, boxAlignment)), 1.0F), 16);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize2 = z0.a_2.d(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The node constructor obtained for the box is reused here; both nodes are
                // ComposeUiNode instances.
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // setUpNode receives the row's measure policy and locals with their setters and
            // returns the composer used for the remaining updates. The key hash and modifier then
            // follow in the same order as for the box.
            Composer rowComposer = app.text2.Strings.setUpNode(composer, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.syncKey(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowComposer, materialize2, setModifier);
            e0.s0 rowScope = e0.s0.a;
            // Example: trade number 12 on a page whose item label is L gives "#12  " followed by
            // formatShotLabel(L). The current page must be inside the list, so an empty list would
            // fail at this lookup.
            String title = "#" + jTrade.getNumber() + "  " + MastJournalKt.formatShotLabel((String) ((Pair) list.get(stateRemember.getCurrentPage())).getSecond());
            FontFamily fontFamily = AppFonts.sans;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long fontSize = TextUnitKt.getSp(14);
            long textColor = G0.v_2.d;
            u3_2.b(title, rowScope.a(modifier, 1.0F, true), textColor, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130960);
            // The displayed page is 1-based: current index 2 in a 5-item list passes 3 and 5 with
            // the " / " separator.
            String pageCounter = Lerp.formatPair(stateRemember.getCurrentPage() + 1, list.size(), " / ");
            TextStyles.INSTANCE.getClass();
            TextStyle tabularStyle = TextStyles.tabularBodyStyle;
            u3_2.b(pageCounter, null, G0.v_2.c(textColor, 0.6F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularStyle, composer, 384, 1572864, 65530);
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.p(modifier, 14, 0.0F, 0.0F, 0.0F, 14);
            composer.startReplaceGroup(-1883153369);
            // The action is remembered without a key. It is created on first composition, and the
            // same instance is passed to Tap on every later recomposition.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                StateSetterAction stateSetterAction = new StateSetterAction(this.$sheetState$delegate, 9);
                composer.updateRememberedValue(stateSetterAction);
                rememberedValue2 = stateSetterAction;
            }
            Function0 function0 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            TapLambdaHolder.INSTANCE.getClass();
            // Tap receives the padded modifier, the remembered action built around the sheet
            // state, and the shared lambda from TapLambdaHolder.
            MastParts.Tap(modifier2, function0, TapLambdaHolder.tapLambda, composer, 438, 0);
            if (q0.i_2.u(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both paths, whether the sheet was skipped or composed.
        return Unit.INSTANCE;
    }
}
