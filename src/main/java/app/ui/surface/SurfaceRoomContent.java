/*
 * Composes a full-screen column for a three-step photo task chosen by the phase value: 0 takes a
 * before shot, 1 covers the clearing step and takes an after shot, and 2 compares the two photos
 * and submits them. The constructor only stores values and state holders, and invoke reads them
 * during composition to emit a top bar, a 3:4 preview card and a bottom panel, all switching on
 * phase. The MutableState holders are shared with the action objects that invoke creates and
 * remembers (the capture actions, retake, the ghost toggle, the note setter and the offer action).
 * Those actions change state that this same body reads again on its next recomposition. Compose
 * calls invoke with the host's BoxScope as receiver, a Composer and the changed flags, as for any
 * three-argument content lambda.
 */
package app.ui.surface;

import A6.l0_2;

import androidx.camera.core.ImageCapture;

import G0.P_2;
import androidx.compose.ui.graphics.SolidColor;

import kotlinx.coroutines.CoroutineScope;

import L0.L_2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.mast.StateSetter;

import app.music.ResetStateAction;

import app.observe.QuestOutcome;
import app.observe.QuestStyles;
import app.observe.RoomKit;

import app.overlay.OverlayUtilsKt;

import app.ui.components2.ThinkingOrbsKt;

import app.ui.screens3.EvolutionActions;
import app.ui.screens3.ResetStateAction2;

import androidx.compose.ui.layout.MeasurePolicy;
import e0.B_2;
import androidx.compose.foundation.layout.Arrangement;
import e0.m_2;
import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.r_2;
import e0.s0;
import androidx.compose.foundation.layout.BoxScope;
import e0.y_2;

import androidx.compose.ui.text.TextStyle;

import global.tar.greatsage.data.SystemQuest;

import kotlin.Unit;

import java.util.Iterator;


import w0.k1_2;
import w0.u3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;


import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

// Room content for the two-photo quest: a top bar (close button and phase ladder),
// the preview card (viewfinder, ghost overlay or before/after comparison) and the
// action panel for the current phase.
public final class SurfaceRoomContent implements Function3 {
    /**
     * Called by the close control and, at phase 2 once an accepted outcome exists, by the Done
     * button, so closing and finishing share one callback.
     */
    public final Function0 onClose;
    /**
     * Selects the ladder highlight, the card content and the panel. Values 0 and 1 each get their
     * own panel and any other value gets the comparison panel, while the card shows the comparison
     * only for exactly 2.
     */
    public final int phase;
    /**
     * Must be non-null whenever phase is 2, because the card passes it to checkNotNull, which
     * throws a NullPointerException on null. At phase 1 a null value only hides the ghost overlay.
     */
    public final androidx.compose.ui.graphics.ImageBitmap beforeBitmap;
    /**
     * Checked for non-null only at phase 2, which is the only place it is read.
     */
    public final androidx.compose.ui.graphics.ImageBitmap afterBitmap;
    /**
     * When true, a fixed two-colour fill takes the place of the viewfinder in every phase but 2.
     * The ghost and the caption are still drawn on top of it.
     */
    public final boolean showPlaceholder;
    /**
     * Passed to the viewfinder and to both capture actions. A different instance on a later pass
     * causes the remembered capture action to be rebuilt.
     */
    public final ImageCapture camera;
    /**
     * Boolean state. When it is false and no placeholder is shown, the card has no camera content
     * under the ghost and the caption.
     */
    public final MutableState showViewfinder;
    /**
     * Boolean state read by the ghost overlay and by the toggle's label, and handed to the toggle
     * action, so the button and the overlay always reflect the same value.
     */
    public final MutableState ghostEnabled;
    /**
     * Supplies the title shown at phase 0, and its instance is one of the three keys that decide
     * when the offer action is rebuilt.
     */
    public final SystemQuest quest;
    /**
     * Used as a remember key together with camera for the capture actions, and with scope and
     * quest for the offer action.
     */
    public final Context context;
    /**
     * Handed to the before-capture action at phase 0 and to the offer action at phase 2.
     */
    public final MutableState beforePhoto;
    /**
     * Handed to the after-capture action at phase 1, and to both the retake and offer actions at
     * phase 2.
     */
    public final MutableState afterPhoto;
    /**
     * String state. An empty string shows the placeholder line, and the text field reads it and
     * writes it back through a remembered setter.
     */
    public final MutableState noteText;
    /**
     * Holds a QuestOutcome or null. Null hides the result line and leaves Offer in place; an
     * outcome whose ok flag is true replaces Offer with Done.
     */
    public final MutableState comparisonResult;
    /**
     * Only handed to the offer action, and one of that action's remember keys.
     */
    public final CoroutineScope scope;
    /**
     * Boolean state. While it is true, the offer button shows the waiting text; the offer action
     * receives the same holder.
     */
    public final MutableState isJudging;

    /**
     * Stores every argument as given and runs no checks, so a missing bitmap only fails later,
     * inside invoke, when phase is 2.
     */
    public SurfaceRoomContent(Function0 onClose, int phase, androidx.compose.ui.graphics.ImageBitmap beforeBitmap, androidx.compose.ui.graphics.ImageBitmap afterBitmap,
            boolean showPlaceholder, ImageCapture camera, MutableState showViewfinder, MutableState ghostEnabled,
            SystemQuest quest, Context context, MutableState beforePhoto, MutableState afterPhoto,
            MutableState noteText, MutableState comparisonResult, CoroutineScope scope, MutableState isJudging) {
        this.onClose = onClose;
        this.phase = phase;
        this.beforeBitmap = beforeBitmap;
        this.afterBitmap = afterBitmap;
        this.showPlaceholder = showPlaceholder;
        this.camera = camera;
        this.showViewfinder = showViewfinder;
        this.ghostEnabled = ghostEnabled;
        this.quest = quest;
        this.context = context;
        this.beforePhoto = beforePhoto;
        this.afterPhoto = afterPhoto;
        this.noteText = noteText;
        this.comparisonResult = comparisonResult;
        this.scope = scope;
        this.isJudging = isJudging;
    }

    /**
     * When bits 0x11 of the changed flags equal 16 and the composer allows skipping, the inputs
     * are unchanged and the else branch jumps to the group end, keeping the earlier output.
     * Otherwise the tree is rebuilt in a fixed order: root column, top bar row, preview box, then
     * panel.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        BoxScope _this = (BoxScope) receiver;
        Composer $composer2 = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // A null receiver throws here before any composition work starts; the quoted name only
        // appears in that exception's message.
        Intrinsics.checkNotNullParameter(_this, "$this$SceneHost");
        if (($changed & 0x11) != 16 || !$composer2.getSkipping()) {
            // Trace events are recorded only while a trace is running, so normal composition pays
            // nothing beyond this check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1821593831, $changed, -1,
                        "global.tar.greatsage.ui.screens.surface.SurfaceScreen.<anonymous> (SurfaceRoom.kt:142)");
            }
            Modifier fillModifier = Modifier.Companion;
            // Status bar, navigation bar and keyboard insets are stacked, so when the keyboard
            // opens, the column's bottom edge, and with it the panel and the note field, moves up
            // above it.
            Modifier columnModifier = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), androidx.compose.foundation.layout.WindowInsets_androidKt.getStatusBars(androidx.compose.foundation.layout.WindowInsets.Companion, $composer2, 6)),
                    androidx.compose.foundation.layout.WindowInsets_androidKt.getNavigationBars(androidx.compose.foundation.layout.WindowInsets.Companion, $composer2, 6)), androidx.compose.foundation.layout.WindowInsets_androidKt.getIme(androidx.compose.foundation.layout.WindowInsets.Companion, $composer2, 6));
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            // Top arrangement with start alignment places the children one under another from the
            // top, so only the weighted element after the card decides where leftover height goes.
            MeasurePolicy measurePolicy = y_2.a(columnArrangement, columnAlignment, $composer2, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = z0.a_2.d($composer2, columnModifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // The same sequence repeats for every layout node in this body: read the key hash, the
            // locals and the materialized modifier, start a reusable node, create it on first
            // insertion or reuse it on recomposition, then write the measure policy, locals, key
            // hash and modifier into it. The node must exist before its properties are written,
            // and children emitted afterwards attach to it until endNode closes it.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(nodeComposer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(nodeComposer, localMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant update on every recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                L_2.u(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(nodeComposer, materialized, setModifier);
            // Kept so that the element after the card can be given its weight within this column.
            androidx.compose.foundation.layout.ColumnScope columnScope = B_2.a;

            // Top bar: close button, phase ladder, balancing spacer.
            Modifier topBarModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillModifier, 1.0F);
            // The same 16 units are used for the top bar's padding and for the caption's inset
            // inside the card.
            float edgePadding = 16;
            Modifier paddedTopBar = androidx.compose.foundation.layout.a_2.l(topBarModifier, edgePadding);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = p0_2.b(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = z0.a_2.d($composer2, paddedTopBar);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            // Receives the same four values that the root node set one at a time above: the
            // policy, its setter, the locals and their setter.
            Composer rowComposer = app.text2.Strings.setUpNode($composer2, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                L_2.u(rowKeyHash, rowComposer, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
            s0 rowScope = s0.a;
            // Sizes the close control and is reused at the end of the top bar, so both ends of the
            // bar take the same width.
            float closeSize = 44;
            Modifier closeModifier = RoomKit.glassBorder(androidx.compose.foundation.layout.c_2.o(fillModifier, closeSize),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape(), 0.0F, null, $composer2, 6, 6);
            Function0 closeAction = onClose;
            Modifier closeClickable = RoomKit.pressable(closeModifier, closeAction);
            // Centre alignment places the icon in the middle of the 44-unit close box.
            MeasurePolicy closeBoxPolicy = r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int closeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap closeLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier closeMaterialized = z0.a_2.d($composer2, closeClickable);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            Composer closeComposer = Strings.setUpNode($composer2, closeBoxPolicy, setMeasurePolicy, closeLocalMap, setLocalMap);
            if (closeComposer.getInserting() || !Intrinsics.areEqual(closeComposer.rememberedValue(), closeKeyHash)) {
                L_2.u(closeKeyHash, closeComposer, closeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(closeComposer, closeMaterialized, setModifier);
            androidx.compose.ui.graphics.vector.ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            int colorCompanionValue = G0.v_2.i;
            long iconTint = G0.v_2.d;
            k1_2.b(closeIcon, "Close", androidx.compose.foundation.layout.c_2.o(fillModifier, 22), iconTint, $composer2,
                    3504, 0);
            // Closes the close box, whose only child is the icon.
            $composer2.endNode();
            e0.f_2.b(rowScope.a(fillModifier, 1.0F, true), $composer2, 0);
            Modifier ladderHeight = androidx.compose.foundation.layout.c_2.h(fillModifier, 36);
            float pillRadius = 18;
            Modifier ladderPill = RoomKit.glassBorder(ladderHeight, m0.f_2.b(pillRadius), 0.0F, null, $composer2, 6, 6);
            float cardInset = 14;
            Modifier ladderPadded = androidx.compose.foundation.layout.a_2.n(cardInset, 0.0F, 2, ladderPill);
            float gap = 10;
            MeasurePolicy ladderPolicy = p0_2.b(m_2.h(gap), centerVertically, $composer2, 54);
            int ladderKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap ladderLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier ladderMaterialized = z0.a_2.d($composer2, ladderPadded);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            Composer ladderComposer = app.text2.Strings.setUpNode($composer2, ladderPolicy, setMeasurePolicy, ladderLocalMap, setLocalMap);
            if (ladderComposer.getInserting() || !Intrinsics.areEqual(ladderComposer.rememberedValue(), ladderKeyHash)) {
                L_2.u(ladderKeyHash, ladderComposer, ladderKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(ladderComposer, ladderMaterialized, setModifier);
            // Wraps the loop in one replace group, so the labels it emits are tracked as a single
            // unit in the slot table.
            $composer2.startReplaceGroup(-1136092735);
            // Indexes 0, 1 and 2 of this list line up with phase values 0, 1 and 2, so reordering
            // or adding labels changes which label each phase highlights.
            Iterator iterator = kotlin.collections.CollectionsKt.listOf(new String[]{"Before", "Clear it", "After"}).iterator();
            int index = 0;
            int currentPhase;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Copies the field on every pass; the same local is used after the loop by the
                // card and the panel.
                currentPhase = phase;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index starts at 0 and grows by one per label, so with three labels it stays
                // between 0 and 2. The guard only applies if the counter ever became negative.
                if (index < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                String step = (String) item;
                QuestStyles styles = QuestStyles.INSTANCE;
                // Every label uses 12.5 sp semibold text; only the colour changes from label to
                // label.
                long fontSize = TextUnitKt.getSp(12.5);
                long stepColor;
                // The current step is highlighted; earlier steps show as done, later ones muted.
                if (index != currentPhase && (currentPhase != 2 || index != 2)) {
                    styles.getClass();
                    // For phase 1, label 0 is below the phase and gets the success colour, label 1
                    // matches and gets the surface colour, and label 2 is above and gets the muted
                    // colour. At phase 2, labels 0 and 1 are success and label 2 is surface; at a
                    // phase above 2 every label is success.
                    stepColor = index < currentPhase ? QuestStyles.successColor : QuestStyles.surfaceMutedColor;
                } else {
                    styles.getClass();
                    stepColor = QuestStyles.surfaceColor;
                }
                TextStyle stepStyle = QuestStyles.getLabelStyle(styles, fontSize, stepColor, FontWeight.Companion.getSemiBold(), 0L, 0L, 24);
                u3_2.b(step, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, stepStyle,
                        $composer2, 0, 0, 65534);
                index = nextIndex;
            }
            // Closes the loop's group before the ladder node, in the reverse of the order in which
            // they were opened.
            $composer2.endReplaceGroup();
            $composer2.endNode();
            e0.f_2.b(rowScope.a(fillModifier, 1.0F, true), $composer2, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(fillModifier, closeSize), $composer2, 6);
            // Closes the top bar row; the close box and the ladder were closed before it.
            $composer2.endNode();

            // Preview card.
            Modifier cardShape = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    androidx.compose.foundation.layout.a_2.n(cardInset, 0.0F, 2, fillModifier), 1.0F), 0.75F, false);
            // The card fills the width with a 0.75 width-to-height ratio, so a 300-unit-wide card
            // is 400 units tall. Its corners are then clipped with radius 28.
            float cardRadius = 28;
            // Clipping comes before the background in the chain, so the background and every child
            // are cut to the rounded outline.
            Modifier cardClip = ClipKt.clip(cardShape, m0.f_2.b(cardRadius));
            int colorCompanionValue2 = G0.v_2.i;
            Modifier cardBackground = androidx.compose.foundation.a_2.b(cardClip, G0.v_2.b, RectangleShapeKt.getRectangleShape());
            long contentColor = G0.v_2.d;
            Modifier cardModifier = g8.k.S(cardBackground, 1, G0.v_2.c(contentColor, 0.16F), m0.f_2.b(cardRadius));
            // Top-start serves both as the card box's alignment and as the caption's explicit
            // alignment, so the caption's position matches either way.
            androidx.compose.ui.Alignment captionAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            MeasurePolicy cardPolicy = r_2.e(captionAlignment, false);
            int cardKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap cardLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = z0.a_2.d($composer2, cardModifier);
            ComposeUiNode.Companion.getClass();
            // A fresh constructor reference is fetched for the card and reused for every node
            // created after it.
            kotlin.jvm.functions.Function0 cardNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(cardNodeConstructor);
            } else {
                $composer2.useNode();
            }
            Composer cardComposer = Updater.constructor_impl($composer2);
            Function2 cardSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(cardComposer, cardPolicy, cardSetMeasurePolicy);
            Function2 cardSetLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(cardComposer, cardLocalMap, cardSetLocalMap);
            Function2 cardSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.rememberedValue(), cardKeyHash)) {
                L_2.u(cardKeyHash, cardComposer, cardKeyHash, cardSetKeyHash);
            }
            Function2 cardSetModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(cardComposer, cardMaterialized, cardSetModifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            ImageCapture camera = this.camera;
            androidx.compose.ui.graphics.ImageBitmap before = beforeBitmap;
            MutableState ghost = ghostEnabled;
            // Phase 2 replaces all camera content with the comparison of the two bitmaps; every
            // other phase takes the camera branch.
            if (currentPhase == 2) {
                $composer2.startReplaceGroup(-996508867);
                // Both checks throw a NullPointerException when a bitmap is missing, so phase must
                // only reach 2 after both bitmaps have been supplied.
                Intrinsics.checkNotNull(before);
                androidx.compose.ui.graphics.ImageBitmap after = afterBitmap;
                Intrinsics.checkNotNull(after);
                ThinkingOrbsKt.compare(before, after, $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-826937990);
                // The placeholder and the viewfinder exclude each other, so at most one fills the
                // card behind the ghost and caption.
                if (showPlaceholder) {
                    $composer2.startReplaceGroup(-996506295);
                    Modifier fillSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    androidx.compose.ui.graphics.Color[] gradientColors = new androidx.compose.ui.graphics.Color[2];
                    long topColor = ColorKt.Color(4280952096L);
                    gradientColors[0] = G0.v_2.a(topColor);
                    long bottomColor = ColorKt.Color(4279505166L);
                    gradientColors[1] = G0.v_2.a(bottomColor);
                    r_2.a(androidx.compose.foundation.BackgroundKt.background(fillSize, P_2.o(kotlin.collections.CollectionsKt.listOf(gradientColors), 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f),
                            $composer2, 6);
                    $composer2.endReplaceGroup();
                } else {
                    // The two branches open groups with different keys but share one
                    // endReplaceGroup, so the shown and hidden viewfinder keep separate slot
                    // layouts.
                    if ((Boolean) showViewfinder.getValue()) {
                        $composer2.startReplaceGroup(-996501936);
                        ThinkingOrbsKt.viewfinder(camera, $composer2, 0);
                    } else {
                        $composer2.startReplaceGroup(-826770683);
                    }
                    $composer2.endReplaceGroup();
                }
                // This group is opened on every pass, even when the overlay condition is false, so
                // the slot structure stays the same between passes.
                $composer2.startReplaceGroup(-996500793);
                // While taking the after photo, the before photo is laid over the viewfinder as a faint ghost.
                if (currentPhase == 1 && (Boolean) ghost.getValue() && before != null) {
                    // An alpha of 0.35 draws the before photo at 35% opacity so the live image
                    // stays visible underneath; Crop scales it to fill the whole card.
                    l0_2.p(before, null, androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 0.35F), ContentScale.Companion.getCrop(), 0.0F, null,
                            $composer2, 25008, 232);
                }
                $composer2.endReplaceGroup();
                // Only phases other than 2 reach this line: phase 0 gets "BEFORE" and any other
                // value, normally 1, gets the alignment prompt.
                String label = currentPhase == 0 ? "BEFORE" : "AFTER \u00b7 LINE IT UP WITH THE GHOST";
                QuestStyles.INSTANCE.getClass();
                TextStyle labelStyle = QuestStyles.createTextStyle(QuestStyles.surfaceColor);
                // The caption is aligned top-start inside the card with the 16-unit inset.
                u3_2.b(label, androidx.compose.foundation.layout.a_2.l(boxScope.align(fillModifier, captionAlignment),
                        edgePadding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        $composer2, 0, 0, 65532);
                $composer2.endReplaceGroup();
            }
            $composer2.endNode();
            // A weight of 1 with fill true claims all height left in the column, which places the
            // panel that follows at the bottom of the screen.
            e0.f_2.b(columnScope.weight(fillModifier, 1.0F, true), $composer2, 0);

            // Action panel for the current phase.
            Modifier panelModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.glassBorder(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(fillModifier, gap),
                            1.0F), null, 0.46F, null, $composer2, 390, 5), pillRadius);
            // Stacks the panel's children from the top with start alignment, like the root column.
            MeasurePolicy panelPolicy = y_2.a(Arrangement.INSTANCE.getTop(), columnAlignment, $composer2, 0);
            int panelKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap panelLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = z0.a_2.d($composer2, panelModifier);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(cardNodeConstructor);
            } else {
                $composer2.useNode();
            }
            Composer panelComposer = app.text2.Strings.setUpNode($composer2, panelPolicy, cardSetMeasurePolicy, panelLocalMap,
                    cardSetLocalMap);
            if (panelComposer.getInserting() || !Intrinsics.areEqual(panelComposer.rememberedValue(), panelKeyHash)) {
                L_2.u(panelKeyHash, panelComposer, panelKeyHash, cardSetKeyHash);
            }
            Updater.set_impl_2(panelComposer, panelMaterialized, cardSetModifier);
            // These locals are captured by the action objects created below; taking them once here
            // keeps every branch using the same instances.
            SystemQuest quest = this.quest;
            Context context = this.context;
            MutableState beforePhoto = this.beforePhoto;
            // Phase 0 gets the before prompt, phase 1 the clearing prompt and ghost controls, and
            // every other value the comparison, note and submit controls.
            if (currentPhase != 0) {
                MutableState afterPhoto = this.afterPhoto;
                if (currentPhase != 1) {
                    $composer2.startReplaceGroup(-825020919);
                    QuestStyles styles = QuestStyles.INSTANCE;
                    // The hint uses 14 sp text in the strong surface colour.
                    long hintSize = TextUnitKt.getSp(14);
                    styles.getClass();
                    u3_2.b("Drag across to see it change", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, QuestStyles.getLabelStyle(styles, hintSize, QuestStyles.surfaceStrongColor,
                                    null, 0L, 0L, 28), $composer2, 6, 0, 65534);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(fillModifier, gap), $composer2, 6);
                    Modifier fieldModifier = androidx.compose.foundation.layout.a_2.l(RoomKit.fieldSurface(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillModifier, 1.0F)), cardInset);
                    // Top-start alignment stacks the placeholder and the text field at the same
                    // corner, so the placeholder sits where typed text begins.
                    MeasurePolicy fieldPolicy = r_2.e(captionAlignment, false);
                    int fieldKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap fieldLocalMap = $composer2.getCurrentCompositionLocalMap();
                    Modifier fieldMaterialized = z0.a_2.d($composer2, fieldModifier);
                    if ($composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(cardNodeConstructor);
                    } else {
                        $composer2.useNode();
                    }
                    Composer fieldComposer = Strings.setUpNode($composer2, fieldPolicy, cardSetMeasurePolicy, fieldLocalMap,
                            cardSetLocalMap);
                    if (fieldComposer.getInserting() || !Intrinsics.areEqual(fieldComposer.rememberedValue(), fieldKeyHash)) {
                        L_2.u(fieldKeyHash, fieldComposer, fieldKeyHash, cardSetKeyHash);
                    }
                    Updater.set_impl_2(fieldComposer, fieldMaterialized, cardSetModifier);
                    $composer2.startReplaceGroup(-1136003482);
                    MutableState noteText = this.noteText;
                    // Placeholder shown under the empty note field.
                    if (((String) noteText.getValue()).length() == 0) {
                        u3_2.b("One line: what it was, what you cleared.", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(15),
                                        QuestStyles.surfaceMutedColor, null, 0L, 0L, 28),
                                $composer2, 6, 0, 65534);
                    }
                    $composer2.endReplaceGroup();
                    // The text is read from the same state as the placeholder check, so the
                    // placeholder disappears with the first character: "" shows it and "a" hides
                    // it.
                    String note = (String) noteText.getValue();
                    TextStyle noteStyle = QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(15), 0L, null, 0L, 0L, 30);
                    long cursorColor = contentColor;
                    SolidColor cursorBrush = compat.compose.Brushes.solidColor(cursorColor);
                    Modifier noteModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillModifier, 1.0F);
                    $composer2.startReplaceGroup(-1135998932);
                    // The setter is created only when the slot is empty and is not keyed on
                    // noteText, so it keeps the holder from the first composition for as long as
                    // this position stays in the tree.
                    Object onNoteChange = $composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (onNoteChange == companion.getEmpty()) {
                        onNoteChange = new StateSetter(noteText, 20);
                        $composer2.updateRememberedValue(onNoteChange);
                    }
                    Function1 noteSetter = (Function1) onNoteChange;
                    $composer2.endReplaceGroup();
                    // Receives the current note, the remembered setter, a full-width modifier, the
                    // 15 sp style and a solid brush of the content colour for the cursor.
                    n0.j_2.a(note, noteSetter, noteModifier, false, false, noteStyle, null, null, false, 0, 0, null, null,
                            null, cursorBrush, null, $composer2, 432, 24576, 49112);
                    $composer2.endNode();
                    MutableState comparisonResult = this.comparisonResult;
                    QuestOutcome result = (QuestOutcome) comparisonResult.getValue();
                    $composer2.startReplaceGroup(-996430332);
                    // With no outcome yet, nothing appears between the note field and the buttons.
                    if (result != null) {
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(fillModifier, gap), $composer2, 6);
                        boolean ok = result.ok;
                        String message;
                        if (ok) {
                            // The ok case hands the fixed prefix, result.xp and the XP suffix to a
                            // single call that returns the message.
                            message = A4.c_2.o(new StringBuilder("Counted \u00b7 +"), result.xp, " XP");
                        } else {
                            message = result.reason;
                            // A failed outcome without a reason yields an empty line rather than
                            // passing null on.
                            if (message == null) {
                                message = "";
                            }
                        }
                        // The colour follows the same ok flag as the message, so success text is
                        // always in the success colour and failure text in the danger colour.
                        u3_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(14.5),
                                        ok ? QuestStyles.successColor : QuestStyles.dangerColor, FontWeight.Companion.getMedium(), 0L,
                                        TextUnitKt.getSp(20), 8),
                                $composer2, 0, 0, 65534);
                    }
                    $composer2.endReplaceGroup();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(fillModifier, 12), $composer2, 6);
                    MeasurePolicy actionPolicy = p0_2.b(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
                    int actionKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap actionLocalMap = $composer2.getCurrentCompositionLocalMap();
                    Modifier actionMaterialized = z0.a_2.d($composer2, fillModifier);
                    if ($composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(cardNodeConstructor);
                    } else {
                        $composer2.useNode();
                    }
                    Composer actionComposer = app.text2.Strings.setUpNode($composer2, actionPolicy, cardSetMeasurePolicy, actionLocalMap,
                            cardSetLocalMap);
                    if (actionComposer.getInserting() || !Intrinsics.areEqual(actionComposer.rememberedValue(), actionKeyHash)) {
                        L_2.u(actionKeyHash, actionComposer, actionKeyHash, cardSetKeyHash);
                    }
                    Updater.set_impl_2(actionComposer, actionMaterialized, cardSetModifier);
                    long retakeBackground = G0.v_2.c(cursorColor, 0.12F);
                    // Both panel buttons share this 50-unit height value.
                    float buttonHeight = 50;
                    $composer2.startReplaceGroup(-1135980580);
                    // Remembered with no keys, so a single instance is built once with the
                    // afterPhoto and comparisonResult holders and reused on every later pass.
                    Object retake = $composer2.rememberedValue();
                    if (retake == companion.getEmpty()) {
                        retake = new ResetStateAction2(afterPhoto, comparisonResult, 7);
                        $composer2.updateRememberedValue(retake);
                    }
                    Function0 retakeAction = (Function0) retake;
                    $composer2.endReplaceGroup();
                    RoomKit.BigPill("Retake", null, retakeBackground, cursorColor, null, buttonHeight, retakeAction,
                            $composer2, 1772934, 18);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(fillModifier, gap), $composer2, 6);
                    // Read again here; within one composition pass it is the same value as above,
                    // so Done appears exactly when the success line is shown.
                    QuestOutcome outcome = (QuestOutcome) comparisonResult.getValue();
                    // Done replaces Offer only after an accepted outcome; a failed outcome keeps
                    // Offer, so the user can retake and offer again.
                    if (outcome != null && outcome.ok) {
                        $composer2.startReplaceGroup(-1135976831);
                        RoomKit.BigPill("Done", rowScope.a(fillModifier, 1.0F, true), 0L, 0L, null, buttonHeight,
                                closeAction, $composer2, 196614, 28);
                        $composer2.endReplaceGroup();
                    } else {
                        $composer2.startReplaceGroup(-1135973168);
                        MutableState isJudging = this.isJudging;
                        // While judging is true only the label changes; the same remembered action
                        // stays attached to the button.
                        String offerLabel = ((Boolean) isJudging.getValue()).booleanValue() ? "Sage is looking\u2026"
                                : "Offer it";
                        Modifier offerModifier = rowScope.a(fillModifier, 1.0F, true);
                        $composer2.startReplaceGroup(-1135970347);
                        CoroutineScope scope = this.scope;
                        // The checks are joined with | rather than || so that each changedInstance
                        // call always runs and records its value; a short circuit would skip
                        // recording and break the comparison on the next pass. The state holders
                        // are not keys, so the action keeps the holders from the pass that built
                        // it.
                        boolean invalid = $composer2.changedInstance(scope) | $composer2.changedInstance(context)
                                | $composer2.changedInstance(quest);
                        Object offer = $composer2.rememberedValue();
                        if (invalid || offer == companion.getEmpty()) {
                            offer = new EvolutionActions(scope, beforePhoto, afterPhoto, isJudging, noteText, context,
                                    quest, comparisonResult);
                            $composer2.updateRememberedValue(offer);
                        }
                        Function0 offerAction = (Function0) offer;
                        $composer2.endReplaceGroup();
                        RoomKit.BigPill(offerLabel, offerModifier, 0L, 0L, null, buttonHeight, offerAction, $composer2,
                                196608, 28);
                        $composer2.endReplaceGroup();
                    }
                    // Closes the action row; the replace group for this panel branch ends right
                    // after it.
                    $composer2.endNode();
                    $composer2.endReplaceGroup();
                } else {
                    $composer2.startReplaceGroup(-825794090);
                    QuestStyles styles = QuestStyles.INSTANCE;
                    // The phase 1 panel opens with a 22 sp semibold heading.
                    u3_2.b("Now clear it", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(22), 0L, FontWeight.Companion.getSemiBold(), 0L, 0L, 26), $composer2, 6, 0,
                            65534);
                    u3_2.b("When it's done, stand where you stood and line the after up with the faint before.", null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            QuestStyles.getLabelStyle(styles,
                                    OverlayUtilsKt.spacerWithFontUnits(fillModifier, 4, $composer2, 6, 14),
                                    QuestStyles.surfaceStrongColor, null, 0L, TextUnitKt.getSp(20), 12),
                            $composer2, 6, 0, 65534);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(fillModifier, cardInset), $composer2, 6);
                    MeasurePolicy actionPolicy = p0_2.b(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
                    int actionKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap actionLocalMap = $composer2.getCurrentCompositionLocalMap();
                    Modifier actionMaterialized = z0.a_2.d($composer2, fillModifier);
                    if ($composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(cardNodeConstructor);
                    } else {
                        $composer2.useNode();
                    }
                    Composer actionComposer = app.text2.Strings.setUpNode($composer2, actionPolicy, cardSetMeasurePolicy, actionLocalMap,
                            cardSetLocalMap);
                    if (actionComposer.getInserting() || !Intrinsics.areEqual(actionComposer.rememberedValue(), actionKeyHash)) {
                        L_2.u(actionKeyHash, actionComposer, actionKeyHash, cardSetKeyHash);
                    }
                    Updater.set_impl_2(actionComposer, actionMaterialized, cardSetModifier);
                    // The label reads the same state as the overlay, so "Ghost on" shows whenever
                    // the overlay condition's ghost flag is true.
                    String ghostLabel = ((Boolean) ghost.getValue()).booleanValue() ? "Ghost on" : "Ghost off";
                    long ghostBackground = G0.v_2.c(contentColor, 0.12F);
                    float buttonHeight = 50;
                    $composer2.startReplaceGroup(-1136017010);
                    Object toggle = $composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (toggle == companion.getEmpty()) {
                        // Built once with no keys, holding the ghostEnabled holder that both the
                        // label and the overlay read.
                        toggle = new ResetStateAction(ghost, 12);
                        $composer2.updateRememberedValue(toggle);
                    }
                    Function0 toggleGhost = (Function0) toggle;
                    $composer2.endReplaceGroup();
                    RoomKit.BigPill(ghostLabel, null, ghostBackground, contentColor, null, buttonHeight, toggleGhost,
                            $composer2, 1772928, 18);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(fillModifier, gap), $composer2, 6);
                    Modifier takeModifier = rowScope.a(fillModifier, 1.0F, true);
                    $composer2.startReplaceGroup(-1136012524);
                    // Rebuilt whenever the camera or context instance changes, so the after
                    // capture uses the current camera; | again keeps both checks running.
                    boolean invalid = $composer2.changedInstance(camera) | $composer2.changedInstance(context);
                    Object take = $composer2.rememberedValue();
                    if (invalid || take == companion.getEmpty()) {
                        // Apart from the state holder, the last argument is the only difference
                        // from the before capture: 1 here and 0 there.
                        take = new CaptureError(afterPhoto, camera, context, 1);
                        $composer2.updateRememberedValue(take);
                    }
                    Function0 takeAfter = (Function0) take;
                    $composer2.endReplaceGroup();
                    RoomKit.BigPill("Take the after", takeModifier, 0L, 0L, null, buttonHeight, takeAfter, $composer2,
                            196614, 28);
                    $composer2.endNode();
                    $composer2.endReplaceGroup();
                }
            } else {
                $composer2.startReplaceGroup(-826238754);
                // The phase 0 panel opens with the quest's title at 22 sp semibold.
                String title = quest.getTitle();
                QuestStyles styles = QuestStyles.INSTANCE;
                u3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        QuestStyles.getLabelStyle(styles, TextUnitKt.getSp(22), 0L, FontWeight.Companion.getSemiBold(), 0L, 0L, 26), $composer2, 0, 0,
                        65534);
                u3_2.b("The desk, the floor, the downloads folder on the laptop screen. Take it as it is now.", null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        QuestStyles.getLabelStyle(styles,
                                OverlayUtilsKt.spacerWithFontUnits(fillModifier, 4, $composer2, 6, 14),
                                QuestStyles.surfaceStrongColor, null, 0L, TextUnitKt.getSp(20), 12),
                        $composer2, 6, 0, 65534);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(fillModifier, cardInset), $composer2, 6);
                Modifier takeModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillModifier, 1.0F);
                $composer2.startReplaceGroup(-996472234);
                // Keyed on camera and context in the same way as the after capture, using | so
                // both checks are always recorded.
                boolean invalid = $composer2.changedInstance(camera) | $composer2.changedInstance(context);
                Object take = $composer2.rememberedValue();
                if (invalid || take == Composer.Companion.getEmpty()) {
                    take = new CaptureError(beforePhoto, camera, context, 0);
                    $composer2.updateRememberedValue(take);
                }
                Function0 takeBefore = (Function0) take;
                $composer2.endReplaceGroup();
                // This full-width button with default height is the only action in the phase 0
                // panel.
                RoomKit.BigPill("Take the before", takeModifier, 0L, 0L, null, 0.0F, takeBefore, $composer2, 54, 60);
                $composer2.endReplaceGroup();
            }
            // Closes, under the condition checked here, the trace section that may have been
            // opened at the start.
            if (q0.i_2.u($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output and reads none of the fields.
            $composer2.skipToGroupEnd();
        }
        // Function3 requires a return value, and this body always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
