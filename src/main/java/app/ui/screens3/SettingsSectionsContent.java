/*
 * Composes a fixed settings block: one layout node, whose measure policy comes from a top
 * arrangement and start alignment, holding four toggle rows. Each row gets an icon, a title, a
 * subtitle, an initial boolean and a change callback. Each callback is a JobLambda(22) kept in the
 * composition so that recomposition reuses it.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.JobLambda;
import app.ui.components3.DesignTokens;
import androidx.compose.ui.node.ComposeUiNode;

public final class SettingsSectionsContent implements kotlin.jvm.functions.Function2 {
    /**
     * The object holds no state, so one shared instance serves every call site.
     */
    public static final SettingsSectionsContent INSTANCE = new SettingsSectionsContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 forces a run, and bits 0–1 equal to 2 mean nothing changed. Flags 2 with a
        // composer that may skip skip the whole block, while flags 3 or 0 run it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1905280794, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-11.<anonymous> (SettingsScreen.kt:1828)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The measure policy is paired with the node opened below, which receives the four
            // rows as its children.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier, so this fails immediately without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // First composition creates the node; later passes reuse it and rewrite only the
            // properties that differ.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insertion or when the remembered Integer differs;
            // otherwise the write is skipped.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                L0.L_2.u(compoundKeyHash, nodeComposer, compoundKeyHash, nodeSetter);
            }
            Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            DesignTokens.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector rememberComposableLambda = SettingsIcons.getSoundIcon();
            // Each callback lives in its own group with a distinct key. The Empty sentinel appears
            // only the first time, so JobLambda(22) is allocated once and the same object is
            // handed back on every recomposition, keeping ToggleRow's input stable.
            composer.startReplaceGroup(596144903);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new JobLambda(22);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The fourth argument is true here and for Voice Mode and Notifications, and false
            // only for Hey Sage.
            SettingsBlocksKt.ToggleRow(rememberComposableLambda, "Sound & haptics", "Physical feedback for taps, tools and rewards", true, (kotlin.jvm.functions.Function1) rememberedValue, false, composer, 28080, 32);
            androidx.compose.ui.graphics.vector.ImageVector rememberComposableLambda2 = SettingsIcons.getVoiceIcon();
            composer.startReplaceGroup(596147879);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new JobLambda(22);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            SettingsBlocksKt.ToggleRow(rememberComposableLambda2, "Voice Mode", "Speech-to-speech conversations", true, (kotlin.jvm.functions.Function1) rememberedValue2, false, composer, 28080, 32);
            androidx.compose.ui.graphics.vector.ImageVector rememberComposableLambda3 = (androidx.compose.ui.graphics.vector.ImageVector) SettingsIcons.wakeIcon$delegate.getValue();
            composer.startReplaceGroup(596150535);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new JobLambda(22);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            SettingsBlocksKt.ToggleRow(rememberComposableLambda3, "Hey Sage", "Wake her by voice", false, (kotlin.jvm.functions.Function1) rememberedValue3, false, composer, 28080, 32);
            androidx.compose.ui.graphics.vector.ImageVector rememberComposableLambda4 = (androidx.compose.ui.graphics.vector.ImageVector) SettingsIcons.notificationsIcon$delegate.getValue();
            composer.startReplaceGroup(596153607);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new JobLambda(22);
                composer.updateRememberedValue(rememberedValue4);
            }
            composer.endReplaceGroup();
            SettingsBlocksKt.ToggleRow(rememberComposableLambda4, "Notifications", "Reminders and nudges", true, (kotlin.jvm.functions.Function1) rememberedValue4, false, composer, 28080, 32);
            // The node closes only after all four rows so they attach as its children. The trace
            // end pairs with the start under the same condition.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
