// Kept out of the build: ComposeLambda's kind 0 (the music island's expanded body, MusicIslandLive.kt:99), whose building composable nothing constructs it; kept here.
package app.music;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens3.ComposeContentLambda3;

import app.overlay.MusicPlayer;


import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

import app.island.FlowBodyKt;
import app.island.IslandColors;

import app.text.TextChecks;


import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;

import app.font.FontWeight;

import app.motion.Easing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import app.text.Oscillator;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda with three bodies, chosen by kind: 0 is music island content, 1 is the animated app
 * overlay, and any other value is the navigation bar row.
 */
public final class ComposeLambdaUnbuiltKinds implements Function2 {
    // 0: music island content, 1: animated app overlay, 2: navigation bar row
    public final int kind;
    public final boolean enabled;
    /**
     * The four Object slots are cast according to kind. A value of the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object state;
    public final Object data;
    public final Object extra;
    public final Object callback;

    public ComposeLambdaUnbuiltKinds(int kind, Object state, Object data, Object extra, Object callback, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        String label;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Compose changed flags: the low two bits equal 2 when no parameter changed. If
                // the composer may also skip, the whole group is skipped and nothing is emitted.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(656570531, iIntValue, -1, "global.tar.greatsage.ui.screens.music.MusicLiveIsland.show.<anonymous>.<anonymous> (MusicIslandLive.kt:99)");
                    }
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    Modifier columnModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), 0.0f, 10, 0.0f, 0.0f, 13);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // When first inserting, the layout node is created. On recomposition, the
                    // existing node at this slot is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Function2 measurePolicySetter = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl, columnPolicy, measurePolicySetter);
                    Function2 localMapSetter = NodeSetters.setLocalMap;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, localMapSetter);
                    Function2 keyHashSetter = NodeSetters.setCompositeKeyHash;
                    // The composite key hash is written only on insert or when it differs from the
                    // stored one, so an unchanged node is not updated again.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.setKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, keyHashSetter);
                    }
                    Function2 modifierSetter = NodeSetters.setModifier;
                    Updater.set_impl_2(composerConstructor_impl, materializedColumn, modifierSetter);
                    // Progress is read here, inside composition, so later changes to this float
                    // state recompose the island.
                    float fFloatValue = ((MutableFloatState) this.state).getFloatValue();
                    Modifier modifierHeight = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), 12);
                    boolean z = this.enabled;
                    androidx.glance.appwidget.protobuf.a0_2.S(fFloatValue, z, modifierHeight, 3, 2, true, composer, 224640, 0);
                    // The same 8 is reused for the row's top padding and for the spacer between
                    // the two round buttons.
                    float f = 8;
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), 0.0f, f, 0.0f, 0.0f, 13);
                    Vertical centerVertically = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Easing.applyPolicyAndLocals(composer, rowPolicy, measurePolicySetter, currentCompositionLocalMap2, localMapSetter);
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        Oscillator.setKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, keyHashSetter);
                    }
                    Updater.set_impl_2(rowComposer, materializedRow, modifierSetter);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                    String str = ((MusicTrack) this.data).title;
                    // A blank or whitespace-only track title falls back to the fixed label so the
                    // row never shows empty text.
                    if (TextChecks.isBlank(str)) {
                        label = "Sage music";
                    } else {
                        label = str;
                    }
                    IslandColors.INSTANCE.getClass();
                    FlowBodyKt.islandLabel(label, IslandColors.Translucent, TextUnitKt.getSp(12), FontWeight.Medium, 150, composer, 28032, 0);
                    // This spacer takes the remaining row width, which pushes the two round
                    // buttons to the trailing edge.
                    ContentBox.spacer(rowScope.weight(modifierCompanion2, 1.0f, true), composer, 0);
                    long j = IslandColors.Sand;
                    float size = 30;
                    // Each remembered action has its own replace group key, so the two action
                    // slots never read each other's stored value.
                    composer.startReplaceGroup(841384564);
                    MusicPlayer musicPlayer = (MusicPlayer) this.extra;
                    boolean zChangedInstance = composer.changedInstance(musicPlayer);
                    Context context = (Context) this.callback;
                    // The action is rebuilt whenever the player or context instance changes.
                    // Otherwise a stale action would keep the old player or context.
                    boolean changed = zChangedInstance | composer.changedInstance(context);
                    Object objRememberedValue = composer.rememberedValue();
                    if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                        // The last argument picks the action variant. Here 2 is used for this
                        // button, and 3 is used for the second button.
                        objRememberedValue = new DefaultAccentProvider(musicPlayer, context, 2);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function02 = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    MusicIslandSingletons.INSTANCE.getClass();
                    FlowBodyKt.islandRound(j, size, function02, MusicIslandSingletons.previousIconLambda, composer, 3120);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion2, f), composer, 6);
                    long j2 = IslandColors.White;
                    float size2 = 34;
                    composer.startReplaceGroup(841393014);
                    boolean zChangedInstance2 = composer.changedInstance(musicPlayer) | composer.changedInstance(context);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new DefaultAccentProvider(musicPlayer, context, 3);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function03 = (Function0) objRememberedValue2;
                    composer.endReplaceGroup();
                    // The enabled flag is passed into the icon content of the larger button, so
                    // its icon can follow that state.
                    FlowBodyKt.islandRound(j2, size2, function03, ComposableLambdaKt.rememberComposableLambda(1584190687, true, new ComposeContentLambda3(3, z), composer, 54), composer, 3120);
                    if (Easing.endNodes(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the previously emitted column and row are kept as they
                    // are.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
