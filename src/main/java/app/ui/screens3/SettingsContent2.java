/*
 * Composable content that routes settings-screen values into SceneHost.show. Nineteen captured
 * values go unchanged into a SettingsContent lambda, which rememberComposableLambda keeps stable.
 * screenContent and height go straight to SceneHost.show, and height only chooses between two
 * numbers. Nothing in this class reads or writes the states or the preferences; it only passes
 * them on.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.SceneHost;
import app.scene2.SettingsCompanion;
import app.scene2.SettingsScreen;
import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SettingsContent2 implements Function2<Composer, Integer, Object> {

    /**
     * Passed as the first argument of SceneHost.show and never handed to SettingsContent.
     */
    public final SettingsScreen screenContent;

    /**
     * Only its sign matters: a negative value picks 216, and zero or a positive value picks 108.
     */
    public final int height;

    public final MutableState threadFilter;

    /**
     * A plain List, not a State, so SettingsContent only sees a different list when this wrapper
     * is built again with one.
     */
    public final List threadItems;

    public final State isLoading;

    public final MutableState showSheet;

    public final androidx.activity.result.ActivityResultLauncher onThreadPick;

    public final HomeViewModel navigator;

    public final Context context;

    public final MutableState voiceState;

    public final androidx.activity.result.ActivityResultLauncher onBack;

    public final SharedPreferences prefs;

    public final MutableState voiceEnabled;

    public final MutableState darkTheme;

    public final MutableState notifyEnabled;

    public final MutableState autoSave;

    public final IntegrationViewModel2 settingsRepo;

    public final State versionText;

    public final State storageUsed;

    public final State modelName;

    public final State isPremium;

    /**
     * The parameter order differs from the order SettingsContent takes, so adding a value means
     * editing both this signature and the call in invoke.
     */
    public SettingsContent2(SettingsScreen screenContent, int height, MutableState threadFilter, List threadItems, State isLoading, MutableState showSheet, androidx.activity.result.ActivityResultLauncher onThreadPick, HomeViewModel navigator, Context context, MutableState voiceState, androidx.activity.result.ActivityResultLauncher onBack, SharedPreferences prefs, MutableState voiceEnabled, MutableState darkTheme, MutableState notifyEnabled, MutableState autoSave, IntegrationViewModel2 settingsRepo, State versionText, State storageUsed, State modelName, State isPremium) {
        this.screenContent = screenContent;
        this.height = height;
        this.threadFilter = threadFilter;
        this.threadItems = threadItems;
        this.isLoading = isLoading;
        this.showSheet = showSheet;
        this.onThreadPick = onThreadPick;
        this.navigator = navigator;
        this.context = context;
        this.voiceState = voiceState;
        this.onBack = onBack;
        this.prefs = prefs;
        this.voiceEnabled = voiceEnabled;
        this.darkTheme = darkTheme;
        this.notifyEnabled = notifyEnabled;
        this.autoSave = autoSave;
        this.settingsRepo = settingsRepo;
        this.versionText = versionText;
        this.storageUsed = storageUsed;
        this.modelName = modelName;
        this.isPremium = isPremium;
    }

    @Override
    public final Object invoke(Composer composer, Integer changed) {
        // The whole group is skipped when the low two bits of changed equal 2 and the composer can
        // skip; otherwise the scene is emitted again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1158481287, changed, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:251)");
            }
            // rememberComposableLambda keeps one lambda instance across recompositions and swaps
            // in the newly built SettingsContent each time, so SceneHost gets a stable reference
            // while the captured values stay current.
            ComposableLambda composableRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1094016421, true, new SettingsContent(this.context, this.prefs, this.threadFilter, this.showSheet, this.voiceState, this.voiceEnabled, this.darkTheme, this.notifyEnabled, this.autoSave, this.isLoading, this.versionText, this.storageUsed, this.modelName, this.isPremium, this.onThreadPick, this.onBack, this.settingsRepo, this.navigator, this.threadItems), composer, 54);
            SettingsCompanion companion = SettingsScreen.Companion;
            // Example: a height of -1 gives 216, and a height of 0 or 300 gives 108; 0.45f and the
            // remembered lambda are passed through unchanged.
            SceneHost.show(this.screenContent, null, null, null, this.height < 0 ? 216 : 108, 0.45f, composableRememberComposableLambda, composer, 1769480, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
