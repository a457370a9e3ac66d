/*
 * Supplies three composable bodies chosen by contentVariant: a Box that holds the caller's inner
 * field with a placeholder while the text is empty, a lazy-list section header, and a full-width
 * button label. The first constructor takes the variant as an argument and the second always sets
 * 2. Any value other than 0 or 1 reaches the label branch. The text and listening fields are read
 * differently in each branch. Each branch follows the same pattern: it skips when the change flags
 * and the composer allow it, and otherwise emits UI between optional trace markers.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import app.layout.Divider;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.components2.ThinkingOrbsKt;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import compose.canvas.Color2;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class ComposeContentLambda implements Function3 {
    // 0: chat input placeholder box, 1: focus section header, 2: quiz button label
    public final int contentVariant;
    public final String text;
    /**
     * Picks the placeholder wording in variant 0, the header subtitle in variant 1 and the label
     * colour in variant 2.
     */
    public final boolean listening;

    public ComposeContentLambda(String str, int i, boolean z) {
        this.contentVariant = i;
        this.text = str;
        this.listening = z;
    }

    public ComposeContentLambda(boolean z, String str) {
        this.contentVariant = 2;
        this.listening = z;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.contentVariant) {
            case 0: {
                Function2 inner = (Function2) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                // When the caller gave no change information for inner (bits under mask 6 are
                // clear), the composer is asked; 4 marks inner as changed and 2 as unchanged.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changedInstance(inner) ? 4 : 2;
                }
                // The body is skipped only if the flags masked by 19 equal 18 (inner reported
                // unchanged, lowest bit clear, bit 16 set) and the composer is skipping. For
                // example, flags 18 skip, while flags 20 give 16 after masking and recompose.
                if (($changed & 19) != 18 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1591185759, $changed, -1, "global.tar.greatsage.ui.screens.ChatInput.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:2509)");
                    }
                    Alignment contentAlignment = Alignments.boxContentAlignment;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(contentAlignment, false);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
                    ComposeNodes.Companion.getClass();
                    Function0 factory$iv = NodeSetters.nodeConstructor;
                    // A missing applier means the node cannot be attached, so this case is
                    // reported through invalidApplier before any node work.
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    // A new node is created only on first composition (inserting). On
                    // recomposition the existing node is reused, so the setters below update it
                    // rather than rebuild it.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory$iv);
                    } else {
                        $composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl($composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, localMap, NodeSetters.setLocalMap);
                    Function2 setCompositeKeyHash$iv = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current hash, which avoids a redundant write on every
                    // recomposition.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        L0.L_2.u(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash$iv);
                    }
                    Updater.set_impl_2(nodeComposer, modifier, NodeSetters.setModifier);
                    // The outer replace group wraps the whole placeholder conditional, so the
                    // group structure stays stable whether or not a placeholder is shown.
                    $composer.startReplaceGroup(-422349882);
                    // The placeholder appears only while the text is empty; any typed character
                    // removes it and leaves just the inner field.
                    if (this.text.length() == 0) {
                        if (this.listening) {
                            // Distinct group keys for the two placeholder branches let the
                            // composer tell them apart when listening flips.
                            $composer.startReplaceGroup(-422347232);
                            androidx.glance.appwidget.protobuf.a0_2.M("Listening\u2026", TextUnitKt.getSp(14), $composer, 54);
                            $composer.endReplaceGroup();
                        } else {
                            $composer.startReplaceGroup(-422345124);
                            ThemeColors.INSTANCE.getClass();
                            TextComposable.Text("Message Sage...", null, ThemeColors.activeScheme.secondaryText, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
                            $composer.endReplaceGroup();
                        }
                    }
                    $composer.endReplaceGroup();
                    // Inner is drawn inside the same Box after the placeholder and receives only
                    // its own change bits (mask 14) from the flags.
                    inner.invoke($composer, $changed & 14);
                    // endNode must pair with startReusableNode above, or the composition's node
                    // tree goes out of step.
                    $composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // The body runs unless the flags masked by 17 equal 16 and the composer allows
                // skipping; the item scope is only null-checked.
                if (($changed3 & 17) != 16 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-349514716, $changed3, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:202)");
                    }
                    // The subtitle switches on listening: true gives "in session" and false gives
                    // "screen time today", with text used as the heading.
                    String str = this.listening ? "in session" : "screen time today";
                    ThinkingOrbsKt.sectionHead(this.text, str, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BoxScope $this$DojoSlab = (BoxScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $changed4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$DojoSlab, "$this$DojoSlab");
                if (($changed4 & 17) != 16 || !$composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1962650425, $changed4, -1, "global.tar.greatsage.ui.screens.QuizSolidButton.<anonymous> (JapaneseTopicQuiz.kt:921)");
                    }
                    long fontSize = TextUnitKt.getSp(17);
                    androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.buttonWeight;
                    long textColor;
                    // When listening is true the label uses the contrast colour; when false it
                    // uses the secondary colour from ThemeColors2.
                    if (this.listening) {
                        ThemeColors2.INSTANCE.getClass();
                        textColor = Color2.contrastColor;
                    } else {
                        ThemeColors2.INSTANCE.getClass();
                        textColor = ThemeColors2.getSecondaryColor();
                    }
                    Modifier modifier = androidx.compose.foundation.layout.a_2.n(0.0f, 17, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                    androidx.compose.ui.text.style.TextAlign textAlign = r1.i_2.a(3);
                    TextComposable.Text(this.text, modifier, textColor, fontSize, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, $composer3, 199728, 0, 130512);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
