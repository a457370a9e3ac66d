/*
 * Two composable bodies for the voice island, chosen by classId, that pick their content from the
 * $active flag and the RuleCheck suppliers. classId 0 shows the orb when inactive, and a status
 * shimmer or label when active. Any other classId shows content for each state ordinal when
 * inactive; when active, it shows the assistant text, a level wave or an e0.f_2.b call. Each
 * branch opens its own replace group with a distinct key and closes it before leaving, so Compose
 * keeps the slot contents of different branches apart when the choice changes.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.actions.AssistantState;
import app.chart.StateInitializer;
import app.common.ComposeHelpers;
import app.overlay.OverlayUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoiceStateContent implements Function2 {
    public final int classId;
    public final Function0 $active;
    public final RuleCheck $render;

    public VoiceStateContent(Function0 stateReader, RuleCheck ruleCheck, int i) {
        this.classId = i;
        this.$active = stateReader;
        this.$render = ruleCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1086324203, intValue, -1, "example.app.ui.island.SageIsland.voice.<anonymous> (SageIsland.kt:133)");
                    }
                    // $active is invoked on each composition, and its value chooses between the
                    // outer groups keyed 136909852 and -826879989.
                    if (!((Boolean) this.$active.invoke())) {
                        composer.startReplaceGroup(136909852);
                        // Ordinals 0 to 4 each map to one view; any other ordinal ends in the
                        // exception returned by OverlayUtilsKt.createFalseState.
                        int ordinal = ((AssistantState) this.$render.stateSupplier.invoke()).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw OverlayUtilsKt.createFalseState(composer, -826867546);
                                        }
                                        composer.startReplaceGroup(-826859344);
                                        // The final mask 28 (binary 11100) marks the third to
                                        // fifth arguments as defaulted, so the 0L, null and 0.0f
                                        // placeholders are ignored.
                                        FlowBodyKt.islandLabel("Again?", IslandColors.Pink, 0L, null, 0.0f, composer, 6, 28);
                                        composer.endReplaceGroup();
                                    } else {
                                        // The level source is created once at this position as
                                        // StateInitializer(11) and reused on later compositions.
                                        // The two endReplaceGroup calls that follow close the
                                        // groups for the two keys passed here.
                                        Object remembered = OverlayUtilsKt.rememberedValueInGroups(-826862389, -826862091, composer);
                                        if (remembered == Composer.Companion.getEmpty()) {
                                            remembered = new StateInitializer(11);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        Function0 levels = (Function0) remembered;
                                        composer.endReplaceGroup();
                                        // Mask 16 defaults only the fifth argument, so blue, 4 and
                                        // 18 are used.
                                        FlowBodyKt.wave(levels, IslandColors.Blue, 4, 18, 0.0f, composer, 3462, 16);
                                        composer.endReplaceGroup();
                                    }
                                } else {
                                    composer.startReplaceGroup(-826864379);
                                    // Mask 6 defaults the second and third arguments.
                                    FlowBodyKt.shimmer("Thinking", 0L, 0.0f, composer, 6, 6);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(-826866145);
                                // Mask 30 defaults every argument after the live levelSupplier.
                                FlowBodyKt.wave(this.$render.levelSupplier, 0L, 0, 0.0f, 0.0f, composer, 0, 30);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-826857169);
                            FlowBodyKt.islandLabel("Sage", IslandColors.Translucent, 0L, null, 0.0f, composer, 6, 28);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-826879989);
                        Function0 textSupplier = this.$render.textSupplier;
                        // textSupplier is invoked up to three times here: for the null test, for
                        // the bead text, and for the bead color that parseColor derives from the
                        // same text.
                        if (textSupplier.invoke() != null && (Boolean) this.$render.showTextSupplier.invoke()) {
                            composer.startReplaceGroup(-826878565);
                            FlowBodyKt.toolBead((String) textSupplier.invoke(), true, false, ComposeHelpers.parseColor((String) textSupplier.invoke()), 20, composer, 25008, 0);
                            composer.endReplaceGroup();
                        } else if (this.$render.stateSupplier.invoke() == AssistantState.LISTENING) {
                            composer.startReplaceGroup(-826874482);
                            // Mask 22 (binary 10110) defaults the second, third and fifth
                            // arguments, keeping 30 as the fourth.
                            FlowBodyKt.wave(this.$render.levelSupplier, 0L, 0, 30, 0.0f, composer, 3072, 22);
                            composer.endReplaceGroup();
                        } else if (this.$render.stateSupplier.invoke() == AssistantState.SPEAKING) {
                            // Uses its own key pair, so this remembered StateInitializer(11) is
                            // separate from the one kept in the inactive branch.
                            Object remembered = OverlayUtilsKt.rememberedValueInGroups(-826871797, -826871499, composer);
                            if (remembered == Composer.Companion.getEmpty()) {
                                remembered = new StateInitializer(11);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 levels = (Function0) remembered;
                            composer.endReplaceGroup();
                            // Same wave setup as in the inactive branch, but with 5 and 26 in
                            // place of 4 and 18.
                            FlowBodyKt.wave(levels, IslandColors.Blue, 5, 26, 0.0f, composer, 3462, 16);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-826869271);
                            // Passes a modifier built from 26 on Modifier.Companion to e0.f_2.b.
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(androidx.compose.ui.Modifier.Companion, 26), composer, 6);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1809614636, intValue2, -1, "example.app.ui.island.SageIsland.voice.<anonymous> (SageIsland.kt:128)");
                    }
                    // When inactive, shows the orb at size 24; when active, shows the status text,
                    // shimmered in THINKING and as a plain label otherwise.
                    if (!((Boolean) this.$active.invoke())) {
                        composer2.startReplaceGroup(-826889157);
                        FlowBodyKt.voiceOrb(this.$render, 24, composer2, 48);
                        composer2.endReplaceGroup();
                    } else if (this.$render.stateSupplier.invoke() == AssistantState.THINKING) {
                        composer2.startReplaceGroup(-826886922);
                        // Mask 2 defaults only the second argument and keeps 132 as the third.
                        FlowBodyKt.shimmer(VoiceStatus.statusText(VoiceStatus.INSTANCE, this.$render), 0L, 132, composer2, 384, 2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-826885129);
                        String statusText = VoiceStatus.statusText(VoiceStatus.INSTANCE, this.$render);
                        // IDLE uses IslandColors.Translucent and other states use
                        // VoiceStatus.statusColor; mask 12 defaults the third and fourth arguments
                        // and keeps 132 as the fifth.
                        FlowBodyKt.islandLabel(statusText, this.$render.stateSupplier.invoke() == AssistantState.IDLE ? IslandColors.Translucent : VoiceStatus.statusColor(VoiceStatus.INSTANCE, this.$render), 0L, null, 132, composer2, 24576, 12);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
