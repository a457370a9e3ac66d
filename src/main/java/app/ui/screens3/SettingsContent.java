/*
 * Composable content lambda for the settings scene host. It fills the available space with a
 * three-stop color background, then passes the current value of $state, a remembered callback and
 * a remembered composable wrapping SettingsSectionContent to a helper, keyed with the string
 * settings. Every captured state, launcher and view model is handed unchanged to
 * SettingsSectionContent; this class reads only $state itself.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingsContent implements Function3 {
    public final MutableState $state;
    public final List $items;
    public final State $settingsState;
    public final MutableState $dialogState;
    public final androidx.activity.result.ActivityResultLauncher $tileLauncher;
    public final HomeViewModel $homeViewModel;
    public final Context $context;
    public final MutableState $aboutState;
    public final androidx.activity.result.ActivityResultLauncher $permissionsLauncher;
    public final SharedPreferences prefs;
    public final MutableState $toggleState;
    public final MutableState $brainDetailState;
    public final MutableState $brainState;
    public final MutableState $voiceState;
    public final IntegrationViewModel2 $mcpViewModel;
    public final State $brainTabState;
    public final State $permissionsState;
    public final State $controlsState;
    public final State $appearanceState;

    /**
     * Parameter order differs from field order: state, state1 and state2 become $state,
     * $dialogState and $aboutState, and state3 becomes $settingsState. SettingsSectionContent is
     * built below with this same parameter order, so the two must change together.
     */
    public SettingsContent(Context context, SharedPreferences sharedPreferences, MutableState state, MutableState state1, MutableState state2, MutableState toggleState, MutableState brainDetailState, MutableState brainState, MutableState voiceState, State state3, State brainTabState, State permissionsState, State controlsState, State appearanceState, androidx.activity.result.ActivityResultLauncher tileLauncher, androidx.activity.result.ActivityResultLauncher permissionsLauncher, IntegrationViewModel2 integrationViewModel2, HomeViewModel homeViewModel, List list) {
        this.$state = state;
        this.$items = list;
        this.$settingsState = state3;
        this.$dialogState = state1;
        this.$tileLauncher = tileLauncher;
        this.$homeViewModel = homeViewModel;
        this.$context = context;
        this.$aboutState = state2;
        this.$permissionsLauncher = permissionsLauncher;
        this.prefs = sharedPreferences;
        this.$toggleState = toggleState;
        this.$brainDetailState = brainDetailState;
        this.$brainState = brainState;
        this.$voiceState = voiceState;
        this.$mcpViewModel = integrationViewModel2;
        this.$brainTabState = brainTabState;
        this.$permissionsState = permissionsState;
        this.$controlsState = controlsState;
        this.$appearanceState = appearanceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope sceneHostScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // The body is skipped only when the masked $changed bits equal 16 and the composer allows
        // skipping. A $changed of 16 gives 16 & 17 = 16 and may skip, while 17 or 0 give 17 or 0
        // and always run the body.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1094016421, iIntValue, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:252)");
            }
            // Modifier chains are immutable, so this same fill-size modifier is reused later
            // without the background added to it here.
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // There are three (position, color) stops at 0.3, 0.5 and 1.0. The last two are
            // derived from one base color, with 0.42 and 0.66.
            Pair[] colorStops = new Pair[3];
            Float f = 0.3f;
            long startColor = G0.v_2.g;
            colorStops[0] = new Pair(f, G0.v_2.a(startColor));
            Float f1 = 0.5f;
            long shadeColor = G0.v_2.b;
            long c1 = G0.v_2.c(shadeColor, 0.42f);
            colorStops[1] = new Pair(f1, G0.v_2.a(c1));
            Float f2 = 1.0f;
            long c2 = G0.v_2.c(shadeColor, 0.66f);
            colorStops[2] = new Pair(f2, G0.v_2.a(c2));
            e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(fillElement, G0.P_2.p(colorStops, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
            // Reading $state during composition subscribes this group to it, so a change to the
            // string recomposes this lambda.
            String str = (String) this.$state.getValue();
            composer.startReplaceGroup(-246489395);
            Object objRememberedValue = composer.rememberedValue();
            // The callback is created only on first composition and stored in the slot table.
            // Later recompositions get the same instance back, which keeps the argument stable.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DrawLambda2(28);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            // The composable lambda is remembered under a fixed key with tracking on. It keeps its
            // identity across recompositions while picking up the newly captured values.
            androidx.glance.appwidget.protobuf.a0_2.b(str, fillElement, function1, null, "settings", null, ComposableLambdaKt.rememberComposableLambda(-1908541105, true, new SettingsSectionContent(this.$context, this.prefs, this.$state, this.$dialogState, this.$aboutState, this.$toggleState, this.$brainDetailState, this.$brainState, this.$voiceState, this.$settingsState, this.$brainTabState, this.$permissionsState, this.$controlsState, this.$appearanceState, this.$tileLauncher, this.$permissionsLauncher, this.$mcpViewModel, this.$homeViewModel, this.$items), composer, 54), composer, 1597872, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previously emitted content is kept
            // as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
