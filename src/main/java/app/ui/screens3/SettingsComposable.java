/*
 * Composable bodies for the settings screen, chosen by $r8$classId and sharing one Context. Id 0
 * draws an integration row for Gmail whose tap action is a remembered ShortcutAction. Id 2 passes
 * app.ui5.n3_2.a a full-width modifier, a rounded shape, the outline color and a brush built from
 * the surface color, along with a remembered SettingsComposable with id 1 as its content. Id 1
 * lays out a padded column of about-rows, some fixed and some read from DeviceInfo using the
 * context. Every branch wraps its content in the same skip check and optional tracing.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.overlay.GlanceData;
import app.overlay.OverlayController;
import app.overlay.QuickStartKt;
import app.theme.ThemeColors;
import app.ui.components3.DesignTokens;
import app.ui.components3.OrbDefaults;
import app.json2.ClearFocusAction;
import app.dashboard.DispatchLambda;

import global.tar.greatsage.data.DeviceInfo;
import global.tar.greatsage.data.FlashOverview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class SettingsComposable implements Function2 {
    /**
     * Fixed per instance; ids 0, 1 and 2 render content, and any other id returns without drawing.
     */
    public final int $r8$classId;
    public final Context $context;

    public SettingsComposable(Context context, int i1) {
        this.$r8$classId = i1;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // the composer can skip; in every other case it recomposes.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2146554348, intValue, -1, "global.tar.greatsage.ui.screens.ConnectionsPage.<anonymous> (SettingsScreen.kt:2069)");
                    }
                    DesignTokens.INSTANCE.getClass();
                    // The icon is read from a lazily built value in DesignTokens on each
                    // composition.
                    androidx.compose.ui.graphics.vector.ImageVector credentialsFn = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.lazyL22.getValue();
                    composer.startReplaceGroup(457739091);
                    Context context = this.$context;
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    // ShortcutAction is rebuilt only when a different Context instance arrives or
                    // nothing is remembered yet, so recompositions keep handing integrationRow the
                    // same Function0.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ShortcutAction(context, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    SettingsScreenKt.integrationRow(credentialsFn, "Gmail", "Read, search, send and reply from your inbox. Tap to (re)connect.", function0, composer, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(316094897, intValue2, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:851)");
                    }
                    androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 16);
                    // Built from a top arrangement and a start alignment, then installed on the
                    // node below as its measure policy.
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                    int i = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializeModifier = z0.a_2.d(composer2, padding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A missing applier is reported through invalidApplier before any node work
                    // begins.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens an inline layout node. On first insertion a new node is created from
                    // the ComposeUiNode constructor, and on later passes the existing node is
                    // reused. endNode further down closes it and must stay paired with this call.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer2);
                    // The measure policy, the resolved composition locals and, further on, the
                    // materialized modifier are written onto the node through Updater.
                    Updater.set_impl_2(nodeComposer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs from the current one, which avoids a redundant
                    // update on stable recompositions.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(i))) {
                        L0.L_2.u(i, nodeComposer, i, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materializeModifier, ComposeUiNode.Companion.getSetModifier());
                    // Each AboutRow is a label and value pair. Device, Model and OS come from
                    // DeviceInfo at composition time, with Device using the context; the other
                    // rows use fixed strings.
                    SettingsScreenKt.AboutRow("Version", "v8.20.11 (693)", composer2, 6);
                    DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                    SettingsScreenKt.AboutRow("Device", deviceInfo.getDeviceName(this.$context), composer2, 6);
                    SettingsScreenKt.AboutRow("Model", deviceInfo.getDeviceModel(), composer2, 6);
                    SettingsScreenKt.AboutRow("OS", deviceInfo.getDeviceOS(), composer2, 6);
                    SettingsScreenKt.AboutRow("Brain", "Set on the server", composer2, 54);
                    SettingsScreenKt.AboutRow("Voice", "Cartesia", composer2, 54);
                    SettingsScreenKt.AboutRow("Personality", "Great Sage", composer2, 54);
                    SettingsScreenKt.AboutRow("Master", "Alex Sample", composer2, 54);
                    SettingsScreenKt.AboutRow("Developer", "Sample Studio", composer2, 54);
                    // Closes the node opened by startReusableNode; the rows composed above become
                    // its children.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1315517546, intValue3, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:845)");
                    }
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    OrbDefaults.INSTANCE.getClass();
                    // The shape and colors come from the OrbDefaults and ThemeColors singletons,
                    // and the brush is built from the active scheme's surface color with a second
                    // argument of 1.
                    androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.spacing12;
                    ThemeColors.INSTANCE.getClass();
                    long outlineColor = ThemeColors.getOutlineColor();
                    long j = ThemeColors.activeScheme.surfaceColor;
                    // The content lambda is remembered under key 316094897, the same key the id 1
                    // branch traces, so this container hosts the about-column.
                    // rememberComposableLambda keeps one remembered lambda for that key and
                    // updates its block with the new SettingsComposable instance.
                    app.ui5.n3_2.a(fillMaxWidth, shape, outlineColor, 0L, 0.0f, 0.0f, app.math.UiUtilsKt.createScaledBrush(j, 1), ComposableLambdaKt.rememberComposableLambda(316094897, true, new SettingsComposable(this.$context, 1), composer3, 54), composer3, 12582918, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any other id (3, the quick-start sheet) is SettingsComposableUnbuiltKinds' body, not in the build.
                return Unit.INSTANCE;
        }
    }
}
