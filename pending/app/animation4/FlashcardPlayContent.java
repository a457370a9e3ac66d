/*
 * Builds the body of a flashcard play screen as Compose content. It draws a gradient backdrop and,
 * on top of it, a padded column with a header row (label, deck title, run counter, round back
 * button), a progress element and a card area. The captured state objects are shared. This lambda
 * reads the card index, counters, flip flag and reveal value to render them, and hands the same
 * objects to a remembered review handler that the top card calls. When no visible cards remain,
 * the card area shows results instead. UI nodes are opened and closed in strict nesting order, so
 * each start needs its matching end in the same sequence.
 */
package app.animation4;

import app.ui.screens3.FlashcardReviewLambda;

import app.text.Oscillator;

import app.layout.BoxNodes;

import app.motion.Easing;

import app.drawing.DrawLambda;

import app.stack.LayerLambda;

import app.icons.CanvasIcon;

import app.theme.TextStyles;


import global.tar.greatsage.data.Flashcard;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import java.util.WeakHashMap;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.res.Configuration;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Invoked as a composable lambda with three arguments. The first is never read, the second is the
 * Composer and the third is the change-flag integer. It always returns Unit.
 */
public final class FlashcardPlayContent implements Function3 {

    /**
     * Explicit content padding. When null, the system bar insets are used instead.
     */
    public final androidx.compose.foundation.layout.PaddingValues insets;

    /**
     * Position passed as the first argument to both PlayProgress and PlayResults.
     */
    public final int index;

    /**
     * Full deck list. Its size drives the progress total and part of the top card's group key, and
     * the list itself is handed to the review handler.
     */
    public final SnapshotStateList deckCards;

    public final Function0 onBack;

    /**
     * Cards still to show, in order. The first one is the top card, and an empty list switches the
     * card area to results.
     */
    public final SnapshotStateList visibleCards;

    /**
     * Title shown when the first visible card has no usable deck title.
     */
    public final String defaultTitle;

    /**
     * Read here for RunCount and also handed to the review handler, which can therefore change
     * what RunCount shows.
     */
    public final MutableIntState cardIndex;

    /**
     * Used only when building PlayResults.
     */
    public final int deckId;

    /**
     * Outer callback for card events. A change of instance makes the review handler be rebuilt.
     */
    public final Function2 onCardAction;

    /**
     * Coroutine scope handed to the review handler. It is compared by instance, not by equality,
     * when deciding whether to rebuild that handler.
     */
    public final kotlinx.coroutines.CoroutineScope navigator;
    /**
     * This counter, offsetState and stepState are all passed to PlayResults and to the review
     * handler. offsetState also feeds the top card's group key.
     */
    public final MutableIntState cardCountState;
    public final MutableIntState offsetState;
    public final MutableIntState stepState;
    /**
     * Boolean flag cast and passed to AnswerFeedback. It is shared with the review handler.
     */
    public final MutableState flipState;
    public final MutableIntState revealState;

    /**
     * Stores references only, so state objects stay shared with the caller and with the handler
     * built later. Writes through them are seen everywhere they are read.
     */
    public FlashcardPlayContent(androidx.compose.foundation.layout.PaddingValues paddingValues, int i, SnapshotStateList snapshotStateList, Function0 function0, SnapshotStateList snapshotStateList2, String str, MutableIntState mutableIntState, int i2, Function2 function2, kotlinx.coroutines.CoroutineScope coroutineScope, MutableIntState mutableIntState2, MutableIntState mutableIntState3, MutableIntState mutableIntState4, MutableState mutableState, MutableIntState mutableIntState5) {
        this.insets = paddingValues;
        this.index = i;
        this.deckCards = snapshotStateList;
        this.onBack = function0;
        this.visibleCards = snapshotStateList2;
        this.defaultTitle = str;
        this.cardIndex = mutableIntState;
        this.deckId = i2;
        this.onCardAction = function2;
        this.navigator = coroutineScope;
        this.cardCountState = mutableIntState2;
        this.offsetState = mutableIntState3;
        this.stepState = mutableIntState4;
        this.flipState = mutableState;
        this.revealState = mutableIntState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Rendering is skipped only when the flags masked with 17 equal 16 and the composer
        // reports it may skip. Any other combination emits the whole tree again.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace sections are opened only while tracing is active. The matching end is
                // called just before the normal return.
                ComposerKt.traceEventStart(1755379513, intValue, -1, "global.tar.greatsage.ui.flashcards.FlashcardPlay.<anonymous> (FlashcardPlay.kt:100)");
            }

            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // This full-size modifier is reused three times: for the backdrop, as the base of the
            // content box, and under the column's padding.
            androidx.compose.ui.Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Full-screen darkening gradient behind the content
            e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(modifierE, G0.P_2.p(new Pair[]{new Pair(0.0f, G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.22f))), new Pair(0.26f, G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.22f))), new Pair(0.45f, G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.62f))), new Pair(1.0f, G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.74f)))}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);

            // A replace group wraps the two padding branches so that switching between them
            // replaces only this part of the slot table.
            composer.startReplaceGroup(1219921740);
            androidx.compose.foundation.layout.PaddingValues paddingValues = this.insets;
            androidx.compose.ui.Modifier modifierK;
            if (paddingValues != null) {
                modifierK = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, paddingValues);
            } else {
                // No padding given: fall back to the system bar insets
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-282936756, 6, -1, "androidx.compose.foundation.layout.<get-systemBars> (WindowInsets.android.kt:200)");
                }
                WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
                app.layout.WindowInsets2 systemInsets = app.layout.WindowInsets2.current(composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Padding comes from the systemBars insets of the current window. It is read
                // during composition, so inset changes recompose this branch.
                modifierK = androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(modifierCompanion, systemInsets.systemBars);
            }
            composer.endReplaceGroup();

            // Combines full size with whichever padding was chosen above. The padding sits inside
            // the size, so the backdrop stays full screen while content is inset.
            androidx.compose.ui.Modifier modifierI = modifierE.then(modifierK);

            androidx.compose.ui.layout.MeasurePolicy measurePolicyE = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, modifierI);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();

            // Each UI node follows the same sequence. Check the applier, start a reusable node,
            // create it when inserting or reuse the existing one otherwise, then set measure
            // policy, composition locals, key hash and modifier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 measurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, measurePolicy);
            kotlin.jvm.functions.Function2 compositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, compositionLocals);
            kotlin.jvm.functions.Function2 setKeyUpdate = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on first insert or when the remembered hash
            // differs, avoiding a redundant update on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), compoundKeyHash)) {
                Oscillator.updateGroupKey(compoundKeyHash, composerConstructor_impl, compoundKeyHash, setKeyUpdate);
            }
            kotlin.jvm.functions.Function2 modifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composerConstructor_impl, modifierD, modifier);
            androidx.compose.ui.Modifier modifierN = androidx.compose.foundation.layout.a_2.n(20, 0.0f, 2, modifierE);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement2 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.layout.MeasurePolicy measurePolicyA = e0.y_2.a(arrangement2, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
            int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD2 = z0.a_2.d(composer, modifierN);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Second node: a column centered horizontally. It stays open until the end of the
            // method, where it is closed just before the outer box.
            Composer composerConstructor_impl2 = Easing.createNode(composer, measurePolicyA, measurePolicy, currentCompositionLocalMap2, compositionLocals);
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), compoundKeyHash2)) {
                Oscillator.updateGroupKey(compoundKeyHash2, composerConstructor_impl2, compoundKeyHash2, setKeyUpdate);
            }
            Updater.set_impl_2(composerConstructor_impl2, modifierD2, modifier);

            androidx.compose.foundation.layout.ColumnScope animations = e0.B_2.a;

            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 10), composer, 6);

            // Header row: titles on the left, back button on the right
            androidx.compose.ui.Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy measurePolicyB = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int compoundKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD3 = z0.a_2.d(composer, modifierF);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerCreateRowNode = Easing.createRowNode(composer, measurePolicyB, measurePolicy, currentCompositionLocalMap3, compositionLocals);
            if (composerCreateRowNode.getInserting() || !Intrinsics.areEqual(composerCreateRowNode.rememberedValue(), compoundKeyHash3)) {
                Oscillator.updateGroupKey(compoundKeyHash3, composerCreateRowNode, compoundKeyHash3, setKeyUpdate);
            }
            Updater.set_impl_2(composerCreateRowNode, modifierD3, modifier);

            // The text column takes weight 1 with fill, so it claims all row width the counter and
            // button leave free. Long titles are therefore squeezed before the button is.
            androidx.compose.ui.Modifier modifierWeight = e0.s0.a.a(modifierCompanion, 1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy measurePolicyA2 = e0.y_2.a(arrangement2, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compoundKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD4 = z0.a_2.d(composer, modifierWeight);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = Easing.createNode(composer, measurePolicyA2, measurePolicy, currentCompositionLocalMap4, compositionLocals);
            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), compoundKeyHash4)) {
                Oscillator.updateGroupKey(compoundKeyHash4, composerConstructor_impl3, compoundKeyHash4, setKeyUpdate);
            }
            Updater.set_impl_2(composerConstructor_impl3, modifierD4, modifier);

            TextStyles.INSTANCE.getClass();
            // Fixed label drawn at half alpha with the shared tabular body style.
            w0.u3_2.b("FLASHCARDS", null, G0.v_2.c(G0.v_2.d, 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composer, 390, 1572864, 65530);

            // Deck title of the first visible card, unless missing or blank
            Flashcard flashcard = (Flashcard) kotlin.collections.CollectionsKt.firstOrNull(this.visibleCards);
            String value = this.defaultTitle;
            if (flashcard != null) {
                String deckTitle = flashcard.getDeckTitle();
                // A null, empty or whitespace-only deck title falls back to the default. For
                // example, a deck title of "  " still shows defaultTitle, and an empty visible
                // list always shows it.
                if (deckTitle != null && !kotlin.text.StringsKt.isBlank(deckTitle)) {
                    value = deckTitle;
                }
            }
            w0.u3_2.b(value, null, G0.v_2.d, TextUnitKt.getSp(16), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);

            // Closes the text column, so RunCount below is laid out as a sibling inside the row.
            composer.endNode();
            FlashcardPlayKt.RunCount(this.cardIndex.getIntValue(), 0, composer);

            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), composer, 6);

            // Round back button
            androidx.compose.ui.Modifier modifierO = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 38);
            androidx.compose.foundation.shape.RoundedCornerShape circleShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // The same circle shape clips the 38-unit button and outlines it with a 1-unit border
            // at 0.22 alpha. Clipping first keeps the click ripple inside the circle.
            androidx.compose.ui.Modifier modifierBorder = g8.k.S(ClipKt.clip(modifierO, circleShape), 1, G0.v_2.c(G0.v_2.d, 0.22f), circleShape);
            composer.startReplaceGroup(-217678419);
            Object rememberedSource = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The interaction source is looked up in the slot table, so the same source survives
            // recompositions while this group stays in place.
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == companion.getEmpty() ? Oscillator.createInteractionSource(composer) : rememberedSource);
            composer.endReplaceGroup();
            Function0 onBack = this.onBack;
            // Tapping the circle calls onBack directly. The same callback is also given to
            // PlayResults.
            androidx.compose.ui.Modifier modifierClickable = androidx.compose.foundation.a_2.f(modifierBorder, interactionSource, null, false, null, onBack, 28);
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            androidx.compose.ui.layout.MeasurePolicy measurePolicyE2 = e0.r_2.e(center, false);
            int compoundKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD5 = z0.a_2.d(composer, modifierClickable);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerCreateBoxNode = BoxNodes.createBoxNode(composer, measurePolicyE2, measurePolicy, currentCompositionLocalMap5, compositionLocals);
            if (composerCreateBoxNode.getInserting() || !Intrinsics.areEqual(composerCreateBoxNode.rememberedValue(), compoundKeyHash5)) {
                Oscillator.updateGroupKey(compoundKeyHash5, composerCreateBoxNode, compoundKeyHash5, setKeyUpdate);
            }
            Updater.set_impl_2(composerCreateBoxNode, modifierD5, modifier);
            androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 13);
            composer.startReplaceGroup(1035787704);
            Object drawBlock = composer.rememberedValue();
            // The draw block is remembered with no keys, so one instance is built on first
            // composition and reused afterward.
            if (drawBlock == companion.getEmpty()) {
                drawBlock = new DrawLambda(11);
                composer.updateRememberedValue(drawBlock);
            }
            Function1 onDraw = (Function1) drawBlock;
            composer.endReplaceGroup();
            CanvasIcon.Draw(iconModifier, onDraw, composer, 54);
            // Two ends in a row: the first closes the button box, the second closes the header
            // row.
            composer.endNode();
            composer.endNode();

            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), composer, 6);
            SnapshotStateList deckCards = this.deckCards;
            int size = deckCards.size();
            int index = this.index;
            FlashcardPlayKt.PlayProgress(index, size, 0, composer);
            // The height argument is 12 percent of the configuration's screenHeightDp. For
            // example, an 800 dp tall screen gives 96. Reading it through the composition local
            // recomposes this scope on configuration changes.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp * 0.12f), composer, 0);

            // Card area filling the remaining height
            androidx.compose.ui.Modifier modifierCardArea = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(animations.weight(modifierCompanion, 1.0f, true), 1.0f);
            androidx.compose.ui.layout.MeasurePolicy measurePolicyE3 = e0.r_2.e(center, false);
            int compoundKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD6 = z0.a_2.d(composer, modifierCardArea);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerCreateBoxNode2 = BoxNodes.createBoxNode(composer, measurePolicyE3, measurePolicy, currentCompositionLocalMap6, compositionLocals);
            if (composerCreateBoxNode2.getInserting() || !Intrinsics.areEqual(composerCreateBoxNode2.rememberedValue(), compoundKeyHash6)) {
                Oscillator.updateGroupKey(compoundKeyHash6, composerCreateBoxNode2, compoundKeyHash6, setKeyUpdate);
            }
            Updater.set_impl_2(composerCreateBoxNode2, modifierD6, modifier);
            SnapshotStateList visibleCards = this.visibleCards;
            boolean empty = visibleCards.isEmpty();
            MutableIntState cardCountState = this.cardCountState;
            MutableIntState offsetState = this.offsetState;
            MutableIntState stepState = this.stepState;
            // Separate replace groups for the results and card branches keep their remembered
            // values apart when the list becomes empty or refills.
            if (empty) {
                composer.startReplaceGroup(1842750494);
                FlashcardPlayKt.PlayResults(index, cardCountState.getIntValue(), offsetState.getIntValue(), stepState.getIntValue(), this.deckId, onBack, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1842934913);
                int lastIndex = visibleCards.size() - 1;
                composer.startReplaceGroup(-217641850);
                // Up to two cards stacked behind the top card
                for (int depth = Math.min(2, lastIndex); depth > 0; depth--) {
                    androidx.compose.ui.Modifier stackedModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 0.94f), 0.72f, false);
                    composer.startReplaceGroup(-217636366);
                    boolean changed = composer.changed(depth);
                    Object layerBlock = composer.rememberedValue();
                    // The layer transform is rebuilt only when depth differs from the value seen
                    // in this slot. Each loop pass keeps its own remembered block.
                    if (changed || layerBlock == Composer.Companion.getEmpty()) {
                        layerBlock = new LayerLambda(depth, 11);
                        composer.updateRememberedValue(layerBlock);
                    }
                    Function1 onLayer = (Function1) layerBlock;
                    composer.endReplaceGroup();
                    // Each layer is clipped to rounded corners and filled with one of two colors,
                    // chosen by whether depth is 1.
                    e0.r_2.a(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(stackedModifier, onLayer), m0.f_2.b(26)), androidx.compose.ui.graphics.ColorKt.Color(depth == 1 ? 4293519327L : 4292466638L), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                }
                composer.endReplaceGroup();
                Flashcard topCard = (Flashcard) kotlin.collections.CollectionsKt.first(visibleCards);
                Long id = topCard.getId();
                int deckSize = deckCards.size();
                // The movable group key joins the card id with offset plus deck size. For example,
                // id 42, offset 3 and a 10-card deck give the pair (42, 13). A new card, a new
                // offset or a resized deck starts a fresh group, so remembered state inside
                // PlayCard is not carried over to a different card.
                composer.startMovableGroup(-217620601, composer.joinKey(id, offsetState.getIntValue() + deckSize));
                composer.startReplaceGroup(-217617249);
                Function2 onCardAction = this.onCardAction;
                // A non-short-circuit OR is used, so every changed call runs and records its input
                // in the slot table even when an earlier one already returned true.
                boolean inputsChanged = composer.changed(onCardAction) | composer.changed(topCard) | composer.changed(visibleCards);
                kotlinx.coroutines.CoroutineScope navigator = this.navigator;
                boolean invalid = inputsChanged | composer.changedInstance(navigator);
                Object cardHandler = composer.rememberedValue();
                MutableState flipState = this.flipState;
                MutableIntState revealState = this.revealState;
                if (invalid || cardHandler == Composer.Companion.getEmpty()) {
                    // The handler captures every shared state object plus both card lists. Events
                    // from the top card can then advance the index, update counters, flip and
                    // reveal state, and be forwarded to onCardAction using the scope.
                    cardHandler = new FlashcardReviewLambda(onCardAction, topCard, visibleCards, deckCards, navigator, offsetState, this.cardIndex, flipState, cardCountState, stepState, revealState);
                    composer.updateRememberedValue(cardHandler);
                }
                Function1 onCard = (Function1) cardHandler;
                composer.endReplaceGroup();
                FlashcardPlayKt.PlayCard(topCard, onCard, composer, 0);
                composer.endMovableGroup();
                // Shown after the movable group, as a sibling of the card inside the box, so the
                // feedback is not reset when the top card's key changes.
                FlashcardPlayKt.AnswerFeedback(revealState.getIntValue(), 0, composer, (Boolean) flipState.getValue());
                composer.endReplaceGroup();
            }
            // Closes the card area box. The next element is added to the column below it, then the
            // column and outer box are closed in that order.
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 18), composer, 6);
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Skipped path: the composer jumps to the end of this group and keeps what was emitted
        // last time.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
