package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.overlay.GlanceData;
import app.overlay.OverlayContextFunction;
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

/**

/**
 * Kept outside the build (this file stays in pending/). This is SettingsComposable's default body (any id other than
 * 0 to 2: the quick-start sheet, built only by StartupTaskUnbuiltKinds with id 3), kept here with its constructor:
 * it needs the missing app.overlay.OverlayContextFunction, of which nothing in the tree shows the members. It goes
 * back into SettingsComposable's switch once that class stands.
 */
public final class SettingsComposableUnbuiltKinds implements Function2 {
    public final int $r8$classId;
    public final Context $context;

    public SettingsComposableUnbuiltKinds(Context context, int i1) {
        this.$r8$classId = i1;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1403442789, intValue4, -1, "global.tar.greatsage.service.QuickStart.show.<anonymous>.<anonymous> (QuickStart.kt:187)");
                    }
                    GlanceData glanceData = (GlanceData) OverlayController.dashboardState.getValue();
                    boolean booleanValue = ((Boolean) OverlayController.overlayVisible.getValue()).booleanValue();
                    composer4.startReplaceGroup(121976317);
                    Object rememberedValue2 = composer4.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // This action captures nothing, so it is created once and never rebuilt.
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new ClearFocusAction(22);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(121977477);
                    Context context2 = this.$context;
                    boolean changedInstance2 = composer4.changedInstance(context2);
                    Object rememberedValue3 = composer4.rememberedValue();
                    // Modes 22 and 23 of ShortcutAction are cached in separate slots, and each is
                    // rebuilt when the Context instance changes.
                    if (changedInstance2 || rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new ShortcutAction(context2, 22);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    Object rememberKey = q0.i_2.n(composer4, 121978856);
                    if (rememberKey == companion.getEmpty()) {
                        // Like the earlier no-capture action, this one is created once and kept
                        // for the life of the composition.
                        rememberKey = new DispatchLambda(20);
                        composer4.updateRememberedValue(rememberKey);
                    }
                    Function1 function1 = (Function1) rememberKey;
                    boolean changedWithKey = com.google.mediapipe.tasks.components.containers.a_2.y(composer4, 121980261, context2);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changedWithKey || rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = new ShortcutAction(context2, 23);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function04 = (Function0) rememberedValue4;
                    composer4.endReplaceGroup();
                    FlashOverview flashOverview = (FlashOverview) OverlayController.overviewState.getValue();
                    List list = (List) OverlayController.listState.getValue();
                    composer4.startReplaceGroup(121984074);
                    boolean changedInstance3 = composer4.changedInstance(context2);
                    Object rememberedValue5 = composer4.rememberedValue();
                    // Rebuilt only when the Context changes, so the sheet gets a stable callback
                    // between recompositions.
                    if (changedInstance3 || rememberedValue5 == companion.getEmpty()) {
                        rememberedValue5 = new OverlayContextFunction(context2, 1);
                        composer4.updateRememberedValue(rememberedValue5);
                    }
                    Function2 function2 = (Function2) rememberedValue5;
                    composer4.endReplaceGroup();
                    QuickStartKt.Sheet(glanceData, booleanValue, function02, function03, function1, function04, flashOverview, list, function2, composer4, 24960);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
