/*
 * Renders one of three Compose pieces, picked by kind: kind 0 draws the SystemsRepo row at a
 * lazy-list index, kind 1 draws a ShardCard from a name and count pair, and any other kind draws a
 * full-size Diorama for an animated scene. Each branch checks Compose's changed flags and skips
 * when the composer allows it and nothing changed. Otherwise it keeps its click action in a
 * replace group, so the action is rebuilt only when its inputs change. content and state are fixed
 * at construction and cast to a different type per kind, so each kind must be paired with matching
 * objects.
 */
package app.ui.screens3;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.actions.ActionLambda;
import app.animation.ReliquaryScreen;
import app.compose.GroupHelper;
import app.scene.DioramaViewKt;
import app.scene.NamedScene;
import app.systems.ListUtils;
import app.text.Oscillator;

import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SystemsRepo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda3 implements Function4 {
    /**
     * Any value other than 0 or 1 selects the default branch.
     */
    public final int kind;
    /**
     * An ArrayList of SystemsRepo for kind 0, a ReliquaryState for kind 1, and for other kinds the
     * scene treated as current, which is compared by identity.
     */
    public final Object content;
    /**
     * Handed to each click action; the default branch casts it to MutableIntState.
     */
    public final MutableState state;

    public ScreenContentLambda3(Object content, MutableState state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
                // If the caller left index's bits 0x30 unset, the composer is asked directly and
                // 32 (changed) or 16 (same) is recorded.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // The masked flags must be exactly 144 and the composer must be skipping for the
                // item to be skipped; any other value composes it.
                if ((changed & 0x91) == 144 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1095469487, changed, -1, "global.tar.greatsage.ui.screens.SystemsNameSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:2708)");
                    }
                    ArrayList arrayList = (ArrayList) this.content;
                    SystemsRepo systemsRepo = (SystemsRepo) arrayList.get(index);
                    composer.startReplaceGroup(458356218);
                    MutableState mutableState = this.state;
                    // The click action is rebuilt when index changed (32 in bits 0x70), when the
                    // state object changed, or when a new list instance arrives; for example, the
                    // same index and state with a fresh list still rebuild it.
                    boolean invalid = (changed & 0x70) == 32 | (composer.changed(mutableState) | composer.changedInstance(arrayList));
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SystemsNameClickAction(arrayList, index, mutableState, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    ListUtils.SystemsRepoRow(systemsRepo, (Function0) onClick, null, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.Pair pair = (kotlin.Pair) p1;
                Modifier modifier = (Modifier) p2;
                Composer composer2 = (Composer) p3;
                int changed = ((Number) p4).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "sh");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "m");
                int dirty;
                // The pair's flag is filled in (4 changed, 2 same) only when the caller left bits
                // 0x6 unset.
                if ((changed & 6) == 0) {
                    dirty = (composer2.changed(pair) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer2.changed(modifier) ? 32 : 16;
                }
                // Skipping needs the masked flags to be exactly 146, with both parameters reported
                // unchanged, and a composer that is skipping.
                if ((dirty & 0x93) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(555595183, dirty, -1, "global.tar.greatsage.ui.screens.system.ReliquaryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReliquaryScreen.kt:274)");
                    }
                    String name = (String) pair.getFirst();
                    int count = ((Number) pair.getSecond()).intValue();
                    composer2.startReplaceGroup(-1540769225);
                    // Only a changed pair (4 in bits 0xe) rebuilds the click action; state is not
                    // part of the check.
                    boolean pairChanged = (dirty & 0xe) == 4;
                    Object onClick = composer2.rememberedValue();
                    if (pairChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ActionLambda(16, pair, this.state);
                        composer2.updateRememberedValue(onClick);
                    }
                    composer2.endReplaceGroup();
                    // The modifier's bits 0x70 move six places to 0x1c00 for ShardCard's fourth
                    // parameter; for example, dirty 32 becomes 2048.
                    ReliquaryScreen.ShardCard(name, count, (ReliquaryState) this.content, modifier, (Function0) onClick, composer2, dirty << 6 & 0x1c00);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NamedScene namedScene = (NamedScene) p2;
                Composer composer3 = (Composer) p3;
                int changed = ((Number) p4).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(namedScene, "pl");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1787447392, changed, -1, "global.tar.greatsage.ui.components.home.HomeHero.<anonymous>.<anonymous> (HomeHud.kt:113)");
                }
                Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                composer3.startReplaceGroup(-2047253754);
                Object remembered = composer3.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // The remembered interaction source is reused; only when the slot is empty is one
                // made by Oscillator.newInteractionSource.
                MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == companion.getEmpty() ? Oscillator.newInteractionSource(composer3) : remembered);
                Object onClick = GroupHelper.startGroupRemembered(composer3, -2047251861);
                // The click action, wrapping state as a MutableIntState with argument 23, is built
                // on the empty sentinel and remembered for later passes.
                if (onClick == companion.getEmpty()) {
                    onClick = new IntStateAction((MutableIntState) this.state, 23);
                    composer3.updateRememberedValue(onClick);
                }
                composer3.endReplaceGroup();
                Modifier clickableModifier = androidx.compose.foundation.a_2.f(fillElement, interactionSource, null, false, null, (Function0) onClick, 28);
                // Passes 216 when namedScene is the very object held in content (reference
                // equality, not equals), else 360.
                DioramaViewKt.Diorama(namedScene.scene, clickableModifier, (namedScene == this.content ? 1 : 0) != 0 ? 216 : 360, null, null, 0, null, composer3, 0, 120);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
