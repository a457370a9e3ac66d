/*
 * Draws a navigation bar with Compose. sageNavBar lays out a full-width row holding a voice orb
 * and a capsule surface whose content is a composable lambda built from the current screen and the
 * callbacks. voiceOrb maps the assistant voice state to an orb state and an animated tone, draws a
 * glow while lit, overlays mercuryRing, and then shows either a thinking orb or the logo mark. In
 * both the bar and the orb, whether GlassRegistry has a current glass state decides between a
 * glass modifier with white content tint and a translucent fill from the theme. Each function
 * opens a restart group, folds parameter comparisons into a dirty bitmask, skips when every
 * tracked parameter is unchanged, and otherwise emits its nodes and registers a restart lambda
 * carrying the same arguments.
 */
package app.ui.components3;

import app.music.ComposeLambda;
import app.animation.AnimationSpecs;
import app.animation.SpringSpec;
import app.animation3.Phase;
import app.chart.IconComposeLambda;
import app.colors.AnimateColor;
import app.core.CodedException;
import androidx.compose.ui.draw.ClipKt;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.island.StateDrivenLambda;
import app.layout.Arrangement;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.mast.MastActionRunner;
import app.motion.Easing;
import app.navigation.Category;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.graphics.painter.Painter;
import app.reader.ScreenComposable;
import androidx.compose.ui.layout.MeasurePolicy;
import app.scene3.GlassDrawing;
import app.scene3.GlassRegistry;
import app.scene3.GlassState;
import androidx.compose.ui.graphics.Shape;
import app.shapes.DpConverter;
import app.text.Oscillator;
import androidx.compose.foundation.BorderStroke;
import app.text2.NodeSetup;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.compose.UiHelpers;
import app.ui.kit.BorderStrokes;
import app.ui.screens3.AnimatedLayerBlock;
import app.ui.screens3.CircleDrawer;
import app.ui.screens3.ComposeLambdaSwitch;
import app.ui.screens3.ComposeSlotLambda2;
import app.ui.screens3.SnapshotMapBlock;
import app.ui5.SurfaceKt;
import compose.canvas.BlendModes;
import compose.canvas.Color;
import compose.canvas.ColorFactory;
import compose.canvas.TintFilter;
import androidx.compose.foundation.FoundationModifiers;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Holds only static composables and one colour constant, so it is never instantiated and keeps no
 * state between calls.
 */
public abstract class NavBarComponents {

    /**
     * Packed ARGB colour used as the logo tone for voice-state ordinal 0 and as the tint of the
     * idle logo mark inside voiceOrb.
     */
    public static final long sageMarkTint = ColorKt.Color(4292139230L);

    /**
     * Draws a canvas ring through CircleDrawer from a rotation angle, a tint and an intensity. The
     * angle either turns continuously or stays fixed when the still-motion composition local is
     * true.
     */
    public static final void mercuryRing(final float intensity, final int $changed, final long tint,
                                         Composer composer, final Modifier modifier) {
        Composer $composer = composer.startRestartGroup(-1545909186);
        int $dirty;
        // Each parameter owns a bit slot in $changed. When the caller left a slot at zero
        // (unknown), the composer compares the value itself: 4 means changed and 2 means
        // unchanged. For modifier that slot sits under mask 6.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(tint) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(intensity) ? 256 : 128;
        }
        // Mask 0x93 picks bit 0 plus the low bit of each of the three slots. A value of 146 (2 +
        // 16 + 128) means modifier, tint and intensity all reported unchanged and bit 0 is clear,
        // so the body can be skipped when the composer allows it.
        if (($dirty & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1545909186, $dirty, -1, "global.tar.greatsage.ui.components.MercuryRing (SageNavBar.kt:213)");
            }
            // Reading LocalStillMotion ties this group to that composition local, so a change to
            // reduced motion recomposes the ring.
            boolean reduceMotion = (Boolean) $composer.consume(MotionLoopKt.LocalStillMotion);
            // The replace group wraps both branches, so switching between the fixed angle and the
            // animation keeps the slot table aligned. Without it, the remembered infinite
            // transition could land in the wrong slot.
            $composer.startReplaceGroup(-524703247);
            float turn;
            if (reduceMotion) {
                // A reduced-motion user sees a still ring at 40 degrees instead of a spinning one.
                turn = 40.0f;
            } else {
                // Infinite transition from 0 to 360 degrees over a 7000 ms linear tween that
                // repeats. Reading animatedState during composition recomposes this function as
                // the angle moves, so turn holds the current angle.
                turn = ((Number) SpringSpec.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("mercury", $composer, 6, 0), 0.0f, 360.0f,
                        SpringSpec.infiniteRepeatable(SpringSpec.tween(7000, 0, AnimationSpecs.linear, 2), 0, 0L, 6), "turn", $composer, 29112, 0)
                        .animatedState.getValue()).floatValue();
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-524694914);
            // The draw lambda is rebuilt when the angle changes or when tint ((dirty & 0x70) ==
            // 32) or intensity ((dirty & 0x380) == 256) was flagged changed. Because turn moves
            // each animation frame, a new CircleDrawer is usually remembered on every animated
            // recomposition.
            boolean invalid = $composer.changed(turn) | ($dirty & 0x70) == 32 | ($dirty & 0x380) == 256;
            Object value = $composer.rememberedValue();
            // A remembered slot holds Composer.Empty on first composition, so the drawer is
            // created then and also whenever one of its inputs changed.
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new CircleDrawer(turn, tint, intensity, 5);
                $composer.updateRememberedValue(value);
            }
            Function1 onDraw = (Function1) value;
            $composer.endReplaceGroup();
            // Only the modifier slot bits (mask 0xe) are forwarded, because DrawCanvas takes the
            // modifier as its first tracked parameter.
            UiHelpers.DrawCanvas(modifier, onDraw, $composer, $dirty & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in the body read snapshot state. Otherwise the
        // lambda it receives re-invokes this ring with the same modifier, tint, intensity and
        // $changed.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconComposeLambda(modifier, tint, intensity, $changed));
        }
    }

    /**
     * Emits a clickable box with 14 and 8 padding that hosts the icon lambda, and runs onClick on
     * click.
     */
    public static final void navTab(final String label, final boolean selected,
                                    final Function0 onClick, ComposableLambda icon, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(1462962095);
        int $dirty;
        // Only onClick (slot 0x180) and icon (slot 0xc00) are compared here. changedInstance
        // compares by identity, so a new lambda instance counts as changed.
        if (($changed & 0x180) == 0) {
            $dirty = ($composer.changedInstance(onClick) ? 256 : 128) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(icon) ? 2048 : 1024;
        }
        // 1152 is 1024 + 128, meaning both compared slots report unchanged. Bit 0 (mask 1) must
        // also be clear before the body is skipped.
        if (($dirty & 0x481) == 1152 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1462962095, $dirty, -1, "global.tar.greatsage.ui.components.NavTab (SageNavBar.kt:246)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            $composer.startReplaceGroup(1200048128);
            Object value = $composer.rememberedValue();
            // Reuses the interaction source stored in this group's slot. When the slot is still
            // empty, one is obtained from Oscillator.MutableInteractionSource.
            MutableInteractionSource interaction = (MutableInteractionSource) (value == Composer.Companion.getEmpty()
                    ? Oscillator.MutableInteractionSource($composer) : value);
            $composer.endReplaceGroup();
            // Padding is applied after clickable, so the padded area stays inside the click target
            // and the ripple bounds.
            Modifier modifier = PaddingKt.padding(FoundationModifiers.clickable(modifierCompanion, interaction, null, false,
                    null, onClick, 28), 14, 8);
            // Box measure policy aligned to the top start that does not propagate minimum
            // constraints, giving the icon its natural size.
            MeasurePolicy measurePolicy = Divider.boxMeasure(Alignments.topStart, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            // Emitting a layout node needs a live applier. invalidApplier reports the misuse
            // instead of letting node creation run without one.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new layout node is created from the factory. On recomposition
            // the existing node at this position is reused.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // The measure policy, local map and modifier are pushed through Updater setters, which
            // apply a value only when it differs from what the node already holds.
            Composer nodeComposer = Updater.constructor_impl($composer);
            Updater.set_impl(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl(nodeComposer, compositionLocalMap, NodeSetters.setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written on insert or when the remembered hash differs,
            // keeping saved-state keys in step with the node's position.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl(nodeComposer, modifierMaterialized, NodeSetters.setModifier);
            // Shifting right by 9 moves the icon slot (0xc00) down to 0x6, which is then masked
            // with 0xe. The lambda therefore receives its own change bits as its first slot.
            icon.invoke($composer, Integer.valueOf($dirty >> 9 & 0xe));
            // Closes the box node opened by startReusableNode above, so the icon's nodes become
            // its children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeSlotLambda2(label, selected, onClick, icon, $changed, 11));
        }
    }

    /**
     * Logo tab: a clickable box around a centred 20-unit logo image. The image rotates from an
     * animated float and is tinted either from currentTint or from the theme according to
     * selection.
     */
    public static final void sageLogoTab(final compose.canvas.Color2 currentTint, final boolean selected,
                                         final Function0 onClick, final Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(-477820484);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(currentTint) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(selected) ? 32 : 16;
        }
        // Folds the onClick comparison into a second mask. When the caller already supplied
        // onClick's slot, $dirty passes through unchanged.
        int $dirty2 = ($changed & 0x180) == 0 ? $dirty | ($composer.changedInstance(onClick) ? 256 : 128) : $dirty;
        if (($dirty2 & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-477820484, $dirty2, -1, "global.tar.greatsage.ui.components.SageLogoTab (SageNavBar.kt:268)");
            }
            $composer.startReplaceGroup(1565171803);
            Object value = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (value == companion.getEmpty()) {
                // Rotation target kept in remembered float state starting at 0. It outlives
                // recompositions because the slot is filled only once.
                value = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                $composer.updateRememberedValue(value);
            }
            FloatState spinTarget = (MutableFloatState) value;
            $composer.endReplaceGroup();
            // Animates toward the target over a 600 ms ease-in-out cubic tween with a 0.01
            // visibility threshold. spin is read later inside the graphics layer.
            State spin = AnimateAsStateKt.animateFloatAsState(spinTarget.getFloatValue(), SpringSpec.tween(600, 0, AnimationSpecs.easeInOutCubic, 2), 0.01f,
                    "logoRotation", null, $composer, 3072, 20);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            $composer.startReplaceGroup(1565181374);
            Object value2 = $composer.rememberedValue();
            MutableInteractionSource interaction = (MutableInteractionSource) (value2 == companion.getEmpty()
                    ? Oscillator.MutableInteractionSource($composer) : value2);
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1565184380);
            // 256 in the onClick slot means onClick changed, so the click handler is rebuilt with
            // the new callback. Otherwise the remembered one is reused.
            int invalid = ($dirty2 & 0x380) == 256 ? 1 : 0;
            Object value3 = $composer.rememberedValue();
            if (invalid != 0 || value3 == companion.getEmpty()) {
                // The handler receives both onClick and the spin target state, so one remembered
                // object serves as the click action of the outer box.
                value3 = new MastActionRunner(26, onClick, spinTarget);
                $composer.updateRememberedValue(value3);
            }
            Function0 spinAndClick = (Function0) value3;
            $composer.endReplaceGroup();
            // Unlike navTab, clickable sits on the outer box with no padding. Padding 14 and 8 is
            // applied to the inner centred box instead.
            Modifier modifier = FoundationModifiers.clickable(modifierCompanion, interaction, null, false, null, spinAndClick, 28);
            MeasurePolicy measurePolicy = Divider.boxMeasure(Alignments.topStart, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl(nodeComposer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            Updater.set_impl(nodeComposer, compositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl(nodeComposer, modifierMaterialized, setModifier);
            // Inner box centres its single child, the logo image, within the padded area.
            Modifier paddedModifier = PaddingKt.padding(modifierCompanion, 14, 8);
            MeasurePolicy centerPolicy = Divider.boxMeasure(Alignments.center, false);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // NodeSetup.initNode applies the centre policy and local map to the inner node in one
            // step, in place of the separate Updater calls used for the outer box.
            Composer innerComposer = NodeSetup.initNode($composer, centerPolicy, setMeasurePolicy, compositionLocalMap2, setLocalMap);
            if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), compositeKeyHash2)) {
                Oscillator.applyCompositeKeyHash(compositeKeyHash2, innerComposer, compositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl(innerComposer, modifierMaterialized2, setModifier);
            // Loads the logo drawable by resource id and sizes it to 20.
            Painter painter = PainterResources_androidKt.painterResource(2131231158, $composer, 0);
            Modifier iconModifier = SizeKt.size(modifierCompanion, 20);
            $composer.startReplaceGroup(987777581);
            // Rebuilds the graphics-layer block only when the spin State object itself changes.
            // The animated value is read inside the block, so it updates without recomposition.
            boolean changed = $composer.changed(spin);
            Object value4 = $composer.rememberedValue();
            if (changed || value4 == companion.getEmpty()) {
                value4 = new StateDrivenLambda(spin, 22);
                $composer.updateRememberedValue(value4);
            }
            Function1 rotation = (Function1) value4;
            $composer.endReplaceGroup();
            Modifier rotatedIcon = GraphicsLayerModifierKt.graphicsLayer(iconModifier, rotation);
            long tint;
            // With a supplied tint the icon keeps that colour and uses alpha 1.0 when selected and
            // 0.72 otherwise. Example: selected false gives the same hue at 72 percent opacity.
            if (currentTint != null) {
                tint = Color.withAlpha(currentTint.value, selected ? 1.0f : 0.72f);
            } else {
                ThemeColors.INSTANCE.getClass();
                // Without a supplied tint, selection picks the active scheme's primary text
                // colour, and anything else picks the secondary text colour.
                if (selected) {
                    tint = ThemeColors.activeScheme.textPrimary;
                } else {
                    tint = ThemeColors.activeScheme.textSecondary;
                }
            }
            // Draws the image with content description "Sage" and a tint colour filter built from
            // the chosen tint.
            ImageKt.Image(painter, "Sage", rotatedIcon, null, null, 0.0f, new TintFilter(tint, 5, BlendModes.INSTANCE.create(tint, 5)),
                    $composer, 48, 56);
            if (Easing.shouldTrace($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambdaSwitch(currentTint, selected, onClick, $changed, 17));
        }
    }

    /**
     * Top-level bar: a full-width row spaced by 12 and vertically centred, holding the voice orb
     * and a weighted capsule surface whose content lambda receives the screen, selection callback,
     * menu callback, content tint and sceneActive.
     */
    public static final void sageNavBar(final Category currentScreen, final Function1 onScreenSelected,
                                        final Function0 onMenuOpen, final Function0 onVoiceTap, final AssistantState2 voiceState,
                                        final boolean sceneActive, Modifier modifier, Composer composer, final int $changed) {
        // Kotlin non-null checks. A null screen or callback throws at entry, before any composer
        // group starts.
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        Intrinsics.checkNotNullParameter(onScreenSelected, "onScreenSelected");
        Intrinsics.checkNotNullParameter(onMenuOpen, "onMenuOpen");
        Intrinsics.checkNotNullParameter(onVoiceTap, "onVoiceTap");
        Composer $composer = composer.startRestartGroup(-1551170037);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(currentScreen) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onScreenSelected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onMenuOpen) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onVoiceTap) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(voiceState) ? 16384 : 8192;
        }
        // the modifier parameter is always treated as its default
        int $dirty2 = ((0x30000 & $changed) == 0 ? $dirty | ($composer.changed(sceneActive) ? 131072 : 65536) : $dirty) | 0x180000;
        Modifier modifier2;
        // 0x92493 checks bit 0 and the low bit of all six slots up to modifier. 599186 is 0x92492,
        // every slot reporting unchanged. The forced modifier bits already include 0x80000.
        if ((0x92493 & $dirty2) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            // A skipped pass keeps the caller's modifier for the restart lambda, whereas an
            // executed pass hands back the default Modifier.
            modifier2 = modifier;
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1551170037, $dirty2, -1, "global.tar.greatsage.ui.components.SageNavBar (SageNavBar.kt:44)");
            }
            // The row spans the full width and gets padding of 16 and 12. The same 12 also sets
            // the gap between the orb and the capsule.
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            float spacing = 12;
            Modifier padded = PaddingKt.padding(fullWidth, 16, spacing);
            Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy measurePolicy = RowLayout.rowPolicy(Arrangement.spacedBy(spacing), centerVertically, $composer, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier($composer, padded);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer);
            Updater.set_impl(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl(nodeComposer, compositionLocalMap, NodeSetters.setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl(nodeComposer, modifierMaterialized, NodeSetters.setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            GlassRegistry.INSTANCE.getClass();
            // When a glass state is current, the orb gets a white tint. Otherwise it gets null,
            // which lets voiceOrb's children fall back to their own tint handling.
            GlassState orbGlass = GlassRegistry.INSTANCE.getCurrent();
            BorderStroke border = null;
            compose.canvas.Color2 orbTint;
            if (orbGlass != null) {
                long white = Color.white;
                orbTint = new compose.canvas.Color2(white);
            } else {
                orbTint = null;
            }
            // Remaps change bits into voiceOrb's slots. onVoiceTap's 0xc00 shifted right by 3
            // becomes 0x180 (masked 0x380), and voiceState's 0x6000 shifted right by 9 becomes
            // 0x30 (masked 0x70). Tint's slot is left at zero, so voiceOrb compares it itself.
            voiceOrb(orbTint, voiceState, onVoiceTap, $composer, $dirty2 >> 3 & 0x380 | $dirty2 >> 9 & 0x70);
            // The registry is read a second time here. This value alone drives the capsule's glass
            // modifier, fill, border and content tint.
            GlassState glassColor = GlassRegistry.INSTANCE.getCurrent();
            compose.canvas.Color2 contentTint;
            if (glassColor != null) {
                long white = Color.white;
                contentTint = new compose.canvas.Color2(white);
            } else {
                contentTint = null;
            }
            Shape capsuleShape = DpConverter.capsuleShape();
            // Weight 1 with fill true makes the capsule take all width left in the row after the
            // 52-unit orb and the 12 gap.
            Modifier weighted = rowScope.weight(modifierCompanion, 1.0f, true);
            // Replace group around the conditional glass modifier, since worldGlass takes the
            // composer and may keep slots only on the glass branch.
            $composer.startReplaceGroup(-1510870141);
            Modifier glassModifier;
            if (glassColor != null) {
                glassModifier = GlassDrawing.worldGlass(modifierCompanion, capsuleShape, glassColor, 0.0f, 0.0f, $composer, 6, 28);
            } else {
                glassModifier = modifierCompanion;
            }
            $composer.endReplaceGroup();
            Modifier surfaceModifier = weighted.then(glassModifier);
            long surfaceColor;
            if (glassColor != null) {
                // Over glass the surface is transparent, so the glass modifier alone draws the
                // background.
                surfaceColor = Color.transparent;
            } else {
                ThemeColors.INSTANCE.getClass();
                // Without glass the fill is 62 percent black on dark schemes and 62 percent white
                // on light ones.
                surfaceColor = ThemeColors.activeScheme.isDark ? Color.withAlpha(Color.black, 0.62f) : Color.withAlpha(Color.white, 0.62f);
            }
            // A border is added only without glass: 0.8 wide at 7 percent alpha of the colour
            // opposite the fill (white on dark, black on light).
            if (glassColor == null) {
                float borderWidth = (float) 0.8;
                ThemeColors.INSTANCE.getClass();
                long borderColor;
                if (ThemeColors.activeScheme.isDark) {
                    borderColor = Color.withAlpha(Color.white, 0.07f);
                } else {
                    borderColor = Color.withAlpha(Color.black, 0.07f);
                }
                border = BorderStrokes.of(borderColor, borderWidth);
            }
            // Zero elevation, so no shadow is drawn under the capsule.
            float elevation = 0;
            modifier2 = modifierCompanion;
            // rememberComposableLambda keeps a stable lambda under key 246943980 and updates its
            // captured screen, callbacks, tint and sceneActive, so Surface's content recomposes
            // without a new lambda identity.
            SurfaceKt.Surface(surfaceModifier, capsuleShape, surfaceColor, 0L, elevation, 0.0f, border,
                    ComposableLambdaKt.rememberComposableLambda(246943980, true,
                            new ComposeLambda(currentScreen, onScreenSelected, contentTint, onMenuOpen, sceneActive),
                            $composer, 54), $composer, 12607488, 40);
            // Closes the row node, making the orb and the surface its two children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SnapshotMapBlock(currentScreen, onScreenSelected, onMenuOpen, onVoiceTap, voiceState, sceneActive, modifier2, $changed));
        }
    }

    /**
     * Voice button: a 52-unit clickable box that stacks an optional glow, a 48-unit mercury ring,
     * and either a thinking orb or the logo mark, all driven by the voice state.
     */
    public static final void voiceOrb(final compose.canvas.Color2 currentTint, final AssistantState2 voiceState,
                                      final Function0 onClick, Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(61053531);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(currentTint) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(voiceState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        if (($dirty & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(61053531, $dirty, -1, "global.tar.greatsage.ui.components.VoiceOrb (SageNavBar.kt:136)");
            }
            // Ordinal 0 yields no orb state, which selects the logo branch below. Ordinals 1 to 4
            // map to the four orb states, and any further ordinal throws CodedException.
            OrbState orbState = switch (voiceState.ordinal()) {
                case 0 -> null;
                case 1 -> OrbState.LISTENING;
                case 2 -> OrbState.WORKING;
                case 3 -> OrbState.CONNECTING;
                case 4 -> OrbState.COMPOSING;
                default -> throw new CodedException(false);
            };
            // Picks the target tone per ordinal, matching the orb mapping above, with sageMarkTint
            // for ordinal 0. Unknown ordinals also throw.
            long logoTone = switch (voiceState.ordinal()) {
                case 0 -> sageMarkTint;
                case 1 -> ColorKt.Color(4284473482L);
                case 2 -> ColorKt.Color(4290223359L);
                case 3 -> ColorKt.Color(4294946880L);
                case 4 -> ColorKt.Color(4285184255L);
                default -> throw new CodedException(false);
            };
            // Tone crossfades over 420 ms, so a state change blends the glow, ring and orb colours
            // instead of jumping.
            State toneAnimated = AnimateColor.animateColorAsState(logoTone, SpringSpec.tween(420, 0, null, 6), "orb tone", $composer, 432, 8);
            // Lit level animates to 0 for IDLE and to 1 otherwise over 420 ms. It drives the
            // glow's visibility and the ring's intensity.
            State litAnimated = AnimateAsStateKt.animateFloatAsState(voiceState == AssistantState2.IDLE ? 0.0f : 1.0f,
                    SpringSpec.tween(420, 0, null, 6), 0.01f, "orb lit", null, $composer, 3120, 20);
            GlassRegistry.INSTANCE.getClass();
            GlassState glassColor = GlassRegistry.INSTANCE.getCurrent();
            Shape orbShape = DpConverter.orbShape;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float orbSize = 52;
            Modifier sized = SizeKt.size(modifierCompanion, orbSize);
            $composer.startReplaceGroup(75576773);
            Modifier face;
            // Over glass the orb face uses worldGlass in the orb shape. Otherwise it clips to that
            // shape and fills with 62 percent black or white according to the scheme.
            if (glassColor != null) {
                face = GlassDrawing.worldGlass(modifierCompanion, orbShape, glassColor, 0.0f, 0.0f, $composer, 196614, 12);
            } else {
                Modifier clipped = ClipKt.clip(modifierCompanion, orbShape);
                ThemeColors.INSTANCE.getClass();
                face = FoundationModifiers.background(clipped,
                        Color.withAlpha(ThemeColors.activeScheme.isDark ? Color.black : Color.white, 0.62f), ColorFactory.rectangleShape);
            }
            $composer.endReplaceGroup();
            // Size comes first so the glass or clipped face is drawn within the 52-unit bounds.
            Modifier orbModifier = sized.then(face);
            $composer.startReplaceGroup(75585691);
            Object value = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            MutableInteractionSource interaction = (MutableInteractionSource) (value == companion.getEmpty()
                    ? Oscillator.MutableInteractionSource($composer) : value);
            $composer.endReplaceGroup();
            // Clickable is applied to the sized and faced modifier, so the whole orb face is the
            // click target for onClick.
            Modifier clickableOrb = FoundationModifiers.clickable(orbModifier, interaction, null, false, null, onClick, 28);
            MeasurePolicy boxPolicy = Divider.boxMeasure(Alignments.topStart, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier($composer, clickableOrb);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer);
            Updater.set_impl(nodeComposer, boxPolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl(nodeComposer, compositionLocalMap, NodeSetters.setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl(nodeComposer, modifierMaterialized, NodeSetters.setModifier);
            $composer.startReplaceGroup(-1650433587);
            // The glow canvas exists only while lit exceeds 0.01. After fading back toward idle it
            // leaves composition, and the replace group keeps slots aligned when it appears or
            // disappears.
            if (((Number) litAnimated.getValue()).floatValue() > 0.01f) {
                Modifier ring = SizeKt.size(modifierCompanion, orbSize);
                $composer.startReplaceGroup(-1650431293);
                // The glow drawer is rebuilt when either animated State object changes identity.
                // Their values are read at draw time inside AnimatedLayerBlock.
                boolean invalid = $composer.changed(toneAnimated) | $composer.changed(litAnimated);
                Object value2 = $composer.rememberedValue();
                if (invalid || value2 == companion.getEmpty()) {
                    value2 = new AnimatedLayerBlock(toneAnimated, litAnimated, 3);
                    $composer.updateRememberedValue(value2);
                }
                Function1 drawGlow = (Function1) value2;
                $composer.endReplaceGroup();
                // 6 marks the ring modifier's slot as supplied by the caller, so DrawCanvas does
                // not compare it.
                UiHelpers.DrawCanvas(ring, drawGlow, $composer, 6);
            }
            $composer.endReplaceGroup();
            // The ring is 48 inside the 52 box and sits at the top start, since the box policy
            // aligns to the top start.
            Modifier ringModifier = SizeKt.size(modifierCompanion, 48);
            long tone = G0.v_2.unbox(toneAnimated.getValue());
            // Passes lit as the ring's intensity and the current animated tone as its tint.
            // $changed 6 fills the modifier slot so mercuryRing does not compare it itself.
            mercuryRing(((Number) litAnimated.getValue()).floatValue(), 6, tone, $composer, ringModifier);
            // Each branch has its own replace group key, so switching between the orb and the logo
            // swaps their slot contents cleanly.
            if (orbState != null) {
                $composer.startReplaceGroup(376538109);
                long currentTone = G0.v_2.unbox(toneAnimated.getValue());
                // Thinking orb of size 40 in the current animated tone, wrapped in a fresh Color2.
                ThinkingOrbsKt.thinkingOrb(orbState, null, 40, false, 0.0f, new compose.canvas.Color2(currentTone), null, $composer, 384, 90);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(376648500);
                Phase phase = Phase.ASSEMBLE;
                long markTint = sageMarkTint;
                // Idle branch draws the "sage_mark" logo at size 38 in phase ASSEMBLE, tinted
                // sageMarkTint. Its content lambda is remembered under key 1698861706 and captures
                // currentTint.
                ThinkingOrbsKt.thinkingLogo("sage_mark", phase, null, 38, false, new compose.canvas.Color2(markTint), 0.0f, false,
                        (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1698861706, true, new app.actions.ComposeLambda(currentTint, 21), $composer, 54),
                        $composer, 113445942, 84);
                $composer.endReplaceGroup();
            }
            // Closes the orb box, ending the stack of glow, ring and orb or logo.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the re-invocation of voiceOrb with the same tint, state, click handler and
            // $changed whenever state read in the body invalidates this group.
            endRestartGroup.updateScope(new ScreenComposable($changed, 26, currentTint, voiceState, onClick));
        }
    }
}
