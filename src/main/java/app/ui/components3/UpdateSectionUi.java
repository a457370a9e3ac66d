/*
 * Renders the app-update section as a Compose composable driven by AppUpdater's state flow. The
 * flow becomes a lifecycle-aware State, the installed version code and name are read once and
 * remembered, and a LaunchedEffect starts a check task built from the base URL, the installed code
 * and that State. The emitted tree is a column holding a header row (version label and status text
 * beside an action button), a progress bar only while downloading, and up to eight release notes
 * while a release is available or ready to install. Every label, color and enabled flag is
 * recomputed from the State's current value on each recomposition.
 */
package app.ui.components3;

import app.core.CodedException;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import app.motion.Easing;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.StringComposeLambda;
import app.state2.ProduceStateJob;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui.kit.PieceUtils;
import app.ui.screens3.UpdateAction;
import compose.canvas.ColorFactory;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import global.tar.greatsage.data.AppUpdater;

import java.util.List;
import java.util.Locale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only a static composable entry point and is never instantiated.
 */
public abstract class UpdateSectionUi {
    /**
     * The changed flags precede the URL. Their low bits describe baseHttpUrl: 2 means unchanged, 4
     * means changed, and 0 under mask 6 means the caller did not know, so the value is compared
     * here.
     */
    public static final void updateSection(Composer composer, int changed,
                                           String baseHttpUrl) {
        Composer group = composer.startRestartGroup(1503644018);
        int dirty = changed;
        // With no information from the caller, the URL is compared against the remembered value,
        // and 4 (changed) or 2 (unchanged) is recorded in dirty.
        if ((changed & 6) == 0) {
            dirty |= group.changed(baseHttpUrl) ? 4 : 2;
        }
        // The body runs unless the URL is known unchanged (low bits equal 2) and the composer
        // allows skipping.
        if ((dirty & 3) != 2 || !group.getSkipping()) {
            // Trace calls run only while a trace is recording, and each start is paired with a
            // traceEventEnd further down.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1503644018, dirty, -1, "global.tar.greatsage.ui.components.UpdateSection (UpdateSection.kt:43)");
            }
            // The Android Context is needed both to read the installed version and to build the
            // button action.
            Context ctx = group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppUpdater updater = AppUpdater.INSTANCE;
            kotlinx.coroutines.flow.StateFlow updaterState = updater.getState();
            // Collects the updater state while the lifecycle is at least STARTED.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) group.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            androidx.lifecycle.Lifecycle.State minActiveState = androidx.lifecycle.Lifecycle.State.STARTED;
            kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(743249048, 0, -1, "androidx.lifecycle.compose.collectAsStateWithLifecycle (FlowExt.kt:60)");
            }
            // The produced State starts with the flow's current value, so the first frame shows
            // the real state without waiting for collection to begin.
            Object initialValue = updaterState.getValue();
            androidx.lifecycle.Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1977777920, 0, -1, "androidx.lifecycle.compose.collectAsStateWithLifecycle (FlowExt.kt:169)");
            }
            // produceState restarts its producer whenever any of these four keys changes.
            Object[] keys = {updaterState, lifecycle, minActiveState, context};
            // The non-short-circuit | makes every changed call run and record its slot, which
            // keeps the slot table in step from one composition to the next.
            boolean producerInvalid = group.changedInstance(lifecycle) | group.changed(minActiveState) | group.changedInstance(context)
                    | group.changedInstance(updaterState);
            Object producer = group.rememberedValue();
            // The producer is rebuilt only when an input changed or nothing is remembered yet;
            // otherwise the stored instance is reused.
            if (producerInvalid || producer == Composer.Companion.getEmpty()) {
                producer = new ProduceStateJob(lifecycle, minActiveState, context, updaterState, null);
                group.updateRememberedValue(producer);
            }
            State updateState = SnapshotStateKt.produceState(initialValue, keys, (Function2) producer, group, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Each replace group wraps exactly one remembered slot, so slot positions stay stable
            // between compositions.
            group.startReplaceGroup(1939641354);
            Object cachedCode = group.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The installed code is read from the Context only when the slot is empty, then reused
            // on every later recomposition of this group.
            if (cachedCode == companion.getEmpty()) {
                cachedCode = updater.installedVersionCode(ctx);
                group.updateRememberedValue(cachedCode);
            }
            long installedCode = ((Number) cachedCode).longValue();
            group.endReplaceGroup();
            group.startReplaceGroup(1939643786);
            Object cachedName = group.rememberedValue();
            // The version name gets the same once-only caching and is later uppercased for the
            // header.
            if (cachedName == companion.getEmpty()) {
                cachedName = updater.installedVersionName(ctx);
                group.updateRememberedValue(cachedName);
            }
            String installedName = (String) cachedName;
            group.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            group.startReplaceGroup(1939651954);
            // The check task is rebuilt when the State object changes or when dirty marks
            // baseHttpUrl as changed, which is what (dirty & 14) == 4 tests.
            boolean restartCheck = group.changed(updateState) | ((dirty & 14) == 4);
            Object checkTask = group.rememberedValue();
            if (restartCheck || checkTask == companion.getEmpty()) {
                checkTask = new UpdateCheck(baseHttpUrl, installedCode, updateState, null);
                group.updateRememberedValue(checkTask);
            }
            Function2 checkEffect = (Function2) checkTask;
            group.endReplaceGroup();
            // Keyed on Unit, so the effect launches when the section enters composition and is not
            // relaunched merely because checkTask was rebuilt.
            EffectsKt.LaunchedEffect(unit, checkEffect, group, 6);

            // Outer column
            HorizontalOrVertical sectionSpacing = Arrangement.spacedBy(10);
            Modifier modifier = Modifier.Companion;
            androidx.compose.ui.Alignment.Horizontal start = Alignments.start;
            // Sections inside the outer column are spaced 10 apart and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(sectionSpacing, start, group, 6);
            // The key hash and locals captured here are written onto the node once it has been
            // created or reused.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap currentCompositionLocalMap = group.getCurrentCompositionLocalMap();
            Modifier then = ComposedModifierKt.materializeModifier(group, modifier);
            Function0 constructor = NodeSetters.constructor;
            // A node can only be emitted with an applier attached, so invalidApplier is called
            // when none is present.
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // On first composition a new layout node is created from NodeSetters.constructor; on
            // recomposition the node already in this slot is reused.
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            Composer column = Updater.constructor_impl(group);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(column, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            Updater.set_impl_2(column, currentCompositionLocalMap, setCompositionLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when the stored value differs, which
            // saves a setter call on recompositions where nothing changed.
            if (column.getInserting() || !Intrinsics.areEqual(column.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, column, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            // The modifier is applied last, after the measure policy, locals and key hash.
            Updater.set_impl_2(column, then, setModifier);

            // Header row: version info on the left, action button on the right
            Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // The header row fills the width and centres its children vertically.
            Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, group, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap currentCompositionLocalMap2 = group.getCurrentCompositionLocalMap();
            Modifier then2 = ComposedModifierKt.materializeModifier(group, modifier2);
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            // Easing.setUpRowNode receives the measure policy and locals with their setters and
            // returns the composer used for the remaining key-hash and modifier setters.
            Composer row = Easing.setUpRowNode(group, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
            if (row.getInserting() || !Intrinsics.areEqual(row.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash2, row, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(row, then2, setModifier);

            // The text column gets weight 1.0 inside the header row, with the button following it.
            Modifier modifier3 = RowScope.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy textPolicy = ColumnLayout.measurePolicy(Arrangement.top, start, group, 0);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap currentCompositionLocalMap3 = group.getCurrentCompositionLocalMap();
            Modifier then3 = ComposedModifierKt.materializeModifier(group, modifier3);
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            // The text column stacks the version label above the status line.
            Composer textColumn = Easing.setUpColumnNode(group, textPolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocalMap);
            if (textColumn.getInserting() || !Intrinsics.areEqual(textColumn.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash3, textColumn, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(textColumn, then3, setModifier);
            Locale locale = Locale.ROOT;
            // The root locale keeps uppercasing independent of the device language; for example,
            // it avoids the Turkish dotted capital I.
            String versionLabel = installedName.toUpperCase(locale);
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
            // Copies the label style with a 12 sp size for the version label.
            androidx.compose.ui.text.TextStyle versionStyle = TextStyle2.copyWith(labelStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                    16777213);
            androidx.compose.ui.text.font.FontWeight versionWeight = FontWeight.Companion.getMedium();
            // The version label is drawn in the primary text color at medium weight.
            Strings.text(versionLabel, null, ThemeColors.activeScheme.textPrimary, 0L, null, versionWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, group,
                    196608, 0, 65498);
            // Maps each updater state to a one-line status, and every branch yields an uppercase
            // string.
            AppUpdater.State it = (AppUpdater.State) updateState.getValue();
            String statusText;
            if (it instanceof AppUpdater.State.Checking) {
                statusText = "CHECKING…";
            } else if (it instanceof AppUpdater.State.UpToDate) {
                statusText = "UP TO DATE";
            } else if (it instanceof AppUpdater.State.Available) {
                AppUpdater.State.Available availableState = (AppUpdater.State.Available) it;
                // A patch download reports the patch size; otherwise the full release size is
                // shown.
                if (availableState.getPatch() != null) {
                    String ver = availableState.getRelease().getVersionName().toUpperCase(locale);
                    long pb = availableState.getPatch().getSizeBytes();
                    // A non-positive size shows "?", a size below 1048576 bytes shows whole
                    // kilobytes, and anything larger shows megabytes to one decimal. For example,
                    // 524288 gives "512 KB" and 3145728 gives "3.0 MB", producing a status such as
                    // "2.1 AVAILABLE · 512 KB PATCH".
                    statusText = ver + " AVAILABLE · " + (pb <= 0L ? "?" : pb < 1048576L ? (pb / 1024) + " KB" : String.format("%.1f MB", (float) pb / 1024.0f / 1024.0f)) + " PATCH";
                } else {
                    String ver2 = availableState.getRelease().getVersionName().toUpperCase(locale);
                    long sz = availableState.getRelease().getSizeBytes();
                    // The full size uses truncating integer division, so 15728640 bytes shows "15
                    // MB", and a non-positive size shows "?".
                    statusText = ver2 + " AVAILABLE · " + (sz > 0L ? (sz / 1024 / 1024) + " MB" : "?");
                }
            } else if (it instanceof AppUpdater.State.Downloading) {
                AppUpdater.State.Downloading downloadingState = (AppUpdater.State.Downloading) it;
                // The fraction is scaled to a percentage and truncated: 0.456 gives "DOWNLOADING
                // 45%", or "PATCH 45%" when the download is a patch.
                statusText = (downloadingState.getViaPatch() ? "PATCH" : "DOWNLOADING") + " " + (int) (downloadingState.getFraction() * 100.0f) + '%';
            } else if (it instanceof AppUpdater.State.Applying) {
                statusText = "BUILDING UPDATE…";
            } else if (it instanceof AppUpdater.State.ReadyToInstall) {
                statusText = ((AppUpdater.State.ReadyToInstall) it).getViaPatch() ? "READY · PATCHED" : "READY TO INSTALL";
            } else if (it instanceof AppUpdater.State.Failed) {
                // A Failed state shows its own message, uppercased, and the status color switches
                // to error below.
                statusText = ((AppUpdater.State.Failed) it).getMessage().toUpperCase(locale);
            } else {
                // Idle is the only remaining state accepted; any other value throws
                // CodedException.
                if (!Intrinsics.areEqual(it, AppUpdater.State.Idle.INSTANCE)) {
                    throw new CodedException(false);
                }
                // Idle shows the remembered installed build number, so a code of 42 reads "BUILD
                // 42".
                statusText = "BUILD " + installedCode;
            }
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.body;
            // Only the Failed state uses the error color; every other state uses the muted text
            // color.
            Strings.text(statusText, null,
                    ((AppUpdater.State) updateState.getValue()) instanceof AppUpdater.State.Failed ? ThemeColors.activeScheme.error : ThemeColors.activeScheme.textMuted,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, group, 0, 1572864, 65530);
            // Closes the text column, so the button becomes the header row's second child.
            group.endNode();
            AppUpdater.State state3 = (AppUpdater.State) updateState.getValue();
            String actionLabel;
            // Checking falls through to "CHECK", so while a check runs the button reads CHECK but
            // is disabled by busy below.
            if (state3 instanceof AppUpdater.State.Available) {
                actionLabel = "UPDATE";
            } else if (state3 instanceof AppUpdater.State.ReadyToInstall) {
                actionLabel = "INSTALL";
            } else if ((state3 instanceof AppUpdater.State.Downloading) || (state3 instanceof AppUpdater.State.Applying)) {
                actionLabel = "…";
            } else {
                actionLabel = "CHECK";
            }
            boolean busy;
            // Busy covers Checking, Downloading and Applying; it disables the button and switches
            // its background and label colors.
            if (!((AppUpdater.State) updateState.getValue() instanceof AppUpdater.State.Downloading)
                    && !((AppUpdater.State) updateState.getValue() instanceof AppUpdater.State.Applying)
                    && !((AppUpdater.State) updateState.getValue() instanceof AppUpdater.State.Checking)) {
                busy = false;
            } else {
                busy = true;
            }

            // Action button
            Modifier buttonClip = PieceUtils.clip(modifier, BubbleState.buttonShape);
            // A busy button takes ThemeColors.busyBackground(); otherwise it uses the accent
            // color.
            long buttonBackground = busy ? ThemeColors.busyBackground() : ThemeColors.activeScheme.accent;
            androidx.compose.ui.graphics.Shape rectangle = ColorFactory.rectangle;
            Modifier buttonFill = androidx.compose.foundation.a_2.b(buttonClip, buttonBackground, rectangle);
            boolean enabled = !busy;
            group.startReplaceGroup(242223733);
            // The click action is rebuilt when the State object or the Context instance changes,
            // or when baseHttpUrl is marked changed.
            boolean recreateAction = group.changed(updateState) | group.changedInstance(ctx) | ((dirty & 14) == 4);
            Object cachedAction = group.rememberedValue();
            if (recreateAction || cachedAction == companion.getEmpty()) {
                // UpdateAction receives the Context, the URL, the remembered installed code and
                // the State object itself, not a snapshot of its value.
                cachedAction = new UpdateAction(ctx, baseHttpUrl, installedCode, updateState);
                group.updateRememberedValue(cachedAction);
            }
            Function0 onClick = (Function0) cachedAction;
            group.endReplaceGroup();
            // enabled is the negation of busy and is passed together with onClick.
            Modifier buttonClickable = androidx.compose.foundation.a_2.g(buttonFill, enabled, null, onClick, 6);
            // The value 8 is reused further down as the gap between each note's dot and its text.
            float verticalPadding = 8;
            Modifier buttonModifier = androidx.compose.foundation.layout.a_2.m(buttonClickable, 14, verticalPadding);
            Alignment topStart = Alignments.topStart;
            // The button content is a box aligned top-start that holds only the label.
            MeasurePolicy buttonPolicy = Divider.boxMeasurePolicy(topStart, false);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap currentCompositionLocalMap4 = group.getCurrentCompositionLocalMap();
            Modifier then4 = ComposedModifierKt.materializeModifier(group, buttonModifier);
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            Composer button = Strings.setUpBoxNode(group, buttonPolicy, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocalMap);
            if (button.getInserting() || !Intrinsics.areEqual(button.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash4, button, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(button, then4, setModifier);
            // The label is muted while busy and uses onAccent otherwise, in the plain label style
            // without the 12 sp override.
            Strings.text(actionLabel, null, busy ? ThemeColors.activeScheme.textMuted : ThemeColors.activeScheme.onAccent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, group, 0, 1572864, 65530);
            // The first endNode closes the button box, and the second closes the header row.
            group.endNode();
            group.endNode();

            // Download progress bar
            AppUpdater.State progressState = (AppUpdater.State) updateState.getValue();
            // Only the Downloading state yields a bar; every other state leaves downloading null.
            AppUpdater.State.Downloading downloading = progressState instanceof AppUpdater.State.Downloading ? (AppUpdater.State.Downloading) progressState : null;
            // The replace group keeps the slot layout consistent whether or not the bar is
            // emitted.
            group.startReplaceGroup(872081191);
            if (downloading != null) {
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                // The track and its fill share this barHeight of 3 and the same barShape.
                float barHeight = 3;
                Modifier barBounds = androidx.compose.foundation.layout.c_2.h(fullWidth, barHeight);
                androidx.compose.ui.graphics.Shape barShape = BubbleState.barShape;
                // The track is painted in the track color and clipped to the bar shape.
                Modifier modifier4 = androidx.compose.foundation.a_2.b(PieceUtils.clip(barBounds, barShape), ThemeColors.activeScheme.track, rectangle);
                MeasurePolicy trackPolicy = Divider.boxMeasurePolicy(topStart, false);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
                CompositionLocalMap currentCompositionLocalMap5 = group.getCurrentCompositionLocalMap();
                Modifier then5 = ComposedModifierKt.materializeModifier(group, modifier4);
                if (group.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                group.startReusableNode();
                if (group.getInserting()) {
                    group.createNode(constructor);
                } else {
                    group.useNode();
                }
                Composer track = Strings.setUpBoxNode(group, trackPolicy, setMeasurePolicy, currentCompositionLocalMap5, setCompositionLocalMap);
                if (track.getInserting() || !Intrinsics.areEqual(track.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                    Oscillator.updateCompositeKeyHash(currentCompositeKeyHash5, track, currentCompositeKeyHash5, setCompositeKeyHash);
                }
                Updater.set_impl_2(track, then5, setModifier);
                // The fill's width is fillMaxWidth(fraction) of the track, so a fraction of 0.25
                // paints a quarter of it in the accent color.
                Divider.box(androidx.compose.foundation.a_2.b(PieceUtils.clip(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier,
                        downloading.getFraction()), barHeight), barShape), ThemeColors.activeScheme.accent, rectangle), group, 0);
                group.endNode();
            }
            group.endReplaceGroup();

            // Release notes of an available or downloaded release
            AppUpdater.State availableValue = (AppUpdater.State) updateState.getValue();
            // Notes come from the Available release, or from the ReadyToInstall release when no
            // release is available; every other state shows no notes.
            AppUpdater.State.Available available = availableValue instanceof AppUpdater.State.Available ? (AppUpdater.State.Available) availableValue : null;
            AppUpdater.Release release = available != null ? available.getRelease() : null;
            if (release == null) {
                AppUpdater.State readyValue = (AppUpdater.State) updateState.getValue();
                AppUpdater.State.ReadyToInstall readyToInstall = readyValue instanceof AppUpdater.State.ReadyToInstall ? (AppUpdater.State.ReadyToInstall) readyValue : null;
                release = readyToInstall != null ? readyToInstall.getRelease() : null;
            }
            group.startReplaceGroup(872098621);
            if (release != null) {
                List notes = release.getNotes();
                // An empty notes list emits nothing, not even the notes column.
                if (!notes.isEmpty()) {
                    // dotSize 3 also serves as the vertical spacing between note rows.
                    float dotSize = 3;
                    MeasurePolicy notesPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(dotSize), start, group, 6);
                    int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
                    CompositionLocalMap currentCompositionLocalMap6 = group.getCurrentCompositionLocalMap();
                    Modifier then6 = ComposedModifierKt.materializeModifier(group, modifier);
                    if (group.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    group.startReusableNode();
                    if (group.getInserting()) {
                        group.createNode(constructor);
                    } else {
                        group.useNode();
                    }
                    Composer notesColumn = Easing.setUpColumnNode(group, notesPolicy, setMeasurePolicy, currentCompositionLocalMap6, setCompositionLocalMap);
                    if (notesColumn.getInserting() || !Intrinsics.areEqual(notesColumn.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash6, notesColumn, currentCompositeKeyHash6, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(notesColumn, then6, setModifier);
                    group.startReplaceGroup(242282778);
                    // At most eight notes are shown
                    for (String note : (List<String>) CollectionsKt.take(notes, 8)) {
                        // Each note is a row holding a dot and the note text, aligned to the top
                        // and spaced by 8.
                        MeasurePolicy notePolicy = RowLayout.measurePolicy(Arrangement.spacedBy(verticalPadding), Alignments.top, group, 6);
                        int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(group, 0);
                        CompositionLocalMap currentCompositionLocalMap7 = group.getCurrentCompositionLocalMap();
                        Modifier then7 = ComposedModifierKt.materializeModifier(group, modifier);
                        Function0 noteConstructor = NodeSetters.constructor;
                        if (group.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        group.startReusableNode();
                        if (group.getInserting()) {
                            group.createNode(noteConstructor);
                        } else {
                            group.useNode();
                        }
                        // Note rows apply all four setters inline here rather than through a setup
                        // helper.
                        Composer noteRow = Updater.constructor_impl(group);
                        Updater.set_impl_2(noteRow, notePolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(noteRow, currentCompositionLocalMap7, NodeSetters.setCompositionLocalMap);
                        Function2 noteHashSetter = NodeSetters.setCompositeKeyHash;
                        if (noteRow.getInserting() || !Intrinsics.areEqual(noteRow.rememberedValue(), Integer.valueOf(currentCompositeKeyHash7))) {
                            Oscillator.updateCompositeKeyHash(currentCompositeKeyHash7, noteRow, currentCompositeKeyHash7, noteHashSetter);
                        }
                        Updater.set_impl_2(noteRow, then7, NodeSetters.setModifier);
                        // The dot modifier is built from modifier with the values 6 and dotSize,
                        // then clipped to BubbleState.dotShape and filled with the muted color.
                        Modifier modifier5 = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.p(modifier,
                                0.0F, 6, 0.0F, 0.0F, 13), dotSize);
                        Modifier dot = PieceUtils.clip(modifier5, BubbleState.dotShape);
                        Divider.box(androidx.compose.foundation.a_2.b(dot, ThemeColors.activeScheme.textMuted, rectangle), group, 0);
                        // Note text uses the body style at 10 sp in the muted color.
                        androidx.compose.ui.text.TextStyle noteStyle = TextStyle2.copyWith(TextStyles.body, 0L, TextUnitKt.getSp(10), null, null, null, null, 0L, null, null, 0, 0L,
                                null, null, 16777213);
                        Strings.text(note, null, ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle,
                                group, 0, 0, 65530);
                        // Closes this note's row before the next iteration.
                        group.endNode();
                    }
                    group.endReplaceGroup();
                    // Closes the notes column after all the rows.
                    group.endNode();
                }
            }
            // When Oscillator.endSectionAndCheckTrace returns true, the trace event opened at the
            // top is ended.
            if (Oscillator.endSectionAndCheckTrace(group)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // With the URL unchanged and skipping allowed, the previous output is kept as it is.
            group.skipToGroupEnd();
        }
        // When a restart scope exists, it gets a lambda built from the same URL and the incoming
        // changed flags, used to rerun this function on recomposition.
        ScopeUpdateScope endRestartGroup = group.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StringComposeLambda(baseHttpUrl, changed, 3));
        }
    }
}
