/*
 * Draws one coaching session screen inside a BoxScope from state handed in at construction: a root
 * box that holds a padded main column, with a session overlay drawn above it. The column stacks a
 * header row with the title, subtitle, stage dots and a mode label, then a progress track and a
 * status row. Next comes either a stage view (orb, current partner line, the user's prompt and an
 * animated cue) or a scrolling thread list, then a stats row or ended summary, and last an end
 * button. Each visit to invoke reads the state holders again, so any change to them is reflected
 * on the next composition. Every layout node opened here must be closed by a matching endNode in
 * the same order, and each replace group by its endReplaceGroup.
 */
package app.coach;

import kotlin.Unit;
import app.call.WrappedAction;
import app.ui.screens3.ScreenContentLambda13;
import app.chart.ArtImageKt;
import app.chart.SceneInsets;
import app.chart.SceneHostFormsKt;
import app.chart.VeilKt;
import compose.canvas.Color2;
import app.core.CodedException;
import app.easing.Easing;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.layout.Arrangements;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.WindowInsets2;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.lazy.LazyListState;
import app.math.UiUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.core.AnimationSpec;
import animspec.AnimationSpecs;
import app.music.ResetStateAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.ui.screens2.ScreenComposables;
import units.FontRegistry;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import animation.SpacingModifiers;
import androidx.compose.ui.text.AnnotatedString;
import app.typography.TextStyle2;
import app.ui.PartnerPanelContent;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.OrbState;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import app.anim.Lerp;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import global.tar.greatsage.data.PermissiveCue;
import global.tar.greatsage.data.PermissiveFocus;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.lazy.LazyListStateKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * A three-argument function taking a BoxScope receiver, a Composer and an int of change flags; its
 * fields are the values and state holders the body reads while composing, and nothing in this
 * class writes to them except the mode label's click action.
 */
public final class PermissiveSessionScreen implements Function3 {
    /**
     * Look of the room; its accent colour is used for the stage dots, the focus chip, the
     * unfinished progress fill, the orb and the end button background.
     */
    public final RoomLook colors;
    /**
     * When true, the header controls, progress track and status row are left out, the stats row
     * becomes the ended summary, and the end button gets its shorter label and plain style.
     */
    public final boolean isEnded;
    /**
     * Divisor for the progress fraction: spoken milliseconds over this value gives how full the
     * track is.
     */
    public final long durationMs;
    /**
     * Ordered session turns; the stage view takes the partner line at currentIndex and the last
     * user message from it, and the thread view passes it to the list content and keys its scroll
     * effect on its size.
     */
    public final SnapshotStateList turns;
    public final String sessionKey;
    /**
     * Position in turns of the line shown on the stage; word highlighting needs it to equal the
     * value in focusIndex.
     */
    public final int currentIndex;
    public final String threadKey;
    /**
     * Live level read as a Number; it scales the orb while listening and drives the level meter.
     */
    public final State audioLevel;
    /**
     * Action invoked by tapping the prompt on the stage, and handed to the thread list content.
     */
    public final Function0 onSelectTurn;
    /**
     * Click action of the end button, passed through as is.
     */
    public final Function0 onEndSession;
    /**
     * Items for the stage dots; nothing is drawn for them when the list is empty.
     */
    public final List chips;
    /**
     * Title text, shown upper-cased; the subtitle is hidden when it equals this exact string.
     */
    public final String caption;
    public final String subtitle;
    /**
     * Read through PartnerPanelContent.readIndex to mark the selected stage dot.
     */
    public final MutableIntState $selectedIndex;
    /**
     * Holds a Boolean: false shows the stage view, true shows the thread list; the mode label's
     * click action is built from it.
     */
    public final MutableState $stageMode;
    /**
     * Read through PartnerPanelContent.readStats for spoken milliseconds and words per minute, and
     * handed whole to the ended summary.
     */
    public final MutableState playback;
    /**
     * May be null; a FOCUS chip appears only when it is present and its label is not blank.
     */
    public final PermissiveFocus $focus;
    /**
     * Read through PartnerPanelContent.readNoteCount and animated before it becomes the notes
     * label.
     */
    public final MutableIntState sentenceCount;
    /**
     * Count shown as "N fixed" in the status row only while it is above zero.
     */
    public final MutableIntState fixedCount;
    /**
     * Read through PartnerPanelContent.readPhase as a VoiceState; its ordinal picks the orb state
     * and which prompt area the stage shows.
     */
    public final MutableState phase;
    /**
     * Holds a non-null String of live text; its length dims the stage line, picks the prompt and
     * keys the thread scroll effect.
     */
    public final MutableState partialText;
    public final MutableIntState focusIndex;
    public final MutableState isActive;
    public final MutableIntState wordIndex;
    /**
     * Holds a String that may be null; its presence changes the prompt text and colour.
     */
    public final MutableState $pendingText;
    /**
     * Holds a PermissiveCue or null; a non-null value shows the animated cue card and enlarges the
     * bottom spacer.
     */
    public final MutableState cue;
    public final MutableState cueShown;
    /**
     * Holds a Boolean; it adds a small dot to the stats row and is passed to the ended summary.
     */
    public final MutableState autoSpeak;
    /**
     * Read through PartnerPanelContent.readLiveSeconds and passed to the session overlay drawn on
     * top.
     */
    public final MutableIntState $liveSeconds;

    /**
     * Stores each argument in its field as given; no argument is checked here, so the body relies
     * on caption, subtitle, turns, chips and the String inside partialText being non-null.
     */
    public PermissiveSessionScreen(RoomLook colors, boolean isEnded, long durationMs, SnapshotStateList turns, String sessionKey, int currentIndex, String threadKey, State audioLevel, Function0 onSelectTurn, Function0 onEndSession, List chips, String caption, String subtitle, MutableIntState selectedIndex, MutableState stageMode, MutableState playback, PermissiveFocus focus, MutableIntState sentenceCount, MutableIntState fixedCount, MutableState phase, MutableState partialText, MutableIntState focusIndex, MutableState isActive, MutableIntState wordIndex, MutableState pendingText, MutableState cue, MutableState cueShown, MutableState autoSpeak, MutableIntState liveSeconds) {
        this.colors = colors;
        this.isEnded = isEnded;
        this.durationMs = durationMs;
        this.turns = turns;
        this.sessionKey = sessionKey;
        this.currentIndex = currentIndex;
        this.threadKey = threadKey;
        this.audioLevel = audioLevel;
        this.onSelectTurn = onSelectTurn;
        this.onEndSession = onEndSession;
        this.chips = chips;
        this.caption = caption;
        this.subtitle = subtitle;
        this.$selectedIndex = selectedIndex;
        this.$stageMode = stageMode;
        this.playback = playback;
        this.$focus = focus;
        this.sentenceCount = sentenceCount;
        this.fixedCount = fixedCount;
        this.phase = phase;
        this.partialText = partialText;
        this.focusIndex = focusIndex;
        this.isActive = isActive;
        this.wordIndex = wordIndex;
        this.$pendingText = pendingText;
        this.cue = cue;
        this.cueShown = cueShown;
        this.autoSpeak = autoSpeak;
        this.$liveSeconds = liveSeconds;
    }

    /**
     * Generic entry point: casts the three arguments to BoxScope, Composer and Number, runs the
     * typed body, and returns Unit; arguments of other types fail with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Builds the whole screen in one pass; every node it opens follows the same steps: start a
     * reusable node, create it while inserting or reuse the existing one otherwise, set its
     * measure policy and locals, store the composite key hash only when inserting or when the
     * remembered hash differs, then set its modifier.
     */
    public final void invoke(BoxScope SceneHost, Composer composer, int i) {
        // When the change flags allow it and the composer reports it may skip, the whole body is
        // skipped and the group end is jumped to, keeping what was composed before.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls are made only while a trace is running; this start is paired with the
            // traceEventEnd at the very end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-686514613, i, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveSessionScreen.<anonymous> (PermissiveSessionScreen.kt:396)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(companion, 1.0f);
            Alignment center = Alignments.center;
            // Root box measure policy, centred and not propagating minimum constraints; the main
            // column and the overlay are its children.
            MeasurePolicy rootPolicy = Boxes.rememberPolicy(center, false);
            int rootKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            Function0 rootFactory = NodeSetters.nodeFactory();
            // Composing a layout node requires a non-null applier; without one this reports an
            // invalid applier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rootFactory);
            } else {
                composer.useNode();
            }
            Composer rootComposer = Updater.constructor_impl(composer);
            Function2 rootHashSetter = Lerp.setPolicyAndLocals(rootComposer, rootPolicy, rootComposer, rootLocals);
            if (rootComposer.getInserting() || !Intrinsics.areEqual(rootComposer.rememberedValue(), rootKeyHash)) {
                Oscillator.applyKeyHash(rootKeyHash, rootComposer, rootKeyHash, rootHashSetter);
            }
            Updater.set_impl(rootComposer, rootMaterialized, NodeSetters.setModifier());
            // The full-size veiled modifier is the start of the main column's chain, so the insets
            // padding and the outer padding are applied inside it.
            Modifier veiled = VeilKt.applyVeil(SizeKt.fillMaxSize(companion, 1.0f), 0.5f);
            composer.startReplaceGroup(-770064100);
            // Scene insets come from a composition local, so whatever is provided higher up
            // decides the padding taken here.
            SceneInsets insets = (SceneInsets) composer.consume(SceneHostFormsKt.getLocalSceneInsets());
            composer.startReplaceGroup(-770063730);
            float insetTop = insets.top();
            float zero = 0;
            Modifier insetsModifier;
            // Without app-provided insets, fall back to the system bars
            if (Float.compare(insetTop, zero) <= 0 && Float.compare(insets.bottom(), zero) <= 0) {
                // Both the top and the bottom inset must be zero or below for the system bars to
                // be used; for example a top of 0 with a bottom of 24 still takes the scene insets
                // padding.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-282936756, 6, -1, "androidx.compose.foundation.layout.<get-systemBars> (WindowInsets.android.kt:200)");
                }
                WindowInsets2 insetsHolder = WindowInsets2.getSystemBars(composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                insetsModifier = WindowInsetsPaddingKt.windowInsetsPadding(companion, insetsHolder.systemBars);
            } else {
                insetsModifier = SceneHostFormsKt.sceneInsetsPadding(companion);
            }
            // Two groups close here, the inner one first, matching the two replace groups opened
            // before the insets were read.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            Modifier screenModifier = veiled.then(insetsModifier);
            // Used both for the main column's outer padding and for the spacing around the end
            // button further down.
            float outerPadding = 16;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(screenModifier, outerPadding);
            // Shared spacing value: between column children, between thread list items, and as the
            // stage's bottom spacer when no cue is shown.
            float gap = 12;
            HorizontalOrVertical spacing = Arrangements.spacedBy(gap);
            Horizontal centerHorizontally = Alignments.centerHorizontally;
            // Main column: children are centred horizontally and separated by the gap; it stays
            // open until the endNode after the end button.
            MeasurePolicy columnPolicy = ColumnLayout.rememberPolicy(spacing, centerHorizontally, composer, 54);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 columnFactory = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            Function2 columnHashSetter = Lerp.setPolicyAndLocals(columnComposer, columnPolicy, columnComposer, columnLocals);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                Oscillator.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, columnHashSetter);
            }
            Updater.set_impl(columnComposer, columnMaterialized, NodeSetters.setModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Header row spans the full width with vertically centred children laid out from the
            // start.
            Modifier headerModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            Vertical centerVertically = Alignments.centerVertically;
            androidx.compose.foundation.layout.Arrangement.Horizontal start = Arrangements.start;
            MeasurePolicy headerPolicy = RowLayout.rememberPolicy(start, centerVertically, composer, 48);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0 headerFactory = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            Composer headerComposer = Updater.constructor_impl(composer);
            Function2 headerHashSetter = Lerp.setPolicyAndLocals(headerComposer, headerPolicy, headerComposer, headerLocals);
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), headerKeyHash)) {
                Oscillator.applyKeyHash(headerKeyHash, headerComposer, headerKeyHash, headerHashSetter);
            }
            Updater.set_impl(headerComposer, headerMaterialized, NodeSetters.setModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The title column takes weight 1 with fill, so it uses all width not needed by the
            // dots and the mode label, which end up at the row's end.
            Modifier titleModifier = rowScope.weight(companion, 1.0f, true);
            androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = Arrangements.top;
            MeasurePolicy titlePolicy = ColumnLayout.rememberPolicy(topArrangement, Alignments.start, composer, 0);
            int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
            Function0 titleFactory = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(titleFactory);
            } else {
                composer.useNode();
            }
            Composer titleComposer = Updater.constructor_impl(composer);
            Function2 titleHashSetter = Lerp.setPolicyAndLocals(titleComposer, titlePolicy, titleComposer, titleLocals);
            if (titleComposer.getInserting() || !Intrinsics.areEqual(titleComposer.rememberedValue(), titleKeyHash)) {
                Oscillator.applyKeyHash(titleKeyHash, titleComposer, titleKeyHash, titleHashSetter);
            }
            Updater.set_impl(titleComposer, titleMaterialized, NodeSetters.setModifier());
            // Upper-casing with the root locale keeps the result independent of the device
            // language, so letters with locale-specific case rules map the same way everywhere.
            Locale locale = Locale.ROOT;
            String caption = this.caption;
            String upperCase = caption.toUpperCase(locale);
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.labelStyle();
            TextComposable.Text(upperCase, null, ThemeColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 1575936, 57338);
            composer.startReplaceGroup(-1545255568);
            String subtitle = this.subtitle;
            // Shown only when not blank and not equal to the raw caption; the comparison is
            // case-sensitive, so caption "Warmup" hides subtitle "Warmup" but not "warmup".
            if (!StringsKt.isBlank(subtitle) && !Intrinsics.areEqual(subtitle, caption)) {
                long subtitleSize = TextUnitKt.getSp(12);
                TextComposable.Text(subtitle, null, ThemeColors.textSecondary(), subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            }
            composer.endReplaceGroup();
            // Closes the title column; the stage dots and mode label that follow are children of
            // the header row.
            composer.endNode();
            composer.startReplaceGroup(999877247);
            RoomLook colors = this.colors;
            boolean isEnded = this.isEnded;
            // Stage dots need both an unfinished session and at least one chip; the selected index
            // is read through PartnerPanelContent each time this runs.
            if (!isEnded) {
                List chips = this.chips;
                if (!chips.isEmpty()) {
                    PermissiveStageKt.stageDots(chips, PartnerPanelContent.readIndex(this.$selectedIndex), colors.accent, composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(999880231);
            MutableState stageMode = this.$stageMode;
            // The mode label is shown only before the session ends, after a fixed gap of 10 from
            // the item before it.
            if (!isEnded) {
                float toggleGap = 10;
                SpacerKt.Spacer(c_2.s(companion, toggleGap), composer, 6);
                // Label text follows the Boolean in stageMode: true reads STAGE, false reads
                // THREAD.
                String modeLabel = ((Boolean) stageMode.getValue()).booleanValue() ? "STAGE" : "THREAD";
                androidx.compose.ui.text.TextStyle tagStyle = TextStyles.tagStyle();
                long secondaryColor = ThemeColors.textSecondary();
                Modifier bordered = ComposeHelpers.border(PieceUtils.clip(companion, DpConverter.roundedShape()), 1, ThemeColors.outline(), DpConverter.roundedShape());
                composer.startReplaceGroup(999891358);
                // The interaction source for the label's click is created on the first composition
                // and reused afterwards through the remembered slot.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = ComposeHelpers.newInteractionSource();
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableInteractionSource toggleSource = (MutableInteractionSource) rememberedValue;
                // The click action is remembered with no key, so it is built once for this slot
                // and keeps the stageMode holder it was first given.
                Object rememberedToggle = Easing.restartGroupAndRemember(composer, 999893267);
                if (rememberedToggle == Composer.Companion.getEmpty()) {
                    rememberedToggle = new ResetStateAction(stageMode, 29);
                    composer.updateRememberedValue(rememberedToggle);
                }
                Function0 toggleMode = (Function0) rememberedToggle;
                composer.endReplaceGroup();
                Modifier toggleModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(bordered, toggleSource, null, false, null, toggleMode, 28), toggleGap, 5);
                TextComposable.Text(modeLabel, toggleModifier, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 0, 1572864, 65528);
            }
            composer.endReplaceGroup();
            // Closes the header row, so the progress track and status row below are direct
            // children of the main column.
            composer.endNode();
            composer.startReplaceGroup(-671302174);
            MutableState playback = this.playback;
            // Progress track and status row are composed only while the session is still running.
            if (!isEnded) {
                // Spoken milliseconds over durationMs, kept within 0 to 1; for example 45000 of
                // 60000 gives 0.75, and 70000 of 60000 gives 1.0.
                float progress = UiUtilsKt.clamp((float) PartnerPanelContent.readStats(playback).getSpokenMs() / this.durationMs, 0.0f, 1.0f);
                // Track background: full width, clipped to the rounded shape and filled with the
                // outline colour; the fill box below is drawn inside it.
                Modifier trackModifier = androidx.compose.foundation.a_2.c(PieceUtils.clip(c_2.h(SizeKt.fillMaxWidth(companion, 1.0f), 2), DpConverter.roundedShape()), ThemeColors.outline());
                MeasurePolicy trackPolicy = Boxes.rememberPolicy(center, false);
                int trackKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer, trackModifier);
                Function0 trackFactory = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(trackFactory);
                } else {
                    composer.useNode();
                }
                Composer trackComposer = Updater.constructor_impl(composer);
                Function2 trackHashSetter = Lerp.setPolicyAndLocals(trackComposer, trackPolicy, trackComposer, trackLocals);
                if (trackComposer.getInserting() || !Intrinsics.areEqual(trackComposer.rememberedValue(), trackKeyHash)) {
                    Oscillator.applyKeyHash(trackKeyHash, trackComposer, trackKeyHash, trackHashSetter);
                }
                Updater.set_impl(trackComposer, trackMaterialized, NodeSetters.setModifier());
                // The fill's width fraction is the progress value, and it takes the track's full
                // height, so 0.75 fills three quarters of the track.
                Modifier fillModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, progress), 1.0f);
                long fillColor;
                // A full track switches from the accent colour to the success colour, so the
                // clamped value of 1.0 marks that the planned time is reached.
                if (progress >= 1.0f) {
                    fillColor = ThemeColors.success();
                } else {
                    fillColor = colors.accent;
                }
                BoxKt.Box(androidx.compose.foundation.a_2.c(fillModifier, fillColor), composer, 0);
                // Closes the progress track before the status row starts.
                composer.endNode();
                // Status row: focus chip at the start, a weighted spacer, then the fixed count and
                // notes label at the end.
                Modifier statusModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                MeasurePolicy statusPolicy = RowLayout.rememberPolicy(start, centerVertically, composer, 48);
                int statusKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
                Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composer, statusModifier);
                Function0 statusFactory = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(statusFactory);
                } else {
                    composer.useNode();
                }
                Composer statusComposer = Updater.constructor_impl(composer);
                Function2 statusHashSetter = Lerp.setPolicyAndLocals(statusComposer, statusPolicy, statusComposer, statusLocals);
                if (statusComposer.getInserting() || !Intrinsics.areEqual(statusComposer.rememberedValue(), statusKeyHash)) {
                    Oscillator.applyKeyHash(statusKeyHash, statusComposer, statusKeyHash, statusHashSetter);
                }
                // Sets the status row's modifier and opens the group that holds the optional focus
                // chip; that group is closed right after the chip check.
                Lerp.setModifierAndStartGroup(statusComposer, statusMaterialized, composer, 999912029);
                PermissiveFocus focus = this.$focus;
                // The chip needs a non-null focus with a non-blank label; its text is the label
                // upper-cased with the root locale after "FOCUS · ".
                if (focus != null && !StringsKt.isBlank(focus.getLabel())) {
                    String focusLabel = focus.getLabel().toUpperCase(locale);
                    PermissiveStageKt.chip("FOCUS \u00b7 ".concat(focusLabel), colors.accent, false, composer, 0, 4);
                }
                composer.endReplaceGroup();
                // Weighted spacer that takes all free width, pushing the counts to the row's end.
                SpacerKt.Spacer(rowScope.weight(companion, 1.0f, true), composer, 0);
                // The note count is animated over 500 milliseconds, so the label counts through
                // the values in between instead of jumping.
                State noteCount = AnimateAsStateKt.animateIntAsState(PartnerPanelContent.readNoteCount(this.sentenceCount), AnimationSpecs.tween(500, 0, null, 6), null, null, composer, 0, 12);
                composer.startReplaceGroup(999919496);
                IntState fixedCount = this.fixedCount;
                // The fixed count and its separator are drawn only when the count is above zero.
                if (fixedCount.getIntValue() > 0) {
                    String fixedLabel = Easing.join(fixedCount.getIntValue(), " fixed");
                    long fixedSize = TextUnitKt.getSp(12);
                    TextComposable.Text(fixedLabel, null, ThemeColors.success(), fixedSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    long dotSize = TextUnitKt.getSp(12);
                    TextComposable.Text("  \u00b7  ", null, ThemeColors.textSecondary(), dotSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                }
                composer.endReplaceGroup();
                // Reads the animated count: 0 gives "No notes yet", 1 gives "1 note kept for the
                // end", and 3 gives "3 notes kept for the end".
                String notesLabel = ((Number) noteCount.getValue()).intValue() == 0 ? "No notes yet"
                        : ((Number) noteCount.getValue()).intValue() + " "
                        + (((Number) noteCount.getValue()).intValue() == 1 ? "note" : "notes") + " kept for the end";
                long notesSize = TextUnitKt.getSp(12);
                TextComposable.Text(notesLabel, null, ThemeColors.textSecondary(), notesSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // Closes the status row.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Same Boolean as the mode label: false goes to the stage branch, true to the thread
            // list branch.
            boolean showThread = (Boolean) stageMode.getValue();
            MutableState phase = this.phase;
            MutableState isActive = this.isActive;
            SnapshotStateList turns = this.turns;
            int currentIndex = this.currentIndex;
            State audioLevel = this.audioLevel;
            Function0 onSelectTurn = this.onSelectTurn;
            MutableState partialText = this.partialText;
            MutableIntState focusIndex = this.focusIndex;
            MutableIntState wordIndex = this.wordIndex;
            MutableState pendingText = this.$pendingText;
            if (!showThread) {
                // Stage view: orb, current line and the user's prompt
                State pendingState = pendingText;
                // Read-only views of the pending text and word index for use inside the stage
                // branch.
                IntState wordState = wordIndex;
                composer.startReplaceGroup(668101203);
                // The stage box takes weight 1 in the main column, filling the height left between
                // the header area and the bottom rows.
                Modifier stageModifier = SizeKt.fillMaxWidth(columnScope.weight(companion, 1.0f, true), 1.0f);
                MeasurePolicy stagePolicy = Boxes.rememberPolicy(center, false);
                int stageKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap stageLocals = composer.getCurrentCompositionLocalMap();
                Modifier stageMaterialized = ComposedModifierKt.materializeModifier(composer, stageModifier);
                Function0 stageFactory = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(stageFactory);
                } else {
                    composer.useNode();
                }
                Composer stageComposer = Updater.constructor_impl(composer);
                Function2 stageHashSetter = Lerp.setPolicyAndLocals(stageComposer, stagePolicy, stageComposer, stageLocals);
                if (stageComposer.getInserting() || !Intrinsics.areEqual(stageComposer.rememberedValue(), stageKeyHash)) {
                    Oscillator.applyKeyHash(stageKeyHash, stageComposer, stageKeyHash, stageHashSetter);
                }
                Updater.set_impl(stageComposer, stageMaterialized, NodeSetters.setModifier());
                // Scope of the stage box, used later to align the cue card at its bottom centre.
                androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
                Modifier stageColumnModifier = SizeKt.fillMaxSize(companion, 1.0f);
                // Inner stage column fills the stage box and stacks orb, line and prompt from the
                // top, centred horizontally.
                MeasurePolicy stageColumnPolicy = ColumnLayout.rememberPolicy(topArrangement, centerHorizontally, composer, 48);
                int stageColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap stageColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier stageColumnMaterialized = ComposedModifierKt.materializeModifier(composer, stageColumnModifier);
                Function0 stageColumnFactory = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(stageColumnFactory);
                } else {
                    composer.useNode();
                }
                Composer stageColumnComposer = Updater.constructor_impl(composer);
                Function2 stageColumnHashSetter = Lerp.setPolicyAndLocals(stageColumnComposer, stageColumnPolicy, stageColumnComposer, stageColumnLocals);
                if (stageColumnComposer.getInserting() || !Intrinsics.areEqual(stageColumnComposer.rememberedValue(), stageColumnKeyHash)) {
                    Oscillator.applyKeyHash(stageColumnKeyHash, stageColumnComposer, stageColumnKeyHash, stageColumnHashSetter);
                }
                Updater.set_impl(stageColumnComposer, stageColumnMaterialized, NodeSetters.setModifier());
                float orbGap = 18;
                SpacerKt.Spacer(c_2.h(companion, orbGap), composer, 6);
                // Phase ordinal maps to the orb state: 0 to LISTENING, 1 to WORKING, 2 to
                // COMPOSING; any other ordinal throws CodedException.
                int ordinal = PartnerPanelContent.readPhase(phase).ordinal();
                OrbState orbState;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new CodedException(12, false);
                        }
                        orbState = OrbState.COMPOSING;
                    } else {
                        orbState = OrbState.WORKING;
                    }
                } else {
                    orbState = OrbState.LISTENING;
                }
                float orbSize = 132;
                VoiceState currentPhase = PartnerPanelContent.readPhase(phase);
                List turnList = turns;
                VoiceState listening = VoiceState.LISTENING;
                float orbScale;
                // While listening the orb scales with the clamped level as level times 1.6 plus
                // 0.6, from 0.6 at silence to 2.2 at full level; a level of 0.5 gives 1.4, and
                // every other phase uses 1.0.
                if (currentPhase == listening) {
                    orbScale = UiUtilsKt.clamp(((Number) audioLevel.getValue()).floatValue(), 0.0f, 1.0f) * 1.6f + 0.6f;
                } else {
                    orbScale = 1.0f;
                }
                ThinkingOrbsKt.thinkingOrb(orbState, null, orbSize, false, orbScale, Color2.of(colors.accent), null, composer, 384, 74);
                SpacerKt.Spacer(c_2.h(companion, orbGap), composer, 6);
                // getOrNull gives null for an index outside the list, including a negative one; a
                // missing turn or one that is not a SageMessage leaves the text empty.
                Object currentTurn = CollectionsKt.getOrNull(turnList, currentIndex);
                SageMessage sage;
                if (currentTurn instanceof SageMessage) {
                    sage = (SageMessage) currentTurn;
                } else {
                    sage = null;
                }
                String text;
                if (sage != null) {
                    text = sage.getText();
                } else {
                    text = null;
                }
                if (text == null) {
                    text = "";
                }
                // Longer lines get a smaller font
                int textSize;
                // Thresholds by character count: below 110 uses 22, 110 up to 219 uses 19, and 220
                // or more uses 16; a 150-character line therefore gets 19.
                if (text.length() < 110) {
                    textSize = 22;
                } else if (text.length() < 220) {
                    textSize = 19;
                } else {
                    textSize = 16;
                }
                // The line column takes weight 1 and scrolls vertically, so a long line scrolls
                // within its space instead of pushing the prompt area out of view.
                Modifier lineModifier = ScreenComposables.verticalScroll(SizeKt.fillMaxWidth(columnScope.weight(companion, 1.0f, true), 1.0f),
                        ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
                MeasurePolicy linePolicy = ColumnLayout.rememberPolicy(topArrangement, centerHorizontally, composer, 48);
                int lineKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap lineLocals = composer.getCurrentCompositionLocalMap();
                Modifier lineMaterialized = ComposedModifierKt.materializeModifier(composer, lineModifier);
                Function0 lineFactory = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(lineFactory);
                } else {
                    composer.useNode();
                }
                Composer lineComposer = Updater.constructor_impl(composer);
                Function2 lineHashSetter = Lerp.setPolicyAndLocals(lineComposer, linePolicy, lineComposer, lineLocals);
                if (lineComposer.getInserting() || !Intrinsics.areEqual(lineComposer.rememberedValue(), lineKeyHash)) {
                    Oscillator.applyKeyHash(lineKeyHash, lineComposer, lineKeyHash, lineHashSetter);
                }
                Updater.set_impl(lineComposer, lineMaterialized, NodeSetters.setModifier());
                // While listening, partial text longer than 60 characters dims the partner line to
                // 45 percent alpha so the live text stands out.
                boolean dimmed = PartnerPanelContent.readPhase(phase) == listening && ((String) partialText.getValue()).length() > 60;
                // Word highlighting needs all four: this line is the focused one, the session is
                // active, the phase is SPEAKING and the word index is zero or more; a negative
                // index falls back to plain text.
                if (currentIndex == PartnerPanelContent.readFocusIndex(focusIndex) && PartnerPanelContent.readActive(isActive) && PartnerPanelContent.readPhase(phase) == VoiceState.SPEAKING
                        && wordState.getIntValue() >= 0) {
                    composer.startReplaceGroup(1913754412);
                    AnnotatedString highlighted = android.support.v4.media.session.b_2.W(wordState.getIntValue(), 0, ThemeColors.textPrimary(), composer, text);
                    long fontSize = TextUnitKt.getSp(textSize);
                    // Line height is 1.36 times the chosen size, so size 22 gives 29.92 and size
                    // 16 gives 21.76.
                    long lineHeight = TextUnitKt.pack(4294967296L, textSize * 1.36f);
                    TextComposable.RichText(highlighted, null, 0L, fontSize, null, UiUtilsKt.bodyWeight(), null, 0L, null, r1.i_2.a(3), lineHeight, 0, false, 0, 0, null, null, null, composer, 196608, 0, 260566);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1914046773);
                    long fontSize = TextUnitKt.getSp(textSize);
                    long lineHeight = TextUnitKt.pack(4294967296L, textSize * 1.36f);
                    androidx.compose.ui.text.font.FontWeight bodyWeight = UiUtilsKt.bodyWeight();
                    // Plain text path: the same size and line height as the highlighted path, with
                    // only the alpha changing between dimmed and normal.
                    TextComposable.Text(text, null, Color2.withAlpha(ThemeColors.textPrimary(), dimmed ? 0.45f : 1.0f), fontSize, null, bodyWeight, null, 0L, null, r1.i_2.a(3), lineHeight, 0, false, 0, 0, null, null, composer, 196608, 0, 129490);
                    composer.endReplaceGroup();
                }
                // Fixed gap of 20 between the partner line and the prompt area below it.
                SpacerKt.Spacer(c_2.h(companion, 20), composer, 6);
                // Walks the turns backwards from the end and stops at the first UserMessage, which
                // is the latest one; with none present the loop ends with null and the line
                // becomes empty.
                ListIterator listIterator = turnList.listIterator(turnList.size());
                Object lastTurn;
                do {
                    if (!listIterator.hasPrevious()) {
                        lastTurn = null;
                        break;
                    }
                    lastTurn = listIterator.previous();
                } while (!(lastTurn instanceof UserMessage));
                UserMessage me;
                if (lastTurn instanceof UserMessage) {
                    me = (UserMessage) lastTurn;
                } else {
                    me = null;
                }
                String myText;
                if (me != null) {
                    myText = me.getText();
                } else {
                    myText = null;
                }
                String myLine = myText == null ? "" : myText;
                // The phase picks the prompt area: 0 shows the meter and prompt, 1 shows the
                // user's last line and a thinking note, 2 shows nothing, and any other ordinal
                // throws.
                int phaseOrdinal = PartnerPanelContent.readPhase(phase).ordinal();
                if (phaseOrdinal != 0) {
                    if (phaseOrdinal != 1) {
                        if (phaseOrdinal != 2) {
                            // An empty group is opened and closed before throwing so this branch
                            // has its own group like the others.
                            composer.startReplaceGroup(893042202);
                            composer.endReplaceGroup();
                            throw new CodedException(12, false);
                        }
                        // The composing phase shows no prompt area, but it still opens and closes
                        // its own group so the branches stay distinct to the composer.
                        composer.startReplaceGroup(893082457);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1915399396);
                        long fontSize = TextUnitKt.getSp(15);
                        long lineHeight = TextUnitKt.getSp(21);
                        // While the reply is being worked on, the user's last line is shown in the
                        // secondary colour at size 15 with line height 21.
                        TextComposable.Text(myLine, null, ThemeColors.textSecondary(), fontSize, null, null, null, 0L, null, r1.i_2.a(3), lineHeight, 2, false, 3, 0, null, null, composer, 3072, 3126, 119282);
                        androidx.glance.appwidget.protobuf.a0_2.M("Thinking", OverlayUtilsKt.heightSpacerSp(companion, 8, composer, 6, 13), composer, 54);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1914541409);
                    // Fixed-size box holding the level meter, closed right after the meter is
                    // drawn.
                    Modifier meterModifier = c_2.s(companion, 120);
                    MeasurePolicy meterPolicy = Boxes.rememberPolicy(center, false);
                    int meterKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap meterLocals = composer.getCurrentCompositionLocalMap();
                    Modifier meterMaterialized = ComposedModifierKt.materializeModifier(composer, meterModifier);
                    Function0 meterFactory = NodeSetters.nodeFactory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(meterFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer meterComposer = Updater.constructor_impl(composer);
                    Function2 meterHashSetter = Lerp.setPolicyAndLocals(meterComposer, meterPolicy, meterComposer, meterLocals);
                    if (meterComposer.getInserting() || !Intrinsics.areEqual(meterComposer.rememberedValue(), meterKeyHash)) {
                        Oscillator.applyKeyHash(meterKeyHash, meterComposer, meterKeyHash, meterHashSetter);
                    }
                    Updater.set_impl(meterComposer, meterMaterialized, NodeSetters.setModifier());
                    // The same level that scales the orb drives the meter, read again at this
                    // point.
                    float level = ((Number) audioLevel.getValue()).floatValue();
                    PartnerPanelContent.LevelMeter(level, ThemeColors.textPrimary(), composer);
                    composer.endNode();
                    String prompt;
                    // Prompt choice: non-empty partial text wins, then a pending text if one is
                    // present, otherwise "Your turn"; partial "" with pending "hello" shows
                    // "hello".
                    if (((String) com.google.mediapipe.tasks.components.containers.a_2.k(companion, 10, composer, 6, partialText))
                            .length() > 0) {
                        prompt = (String) partialText.getValue();
                    } else if ((String) pendingState.getValue() != null) {
                        prompt = (String) pendingState.getValue();
                        // The pending holder is read a second time here, so an empty string covers
                        // the case where that read gives null.
                        if (prompt == null) {
                            prompt = "";
                        }
                    } else {
                        prompt = "Your turn";
                    }
                    long fontSize = TextUnitKt.getSp(16);
                    long lineHeight = TextUnitKt.getSp(23);
                    // Highlight colour only when pending text is present and no partial text is
                    // arriving; otherwise the tertiary colour.
                    long promptColor = (String) pendingState.getValue() != null && ((String) partialText.getValue()).length() == 0 ? ThemeColors.highlight()
                            : ThemeColors.textTertiary();
                    composer.startReplaceGroup(893064476);
                    Object rememberedSource = composer.rememberedValue();
                    if (rememberedSource == Composer.Companion.getEmpty()) {
                        rememberedSource = ComposeHelpers.newInteractionSource();
                        composer.updateRememberedValue(rememberedSource);
                    }
                    MutableInteractionSource promptSource = (MutableInteractionSource) rememberedSource;
                    composer.endReplaceGroup();
                    // Whether pending text exists is passed into the prompt's click modifier
                    // together with the remembered interaction source.
                    boolean hasPending = (String) pendingState.getValue() != null;
                    composer.startReplaceGroup(893067972);
                    // The click wrapper is rebuilt whenever onSelectTurn changes, so the prompt
                    // always invokes the current action.
                    boolean changed = composer.changed(onSelectTurn);
                    Object rememberedClick = composer.rememberedValue();
                    if (changed || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new WrappedAction(onSelectTurn, 19);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onPromptClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    TextComposable.Text(prompt, androidx.compose.foundation.a_2.f(companion, promptSource, null, hasPending, null, onPromptClick, 24), promptColor, fontSize, null, null,
                            null, 0L, null, r1.i_2.a(3), lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129520);
                    composer.endReplaceGroup();
                }
                MutableState cue = this.cue;
                // With a cue shown the bottom spacer grows to 150 so the cue card over the stage
                // bottom does not cover the prompt; without one it is the shared gap of 12.
                SpacerKt.Spacer(c_2.h(companion, (PermissiveCue) cue.getValue() != null ? 150 : gap), composer, 0);
                // The first endNode closes the line column and the second closes the stage column,
                // leaving the stage box open for the cue.
                composer.endNode();
                composer.endNode();
                // The cue card is visible exactly while the cue holder is non-null.
                boolean hasCue = (PermissiveCue) cue.getValue() != null;
                Modifier cueModifier = boxScope.align(companion, Alignments.bottomCenter);
                // Entry combines a 320 millisecond slide with a 260 millisecond fade in; exit is a
                // 200 millisecond fade out.
                AnimationSpec slideSpec = AnimationSpecs.tween(320, 0, null, 6);
                composer.startReplaceGroup(1000135937);
                // The initial offset function is remembered once, so the same instance is passed
                // to the slide on every composition.
                Object rememberedOffset = composer.rememberedValue();
                if (rememberedOffset == Composer.Companion.getEmpty()) {
                    rememberedOffset = new OffsetLambda(0);
                    composer.updateRememberedValue(rememberedOffset);
                }
                Function1 initialOffset = (Function1) rememberedOffset;
                composer.endReplaceGroup();
                // Animated visibility of the cue card, aligned to the stage box's bottom centre,
                // with content built from the cue and cueShown holders.
                androidx.compose.animation.a_2.d(hasCue, cueModifier,
                        SpacingModifiers.slideIn(slideSpec, initialOffset).plus(SpacingModifiers.fadeIn(AnimationSpecs.tween(260, 0, null, 6), 0.0f, 2)),
                        SpacingModifiers.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2), null,
                        ComposableLambdaKt.rememberComposableLambda(-368657866, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda13(cue, this.cueShown, 2)), composer, 54),
                        composer, 200064, 16);
                // Closes the stage box, the last node of the stage branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Thread branch: a lazy list that takes the same weighted space as the stage box.
                composer.startReplaceGroup(665621668);
                LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                // Keys of the effect below: it restarts when the turn count, the phase or the
                // partial length divided by 40 changes.
                Integer turnCount = turns.size();
                VoiceState phaseKey = PartnerPanelContent.readPhase(phase);
                // Integer division groups partial text in steps of 40 characters; lengths 79 and
                // 80 give 1 and 2, so the effect restarts about every 40 characters of growth
                // rather than every keystroke.
                Integer partialLines = ((String) partialText.getValue()).length() / 40;
                composer.startReplaceGroup(-671254972);
                boolean listChanged = composer.changed(listState);
                Object rememberedScroll = composer.rememberedValue();
                // The effect block is rebuilt when the list state object changes, so it always
                // works on the list being shown.
                if (listChanged || rememberedScroll == Composer.Companion.getEmpty()) {
                    rememberedScroll = new ScrollToEnd(listState, null);
                    composer.updateRememberedValue(rememberedScroll);
                }
                Function2 scrollToEnd = (Function2) rememberedScroll;
                composer.endReplaceGroup();
                // The effect starts on first composition and restarts whenever any of its keys
                // changes, cancelling the previous run.
                EffectsKt.LaunchedEffect(turnCount, phaseKey, partialLines, scrollToEnd, composer, 0);
                Modifier listModifier = SizeKt.fillMaxWidth(columnScope.weight(companion, 1.0f, true), 1.0f);
                HorizontalOrVertical listSpacing = Arrangements.spacedBy(gap);
                PaddingValues listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, 8, 7);
                composer.startReplaceGroup(-671241905);
                String sessionKey = this.sessionKey;
                // Content is rebuilt when the session key, current index, thread key, audio level
                // holder or onSelectTurn change; the other state holders it captures are not part
                // of this check.
                boolean keysChanged = composer.changed(sessionKey) | composer.changed(currentIndex);
                String threadKey = this.threadKey;
                boolean contentChanged = keysChanged | composer.changed(threadKey) | composer.changed(audioLevel) | composer.changed(onSelectTurn);
                Object rememberedContent = composer.rememberedValue();
                if (contentChanged || rememberedContent == Composer.Companion.getEmpty()) {
                    SessionListLambda sessionListLambda = new SessionListLambda(turns, sessionKey, currentIndex, threadKey, phase, focusIndex, isActive, wordIndex, onSelectTurn, partialText, audioLevel, pendingText);
                    composer.updateRememberedValue(sessionListLambda);
                    rememberedContent = sessionListLambda;
                }
                Function1 listContent = (Function1) rememberedContent;
                composer.endReplaceGroup();
                // Full-width lazy column using the remembered list state, the shared gap between
                // items and the rebuilt content.
                ArtImageKt.lazyColumn(listModifier, listState, listPadding, false, listSpacing, null, null, false, listContent, composer, 24960, 232);
                composer.endReplaceGroup();
            }
            State autoSpeak = this.autoSpeak;
            // After the session ends the summary replaces the stats row and receives the playback
            // stats and the autoSpeak value.
            if (isEnded) {
                composer.startReplaceGroup(672175316);
                PartnerPanelContent.EndedSummary(PartnerPanelContent.readStats(playback), (Boolean) autoSpeak.getValue(), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(672415473);
                Modifier statsModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                // Stats row with its children centred both ways.
                MeasurePolicy statsPolicy = RowLayout.rememberPolicy(Arrangements.center, centerVertically, composer, 54);
                int statsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
                Modifier statsMaterialized = ComposedModifierKt.materializeModifier(composer, statsModifier);
                Function0 statsFactory = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(statsFactory);
                } else {
                    composer.useNode();
                }
                Composer statsComposer = Updater.constructor_impl(composer);
                Function2 statsHashSetter = Lerp.setPolicyAndLocals(statsComposer, statsPolicy, statsComposer, statsLocals);
                if (statsComposer.getInserting() || !Intrinsics.areEqual(statsComposer.rememberedValue(), statsKeyHash)) {
                    Oscillator.applyKeyHash(statsKeyHash, statsComposer, statsKeyHash, statsHashSetter);
                }
                Updater.set_impl(statsComposer, statsMaterialized, NodeSetters.setModifier());
                // Integer division drops the leftover milliseconds; 125000 gives 125 seconds.
                int spokenSeconds = PartnerPanelContent.readStats(playback).getSpokenMs() / 1000;
                // Minutes, a colon, and the seconds padded to two digits: 125 seconds reads "2:05"
                // and 59 seconds reads "0:59".
                String elapsed = Oscillator.concat(spokenSeconds / 60, ":", StringsKt.padStart(String.valueOf(spokenSeconds % 60), 2, '0'));
                // Figure style with only its size changed to 13, so the time and the rate use the
                // same look.
                androidx.compose.ui.text.TextStyle elapsedStyle = TextStyle2.copy(TextStyles.figureStyle(), 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null,
                        null, 16777213);
                TextComposable.Text(elapsed, null, ThemeColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, elapsedStyle,
                        composer, 0, 0, 65530);
                long spokenSize = TextUnitKt.getSp(12);
                TextComposable.Text("  spoken", null, ThemeColors.textSecondary(), spokenSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3078, 0, 131058);
                composer.startReplaceGroup(1000169308);
                // Words per minute and its separator are shown only when the rate is above zero;
                // the figure's colour comes from wpmColor for that same rate.
                if (PartnerPanelContent.readStats(playback).getWpm() > 0) {
                    long dotSize = TextUnitKt.getSp(12);
                    TextComposable.Text("   \u00b7   ", null, ThemeColors.textSecondary(), dotSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3078, 0, 131058);
                    String wpm = String.valueOf(PartnerPanelContent.readStats(playback).getWpm());
                    androidx.compose.ui.text.TextStyle wpmStyle = TextStyle2.copy(TextStyles.figureStyle(), 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L,
                            null, null, 16777213);
                    TextComposable.Text(wpm, null, PartnerPanelContent.wpmColor(PartnerPanelContent.readStats(playback).getWpm()), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, wpmStyle, composer, 0, 0, 65530);
                    long wpmSize = TextUnitKt.getSp(12);
                    TextComposable.Text("  wpm", null, ThemeColors.textSecondary(), wpmSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3078, 0, 131058);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1000178799);
                // While autoSpeak is true, a small highlight-coloured circle follows the stats
                // after a gap of 10.
                if ((Boolean) autoSpeak.getValue()) {
                    SpacerKt.Spacer(c_2.s(companion, 10), composer, 6);
                    BoxKt.Box(androidx.compose.foundation.a_2.c(PieceUtils.clip(c_2.o(companion, 6), DpConverter.circleShape()), ThemeColors.highlight()), composer, 0);
                }
                OverlayUtilsKt.endGroupNodeGroup(composer);
            }
            // Two labels for the same button: the ended label, or a label telling the user they
            // will see their notes.
            String endLabel = isEnded ? "END SESSION" : "End and see my notes";
            androidx.compose.ui.text.TextStyle endStyle;
            if (isEnded) {
                endStyle = TextStyles.labelStyle();
            } else {
                androidx.compose.ui.text.TextStyle baseStyle = TextStyles.labelStyle();
                long endSize = TextUnitKt.getSp(15);
                // While running, the label style is copied with size 15 and the default letter
                // spacing from FontRegistry.
                endStyle = TextStyle2.copy(baseStyle, 0L, endSize, null, null, null, null, FontRegistry.defaultSpacing, null, null, 0, 0L, null, null, 16777085);
            }
            androidx.compose.ui.text.font.FontWeight endWeight = UiUtilsKt.buttonWeight();
            long endColor = ColorKt.Color(4278913808L);
            // Full-width pill, clipped at 50 percent corners and filled with the accent colour.
            Modifier endModifier = androidx.compose.foundation.a_2.c(PieceUtils.clip(SizeKt.fillMaxWidth(companion, 1.0f), DpConverter.roundedPercent(50)), colors.accent);
            composer.startReplaceGroup(-671001121);
            Object rememberedEnd = composer.rememberedValue();
            if (rememberedEnd == Composer.Companion.getEmpty()) {
                rememberedEnd = ComposeHelpers.newInteractionSource();
                composer.updateRememberedValue(rememberedEnd);
            }
            MutableInteractionSource endSource = (MutableInteractionSource) rememberedEnd;
            composer.endReplaceGroup();
            // onEndSession is passed straight into the click modifier together with the remembered
            // interaction source.
            TextComposable.Text(endLabel,
                    androidx.compose.foundation.layout.a_2.n(0.0f, outerPadding, 1,
                    androidx.compose.foundation.a_2.f(endModifier, endSource, null, false, null, this.onEndSession, 28)), endColor, 0L, null, endWeight, null, 0L,
                    null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, endStyle, composer, 196992, 0, 64984);
            // Closes the main column; everything after this is a sibling of the column inside the
            // root box.
            composer.endNode();
            // The overlay comes after the column in the root box, so it is drawn on top of it.
            PieceUtils.SessionOverlay(colors, PartnerPanelContent.readLiveSeconds(this.$liveSeconds), null, composer, 0);
            // Closes the root box opened at the start of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
