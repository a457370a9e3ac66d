/*
 * Renders Jetpack Compose UI for a coaching flow that sets what was said against a better wording:
 * correction cards, a stage progress row, kind-specific coach cues, a before/after comparison of
 * two takes, a full-screen curtain over an animated scene, and a debrief screen. Every restartable
 * composable here (all except takeRow) opens a restart group and folds per-argument change bits
 * into a dirty mask. It skips when nothing changed; otherwise it emits layout nodes, closes the
 * group and registers a rerun lambda with the original arguments. Colours come from the shared
 * ThemeColors.activeScheme and text styles from TextStyles. Larger pieces call smaller ones: cards
 * and cues use chip and tick, and the redo_result cue uses takeBars, which calls takeRow twice.
 */
package app.coach;

import app.animation.GraphicsLayerEffect;

import app.call.WrappedAction;

import app.cards.CardRecomposer;

import app.chart.IconDrawScope;

import app.chart.SceneHost;

import app.json2.ClearFocusAction;

import app.overlay.OverlayUtilsKt;

import app.layout.StageDotsRecomposer;

import app.motion.Easing;

import app.overlay.OverlayUtilsKt;

import app.reader.ScreenComposable;

import app.scene.DioramaViewKt;
import app.scene.ForecastScene;

import app.surface.CardSurface;

import app.text.Oscillator;

import app.text2.Strings;

import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;

import app.ui.evolution.StatLambda;

import app.ui.kit.PieceUtils;

import app.ui.screens3.RecomposeScopeWrapper;
import app.ui.screens3.SceneContentLambda;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.s0;

import global.tar.greatsage.data.PermissiveCue;
import global.tar.greatsage.data.PermissiveDebrief;
import global.tar.greatsage.data.PermissiveDebriefCard;
import global.tar.greatsage.data.PermissiveReport;
import global.tar.greatsage.data.PermissiveTake;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holder of static composables with no instance state; callers use the static methods, which all
 * take the current Composer and the caller's changed bits as trailing arguments.
 */
public abstract class PermissiveStageKt {
    public static final int NONE;

    static {
        NONE = 0;
        long preload = F0.a_2.a_3;
    }

    /**
     * Draws one correction card as a column. First comes a header row: number badge, label, an
     * optional repeat count and at most one tag chip. Then comes the phrasing: either the said
     * text struck through above the better wording, or, for filler and hedge cards, the said text
     * alone with a hint. Last comes the reason in capitals. All texts read card getters directly.
     * A null card would fail at its first getter, since nothing checks it.
     */
    public static final void carryCard(int number, PermissiveDebriefCard card, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-1150068645);
        int dirty;
        // Each argument owns three bits of changed above force bit 0; number sits in bits 1 to 3.
        // When the caller left them clear (changed & 6 is 0), the composer compares number itself
        // and records 4 for different or 2 for same, so dirty always carries a decided state for
        // it.
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(number) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // card occupies bits 4 to 6; 32 marks it different and 16 the same. The comparison is
        // changed(card), which goes through equals rather than identity.
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(card) ? 32 : 16;
        }
        // Skipping needs the force bit clear and both arguments the same. Mask 0x13 keeps bits 0,
        // 1 and 4, and 18 means bits 1 and 4 set, as with dirty 2 | 16. If number differs, bit 2
        // is set instead of bit 1: (4 | 16) & 0x13 is 16, not 18, so the card is emitted again.
        if ((dirty & 0x13) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            // The trace pair brackets only the body. traceEventStart runs only while a trace is in
            // progress, and the end call near the bottom is guarded the same way.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1150068645, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.CarryCard (PermissiveStage.kt:432)");
            }
            // The value 22 is used twice: once for the card's RoundedCornerShape built by
            // m0.f_2.b, and again for the number badge, together with the circle shape.
            float size = 22;
            androidx.compose.foundation.shape.RoundedCornerShape shape = m0.f_2.b(size);
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            // The card modifier is built inside out: full width first, then
            // CardSurface.cardBackground with the card shape, then a_2.l with 18. Modifiers apply
            // in the order they are chained, so reordering these wraps changes the layout.
            androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.a_2.l(CardSurface.cardBackground(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), shape, null, 0.0F, 0.0F, restarted, 6,
                    30), 18);
            // Children of the card column are spaced with e0.m_2.h(6) and aligned to the start.
            // The policy is obtained before the node opens so it can be written onto the node
            // right after creation.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(6), androidx.compose.ui.Alignment.Companion.getStart(), restarted, 6);
            // The composite key hash, the current CompositionLocalMap and the materialized
            // modifier are read at the parent position before startReusableNode. They are then
            // written into the new or reused node by the setters below.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, cardModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier means there is no node tree to attach to. invalidApplier is reached
            // before any node is created, so nothing half-built is left in the tree.
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens a node slot. On first composition (getInserting true) a node
            // is created with the ComposeUiNode constructor; on later passes the existing node is
            // reused via useNode. Each start needs a matching endNode, or the slot table goes out
            // of balance.
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            // The measure policy, the resolved locals and the modifier are handed to the node
            // through the ComposeUiNode setter functions. The same setter objects are kept in
            // locals and reused for the nested row.
            Composer columnComposer = Updater.constructor_impl(restarted);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is being inserted or when the value
            // remembered at this position differs from the current hash. An unchanged node keeps
            // its stored hash without a redundant write.
            if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), keyHash)) {
                Oscillator.updateKeyHash(keyHash, columnComposer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, materialized, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The header row nests inside the card column: children 8 apart and vertically
            // centred. It reuses nodeFactory and the setter functions fetched for the column
            // instead of fetching them again.
            MeasurePolicy rowPolicy = p0_2.b(e0.m_2.h(8), centerVertically, restarted, 54);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap rowLocalMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(restarted, modifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            // Easing.rowNode gets the row's measure policy, its locals and the two matching
            // setters, and returns the composer used for the key-hash and modifier writes that
            // follow.
            Composer rowComposer = Easing.rowNode(restarted, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                Oscillator.updateKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
            }
            Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
            s0 rowScope = s0.a;
            // The badge shows number as plain digits, so 3 becomes "3". The text is in the paper
            // colour, 13 sp bold display font. Its modifier is built from size 22, the circle
            // shape and the ink colour.
            String numberText = String.valueOf(number);
            androidx.compose.ui.text.font.FontFamily displayFont = AppFonts.display;
            androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long numberSize = TextUnitKt.getSp(13);
            ThemeColors.INSTANCE.getClass();
            long paper = ThemeColors.activeScheme.paper;
            u3_2.b(numberText,
                    androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifier,
                    size), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), ThemeColors.activeScheme.ink, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), paper, numberSize, null, titleWeight,
                    displayFont, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, restarted, 1772544, 0,
                    130448);
            // The label is semibold at 14 sp in ink. rowScope.a receives the bare modifier with
            // 1.0F and true.
            String label = card.getLabel();
            long labelSize = TextUnitKt.getSp(14);
            androidx.compose.ui.text.font.FontWeight labelWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long ink = ThemeColors.activeScheme.ink;
            u3_2.b(label, rowScope.a(modifier, 1.0F, true), ink, labelSize, null, labelWeight, null, 0L, null, null,
                    0L, 0, false, 1, 0, null, null, restarted, 199680, 3072, 122832);
            // The count sits in its own replace group, so showing or hiding it changes slots only
            // inside that group. Only counts above 1 appear: a count of 3 hands 3 and the
            // multiplication sign to Strings.concatCount, while a count of 1 or 0 shows nothing.
            restarted.startReplaceGroup(923472600);
            if (card.getCount() > 1) {
                String countText = Strings.concatCount(card.getCount(), "\u00d7");
                TextStyles.INSTANCE.getClass();
                // The count style is derived from TextStyles.body with a 13 sp font size. It is
                // drawn in the muted colour, so it stays secondary next to the ink label.
                androidx.compose.ui.text.TextStyle countStyle = g1.K_2.a(TextStyles.body, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null,
                        null, 0, 0L, null, null, 16777213);
                u3_2.b(countText, null, ThemeColors.activeScheme.muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, countStyle, restarted, 0, 0, 65530);
            }
            restarted.endReplaceGroup();
            long tagColor;
            String tag;
            // The tag is picked in a fixed order. repaired wins over recurring, so a card that is
            // both shows only FIXED ON THE SPOT in the good colour. recurring alone shows OLD
            // HABIT in the warn colour, and neither opens an empty group. Each branch has its own
            // group key, so switching branches replaces the group instead of reusing slots laid
            // out for another branch.
            if (card.getRepaired()) {
                restarted.startReplaceGroup(923477068);
                tagColor = ThemeColors.activeScheme.good;
                tag = "FIXED ON THE SPOT";
                // changed 6 marks the literal text slot as static (0b011 in bits 1 to 3). defaults
                // 4 marks filled as omitted, and chip then sets it to false.
                chip(tag, tagColor, false, restarted, 6, 4);
            } else if (!card.getRecurring()) {
                restarted.startReplaceGroup(-1436883103);
            } else {
                restarted.startReplaceGroup(923479172);
                tagColor = ThemeColors.activeScheme.warn;
                tag = "OLD HABIT";
                chip(tag, tagColor, false, restarted, 6, 4);
            }
            restarted.endReplaceGroup();
            // endNode closes the header row; everything after it is a child of the card column
            // again.
            restarted.endNode();
            // Intrinsics.areEqual is null-safe, so a null kind counts as neither filler nor hedge
            // and takes the first branch. That branch shows the said text in muted colour with a
            // line through it at 15 sp, then the better wording in ink at 19 sp. Both are wrapped
            // in curly quotes.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(card.getKind(), "filler") && !kotlin.jvm.internal.Intrinsics.areEqual(card.getKind(), "hedge")) {
                restarted.startReplaceGroup(479382506);
                String said = Strings.concat("\u201c", card.getSaid(), "\u201d");
                long saidSize = TextUnitKt.getSp(15);
                // The line heights 21 sp and 25 sp are set explicitly for the 15 sp and 19 sp
                // texts, so a long wording wraps with fixed spacing.
                long saidLineHeight = TextUnitKt.getSp(21);
                u3_2.b(said, null, ThemeColors.activeScheme.muted, saidSize, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough(), null,
                        saidLineHeight, 0, false, 0, 0, null, null, restarted, 100666368, 6, 129778);
                String better = Strings.concat("\u201c", card.getBetter(), "\u201d");
                long betterSize = TextUnitKt.getSp(19);
                long betterLineHeight = TextUnitKt.getSp(25);
                u3_2.b(better, null, ThemeColors.activeScheme.ink, betterSize, null, labelWeight, null, 0L, null,
                        null, betterLineHeight, 0, false, 0, 0, null, null, restarted, 199680, 6, 130002);
                restarted.endReplaceGroup();
            } else {
                // Filler and hedge cards show the said text large (22 sp, bold, ink). A muted hint
                // at 14 sp follows, built from the pieces "Let ", better and " stand there." No
                // struck-through line is shown for them.
                restarted.startReplaceGroup(479168048);
                String said = Strings.concat("\u201c", card.getSaid(), "\u201d");
                long saidSize = TextUnitKt.getSp(22);
                u3_2.b(said, null, ThemeColors.activeScheme.ink, saidSize, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, restarted, 199680, 0, 131026);
                String hint = Strings.concat("Let ", card.getBetter(), " stand there.");
                long hintSize = TextUnitKt.getSp(14);
                u3_2.b(hint, null, ThemeColors.activeScheme.hint, hintSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, restarted, 3072, 0, 131058);
                restarted.endReplaceGroup();
            }
            restarted.startReplaceGroup(292567499);
            // The reason line appears only when why is not blank. It is upper-cased with
            // Locale.ROOT, so the result does not depend on the device language; for example,
            // Turkish dotted i rules are not applied.
            if (!kotlin.text.StringsKt.isBlank(card.getWhy())) {
                String why = card.getWhy().toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(why, "toUpperCase(...)");
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
                u3_2.b(why, null, ThemeColors.activeScheme.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, caps, restarted, 0, 1572864, 65530);
            }
            // The helper receives the composer at the end of the card body. Its boolean result
            // decides whether the trace event started above is ended.
            if (Oscillator.endNodeTraced(restarted)) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup can return null, and then no rerun lambda is registered. Otherwise
        // CardRecomposer receives number, card and the caller's original changed bits, not dirty,
        // so a rerun repeats the comparisons from scratch.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CardRecomposer(number, card, changed, 5));
        }
    }

    /**
     * Full-screen curtain: an animated ForecastScene fills the screen over the backdrop colour,
     * with a bottom band holding the centred title and subtitle above the navigation-bar inset.
     * settled, closing and onClosed can be omitted via bits 0x10, 0x20 and 0x40 of defaults. Two
     * launched effects share one remembered Animatable: one restarts when settled changes, the
     * other when closing changes and receives the close action.
     */
    public static final void permissiveCurtain(String sign, String title, String sub, int seconds, boolean settled,
            boolean closing, kotlin.jvm.functions.Function0 onClosed, Composer composer, int changed, int defaults) {
        // The three strings are checked before any group is opened. A null throws at this point
        // and leaves the slot table untouched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sign, "sign");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        Composer restarted = composer.startRestartGroup(-1466714782);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(sign) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changed(sub) ? 256 : 128;
        }
        // seconds uses bits 10 to 12; 2048 marks it different. The scene key check below compares
        // exactly against that value.
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changed(seconds) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults means settled was omitted. Its dirty slot is then forced to 0x6000,
        // the static state, so it never prevents skipping, and the default false is applied once
        // the body runs.
        int settledDefault = defaults & 0x10;
        if (settledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restarted.changed(settled) ? 16384 : 8192;
        }
        // closing works the same way with bit 0x20: an omitted closing gets the static state
        // 0x30000 in dirty and the value false in the body.
        int closingDefault = defaults & 0x20;
        if (closingDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restarted.changed(closing) ? 131072 : 65536;
        }
        // For an omitted onClosed, closeAction starts as the passed value but is replaced below by
        // a remembered ClearFocusAction(6) before anything uses it.
        int onClosedDefault = defaults & 0x40;
        kotlin.jvm.functions.Function0 closeAction;
        if (onClosedDefault != 0) {
            dirty |= 0x180000;
            closeAction = onClosed;
        } else {
            closeAction = onClosed;
            if ((changed & 0x180000) == 0) {
                // Lambdas are compared with changedInstance, which checks identity. A fresh lambda
                // object from the caller therefore counts as different even if it does the same
                // thing.
                dirty |= restarted.changedInstance(onClosed) ? 1048576 : 524288;
            }
        }
        // Seven slots are checked at once. Mask 0x92493 keeps the force bit and the low bit of
        // each slot (bits 1, 4, 7, 10, 13, 16, 19). 599186, which is 0x92492, means all seven
        // reported the same and the force bit is clear.
        if ((dirty & 0x92493) == 599186 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            // Defaults are applied only on a pass that runs the body, so a skipped pass never
            // overwrites the values the caller passed.
            if (settledDefault != 0) {
                settled = false;
            }
            if (closingDefault != 0) {
                closing = false;
            }
            if (onClosedDefault != 0) {
                // The default close action is remembered once in its own group, so recompositions
                // reuse the same ClearFocusAction instance. Its dirty slot is static, so it does
                // not cause the close lambda to be rebuilt.
                restarted.startReplaceGroup(-377518227);
                Object remembered = restarted.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new ClearFocusAction(6);
                    restarted.updateRememberedValue(remembered);
                }
                closeAction = (kotlin.jvm.functions.Function0) remembered;
                restarted.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1466714782, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.PermissiveCurtain (PermissiveStage.kt:68)");
            }
            restarted.startReplaceGroup(-377517465);
            // settledBits isolates settled's slot (bits 13 to 15), where 16384 means settled was
            // found different. It is reused by the scene, fade and close checks.
            int settledBits = 0xe000 & dirty;
            // The scene is rebuilt when sign, seconds or settled changed: (dirty & 0xe) == 4 for
            // sign, (dirty & 0x1c00) == 2048 for seconds, and settledBits == 16384 for settled.
            // For example, if only seconds goes from 5 to 6, 2048 is set and ForecastScene(sign,
            // 6, settled) replaces the remembered scene.
            int sceneInvalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | (settledBits == 16384 ? 1 : 0);
            Object sceneValue = restarted.rememberedValue();
            if (sceneInvalid != 0 || sceneValue == Composer.Companion.getEmpty()) {
                sceneValue = new ForecastScene(sign, seconds, settled);
                restarted.updateRememberedValue(sceneValue);
            }
            ForecastScene scene = (ForecastScene) sceneValue;
            // On first composition the remembered value is the empty marker. An Animatable
            // starting at 0 with the default displacement threshold is then stored, and the same
            // instance is handed back on every later pass, so its progress survives recomposition.
            Object progressValue = Easing.startGroupRemembered(restarted, -377515226);
            Composer.Companion companion = Composer.Companion;
            if (progressValue == companion.getEmpty()) {
                progressValue = androidx.compose.animation.core.AnimatableKt.Animatable(0.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                restarted.updateRememberedValue(progressValue);
            }
            androidx.compose.animation.core.Animatable progress = (androidx.compose.animation.core.Animatable) progressValue;
            Boolean settledKey = OverlayUtilsKt.startGroupBoxed(-377513506, restarted, settled);
            // The fade lambda is rebuilt when settled changed or progress is a different instance.
            // FadeDimAnimation receives progress and the current settled value.
            boolean fadeInvalid = settledBits == 16384 | restarted.changedInstance(progress);
            Object fadeValue = restarted.rememberedValue();
            if (fadeInvalid || fadeValue == companion.getEmpty()) {
                fadeValue = new FadeDimAnimation(progress, null, settled);
                restarted.updateRememberedValue(fadeValue);
            }
            kotlin.jvm.functions.Function2 fadeEffect = (kotlin.jvm.functions.Function2) fadeValue;
            restarted.endReplaceGroup();
            // LaunchedEffect keyed on settled cancels and restarts the fade coroutine whenever
            // settled flips between true and false. dirty >> 12 & 0xe moves settled's bits 13 to
            // 15 down into bits 1 to 3, the slot of the effect's key.
            EffectsKt.LaunchedEffect(settledKey, fadeEffect, restarted, dirty >> 12 & 0xe);
            Boolean closingKey = closing;
            restarted.startReplaceGroup(-377509959);
            // The close lambda is rebuilt when closing, settled, the progress instance or onClosed
            // changed. AnimateThenCallback receives closing, settled, progress and closeAction, so
            // the callback it gets is always the current one.
            boolean closeInvalid = (0x70000 & dirty) == 131072 | settledBits == 16384
                    | restarted.changedInstance(progress) | (0x380000 & dirty) == 1048576;
            Object closeValue = restarted.rememberedValue();
            if (closeInvalid || closeValue == companion.getEmpty()) {
                closeValue = new AnimateThenCallback(closing, settled, progress, closeAction, null);
                restarted.updateRememberedValue(closeValue);
            }
            kotlin.jvm.functions.Function2 closeEffect = (kotlin.jvm.functions.Function2) closeValue;
            restarted.endReplaceGroup();
            // This effect restarts only when closing flips. dirty >> 15 & 0xe moves closing's bits
            // 16 to 18 into the key slot, so a changed closing (131072) arrives as 4.
            EffectsKt.LaunchedEffect(closingKey, closeEffect, restarted, dirty >> 15 & 0xe);
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            // fillMax is shared by the outer box and the Diorama, so the scene covers the whole
            // curtain behind the text band.
            Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            long backdrop = G0.v_2.b;
            // The whole box is filled with backdrop. The same value is the solid end of the bottom
            // gradient, so the band blends into the background.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.a_2.b(fillMax, backdrop, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(restarted);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(boxComposer, boxPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(boxComposer, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), keyHash)) {
                Oscillator.updateKeyHash(keyHash, boxComposer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(boxComposer, materialized, setModifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            // While not settled, Diorama gets the current progress boxed as a Double (a float of
            // 0.5F becomes 0.5); once settled it gets null. The values 216, 432 and 112 are passed
            // through as given.
            DioramaViewKt.Diorama(scene, fillMax, 216, settled ? null : Double.valueOf(((Number) progress.getValue()).floatValue()),
                    null, 0, null, restarted, 432, 112);
            // The text band is aligned to the bottom centre of the box and spans its full width,
            // overlapping the lower part of the scene.
            androidx.compose.ui.Modifier bottomModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(modifier, androidx.compose.ui.Alignment.Companion.getBottomCenter()), 1.0F);
            // The gradient uses three stops in order: the value held in transparent, the backdrop
            // combined with 0.82, and backdrop itself. G0.P_2.o receives them with 0.0F, 0.0F and
            // 14.
            androidx.compose.ui.graphics.Color[] fadeColors = new androidx.compose.ui.graphics.Color[3];
            long transparent = G0.v_2.g;
            fadeColors[0] = G0.v_2.a(transparent);
            long dimmed = G0.v_2.c(backdrop, 0.82F);
            fadeColors[1] = G0.v_2.a(dimmed);
            fadeColors[2] = G0.v_2.a(backdrop);
            androidx.compose.ui.Modifier fadedModifier = androidx.compose.foundation.BackgroundKt.background(bottomModifier,
                    G0.P_2.o(kotlin.collections.CollectionsKt.listOf(fadeColors), 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
            // This trace pair covers only the navigation-bar inset lookup and is separate from the
            // curtain's own trace event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1596175702, 6, -1,
                        "androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:184)");
            }
            WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
            app.layout.WindowInsets2 insets = app.layout.WindowInsets2.current(restarted);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The gradient is attached before both paddings, so it extends under the navigation
            // bar. The inset padding then lifts the text above the bar, and the 24, 56, 24, 36
            // padding adds its own margins inside that.
            androidx.compose.ui.Modifier insetModifier = WindowInsetsPaddingKt.windowInsetsPadding(fadedModifier, insets.navigationBars);
            float sidePadding = 24;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.o(insetModifier, sidePadding, 56,
                    sidePadding, 36);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // The text column stacks from the top and centres its children horizontally within the
            // padded band.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, restarted, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap columnLocalMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(restarted, paddedModifier);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            Composer columnComposer = Easing.columnNode(restarted, columnPolicy, setMeasurePolicy, columnLocalMap,
                    setLocalMap);
            if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                Oscillator.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
            }
            Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
            long titleSize = TextUnitKt.getSp(22);
            long titleLineHeight = TextUnitKt.getSp(28);
            androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long textColor = G0.v_2.d;
            // The title is 22 sp bold on a 28 sp line height, in the colour held in textColor.
            // dirty >> 3 & 0xe moves title's bits 4 to 6 into the first slot of the text call, so
            // an unchanged title is reported as such.
            u3_2.b(title, null, textColor, titleSize, null, titleWeight, null, 0L, null, r1.i_2.a(3),
                    titleLineHeight, 0, false, 0, 0, null, null, restarted, dirty >> 3 & 0xe | 0x30d80, 6, 129490);
            // subSize is the value returned by OverlayUtilsKt.heightSpacerSp, which is called
            // between the title and the subtitle with 6 and 14.
            long subSize = OverlayUtilsKt.heightSpacerSp(modifier, 6, restarted, 6, 14);
            long subLineHeight = TextUnitKt.getSp(20);
            // The subtitle uses textColor combined with 0.7 and a 20 sp line height. dirty >> 6 &
            // 0xe moves sub's bits 7 to 9 into the first slot.
            u3_2.b(sub, null, G0.v_2.c(textColor, 0.7F), subSize, null, null, null, 0L, null, r1.i_2.a(3),
                    subLineHeight, 0, false, 0, 0, null, null, restarted, dirty >> 6 & 0xe | 0xd80, 6, 129522);
            if (Easing.endNodeTraced(restarted)) {
                ComposerKt.traceEventEnd();
            }
        }
        // ScreenRecomposer receives settled and closing after any defaults were applied, plus
        // closeAction and the caller's original changed and defaults. A rerun therefore re-applies
        // the same defaults before comparing.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRecomposer(sign, title, sub, seconds, settled, closing, closeAction, changed,
                    defaults));
        }
    }

    /**
     * Draws a row of stage markers spaced 5 apart. The entry at index current is its name in
     * capitals on a pill filled with color; earlier entries are small dots in color and later ones
     * dots in the theme line colour. For example, stages [a, b, c] with current 1 gives a coloured
     * dot, B, and a line-coloured dot. If current is outside the list, no name is shown: every dot
     * is coloured when current >= size, and none is when current < 0.
     */
    public static final void stageDots(List stages, int current, long color, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stages, "stages");
        Composer restarted = composer.startRestartGroup(-766349289);
        int dirty;
        if ((changed & 6) == 0) {
            // stages is compared by identity through changedInstance, so a new list with equal
            // contents still counts as changed and redraws the row.
            dirty = (restarted.changedInstance(stages) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(current) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changed(color) ? 256 : 128;
        }
        // Three slots are checked: mask 0x93 keeps bits 0, 1, 4 and 7, and 146 (0x92) means
        // stages, current and color all reported the same.
        if ((dirty & 0x93) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            // The defaults group holds no default expressions here. When the force bit is set and
            // the composer reports defaults still valid, it skips straight over the group.
            restarted.startDefaults();
            if ((changed & 1) != 0 && !restarted.getDefaultsInvalid()) {
                restarted.skipToGroupEnd();
            }
            restarted.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-766349289, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.StageDots (PermissiveStage.kt:101)");
            }
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = e0.m_2.h(5);
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy rowPolicy = p0_2.b(spacing, centerVertically, restarted, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(restarted);
            Updater.set_impl_2(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
            }
            Updater.set_impl_2(rowComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Every element gets a replace group whose key depends on whether it is the current
            // stage. An element switching between name and dot therefore swaps groups instead of
            // reusing slots laid out for the other form. Groups follow list position, so a stage
            // inserted at the front shifts the groups of all later elements.
            restarted.startReplaceGroup(165489473);
            int index = 0;
            for (Object item : stages) {
                int next = index + 1;
                // index starts at 0 and grows by one per element, so it becomes negative only if
                // the counter overflows past Integer.MAX_VALUE elements. That path ends in throw
                // null, which raises a NullPointerException if control gets that far.
                if (index < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                String stage = (String) item;
                androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                if (index == current) {
                    restarted.startReplaceGroup(25129397);
                    // The stage name is upper-cased with Locale.ROOT, so "b" becomes "B" on any
                    // device locale. It is set in the caps style in the paper colour.
                    String stageText = stage.toUpperCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stageText, "toUpperCase(...)");
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
                    ThemeColors.INSTANCE.getClass();
                    long paper = ThemeColors.activeScheme.paper;
                    u3_2.b(stageText,
                            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(modifier,
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), color, rectangle), 8, 3), paper, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, caps, restarted, 0, 1572864, 65528);
                    restarted.endReplaceGroup();
                } else {
                    restarted.startReplaceGroup(25368748);
                    androidx.compose.ui.Modifier dot = PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifier, 6),
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    long dotColor;
                    // Entries before current count as done and take color; entries after it take
                    // ThemeColors.activeScheme.line. The equal case was already handled by the
                    // name branch.
                    if (index < current) {
                        dotColor = color;
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        dotColor = ThemeColors.activeScheme.line;
                    }
                    e0.r_2.a(androidx.compose.foundation.a_2.b(dot, dotColor, rectangle), restarted, 0);
                    restarted.endReplaceGroup();
                }
                index = next;
            }
            if (Oscillator.endNodeTraced(restarted)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // StageDotsRecomposer receives the same list instance, current, color and the original
            // changed bits for a rerun.
            scope.updateScope(new StageDotsRecomposer(stages, current, color, changed));
        }
    }

    /**
     * Draws one coaching cue chosen by cue.getKind(). The kinds praise, landed, redo, coach,
     * model, wrap and redo_result each have their own layout; any other string emits an empty
     * group. remaining is read only by the redo layout's countdown. The kind must be non-null,
     * because its hashCode is taken without a check.
     */
    public static final void coachMoment(PermissiveCue cue, Integer remaining, androidx.compose.ui.Modifier modifier, Composer composer,
            int changed) {
        Composer restarted = composer.startRestartGroup(-857845963);
        int dirty;
        if ((changed & 6) == 0) {
            // cue is compared by identity. A new PermissiveCue object with the same content still
            // counts as changed and re-renders the cue.
            dirty = changed | (restarted.changedInstance(cue) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // remaining is compared with changed, by equals on the Integer, so a new Integer with the
        // same value counts as the same. The modifier slot is set to 0x180, the static state,
        // whatever the caller passed. The skip test then depends only on the force bit, cue and
        // remaining.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (restarted.changed(remaining) ? 32 : 16) : dirty) | 0x180;
        androidx.compose.ui.Modifier usedModifier;
        // When the body is skipped, usedModifier keeps the passed modifier; after a full run it is
        // Modifier.Companion. ScreenComposable receives that value for the next rerun.
        if ((dirtyAll & 0x93) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-857845963, dirtyAll, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.CoachMoment (PermissiveStage.kt:121)");
            }
            androidx.compose.foundation.shape.RoundedCornerShape shape = m0.f_2.b(22);
            String kind = cue.getKind();
            // Dispatch runs on hashCode first, then each case confirms the kind with equals. A
            // different string that shares, say, praise's hash lands in case -980226692, fails
            // equals, and opens group key -1231299914, the same empty group as default.
            int hashCode = kind.hashCode();
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            switch (hashCode) {
                case -980226692:
                    {
                        if (!kind.equals("praise")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // praise is a compact pill rather than a full-width card. The modifier
                        // uses the circle shape, then 1 and the good colour through g8.k.S, then
                        // 14 and 8. Inside it, a 16-size tick sits next to the semibold text Clean
                        // answer in the good colour.
                        restarted.startReplaceGroup(-1231322760);
                        androidx.compose.ui.Modifier clipped = PieceUtils.withShadowColor(companion, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                        ThemeColors.INSTANCE.getClass();
                        androidx.compose.ui.Modifier bordered = g8.k.S(clipped, 1, ThemeColors.activeScheme.good, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                        float vertical = 8;
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(bordered, 14, vertical);
                        MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, restarted, 48);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer rowComposer = Updater.constructor_impl(restarted);
                        Updater.set_impl_2(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(rowComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                            Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                        }
                        Updater.set_impl_2(rowComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // changed 48 (0x30) marks tick's size slot as static, and defaults 0 keeps
                        // the explicit 16 rather than tick's default of 26.
                        tick(ThemeColors.activeScheme.good, 16, restarted, 48, 0);
                        // textSize is the value returned by OverlayUtilsKt.widthSpacerSp, which is
                        // called between the tick and the text with vertical (8) and 13.
                        long textSize = OverlayUtilsKt.widthSpacerSp(companion, vertical, restarted, 6, 13);
                        androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                        u3_2.b("Clean answer", null, ThemeColors.activeScheme.good, textSize, null, weight, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, restarted, 199686, 0, 131026);
                        // endNode closes the pill row before endReplaceGroup closes the praise
                        // group. Ends must mirror the order of the starts, or the slot table goes
                        // out of balance.
                        restarted.endNode();
                        restarted.endReplaceGroup();
                        break;
                    }
                case -1110061110:
                    {
                        if (!kind.equals("landed")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // landed is a full-width card on the 22 shape. The good colour is used
                        // twice: with 1 through g8.k.S, and combined with 0.1 as the fill. Padding
                        // is 18 by 14. A row holds a default-size tick, a 12 spacer and a column
                        // with the title You fixed it yourself over the optional better wording.
                        restarted.startReplaceGroup(-1231414903);
                        androidx.compose.ui.Modifier clipped = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), shape);
                        ThemeColors.INSTANCE.getClass();
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(g8.k.S(clipped,
                                1, ThemeColors.activeScheme.good, shape), G0.v_2.c(ThemeColors.activeScheme.good, 0.1F),
                                rectangle), 18, 14);
                        MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, restarted, 48);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, boxModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer rowComposer = Updater.constructor_impl(restarted);
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                            Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(rowComposer, materialized, setModifier);
                        // defaults 2 marks size as omitted, so tick draws at its default 26 and
                        // the 0 passed for size is ignored.
                        tick(ThemeColors.activeScheme.good, 0, restarted, 0, 2);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, 12), restarted, 6);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, restarted, 0);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap columnLocalMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(restarted, companion);
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer columnComposer = Easing.columnNode(restarted, columnPolicy, setMeasurePolicy,
                                columnLocalMap, setLocalMap);
                        if (columnComposer.getInserting()
                                || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                            Oscillator.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
                        long titleSize = TextUnitKt.getSp(15);
                        androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                        u3_2.b("You fixed it yourself", null, ThemeColors.activeScheme.ink, titleSize, null, weight,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, 199686, 0, 131026);
                        // The better wording appears in quotes in the good colour only when it is
                        // non-null and not blank. A blank value leaves the title alone in the
                        // column.
                        restarted.startReplaceGroup(225097684);
                        String better = cue.getBetter();
                        if (better != null && !kotlin.text.StringsKt.isBlank(better)) {
                            String quoted = Strings.concat("\u201c", cue.getBetter(), "\u201d");
                            long betterSize = TextUnitKt.getSp(14);
                            u3_2.b(quoted, null, ThemeColors.activeScheme.good, betterSize, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, restarted, 3072, 0, 131058);
                        }
                        restarted.endReplaceGroup();
                        // Two endNode calls close the inner column and then the outer row, in
                        // reverse order of opening, before the landed group ends.
                        restarted.endNode();
                        restarted.endNode();
                        restarted.endReplaceGroup();
                        break;
                    }
                case 3496446:
                    {
                        if (!kind.equals("redo")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // redo is a full-width card filled with ink and padded 18 by 14. A row
                        // holds a 58-size countdown ring on the left and a text column with the
                        // instruction.
                        restarted.startReplaceGroup(-1231375773);
                        androidx.compose.ui.Modifier clipped = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), shape);
                        ThemeColors.INSTANCE.getClass();
                        androidx.compose.ui.Modifier filled = androidx.compose.foundation.a_2.b(clipped, ThemeColors.activeScheme.ink,
                                rectangle);
                        float vertical = 14;
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(filled, 18, vertical);
                        MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, restarted, 48);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer rowComposer = Updater.constructor_impl(restarted);
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                            Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(rowComposer, materialized, setModifier);
                        // total falls back to 30 when the cue has no seconds and is raised to at
                        // least 1. left falls back to total when remaining is null. Examples:
                        // seconds null and remaining null give 30 and 30; seconds 45 and remaining
                        // 12 give 45 and 12; seconds 0 or -5 give a total of 1. left is not
                        // clamped, so remaining 50 with a total of 45 stays 50.
                        Integer seconds = cue.getSeconds();
                        int total;
                        if (seconds != null) {
                            total = seconds;
                        } else {
                            total = 30;
                        }
                        if (total < 1) {
                            total = 1;
                        }
                        int left;
                        if (remaining != null) {
                            left = remaining;
                        } else {
                            left = total;
                        }
                        long paper = ThemeColors.activeScheme.paper;
                        androidx.compose.ui.Modifier ringModifier = androidx.compose.foundation.layout.c_2.o(companion, 58);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap boxLocalMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = z0.a_2.d(restarted, ringModifier);
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer boxComposer = Strings.boxNode(restarted, boxPolicy, setMeasurePolicy, boxLocalMap,
                                setLocalMap);
                        if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                            Oscillator.updateKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(boxComposer, boxMaterialized, setModifier);
                        Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        restarted.startReplaceGroup(225135574);
                        // RingProgressDrawer is rebuilt when paper, left or total change. A
                        // countdown that moves left from 12 to 11 therefore gives Canvas a new
                        // draw lambda on that pass. The Canvas fills the 58-size box.
                        boolean drawInvalid = restarted.changed(paper) | restarted.changed(left)
                                | restarted.changed(total);
                        Object drawValue = restarted.rememberedValue();
                        if (drawInvalid || drawValue == Composer.Companion.getEmpty()) {
                            drawValue = new RingProgressDrawer(paper, left, total);
                            restarted.updateRememberedValue(drawValue);
                        }
                        kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) drawValue;
                        restarted.endReplaceGroup();
                        androidx.compose.foundation.CanvasKt.Canvas(fillMax, onDraw, restarted, 6);
                        // The remaining count is shown as digits in the centre of the ring: for
                        // example, left 12 appears as "12", 20 sp bold display font in the paper
                        // colour.
                        String leftText = String.valueOf(left);
                        androidx.compose.ui.text.font.FontFamily displayFont = AppFonts.display;
                        androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                        u3_2.b(leftText, null, paper, TextUnitKt.getSp(20), null, weight, displayFont, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, restarted, 1772544, 0, 130962);
                        // OverlayUtilsKt.endNodeAndSpacer is called with vertical (14) between the
                        // ring box and the text column. The text column that follows is opened as
                        // a direct child of the row.
                        OverlayUtilsKt.endNodeAndSpacer(restarted, companion, vertical, restarted, 6);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, restarted, 0);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap columnLocalMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(restarted, companion);
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer columnComposer = Easing.columnNode(restarted, columnPolicy, setMeasurePolicy,
                                columnLocalMap, setLocalMap);
                        if (columnComposer.getInserting()
                                || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                            Oscillator.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
                        // The header uses paper combined with 0.6 in the caps style. The line
                        // below passes total to Easing.concat with the fixed suffix, so it shows
                        // the clamped total, not left.
                        u3_2.b("SAME ANSWER, TIGHTER", null, G0.v_2.c(paper, 0.6F), 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, caps, restarted, 6, 1572864, 65530);
                        u3_2.b(Easing.concat(total, " seconds. Point first."), null, paper, TextUnitKt.getSp(17), null,
                                androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, 199680, 0,
                                131026);
                        // The two endNode calls close the text column and then the row before the
                        // redo group ends.
                        restarted.endNode();
                        restarted.endNode();
                        restarted.endReplaceGroup();
                        break;
                    }
                case 94831770:
                    {
                        if (!kind.equals("coach")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // coach is a full-width ink card padded 18 by 16, with a column spaced 6.
                        // A header row holds YOUR TURN TO FIX IT, plus a filled OLD HABIT chip
                        // when the cue is recurring. Below it come the quoted said text, the
                        // optional notes line and a fixed prompt.
                        restarted.startReplaceGroup(-1231448905);
                        androidx.compose.ui.Modifier clipped = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), shape);
                        ThemeColors.INSTANCE.getClass();
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(clipped,
                                ThemeColors.activeScheme.ink, rectangle), 18, 16);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(6), start, restarted, 6);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer columnComposer = Updater.constructor_impl(restarted);
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(columnComposer, localMap, setLocalMap);
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), keyHash)) {
                            Oscillator.updateKeyHash(keyHash, columnComposer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(columnComposer, materialized, setModifier);
                        long paper = ThemeColors.activeScheme.paper;
                        MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, restarted, 48);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap rowLocalMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(restarted, companion);
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer rowComposer = Easing.rowNode(restarted, rowPolicy, setMeasurePolicy, rowLocalMap,
                                setLocalMap);
                        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                            Oscillator.updateKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
                        s0 rowScope = s0.a;
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
                        long headerColor = G0.v_2.c(paper, 0.6F);
                        u3_2.b("YOUR TURN TO FIX IT", rowScope.a(companion, 1.0F, true), headerColor, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, caps, restarted, 6, 1572864, 65528);
                        restarted.startReplaceGroup(225062294);
                        if (cue.getRecurring()) {
                            // changed 390 (0x186) marks both the literal text slot (6) and the
                            // literal true for filled (0x180) as static. defaults 0 means no
                            // parameter falls back to its default.
                            chip("OLD HABIT", ThemeColors.activeScheme.warn, true, restarted, 390, 0);
                        }
                        restarted.endReplaceGroup();
                        restarted.endNode();
                        // A null said becomes the empty string, so the quote marks are still drawn
                        // with nothing between them.
                        String said = cue.getSaid();
                        if (said == null) {
                            said = "";
                        }
                        String label = cue.getLabel();
                        if (label == null || !kotlin.text.StringsKt.startsWith(label, "\"", false)) {
                            said.length();
                        }
                        String quoted = Strings.concat("\u201c", said, "\u201d");
                        long saidSize = TextUnitKt.getSp(22);
                        long saidLineHeight = TextUnitKt.getSp(28);
                        // The said text is the largest element in the card: 22 sp bold on a 28 sp
                        // line height in the paper colour, against the ink fill.
                        u3_2.b(quoted, null, paper, saidSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, saidLineHeight, 0,
                                false, 0, 0, null, null, restarted, 199680, 6, 130002);
                        // startsWith with ignoreCase false compares against the plain ASCII double
                        // quote only. A label that opens with a curly quote is still shown as a
                        // note.
                        String plainLabel = cue.getLabel();
                        // labels that start with a quote mark are not shown as notes
                        String shownLabel = plainLabel == null || kotlin.text.StringsKt.startsWith(plainLabel, "\"", false) ? null
                                : plainLabel;
                        String why = cue.getWhy();
                        // filterNotNull drops whichever entries are null: the label when it was
                        // hidden or missing, and why when it is null or blank. The remaining
                        // strings go to j7.q_2.r1 with the separator " · ". For example, label
                        // "Hedging" with a blank why passes only "Hedging".
                        String notes = j7.q_2.r1(kotlin.collections.ArraysKt.filterNotNull(new String[]{shownLabel,
                                why != null && !kotlin.text.StringsKt.isBlank(why) ? why : null}), " \u00b7 ", null, null, null, 62);
                        restarted.startReplaceGroup(-1340017052);
                        // The notes line is emitted only when notes is not blank, in paper
                        // combined with 0.7 at 13 sp. Its own replace group keeps its presence
                        // from disturbing the slots of the prompt below.
                        if (!kotlin.text.StringsKt.isBlank(notes)) {
                            long notesSize = TextUnitKt.getSp(13);
                            u3_2.b(notes, null, G0.v_2.c(paper, 0.7F), notesSize, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, restarted, 3072, 0, 131058);
                        }
                        restarted.endReplaceGroup();
                        long promptSize = TextUnitKt.getSp(13);
                        // The prompt Say it again, your way. appears on every coach cue, whether
                        // or not notes were shown.
                        u3_2.b("Say it again, your way.", null, G0.v_2.c(paper, 0.7F), promptSize, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, 3078, 0, 131058);
                        // endNode closes the card column before the coach group ends; the header
                        // row was already closed above.
                        restarted.endNode();
                        restarted.endReplaceGroup();
                        break;
                    }
                case 104069929:
                    {
                        if (!kind.equals("model")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // model is a full-width card on the 22 shape. Its fill is
                        // ThemeColors.getSecondaryColor(), it passes 1 and the line colour with
                        // the shape, and it is padded 18 by 14. The column is spaced 3 and shows
                        // IN YOUR NOTES, the said text struck through, and the better wording when
                        // present.
                        restarted.startReplaceGroup(-1231396209);
                        androidx.compose.ui.Modifier clipped = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), shape);
                        ThemeColors.INSTANCE.getClass();
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(g8.k.S(androidx.compose.foundation.a_2.b(clipped,
                                ThemeColors.getSecondaryColor(), rectangle), 1, ThemeColors.activeScheme.line, shape),
                                18, 14);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(3), start, restarted, 6);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                        CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (restarted.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        restarted.startReusableNode();
                        if (restarted.getInserting()) {
                            restarted.createNode(nodeFactory);
                        } else {
                            restarted.useNode();
                        }
                        Composer columnComposer = Updater.constructor_impl(restarted);
                        Updater.set_impl_2(columnComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(columnComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), keyHash)) {
                            Oscillator.updateKeyHash(keyHash, columnComposer, keyHash, setKeyHash);
                        }
                        Updater.set_impl_2(columnComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
                        u3_2.b("IN YOUR NOTES", null, ThemeColors.activeScheme.muted, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, caps, restarted, 6, 1572864, 65530);
                        String said = cue.getSaid();
                        // A null said becomes the empty string here too, so a missing said still
                        // shows an empty pair of quotes with a line through it.
                        String quoted = Strings.concat("\u201c", said == null ? "" : said, "\u201d");
                        long saidSize = TextUnitKt.getSp(14);
                        u3_2.b(quoted, null, ThemeColors.activeScheme.muted, saidSize, null, null, null, 0L,
                                androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough(), null, 0L, 0, false, 0, 0, null, null, restarted, 100666368, 0, 130802);
                        restarted.startReplaceGroup(-1339977443);
                        String better = cue.getBetter();
                        // The better wording is semibold 17 sp in ink. It appears only when
                        // non-null and not blank, inside its own replace group.
                        if (better != null && !kotlin.text.StringsKt.isBlank(better)) {
                            String quotedBetter = Strings.concat("\u201c", cue.getBetter(), "\u201d");
                            long betterSize = TextUnitKt.getSp(17);
                            androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                            u3_2.b(quotedBetter, null, ThemeColors.activeScheme.ink, betterSize, null, weight, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, 199680, 0, 131026);
                        }
                        OverlayUtilsKt.endGroupNodeGroup(restarted);
                        break;
                    }
                case 3657802:
                    {
                        if (!kind.equals("wrap")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // wrap is a single fixed message in ink at 13 sp. Its modifier is built
                        // from full width, the 22 shape, 1 with the line colour, and 18 by 12. No
                        // layout node is opened around it.
                        restarted.startReplaceGroup(484099324);
                        long textSize = TextUnitKt.getSp(13);
                        ThemeColors.INSTANCE.getClass();
                        long ink = ThemeColors.activeScheme.ink;
                        u3_2.b("Your minutes are done. The notes are ready when you are.",
                                androidx.compose.foundation.layout.a_2.m(g8.k.S(PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), shape), 1, ThemeColors.activeScheme.line, shape), 18, 12), ink, textSize, null,
                                null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, restarted, 3078, 0,
                                130544);
                        restarted.endReplaceGroup();
                        break;
                    }
                case 233623934:
                    {
                        if (!kind.equals("redo_result")) {
                            restarted.startReplaceGroup(-1231299914);
                            restarted.endReplaceGroup();
                            break;
                        }
                        // redo_result draws only when both takes are present. If either is null,
                        // the group stays empty and nothing appears for this cue.
                        restarted.startReplaceGroup(483246390);
                        PermissiveTake before = cue.getBefore();
                        PermissiveTake after = cue.getAfter();
                        if (before != null && after != null) {
                            androidx.compose.ui.Modifier clipped = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                    1.0F), shape);
                            ThemeColors.INSTANCE.getClass();
                            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(g8.k.S(androidx.compose.foundation.a_2.b(clipped,
                                    ThemeColors.getSecondaryColor(), rectangle), 1, ThemeColors.activeScheme.line,
                                    shape), 18, 14);
                            // The column is spaced 8 and holds the caps header TWO TAKES above the
                            // two bars and the fillers line drawn by takeBars.
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(8), start, restarted, 6);
                            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, padded);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            if (restarted.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            restarted.startReusableNode();
                            if (restarted.getInserting()) {
                                restarted.createNode(nodeFactory);
                            } else {
                                restarted.useNode();
                            }
                            Composer columnComposer = Updater.constructor_impl(restarted);
                            Updater.set_impl_2(columnComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Updater.set_impl_2(columnComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (columnComposer.getInserting()
                                    || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), keyHash)) {
                                Oscillator.updateKeyHash(keyHash, columnComposer, keyHash, setKeyHash);
                            }
                            Updater.set_impl_2(columnComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                            TextStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
                            u3_2.b("TWO TAKES", null, ThemeColors.activeScheme.muted, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, caps, restarted, 6, 1572864, 65530);
                            // changed 0 leaves both slots undecided, so takeBars compares before
                            // and after itself on every pass.
                            takeBars(before, after, restarted, 0);
                            restarted.endNode();
                        }
                        restarted.endReplaceGroup();
                        break;
                    }
                // Unknown kinds, and hash matches that failed equals, all open the same empty
                // group key, so changing between them leaves the slot table unchanged.
                default:
                    restarted.startReplaceGroup(-1231299914);
                    restarted.endReplaceGroup();
                    break;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            usedModifier = companion;
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // ScreenComposable receives the original changed bits, 19, cue, remaining and
            // usedModifier for a rerun.
            scope.updateScope(new ScreenComposable(changed, 19, cue, remaining, usedModifier));
        }
    }

    /**
     * Small capsule label in the caps style. When filled, the capsule takes color as its
     * background and the text turns paper; otherwise the text itself takes color and the modifier
     * chain uses color in an outline form with the circle shape. Both forms are padded 8 by 3.
     * filled can be omitted via bit 4 of defaults and then defaults to false.
     */
    public static final void chip(String text, long color, boolean filled, Composer composer, int changed,
            int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        Composer restarted = composer.startRestartGroup(-1795952405);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(color) ? 32 : 16;
        }
        // An omitted filled gets the static state 0x180 in dirty, so it never prevents skipping;
        // its value becomes false in the body.
        int filledDefault = defaults & 4;
        if (filledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restarted.changed(filled) ? 256 : 128;
        }
        // Mask 0x93 with 146 means text, color and filled all reported the same and the force bit
        // is clear.
        if ((dirty & 0x93) == 146 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (filledDefault != 0) {
                filled = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1795952405, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.Chip (PermissiveStage.kt:233)");
            }
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle caps = TextStyles.caps;
            long textColor;
            // A filled chip uses the paper colour for its text, since color is spent on the fill;
            // an outlined chip uses color for the text directly.
            if (filled) {
                ThemeColors.INSTANCE.getClass();
                textColor = ThemeColors.activeScheme.paper;
            } else {
                textColor = color;
            }
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            // The base modifier is clipped to the circle shape and then chained with either the
            // fill or the outline, so both forms share the same capsule outline and padding. dirty
            // & 0xe passes text's slot straight through, because text is the first argument both
            // here and in the text call.
            u3_2.b(text,
                    androidx.compose.foundation.layout.a_2.m(PieceUtils.withShadowColor(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape())
                    .then(filled ? androidx.compose.foundation.a_2.b(modifier, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape())
                    : g8.k.S(modifier, 1, color, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape())), 8, 3), textColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, caps, restarted, dirty & 0xe, 1572864, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // StatLambda receives text, color, filled, the original changed and defaults, and 1. A
            // rerun applies the filled default again when it was omitted.
            scope.updateScope(new StatLambda(text, color, filled, changed, defaults, 1));
        }
    }

    /**
     * Compares two takes. A muted First bar is drawn against a Second bar in the good colour when
     * the second take has fewer words, or in warn otherwise. A fillers line in good or warn
     * follows. Both bars share one scale, so their lengths can be compared directly.
     */
    public static final void takeBars(PermissiveTake before, PermissiveTake after, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-133729980);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(before) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0x13 with 18 means both takes reported the same by equals and the force bit is
        // clear.
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (restarted.changed(after) ? 32 : 16) : dirty;
        if ((dirtyAll & 0x13) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-133729980, dirtyAll, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.TakeBars (PermissiveStage.kt:210)");
            }
            // The bar scale is the larger word count, at least 1. For example, 40 and 25 words
            // give max 40; two takes of 0 words give max 1, so the division in takeRow never
            // divides by zero.
            int max = Math.max(before.getWords(), Math.max(after.getWords(), 1));
            // a shorter second take is shown as an improvement
            int shorter = after.getWords() >= before.getWords() ? 0 : 1;
            ThemeColors.INSTANCE.getClass();
            // takeRow's changed is 6 plus before's slot shifted up into bits 4 to 6. takeRow reads
            // only changed & 0xe, which is always 6 here, so the literal labels First and Second
            // count as static.
            takeRow(max, "First", before, ThemeColors.activeScheme.muted, restarted, dirtyAll << 3 & 0x70 | 6);
            takeRow(max, "Second", after, shorter != 0 ? ThemeColors.activeScheme.good : ThemeColors.activeScheme.warn,
                    restarted, dirtyAll & 0x70 | 6);
            // The fillers line is built from both filler counts through Strings.concatPair. It is
            // shown in the good colour when the second count is not higher, for example 4 then 4
            // or 5 then 2, and in warn for 2 then 5.
            String fillers = Strings.concatPair("Fillers ", before.getFillers(), after.getFillers(), " \u2192 ");
            long fillersSize = TextUnitKt.getSp(12);
            u3_2.b(fillers, null,
                    after.getFillers() <= before.getFillers() ? ThemeColors.activeScheme.good
                    : ThemeColors.activeScheme.warn, fillersSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, restarted, 3072, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // ScreenDispatcher receives both takes, the original changed bits and 0 for a rerun.
            scope.updateScope(new ScreenDispatcher(before, after, changed, 0));
        }
    }

    /**
     * One bar row with no restart group of its own, so it cannot skip and reruns whenever takeBars
     * does. Its children are: the label in muted 12 sp; a track of height 10 holding a bar in
     * color; a spacer; the word count in ink; and " words" in muted. max must be at least 1 and at
     * least take's word count for the bar to stay within its track.
     */
    public static final void takeRow(int max, String label, PermissiveTake take, long color, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1603642234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1603642234, changed, -1,
                    "global.tar.greatsage.ui.screens.system.permissive.TakeBars.row (PermissiveStage.kt:213)");
        }
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy rowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer rowComposer = Updater.constructor_impl(composer);
        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(rowComposer, localMap, setLocalMap);
        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
            Oscillator.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
        }
        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(rowComposer, materialized, setModifier);
        s0 rowScope = s0.a;
        long labelSize = TextUnitKt.getSp(12);
        ThemeColors.INSTANCE.getClass();
        long muted = ThemeColors.activeScheme.muted;
        // changed & 0xe carries the label's slot into the text call, and 0xc30 adds fixed flags
        // for the literal colour and size arguments.
        u3_2.b(label, androidx.compose.foundation.layout.c_2.s(modifier, 52), muted, labelSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 0xe | 0xc30, 0, 131056);
        androidx.compose.ui.Modifier weighted = rowScope.a(modifier, 1.0F, true);
        float barHeight = 10;
        // The track is the second row child, built with 1.0F and true and given a height of 10.
        // The bar inside it is positioned from the top start.
        androidx.compose.ui.Modifier track = androidx.compose.foundation.layout.c_2.h(weighted, barHeight);
        androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier boxMaterialized = z0.a_2.d(composer, track);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer boxComposer = Strings.boxNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
        if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
            Oscillator.updateKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
        }
        Updater.set_impl_2(boxComposer, boxMaterialized, setModifier);
        // The bar's width fraction is words divided by max, with the cast to float made before
        // dividing. Without it, integer division would give 0 for any shorter take: 25 / 40 is 0
        // as ints but 0.625 as floats.
        e0.r_2.a(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier,
                (float) take.getWords() / max), 1.0F), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
        // The first endNode closes the track box; the spacer and the word texts that follow are
        // row children again. The second endNode, after the texts, closes the row.
        composer.endNode();
        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, barHeight), composer, 6);
        String words = String.valueOf(take.getWords());
        TextStyles.INSTANCE.getClass();
        androidx.compose.ui.text.TextStyle wordsStyle = g1.K_2.a(TextStyles.body, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L,
                null, null, 16777213);
        u3_2.b(words, null, ThemeColors.activeScheme.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, wordsStyle, composer, 0, 0, 65530);
        long unitSize = TextUnitKt.getSp(12);
        u3_2.b(" words", null, ThemeColors.activeScheme.muted, unitSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 131058);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }

    /**
     * Draws a tick icon on a Canvas whose modifier is built from size. size can be omitted via bit
     * 2 of defaults and then becomes 26. The draw block is an IconDrawScope built from color and
     * 18.
     */
    public static final void tick(long color, int size, Composer composer, int changed, int defaults) {
        Composer restarted = composer.startRestartGroup(-845085164);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted size gets the static state 0x30, so it never prevents skipping, and it is set
        // to 26 in the body.
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(size) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (sizeDefault != 0) {
                size = 26;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-845085164, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.Tick (PermissiveStage.kt:244)");
            }
            androidx.compose.ui.Modifier tickModifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, size);
            restarted.startReplaceGroup(-1214839296);
            // The draw block is rebuilt only when color changed ((dirty & 0xe) == 4). A change of
            // size alone keeps the remembered block and only resizes the modifier.
            int drawInvalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object drawValue = restarted.rememberedValue();
            if (drawInvalid != 0 || drawValue == Composer.Companion.getEmpty()) {
                drawValue = new IconDrawScope(color, 18);
                restarted.updateRememberedValue(drawValue);
            }
            // OverlayUtilsKt.canvasTraced receives the modifier and the draw block, and its
            // boolean result decides whether the trace event is ended.
            if (OverlayUtilsKt.canvasTraced(restarted, tickModifier, (kotlin.jvm.functions.Function1) drawValue, restarted, 0)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // ProgressRecomposer receives the applied size, the original changed and defaults, and
            // color for a rerun.
            scope.updateScope(new ProgressRecomposer(size, changed, defaults, color));
        }
    }

    /**
     * Wraps content in a box whose graphics layer is driven by a remembered Animatable that starts
     * at 0. ScaleInAnimation, built from order and progress, runs it once when rise enters
     * composition. content is invoked inside the box.
     */
    public static final void rise(int order, ComposableLambda content, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-976508864);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(order) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changedInstance(content) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-976508864, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.Rise (PermissiveStage.kt:258)");
            }
            // The Animatable is remembered once with no keys, so every pass shares the same
            // progress, and changing order does not reset it.
            restarted.startReplaceGroup(-1271607764);
            Object progressValue = restarted.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (progressValue == companion.getEmpty()) {
                progressValue = androidx.compose.animation.core.AnimatableKt.Animatable(0.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                restarted.updateRememberedValue(progressValue);
            }
            androidx.compose.animation.core.Animatable progress = (androidx.compose.animation.core.Animatable) progressValue;
            restarted.endReplaceGroup();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            restarted.startReplaceGroup(-1271606070);
            // The animation lambda is rebuilt when order changed or progress is a new instance.
            // The LaunchedEffect below is keyed on Unit, so it starts once when rise enters
            // composition, and a rebuilt lambda does not restart it.
            boolean animationInvalid = (dirty & 0xe) == 4 | restarted.changedInstance(progress);
            Object animationValue = restarted.rememberedValue();
            if (animationInvalid || animationValue == companion.getEmpty()) {
                animationValue = new ScaleInAnimation(order, progress, null);
                restarted.updateRememberedValue(animationValue);
            }
            kotlin.jvm.functions.Function2 animation = (kotlin.jvm.functions.Function2) animationValue;
            restarted.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, animation, restarted, 6);
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            restarted.startReplaceGroup(-1271602286);
            boolean layerInvalid = restarted.changedInstance(progress);
            Object layerValue = restarted.rememberedValue();
            if (layerInvalid || layerValue == companion.getEmpty()) {
                // graphicsLayer takes the block form, so values the block reads are read when the
                // layer is drawn rather than during composition. The block is rebuilt only if
                // progress is a different instance.
                layerValue = new GraphicsLayerEffect(2, progress);
                restarted.updateRememberedValue(layerValue);
            }
            kotlin.jvm.functions.Function1 layerBlock = (kotlin.jvm.functions.Function1) layerValue;
            restarted.endReplaceGroup();
            androidx.compose.ui.Modifier layered = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(restarted, layered);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeFactory);
            } else {
                restarted.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(restarted);
            Updater.set_impl_2(boxComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(boxComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), keyHash)) {
                Oscillator.updateKeyHash(keyHash, boxComposer, keyHash, setKeyHash);
            }
            Updater.set_impl_2(boxComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            // dirty >> 3 & 0xe moves content's bits 4 to 6 into the lambda's first slot, so the
            // content receives rise's own verdict on whether it changed.
            content.invoke(restarted, Integer.valueOf(dirty >> 3 & 0xe));
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // RecomposeScopeWrapper receives order, content, the original changed bits and 2 for a
            // rerun.
            scope.updateScope(new RecomposeScopeWrapper(order, content, changed, 2));
        }
    }

    /**
     * Shows the debrief for a report inside a SceneHost. The scene is built from the first 12
     * upper-cased characters of missionTitle and seconds capped at 14. The screen also looks up a
     * room look for lookKey, turns back presses into onDone, starts the SpeakDebrief effect per
     * report id, and keeps a disposable session effect for its lifetime. The visible body is
     * SceneContentLambda. A report with no debrief draws nothing.
     */
    public static final void debriefScreen(PermissiveReport report, String missionTitle, kotlin.jvm.functions.Function0 onDone,
            String lookKey, int seconds, kotlin.jvm.functions.Function0 onAction, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(missionTitle, "missionTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDone, "onDone");
        Composer restarted = composer.startRestartGroup(146886039);
        int dirty;
        if ((changed & 6) == 0) {
            // report is compared by identity, so a new report object with equal contents re-runs
            // the body. missionTitle and lookKey are compared by equals.
            dirty = (restarted.changedInstance(report) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(missionTitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changedInstance(onDone) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changed(lookKey) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.changed(seconds) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restarted.changedInstance(onAction) ? 131072 : 65536;
        }
        // Mask 0x12493 with 74898 (0x12492) means all six arguments reported the same and the
        // force bit is clear.
        if ((0x12493 & dirty) == 74898 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(146886039, dirty, -1,
                        "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen (PermissiveStage.kt:277)");
            }
            // With no debrief, the method ends its trace, closes the restart group itself and
            // registers ReportCardRecomposer with 0 before returning early. The return skips the
            // shared closing code at the bottom, so every one of these steps is needed here, or
            // the restart group would stay open.
            PermissiveDebrief debrief = report.getDebrief();
            if (debrief == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = restarted.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ReportCardRecomposer(report, missionTitle, onDone, lookKey, seconds,
                            onAction, changed, 0));
                }
                return;
            }
            // The Android Context is read from the local composition, so it follows whatever
            // Context is provided at this point in the tree.
            Context context = restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            restarted.startReplaceGroup(-951504507);
            int unchanged = 0;
            // The room look is recomputed only when lookKey changed (bits 10 to 12 equal to 2048).
            // Otherwise the look stored by PieceUtils.roomLookFor on an earlier pass is reused.
            int lookInvalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object lookValue = restarted.rememberedValue();
            if (lookInvalid != 0 || lookValue == Composer.Companion.getEmpty()) {
                lookValue = PieceUtils.roomLookFor(lookKey);
                restarted.updateRememberedValue(lookValue);
            }
            RoomLook roomLook = (RoomLook) lookValue;
            restarted.endReplaceGroup();
            restarted.startReplaceGroup(-951502806);
            // The back handler wraps onDone in WrappedAction with 21. It is rebuilt only when
            // onDone is a new instance (bits 7 to 9 equal to 256).
            int backInvalid = (dirty & 0x380) == 256 ? 1 : 0;
            Object backValue = restarted.rememberedValue();
            if (backInvalid != 0 || backValue == Composer.Companion.getEmpty()) {
                backValue = new WrappedAction(onDone, 21);
                restarted.updateRememberedValue(backValue);
            }
            kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backValue;
            restarted.endReplaceGroup();
            // PieceUtils.handleBackPress receives false, the wrapped onDone, and flags 0 and 1.
            PieceUtils.handleBackPress(false, onBack, restarted, 0, 1);
            Long id = report.getId();
            restarted.startReplaceGroup(-951501357);
            // The speak lambda is rebuilt when the context instance, the room look or the debrief
            // instance changes. The LaunchedEffect is keyed on report.getId(), so its coroutine
            // restarts only for a different id, which may be null; a rebuilt lambda alone does not
            // restart it.
            boolean speakInvalid = restarted.changedInstance(context) | restarted.changed(roomLook)
                    | restarted.changedInstance(debrief);
            Object speakValue = restarted.rememberedValue();
            if (speakInvalid || speakValue == Composer.Companion.getEmpty()) {
                speakValue = new SpeakDebrief(context, roomLook, debrief, null);
                restarted.updateRememberedValue(speakValue);
            }
            kotlin.jvm.functions.Function2 speakEffect = (kotlin.jvm.functions.Function2) speakValue;
            restarted.endReplaceGroup();
            EffectsKt.LaunchedEffect(id, speakEffect, restarted, 0);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            restarted.startReplaceGroup(-951495860);
            Object sessionValue = restarted.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (sessionValue == companion.getEmpty()) {
                // SessionLambda(1) is remembered once. DisposableEffect keyed on Unit runs it when
                // the screen enters composition, and its dispose part runs when the screen leaves.
                // changed 54 marks both arguments as static.
                sessionValue = new SessionLambda(1);
                restarted.updateRememberedValue(sessionValue);
            }
            kotlin.jvm.functions.Function1 sessionEffect = (kotlin.jvm.functions.Function1) sessionValue;
            restarted.endReplaceGroup();
            EffectsKt.DisposableEffect(unit, sessionEffect, restarted, 54);
            androidx.compose.foundation.shape.RoundedCornerShape shape = m0.f_2.b(22);
            restarted.startReplaceGroup(-951489718);
            // The scene is rebuilt when missionTitle (bits 4 to 6 equal to 32) or seconds (bits 13
            // to 15 equal to 16384) changed. For example, "Morning standup" with seconds 20 gives
            // the sign "MORNING STAN" and 14 seconds; seconds 9 stays 9.
            int sceneInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : unchanged);
            Object sceneValue = restarted.rememberedValue();
            if (sceneInvalid != 0 || sceneValue == companion.getEmpty()) {
                String upperTitle = missionTitle.toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperTitle, "toUpperCase(...)");
                String sign = kotlin.text.StringsKt.take(upperTitle, 12);
                int cappedSeconds = seconds <= 14 ? seconds : 14;
                // This scene is built with true as its third argument, while the curtain passes
                // settled there.
                sceneValue = new ForecastScene(sign, cappedSeconds, true);
                restarted.updateRememberedValue(sceneValue);
            }
            ForecastScene scene = (ForecastScene) sceneValue;
            restarted.endReplaceGroup();
            // SceneHost.show receives the scene and a composable lambda remembered under key
            // -150639165. The lambda is built from SceneContentLambda, which captures the room
            // look, debrief, report, missionTitle, shape, onAction and onDone, so the screen body
            // is drawn inside the host.
            SceneHost.show(scene, null, null, null, 0, 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-150639165, true,
                    app.ui.screens3.ComposableBodies.of(new SceneContentLambda(roomLook, debrief, report, missionTitle, shape, onAction, onDone, 4)),
                    restarted, 54), restarted, 1769472, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // On the normal path the rerun is registered with 1; the early no-debrief path
            // registers with 0. Both pass the original arguments and changed bits.
            scope.updateScope(new ReportCardRecomposer(report, missionTitle, onDone, lookKey, seconds, onAction,
                    changed, 1));
        }
    }
}
