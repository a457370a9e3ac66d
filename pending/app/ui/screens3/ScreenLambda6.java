/*
 * Draws six different composable bodies behind one three-argument function. The kind fixed by the
 * constructor picks a branch in invoke, and each branch reads and casts the five untyped fields
 * with its own meaning. Kinds 0 to 2 and the default branch render inline, while kinds 3 and 4
 * delegate to renderPaymentCard and renderThinkingState. Every branch takes the receiver scope,
 * the Composer and the changed bitmask, emits layout nodes through the Composer by hand, and
 * returns Unit. Node starts and ends, and replace-group starts and ends, must stay paired in the
 * order shown, or the Composer's slot table no longer lines up with the emitted tree.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.tls.ComposeHelpers;

import collections.Lists;

import app.ui.components3.IcarusCardsKt;
import app.ui.components3.IconDrawer;
import components.LineDrawer;
import components.StreamingText;
import app.ui.components3.ToolCardsKt;

import composition.CompositeKeys;

import app.util.Pair2;
import kotlin.Unit;

import drawing.Canvases;

import fonts.FontFamilies;
import androidx.compose.ui.text.font.FontFamily;
import fonts.FontStyle;
import app.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;

import format.Concat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import global.tar.greatsage.data.WagerState;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import helpers.Helpers;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import json.JsonValues;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import layout.Arrangement;
import layout.Boxes;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnPolicies;
import app.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowPolicies;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import material.SliderColorsHelper;
import material.SliderComposable;
import app.ui5.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import app.meetings.Meeting;

import modal.ModalParts;

import androidx.compose.animation.core.Animatable;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import app.math.UiUtilsKt;

import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.TypographyStyles;

import shapes.DpConverter;

import strings.StringEdits;
import text.search.StringUtils;

import support.NodeSupport;

import textstyle.TextOverflowMode;

import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;

import typography.AnnotatedText;
import app.typography.TextStyle2;

import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

import units.Units;

import app.dashboard.ToolStep;
import app.dashboard.VoiceState;
import app.dashboard.VoiceState2;

import app.ui.kit.PieceUtils;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Each constructor fixes kind together with the runtime types of the fields, and the casts in each
 * branch depend on that pairing. If a field holds the wrong type for its kind, the cast throws
 * ClassCastException when that branch first composes. The fields are final, so one instance always
 * renders the same branch with the same captured inputs.
 */
public final class ScreenLambda6 implements Function3 {
    /**
     * Selects the branch in invoke: 0 is the spoken-answer box, 1 the active voice turn, 2 the
     * wager modal, 3 the payment card and 4 the thinking timeline. Any other value, which only the
     * five-argument constructor can supply, falls into the default branch that draws the meeting
     * start card.
     */
    public final int kind;
    /**
     * Per kind: a MutableState holding a Boolean for kind 0, VoiceState2 for 1, the chosen-stake
     * MutableState holding an Integer or null for 2, the payment JsonObject for 3, an optional
     * content lambda for 4, and an Android Context for the default branch.
     */
    public final Object target;
    /**
     * Per kind: listening for 0, whether the status block and highlighting may show for 1, whether
     * a wager is already laid for 2, debt cleared versus payment recorded for 3, and recording for
     * both 4 and the default branch.
     */
    public final boolean flag;
    /**
     * Per kind: the answer State for 0, the visible ToolStep list for 1, the stake callback for 2,
     * the Animatable that scales the icon disc for 3, the ToolStep timeline for 4, and a State
     * holding a Meeting or null for the default branch.
     */
    public final Object items;
    /**
     * Per kind: the spoken text for 0, the thinking text for 1, the WagerState for 2, the currency
     * hint for 3, the rendered thinking text for 4, and the meeting JsonObject for the default
     * branch.
     */
    public final Object text;

    /**
     * Kind 3 is the payment card. renderPaymentCard casts target to JsonObject, text to String and
     * items to Animatable.
     */
    public ScreenLambda6(boolean z, JsonObject meetingPayload, String phoneName, Animatable attendees) {
        this.kind = 3;
        this.flag = z;
        this.target = meetingPayload;
        this.text = phoneName;
        this.items = attendees;
    }

    /**
     * Only kind 0 and the default branch read fields in this layout: text, target and the state
     * passed in, with target cast to a MutableState in kind 0 and to a Context in the default
     * branch. Passing 1 to 4 here would send those branches fields of the wrong types.
     */
    public ScreenLambda6(boolean z, Object text, Object target, State state, int i) {
        this.kind = i;
        this.flag = z;
        this.text = text;
        this.target = target;
        this.items = state;
    }

    /**
     * The WagerState goes into text, the callback into items and the stake state into target. Case
     * 2 reads them back from exactly those fields, so swapping any of these assignments breaks its
     * casts.
     */
    public ScreenLambda6(boolean z, WagerState wagerState, Function1 onStakeChange, MutableState stake) {
        this.kind = 2;
        this.flag = z;
        this.text = wagerState;
        this.items = onStakeChange;
        this.target = stake;
    }

    /**
     * A non-null content lambda replaces the timeline rows entirely. When content is null, the
     * timeline is iterated and must then be a non-null list of ToolStep.
     */
    public ScreenLambda6(String rendered, boolean recording, Function3 content, List timeline) {
        this.kind = 4;
        this.text = rendered;
        this.flag = recording;
        this.target = content;
        this.items = timeline;
    }

    /**
     * visibleToolSteps drives both the status block and the list of tool cards, and
     * thinkingForThisTurn being empty or not decides whether body text is drawn at all.
     */
    public ScreenLambda6(VoiceState2 state, boolean sage, List visibleToolSteps, String thinkingForThisTurn) {
        this.kind = 1;
        this.target = state;
        this.flag = sage;
        this.items = visibleToolSteps;
        this.text = thinkingForThisTurn;
    }

    /**
     * Builds the card body top to bottom. It starts with the headline, then a row holding the icon
     * disc and a column with the amount and debt label. A divider follows, then Remaining, an
     * optional Tx row and a Receipt row. Missing numbers display as 0.0 formatted with the
     * currency hint, and missing strings fall back to fixed words, so a sparse payload still
     * renders a complete card.
     */
    private final Object renderPaymentCard(Object scopeObject, Object c, Object c2) {
        androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) scopeObject;
        Composer composer = (Composer) c;
        int changed = ((Number) c2).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$CardShell");
        // 0x11 tests bit 0 and bit 4 of the changed flags. The value 16 means bit 4 is set and bit
        // 0 is clear, and together with getSkipping this lets the whole body be skipped on
        // recomposition. The scope's own bits are not consulted because the body reads the scope
        // only for the null check.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(709149385, changed, -1,
                        "global.tar.greatsage.ui.components.PaymentCard.<anonymous> (IcarusCards.kt:392)");
            }
            IcarusCardsKt.Eyebrow(0, 2, composer, this.flag ? "Debt cleared" : "Payment recorded", null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The same 14 gap is passed before the amount row and again after it, so the row sits
            // evenly between the headline and the divider.
            float sectionGap = 14;
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, sectionGap), composer, 6);
            Vertical centerVertically = Alignments.centerVertically;
            Animatable bestAmount = (Animatable) this.items;
            JsonObject payData = (JsonObject) this.target;
            String currencyHint = (String) this.text;
            // The row measure policy is obtained with Start arrangement and centered vertical
            // alignment, so the icon disc and the two-line column line up on their centers.
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            // invalidApplier throws when the composer has no applier, because a layout node has no
            // tree to attach to in that case.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created from the shared factory. On recomposition
            // the node already at this position is reused, and the updater below refreshes its
            // policy, locals, key and modifier.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setCompositionLocalMap;
            Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, so a reused node keeps its key unless its position in the composition
            // changed.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                CompositeKeys.update(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            // The disc size is passed as the Animatable's current value times 34. At 1.0 that is
            // 34, and at 0.5 it is 17. Reading currentValue during composition ties the disc to
            // the animation, then the result is clipped to a circle.
            Modifier iconClip = PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifierCompanion,
                    ((Number) bestAmount.currentValue()).floatValue() * 34), RoundedCornerShapeKt.getCircleShape());
            ThemeColors.INSTANCE.getClass();
            // The fill is the active scheme's accent at 0.16 alpha, drawn behind the circular
            // clip.
            Modifier iconBackground = androidx.compose.foundation.a_2.b(iconClip,
                    Color2.withAlpha(ThemeColors.activeScheme.accent, 0.16F), ColorFactory.rectangleShape);
            MeasurePolicy iconBoxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, iconBackground);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy and local map go to Helpers.updateBoxNode with their setters. The
            // key hash and modifier are then written here, the same way as for the row.
            Composer boxUpdater = Helpers.updateBoxNode(composer, iconBoxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                CompositeKeys.update(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
            }
            Updater.set_impl_2(boxUpdater, boxModifier, setModifier);
            Modifier iconSize = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 16);
            // The IconDrawer is built on first composition and stored in this slot, so the canvas
            // receives the same drawer instance on every recomposition. The group key keeps this
            // slot apart from the divider's cached drawer further down.
            composer.startReplaceGroup(885258285);
            Object iconDrawer = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (iconDrawer == companion.getEmpty()) {
                iconDrawer = new IconDrawer(29);
                composer.updateRememberedValue(iconDrawer);
            }
            Function1 drawIcon = (Function1) iconDrawer;
            composer.endReplaceGroup();
            Canvases.canvas(iconSize, drawIcon, composer, 54);
            // This endNode closes only the icon Box. The row stays open for the spacer and the
            // text column that follow it.
            composer.endNode();
            float innerGap = 12;
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, innerGap), composer, 6);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = NodeSupport.updateColumnNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                CompositeKeys.update(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
            }
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            // A missing or unreadable amount becomes 0.0 before formatting. noAmount holds the
            // same 0.0 and is reused for the Remaining row.
            Double doubleOrNull = IcarusCardsKt.getDoubleOrNull(payData, "amount");
            double noAmount = 0.0;
            String amountText = IcarusCardsKt.formatAmount(doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0, currencyHint);
            TextStyles.INSTANCE.getClass();
            // The amount style is a copy of the display style with 26 sp and -0.02 em passed in.
            // The text then draws it in the scheme's primary color.
            androidx.compose.ui.text.TextStyle amountStyle = TextStyle2.copy(TextStyles.displayStyle, 0L, Units.sp(26), null, null, null, null,
                    Units.em(-0.02), null, null, 0, 0L, null, null, 16777085);
            TextComposable.text(amountText, null, ThemeColors.activeScheme.primary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, amountStyle, composer, 0, 0, 65530);
            String debt = IcarusCardsKt.getStringOrNull(payData, "debt");
            // A payload without a debt name shows "to debt". With a name, the label reads "to "
            // followed by that name.
            String debtText = "to ".concat(debt != null ? debt : "debt");
            long debtSize = Units.sp(13);
            TextComposable.text(debtText, null, ThemeColors.activeScheme.secondary, debtSize, null, null, null, 0L, null, null,
                    0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // Closes the text column first and then the row, in the reverse of the order they were
            // opened.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, sectionGap), composer, 6);
            Modifier dividerModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1);
            // The divider uses the same remember-once pattern as the icon, with its own group key
            // and a LineDrawer.
            composer.startReplaceGroup(768946082);
            Object lineDrawer = composer.rememberedValue();
            if (lineDrawer == companion.getEmpty()) {
                lineDrawer = new LineDrawer(0);
                composer.updateRememberedValue(lineDrawer);
            }
            Function1 drawLine = (Function1) lineDrawer;
            composer.endReplaceGroup();
            Canvases.canvas(dividerModifier, drawLine, composer, 54);
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, innerGap), composer, 6);
            // Remaining is read from the payload again and falls back to 0.0. It is formatted with
            // the same currency hint as the headline amount.
            Double remaining = IcarusCardsKt.getDoubleOrNull((JsonObject) this.target, "remaining");
            IcarusCardsKt.detailRow("Remaining",
                    IcarusCardsKt.formatAmount(remaining != null ? remaining.doubleValue() : noAmount, (String) this.text),
                    false, null, composer, 6, 12);
            String reference = IcarusCardsKt.getStringOrNull((JsonObject) this.target, "reference");
            // A blank reference counts as missing, so whitespace alone never produces a Tx row.
            if (reference == null || StringsKt.isBlank(reference)) {
                reference = null;
            }
            // The replace group wraps the optional Tx row, so whether it is present does not shift
            // the slots of the Receipt row after it.
            composer.startReplaceGroup(768956839);
            if (reference != null) {
                JsonObject payment = (JsonObject) this.target;
                // References longer than 16 characters keep their first 8 and last 6 with an
                // ellipsis between them. For example, the 20-character "ABCDEFGHIJKLMNOPQRST"
                // becomes "ABCDEFGH…OPQRST", while a 16-character reference shows unchanged.
                String shortReference = reference.length() > 16
                        ? Concat.join(StringsKt.take(reference, 8), "\u2026", StringsKt.takeLast(reference, 6))
                        : reference;
                String chain = IcarusCardsKt.getStringOrNull(payment, "chain");
                String chainLabel;
                if (chain != null) {
                    // Locale.ROOT keeps the uppercase chain label the same whatever the device
                    // locale is. The label is optional and passed as null when the payload has no
                    // chain.
                    chainLabel = chain.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(chainLabel, "toUpperCase(...)");
                } else {
                    chainLabel = null;
                }
                IcarusCardsKt.detailRow("Tx", shortReference, true, chainLabel, composer, 390, 0);
            }
            composer.endReplaceGroup();
            JsonObject paymentData = (JsonObject) this.target;
            Boolean hasReceipt;
            // Any exception while reading the receipt field is treated as no receipt, so malformed
            // data cannot stop the card from composing.
            try {
                JsonElement receipt = (JsonElement) paymentData.get("receipt");
                if (receipt != null) {
                    hasReceipt = JsonValues.booleanOrNull(JsonValues.primitive(receipt));
                } else {
                    hasReceipt = null;
                }
            } catch (Exception e) {
                hasReceipt = null;
            }
            // Only an explicit true shows "Attached". False, null, a missing field or a read
            // failure all show "None".
            IcarusCardsKt.detailRow("Receipt", Intrinsics.areEqual(hasReceipt, Boolean.TRUE) ? "Attached" : "None", false,
                    null, composer, 6, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a full-width row made of a thin outline-colored rule and a column. The column holds
     * the trimmed thinking text and then either the caller's content or one row per timeline step.
     * Unlike the other branches, it does not test getSkipping, so the body runs every time it is
     * invoked.
     */
    private final Object renderThinkingState(Object scopeObject, Object c, Object c2) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scopeObject;
        Composer composer = (Composer) c;
        int changed = ((Number) c2).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(525685010, changed, -1,
                    "global.tar.greatsage.ui.components.ThinkingState.<anonymous>.<anonymous> (ThinkingState.kt:141)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // IntrinsicSize.Min gives the row the smallest height its children need. The rule's
        // fillMaxHeight then stretches to the column's height instead of an unbounded one.
        Modifier fullWidth = androidx.compose.foundation.layout.IntrinsicKt.height(
                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.foundation.layout.IntrinsicSize.Min);
        // The same 6 is passed to the row's modifier and used as the spacing between column
        // children.
        float spacing = 6;
        Modifier rowModifierBase = androidx.compose.foundation.layout.a_2.p(fullWidth, spacing, 2, 0.0F, 4, 4);
        String rendered = (String) this.text;
        boolean recording = this.flag;
        Function3 content = (Function3) this.target;
        Iterable timeline = (List) this.items;
        MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignments.top, composer, 0);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowModifierBase);
        ComposeNodes.Companion.getClass();
        Function0 nodeFactory = NodeSetters.constructor;
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = Updater.constructor_impl(composer);
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
        Function2 setLocalMap = NodeSetters.setCompositionLocalMap;
        Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
        Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            CompositeKeys.update(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
        }
        Function2 setModifier = NodeSetters.setModifier;
        Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
        // The rule is given a width argument of 1 and fills the row's full height. Its background
        // is the active scheme's outline color.
        Modifier lineModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                androidx.compose.foundation.layout.c_2.s(modifierCompanion, 1), 1.0F);
        ThemeColors.INSTANCE.getClass();
        BoxKt.Box(androidx.compose.foundation.a_2.b(lineModifier, ThemeColors.activeScheme.outline, ColorFactory.rectangleShape),
                composer, 0);
        Modifier columnModifierBase = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                androidx.compose.foundation.layout.a_2.p(modifierCompanion, 14, 0.0F, 0.0F, 0.0F, 14), 1.0F);
        MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.start,
                composer, 6);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnModifierBase);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = NodeSupport.updateColumnNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            CompositeKeys.update(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
        }
        Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
        androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
        composer.startReplaceGroup(175076501);
        // Blank text skips the whole text block, while the replace group still opens and closes so
        // the slots after it stay aligned.
        if (!StringsKt.isBlank(rendered)) {
            String shown = StringUtils.trim(rendered).toString();
            // While recording, only the last 700 characters are shown, so the text stays short as
            // it keeps growing. For example, from 1000 characters the last 700 are kept. If they
            // begin mid-word as "ing the plan…", the text up to the first space is dropped and an
            // ellipsis is prefixed, giving "…the plan…". If there is no space, the whole tail is
            // kept.
            if (recording && shown.length() > 700) {
                // keep only the tail, starting at a word boundary
                String tail = StringsKt.takeLast(shown, 700);
                shown = "\u2026".concat(StringsKt.substringAfter(tail, ' ', tail));
            }
            long fontSize = Units.spDecimal(12.5);
            long lineHeight = Units.sp(18);
            FontFamily fontFamily = AppFonts.primaryFamily;
            long color = ThemeColors.activeScheme.tertiary;
            // Recording limits the text to 12 lines. Otherwise up to 60 lines are allowed.
            int maxLines = recording ? 12 : 60;
            TextComposable.text(shown, null, color, fontSize, new FontStyle(1), null, fontFamily, 0L, null, null, lineHeight, 2,
                    false, maxLines, 0, null, null, composer, 1575936, 54, 119714);
        }
        composer.endReplaceGroup();
        // Each branch gets its own replace-group key, so switching between custom content and the
        // timeline replaces the subtree instead of reusing mismatched slots.
        if (content != null) {
            composer.startReplaceGroup(175099261);
            content.invoke(columnScope, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1133172076);
            // Each step emits its own row node, with the group order matching the list order.
            // Reordering the list therefore recomposes rows by position.
            for (ToolStep step : (Iterable<ToolStep>) timeline) {
                Vertical centerVertically = Alignments.centerVertically;
                MeasurePolicy stepRowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spacedBy(8), centerVertically,
                        composer, 54);
                int stepKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap stepLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier stepModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                ComposeNodes.Companion.getClass();
                Function0 stepNodeFactory = NodeSetters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(stepNodeFactory);
                } else {
                    composer.useNode();
                }
                Composer stepUpdater = Updater.constructor_impl(composer);
                Updater.set_impl_2(stepUpdater, stepRowPolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(stepUpdater, stepLocalMap, NodeSetters.setCompositionLocalMap);
                Function2 stepSetKeyHash = NodeSetters.setCompositeKeyHash;
                if (stepUpdater.getInserting() || !Intrinsics.areEqual(stepUpdater.rememberedValue(), stepKeyHash)) {
                    CompositeKeys.update(stepKeyHash, stepUpdater, stepKeyHash, stepSetKeyHash);
                }
                Updater.set_impl_2(stepUpdater, stepModifier, NodeSetters.setModifier);
                // Only the exact status "done" takes the first icon call, which is given size 12.
                // Any other status, including null, takes the second call, which is given 11.
                if (Intrinsics.areEqual(step.status, "done")) {
                    composer.startReplaceGroup(-477330737);
                    androidx.glance.appwidget.protobuf.a0_2.g(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 12),
                            composer, 6);
                } else {
                    composer.startReplaceGroup(-477329679);
                    androidx.glance.appwidget.protobuf.a0_2.O(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 11),
                            composer, 6);
                }
                composer.endReplaceGroup();
                String stepTitle = step.title;
                // A blank title falls back to the step name with underscores turned into spaces.
                // For example, "search_web" becomes "search web".
                if (StringsKt.isBlank(stepTitle)) {
                    stepTitle = StringEdits.replace(step.name, '_', ' ');
                }
                long fontSize = Units.spDecimal(12.5);
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.medium;
                FontFamily fontFamily = AppFonts.primaryFamily;
                ThemeColors.INSTANCE.getClass();
                long color = ThemeColors.activeScheme.primary;
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                }
                // A weight of 1 with fill false lets the title take the width left after the icon
                // and the optional detail. It is limited to one line.
                TextComposable.text(stepTitle, new LayoutWeightElement(UiUtilsKt.coerceAtMost(1.0F, Float.MAX_VALUE), false),
                        color, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composer, 1772544, 3120, 120720);
                String detail = step.detail;
                String detailText = null;
                // A null or blank detail is dropped, so no empty text node is emitted next to the
                // title.
                if (detail != null && !StringsKt.isBlank(detail)) {
                    detailText = detail;
                }
                composer.startReplaceGroup(-477312364);
                if (detailText != null) {
                    long detailSize = Units.sp(11);
                    FontFamily detailFamily = AppFonts.secondaryFamily;
                    TextComposable.text(detailText, null, ThemeColors.activeScheme.secondary, detailSize, null, null,
                            detailFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1575936, 3120, 120754);
                }
                composer.endReplaceGroup();
                // Closes this step's row before the next iteration opens another one.
                composer.endNode();
            }
            composer.endReplaceGroup();
        }
        // closes the Column and the Row, then reports whether tracing is on
        if (NodeSupport.endTwoNodes(composer)) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Kinds 3 and 4 delegate to the private renderers above, and every branch
     * returns Unit. The casts inside each case rely on the field layout that the matching
     * constructor set up.
     */
    @Override
    public final Object invoke(Object scopeObject, Object c, Object c2) {
        // Serves as the empty-string fallback in two places: the missing cursor in kind 0 and a
        // missing open day in kind 2.
        String label = "";
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scopeObject;
                Composer composer = (Composer) c;
                int changed = ((Number) c2).intValue();
                // Kind 0 has no skip check, so the answer box recomposes fully whenever it is
                // invoked.
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(22412934, changed, -1,
                            "global.tar.greatsage.ui.screens.SpokenAnswer.<anonymous>.<anonymous> (JapaneseTopicQuiz.kt:1301)");
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                float bottomPadding;
                // 12 is used for the bottom padding and for one of the padding arguments on the
                // card. 16 is used for both the rounded clip and the border shape, so the fill and
                // the border share the same corners.
                float verticalPadding = bottomPadding = 12;
                Modifier padded = androidx.compose.foundation.layout.a_2.p(fullWidth, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
                float cornerRadius = 16;
                Modifier clipped = PieceUtils.withShadowColor(padded, DpConverter.rounded(cornerRadius));
                ThemeColors2.INSTANCE.getClass();
                Modifier filled = androidx.compose.foundation.a_2.b(clipped, ThemeColors2.cardBackground(),
                        ColorFactory.rectangleShape);
                boolean listening = this.flag;
                // While listening, the 1-wide border uses a fixed color at 0.6 alpha. Otherwise it
                // uses the theme's card border color.
                Modifier cardModifier = androidx.compose.foundation.layout.a_2.m(ComposeHelpers.border(filled, 1,
                        listening ? Color2.withAlpha(ColorKt.Color(4294928990L), 0.6F) : ThemeColors2.cardBorder(),
                        DpConverter.rounded(cornerRadius)), cornerRadius, verticalPadding);
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
                ComposeNodes.Companion.getClass();
                Function0 nodeFactory = NodeSetters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = Updater.constructor_impl(composer);
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                Updater.set_impl_2(boxUpdater, boxPolicy, setMeasurePolicy);
                Function2 setLocalMap = NodeSetters.setCompositionLocalMap;
                Updater.set_impl_2(boxUpdater, boxLocalMap, setLocalMap);
                Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    CompositeKeys.update(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                }
                Function2 setModifier = NodeSetters.setModifier;
                Updater.set_impl_2(boxUpdater, boxModifier, setModifier);
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start,
                        composer, 0);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer columnUpdater = NodeSupport.updateColumnNode(composer, columnPolicy, setMeasurePolicy,
                        columnLocalMap, setLocalMap);
                if (columnUpdater.getInserting()
                        || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                    CompositeKeys.update(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
                }
                Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
                State answer = (MutableState) this.items;
                // Heading priority is listening first, then the playback flag in target, then
                // whether the answer holds a value. Listening alone gives "HEARING YOU". With the
                // flag true it gives "HEARING IT BACK", with only an answer it gives "YOU SAID",
                // and with none of these the heading is empty.
                String heading = listening ? "HEARING YOU"
                        : ((Boolean) ((MutableState) this.target).getValue()).booleanValue() ? "HEARING IT BACK"
                        : (String) answer.getValue() != null ? "YOU SAID" : "";
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle headingStyle = TextStyles.tabularLabelMediumStyle;
                TextComposable.text(heading, null, ThemeColors2.labelColor(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, headingStyle, composer, 0, 1572864, 65530);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 4), composer, 6);
                String spoken = (String) this.text;
                // Blank speech shows an ellipsis while listening and nothing otherwise, so the
                // text node always receives a non-null string.
                if (StringsKt.isBlank(spoken)) {
                    if (listening) {
                        spoken = "\u2026";
                    } else {
                        spoken = "";
                    }
                }
                // While listening, a space and a block cursor are appended to the spoken text.
                // Otherwise the empty label is appended and the text is unchanged.
                String cursor = listening ? " \u258d" : label;
                String shown = spoken + cursor;
                GenericFontFamily monospace = FontFamilies.monospace;
                long fontSize = Units.sp(24);
                long lineHeight = Units.sp(32);
                // Once the answer state holds a value, the 24 sp monospace text turns white.
                // Before that it uses the theme's text color.
                TextComposable.text(shown, null, (String) answer.getValue() != null ? Color2.white : ThemeColors2.textColor(),
                        fontSize, null, null, monospace, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                        3072, 6, 129970);
                // closes the Column and the Box, then reports whether tracing is on
                if (NodeSupport.endTwoNodes(composer)) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope turnScope = (androidx.compose.foundation.layout.ColumnScope) scopeObject;
                Composer composer = (Composer) c;
                int changed = ((Number) c2).intValue();
                Intrinsics.checkNotNullParameter(turnScope, "$this$SageTurn");
                // Same skip rule as the payment card: bit 4 set and bit 0 clear in the changed
                // flags, with the composer skipping.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1917692554, changed, -1,
                                "global.tar.greatsage.ui.screens.ActiveTurn.<anonymous> (VoiceScreen.kt:789)");
                    }
                    // In the ERROR state only the error text is drawn, so the status block, tool
                    // cards and thinking text are all suppressed.
                    if (((VoiceState2) this.target).chatState != VoiceState.ERROR) {
                        composer.startReplaceGroup(-1130105658);
                        composer.startReplaceGroup(1349028611);
                        // The status block needs the flag and either at least one tool step or no
                        // thinking text yet. For example, with the flag on, no steps and empty
                        // text it shows. With the flag on, no steps and some text it does not.
                        if (this.flag && (!((List) this.items).isEmpty() || ((String) this.text).length() == 0)) {
                            List visibleToolSteps = (List) this.items;
                            String toolStatusLabel = ((VoiceState2) this.target).toolStatusLabel;
                            // A null toolStatusLabel shows "Thinking".
                            String status = toolStatusLabel == null ? "Thinking" : toolStatusLabel;
                            composer.startReplaceGroup(1349038590);
                            // With no steps, no content lambda is passed. Otherwise a composable
                            // lambda is remembered under a fixed key, so its identity survives
                            // recomposition.
                            ComposableLambda stepsContent = ((List) this.items).isEmpty() ? null
                                    : ComposableLambdaKt.rememberComposableLambda(-901546670, true,
                                    new ScreenContentLambda5((List) this.items, 3), composer, 54);
                            composer.endReplaceGroup();
                            androidx.glance.appwidget.protobuf.a0_2.P(true, "", visibleToolSteps, 0L, null, status,
                                    stepsContent, false, composer, 3126, 144);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1349045313);
                        Iterable steps = (List) this.items;
                        // Only steps that carry a card are collected, keeping their list order.
                        // Each collected card is drawn as a shell card.
                        ArrayList cards = new ArrayList<>();
                        for (ToolStep step : (Iterable<ToolStep>) steps) {
                            JsonObject card = step.card;
                            if (card != null) {
                                cards.add(card);
                            }
                        }
                        Iterator iterator = cards.iterator();
                        Modifier.Companion modifierCompanion;
                        // Modifier.Companion is assigned before the exit check on every pass, so
                        // it holds a value after the loop even when there are no cards. The spacer
                        // below uses it.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            modifierCompanion = Modifier.Companion;
                            if (!hasNext) {
                                break;
                            }
                            IcarusCardsKt.shellCard((JsonObject) iterator.next(),
                                    androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 8, 0.0F, 0.0F, 13),
                                    false, composer, 48, 4);
                        }
                        composer.endReplaceGroup();
                        // Empty thinking text draws nothing further. The 8 spacer is added only
                        // when tool steps were shown above it.
                        if (((String) this.text).length() > 0) {
                            composer.startReplaceGroup(1349051607);
                            if (this.flag && !((List) this.items).isEmpty()) {
                                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 8), composer, 6);
                            }
                            composer.endReplaceGroup();
                            // A non-negative spokenWords count, with the flag on, renders the text
                            // as annotated text built from that count and the primary color. A
                            // negative count, or the flag off, uses streaming text driven by
                            // isStreaming.
                            if (this.flag && ((VoiceState2) this.target).spokenWords >= 0) {
                                composer.startReplaceGroup(-1128946971);
                                String thinking = (String) this.text;
                                int spokenWords = ((VoiceState2) this.target).spokenWords;
                                ThemeColors.INSTANCE.getClass();
                                AnnotatedText highlighted = android.support.v4.media.session.b_2.W(spokenWords, 0,
                                        ThemeColors.activeScheme.primary, composer, thinking);
                                long fontSize = Units.sp(14);
                                long lineHeight = Units.sp(22);
                                TextComposable.annotatedText(highlighted, null, ThemeColors.activeScheme.primary, fontSize,
                                        null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, null,
                                        composer, 3072, 6, 261106);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1128469044);
                                String thinking = (String) this.text;
                                long fontSize = Units.sp(14);
                                ThemeColors.INSTANCE.getClass();
                                StreamingText.body(thinking, null, fontSize, 0L, ThemeColors.activeScheme.primary, 0,
                                        ((VoiceState2) this.target).isStreaming, composer, 384, 42);
                                composer.endReplaceGroup();
                            }
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1130347613);
                        // A null error message shows "Something went wrong" in the scheme's error
                        // color at 13 sp.
                        String errorMessage = ((VoiceState2) this.target).errorMessage;
                        String shownError = errorMessage == null ? "Something went wrong" : errorMessage;
                        long fontSize = Units.sp(13);
                        ThemeColors.INSTANCE.getClass();
                        TextComposable.text(shownError, null, ThemeColors.activeScheme.error, fontSize, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.layout.ColumnScope modalScope = (androidx.compose.foundation.layout.ColumnScope) scopeObject;
                Composer composer = (Composer) c;
                int changed = ((Number) c2).intValue();
                Intrinsics.checkNotNullParameter(modalScope, "$this$GlassModal");
                // When the scope's change bits are unknown, 4 is recorded if the scope changed and
                // 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(modalScope) ? 4 : 2;
                }
                // 0x13 covers bits 0, 1 and 4, and 18 means bits 1 and 4 are set. So skipping
                // happens only when the scope is known to be unchanged and the composer is
                // skipping. For example, an incoming 16 with the same scope becomes 18 and is
                // skipped.
                if ((changed & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1399858828, changed, -1,
                                "global.tar.greatsage.ui.screens.system.WagerModal.<anonymous> (ReliquaryScreen.kt:667)");
                    }
                    boolean laid = this.flag;
                    // The scope's bits, changed masked with 0xe, are passed to the header together
                    // with fixed flags. This lets the header apply the same change tracking to the
                    // scope.
                    ModalParts.header(modalScope, "wager", true, false, laid ? "On the table" : "A bet with the System",
                            "Pascal's Wager", false, composer, changed & 0xe | 0x30db0, 32);
                    ModalParts.quote(composer, 6,
                            "You cannot know how tomorrow goes. Bet as if you do, then make it true.");
                    ModalParts.infoCard("What it does",
                            "Stake XP tonight on tomorrow's full board. Clear every quest and the stake comes back doubled.",
                            0L, composer, 54, 4);
                    ColorPalette.INSTANCE.getClass();
                    ModalParts.infoCard("The catch",
                            "The XP leaves you the moment it is laid. One quest left open and it is gone. One wager at a time.",
                            ColorPalette.warning, composer, 438, 0);
                    WagerState wagerState = (WagerState) this.text;
                    // A laid wager shows only its stake and formatted day. A null open day is
                    // formatted from the empty label, and none of the stake controls are built.
                    if (laid) {
                        composer.startReplaceGroup(-1315279870);
                        int openStake = wagerState.getOpenStake();
                        String openDay = wagerState.getOpenDay();
                        ModalParts.infoCard("Laid",
                                openStake + " XP on " + ModalParts.formatDay(openDay != null ? openDay : label)
                                + ". It settles at midnight.", 0L, composer, 6, 4);
                        composer.endReplaceGroup();
                    } else {
                        int max = wagerState.getMax();
                        int min = wagerState.getMin();
                        Horizontal centerHorizontally = Alignments.centerHorizontally;
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // When max is below min there is no valid stake, so only a caption naming
                        // the minimum is shown.
                        if (max < min) {
                            composer.startReplaceGroup(-2118856689);
                            String needMore = Helpers.surround(wagerState.getMin(), "You need ", " XP to lay one.");
                            TypographyStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.captionStyle;
                            long captionColor = ColorPalette.caption;
                            TextComposable.text(needMore, modalScope.align(modifierCompanion, centerHorizontally),
                                    captionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    captionStyle, composer, 384, 1572864, 65528);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2118638387);
                            // The target day is uppercased with Locale.ROOT, so the heading does
                            // not depend on the device locale.
                            String forDay = ModalParts.formatDay(wagerState.getForDay()).toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(forDay, "toUpperCase(...)");
                            String stakeHeading = "THE STAKE, ON ".concat(forDay);
                            TypographyStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle eyebrowStyle = TypographyStyles.eyebrowStyle;
                            long captionColor;
                            long caption = captionColor = ColorPalette.caption;
                            TextComposable.text(stakeHeading, null, captionColor, 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, eyebrowStyle, composer, 384, 1572864, 65530);
                            MutableState stakeState = (MutableState) this.target;
                            Integer chosen = (Integer) stakeState.getValue();
                            // A null stake defaults to min, and every value is clamped to the
                            // range from min to max. For example, with min 50 and max 400, null
                            // gives 50, 500 gives 400, and 120 stays 120.
                            int stake = UiUtilsKt.coerceIn(chosen != null ? chosen.intValue() : wagerState.getMin(),
                                    wagerState.getMin(), wagerState.getMax());
                            Vertical bottom = Alignments.bottom;
                            Modifier amountRowBase = modalScope.align(modifierCompanion, centerHorizontally);
                            MeasurePolicy amountRowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), bottom,
                                    composer, 48);
                            int amountKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap amountLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier amountRowModifier = ComposedModifierKt.materializeModifier(composer, amountRowBase);
                            ComposeNodes.Companion.getClass();
                            Function0 nodeFactory = NodeSetters.constructor;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer amountUpdater = Updater.constructor_impl(composer);
                            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                            Updater.set_impl_2(amountUpdater, amountRowPolicy, setMeasurePolicy);
                            Function2 setLocalMap = NodeSetters.setCompositionLocalMap;
                            Updater.set_impl_2(amountUpdater, amountLocalMap, setLocalMap);
                            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                            if (amountUpdater.getInserting()
                                    || !Intrinsics.areEqual(amountUpdater.rememberedValue(), amountKeyHash)) {
                                CompositeKeys.update(amountKeyHash, amountUpdater, amountKeyHash, setKeyHash);
                            }
                            Function2 setModifier = NodeSetters.setModifier;
                            Updater.set_impl_2(amountUpdater, amountRowModifier, setModifier);
                            // The stake number and the "XP" label sit in a bottom-aligned row, so
                            // the smaller label lines up with the bottom of the 44 sp number.
                            String stakeText = String.valueOf(stake);
                            androidx.compose.ui.text.TextStyle numberStyle = TextStyle2.copy(TypographyStyles.numberStyle, 0L, Units.sp(44), null,
                                    null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                            TextComposable.text(stakeText, null, ColorPalette.strong, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, numberStyle, composer, 384, 0, 65530);
                            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 6), composer, 6);
                            long mutedColor = ColorPalette.muted;
                            TextComposable.text("XP",
                                    androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, 8, 7),
                                    mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    eyebrowStyle, composer, 438, 1572864, 65528);
                            composer.endNode();
                            // The win amount is twice the stake, and the stake itself is what can
                            // be lost. A stake of 100 passes 200 and 100.
                            String winLose = Helpers.joinInts("win ", stake * 2, stake, " \u00b7 lose ");
                            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.captionStyle;
                            TextComposable.text(winLose, modalScope.align(modifierCompanion, centerHorizontally), caption,
                                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
                                    384, 1572864, 65528);
                            // The range is kept at 1 or more, so the division below never divides
                            // by zero. When max equals min, the range is 1 and the fraction is 0.
                            int range = wagerState.getMax() - wagerState.getMin();
                            if (range < 1) {
                                range = 1;
                            }
                            // Maps the stake into a 0 to 1 fraction for the slider. For example,
                            // with min 50, max 450 and stake 150, it gives 100 / 400 = 0.25.
                            float fraction = (float) (stake - wagerState.getMin()) / range;
                            composer.startReplaceGroup(-1315239556);
                            // The slider handler is rebuilt only when the WagerState or the range
                            // changes. Otherwise the cached instance is reused, so the slider sees
                            // a stable callback.
                            boolean sliderInputsChanged = composer.changed(wagerState) | composer.changed(range);
                            Object onSlide = composer.rememberedValue();
                            if (sliderInputsChanged || onSlide == Composer.Companion.getEmpty()) {
                                onSlide = new DrawLambda(wagerState, range, stakeState, 2);
                                composer.updateRememberedValue(onSlide);
                            }
                            Function1 onValueChange = (Function1) onSlide;
                            composer.endReplaceGroup();
                            // Aims for one step every 10 XP, clamped to between 0 and 400. A range
                            // of 400 gives 39, a range of 5 gives 0, and a range of 5000 is capped
                            // at 400.
                            int steps = UiUtilsKt.coerceIn(range / 10 - 1, 0, 400);
                            SliderColorsHelper sliderDefaults = SliderColorsHelper.INSTANCE;
                            long white = Color2.white;
                            long faintWhite = Color2.withAlpha(white, 0.2F);
                            long transparent = Color2.transparent;
                            SliderComposable.slider(fraction, onValueChange, null, false, null, steps, null,
                                    SliderColorsHelper.colors(white, white, transparent, faintWhite, transparent, composer,
                                            28086, 992), null, composer, 0, 348);
                            Dimens.INSTANCE.getClass();
                            HorizontalOrVertical chipSpacing = Arrangement.spacedBy(Dimens.small);
                            Modifier chipRowBase = modalScope.align(modifierCompanion, centerHorizontally);
                            MeasurePolicy chipRowPolicy = RowPolicies.rowMeasurePolicy(chipSpacing, Alignments.top,
                                    composer, 6);
                            int chipKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier chipRowModifier = ComposedModifierKt.materializeModifier(composer, chipRowBase);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer chipUpdater = NodeSupport.updateRowNode(composer, chipRowPolicy, setMeasurePolicy,
                                    chipLocalMap, setLocalMap);
                            if (chipUpdater.getInserting()
                                    || !Intrinsics.areEqual(chipUpdater.rememberedValue(), chipKeyHash)) {
                                CompositeKeys.update(chipKeyHash, chipUpdater, chipKeyHash, setKeyHash);
                            }
                            Updater.set_impl_2(chipUpdater, chipRowModifier, setModifier);
                            composer.startReplaceGroup(239030806);
                            Pair2[] presets = new Pair2[3];
                            // The presets are a quarter, half and all of max, using integer
                            // division. The fractions are taken of max, not of the range above
                            // min.
                            Integer quarter = wagerState.getMax() / 4;
                            presets[0] = new Pair2("\u00bc", quarter);
                            Integer half = wagerState.getMax() / 2;
                            presets[1] = new Pair2("\u00bd", half);
                            Integer full = wagerState.getMax();
                            presets[2] = new Pair2("Max", full);
                            for (Pair2 preset : (List<Pair2>) Lists.listOf(presets)) {
                                String presetName = (String) preset.first;
                                // Each preset is rounded down to a multiple of 10 and then clamped
                                // to the allowed range. For example, with min 50 and max 375, the
                                // presets become 90, 180 and 370, so Max never exceeds 370. With
                                // min 100, the quarter of 93 rounds to 90 and is lifted to 100.
                                int presetValue = UiUtilsKt.coerceIn(((Number) preset.second).intValue() / 10 * 10,
                                        wagerState.getMin(), wagerState.getMax());
                                String chipLabel = Intrinsics.areEqual(presetName, "Max")
                                        ? Helpers.prefixed(presetValue, "Max \u00b7 ")
                                        : presetName + " \u00b7 " + presetValue;
                                Integer current = (Integer) stakeState.getValue();
                                // A chip counts as selected only when the stored stake equals its
                                // value exactly. A null stake, or the defaulted minimum that was
                                // never stored, selects no chip.
                                boolean selected = current != null && current.intValue() == presetValue;
                                composer.startReplaceGroup(239038357);
                                // Each chip's click handler is cached per chip position and
                                // rebuilt when its preset value changes. It receives that value
                                // and the shared stake state.
                                boolean valueChanged = composer.changed(presetValue);
                                Object onPick = composer.rememberedValue();
                                if (valueChanged || onPick == Composer.Companion.getEmpty()) {
                                    onPick = new StateSetter3(presetValue, stakeState, 3);
                                    composer.updateRememberedValue(onPick);
                                }
                                Function0 onClick = (Function0) onPick;
                                composer.endReplaceGroup();
                                PieceUtils.choiceChip(0, 0, composer, chipLabel,
                                        androidx.compose.foundation.a_2.g(modifierCompanion, false, null, onClick, 7),
                                        selected);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.startReplaceGroup(-1315206819);
                            // When the level cap is above max, a caption shows both the cap and
                            // max. When they are equal, nothing is shown.
                            if (wagerState.getCap() > wagerState.getMax()) {
                                String capText = Concat.interleave("Your level allows ", "; you have ", " to stake.",
                                        wagerState.getCap(), wagerState.getMax());
                                TypographyStyles.INSTANCE.getClass();
                                androidx.compose.ui.text.TextStyle capStyle = TypographyStyles.captionStyle;
                                ColorPalette.INSTANCE.getClass();
                                long capColor = ColorPalette.caption;
                                TextComposable.text(capText, modalScope.align(modifierCompanion, centerHorizontally),
                                        capColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, capStyle,
                                        composer, 384, 1572864, 65528);
                            }
                            composer.endReplaceGroup();
                            String holdLabel = "Hold: stake " + stake + " XP";
                            composer.startReplaceGroup(-1315199659);
                            Function1 onStakeChange = (Function1) this.items;
                            // The confirm handler is rebuilt whenever the callback or the clamped
                            // stake changes. So holding the button always passes the stake shown
                            // in the same frame as its label.
                            boolean holdInputsChanged = composer.changed(onStakeChange) | composer.changed(stake);
                            Object onHold = composer.rememberedValue();
                            if (holdInputsChanged || onHold == Composer.Companion.getEmpty()) {
                                onHold = new ParamCallbackAction(onStakeChange, stake, 15);
                                composer.updateRememberedValue(onHold);
                            }
                            Function0 onConfirm = (Function0) onHold;
                            composer.endReplaceGroup();
                            PieceUtils.holdButton(holdLabel, onConfirm, null, "Laid", null, composer, 3072);
                            composer.endReplaceGroup();
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                return renderPaymentCard(scopeObject, c, c2);
            case 4:
                return renderThinkingState(scopeObject, c, c2);
            default: {
                androidx.compose.foundation.layout.ColumnScope shellScope = (androidx.compose.foundation.layout.ColumnScope) scopeObject;
                Composer composer = (Composer) c;
                int changed = ((Number) c2).intValue();
                Intrinsics.checkNotNullParameter(shellScope, "$this$Shell");
                // Same skip rule as the other column-scoped branches: bit 4 set and bit 0 clear in
                // the changed flags, with the composer skipping.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(181511351, changed, -1,
                                "global.tar.greatsage.ui.components.MeetingStartCard.<anonymous> (ToolCards.kt:745)");
                    }
                    ToolCardsKt.eyebrow(2131231105, this.flag ? "Meeting \u00b7 recording" : "Meeting", null, false,
                            composer, 0, 12);
                    ToolCardsKt.gap(8, composer, 6, 0);
                    // A title from the payload wins whenever it is non-null. Only a null title
                    // falls through to the meeting state's title, which must also be non-blank.
                    // After that comes the fixed phrase.
                    String title = ToolCardsKt.getJsonString((JsonObject) this.text, "title");
                    if (title == null) {
                        Meeting meeting = (Meeting) ((State) this.items).getValue();
                        if (meeting == null || (title = meeting.title) == null || StringsKt.isBlank(title)) {
                            title = null;
                        }
                        if (title == null) {
                            title = "A meeting on this phone";
                        }
                    }
                    ToolCardsKt.title(title, 0, composer, 0, 2);
                    ToolCardsKt.gap(4, composer, 6, 0);
                    // The body text changes with the recording flag, and so does the button label
                    // further down.
                    ToolCardsKt.body(0, 0, 6, 0L, composer,
                            this.flag ? "Sage is taking notes. End it from the Meetings room and the notes come here."
                            : "Put the phone on the table. It records with the screen off and tells the voices apart.");
                    float buttonGap = 12;
                    ToolCardsKt.gap(buttonGap, composer, 6, 0);
                    String buttonText = this.flag ? "Open the meeting" : "Start recording";
                    long fontSize = Units.sp(14);
                    androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.semiBold;
                    ThemeColors.INSTANCE.getClass();
                    long onPrimary = ThemeColors.activeScheme.onPrimary;
                    // The button background is a full-width shape with corner radius 999, which
                    // rounds the ends completely, filled with the primary color. The text on it
                    // uses onPrimary.
                    Modifier buttonModifier = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                            DpConverter.rounded(999)), ThemeColors.activeScheme.primary, ColorFactory.rectangleShape);
                    composer.startReplaceGroup(1073843566);
                    // The flag is compared by value, while the Context and the payload are
                    // compared as instances. So a new but equal JsonObject still rebuilds the
                    // click handler.
                    boolean inputsChanged = composer.changed(this.flag) | composer.changedInstance((Context) this.target)
                            | composer.changedInstance((JsonObject) this.text);
                    boolean recording = this.flag;
                    Context context = (Context) this.target;
                    JsonObject meetingPayload = (JsonObject) this.text;
                    Object onTap = composer.rememberedValue();
                    if (inputsChanged || onTap == Composer.Companion.getEmpty()) {
                        // The cached action captures the recording flag, the Context and the
                        // payload as they were when it was built. The check above rebuilds it
                        // whenever any of them changes.
                        onTap = new MultiActionRunnable(recording, context, meetingPayload, 8);
                        composer.updateRememberedValue(onTap);
                    }
                    Function0 onClick = (Function0) onTap;
                    composer.endReplaceGroup();
                    // The click handler is attached to the button modifier first, and the result
                    // is then passed on with the 12 gap. The button text is drawn at 14 sp
                    // semibold in onPrimary.
                    TextComposable.text(buttonText,
                            androidx.compose.foundation.layout.a_2.n(0.0F, buttonGap, 1,
                            androidx.compose.foundation.a_2.g(buttonModifier, false, null, onClick, 7)), onPrimary,
                            fontSize, null, fontWeight, null, 0L, null, new TextOverflowMode(3), 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 130512);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
