/*
 * Switch handler for two settings toggles that need a system permission before a feature is
 * enabled. Mode 0 drives the wake word setting and the floating bubble; any other mode drives the
 * voice listener setting and WakeWordService. Turning a toggle on while the Boolean in
 * overlayState is false does not touch the stored setting. Instead it writes "bubble" or "wake"
 * into voiceState to record which toggle asked, then opens the system overlay permission screen.
 * Turning a toggle off writes false first and only then shuts the feature down.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;

import app.dashboard.HomeViewModel;
import app.overlay.AccessibilityHelper;
import app.overlay.FloatingBubble;
import app.overlay.ShowBubbleRunnable;
import app.overlay.WakeWordLauncher;
import global.tar.greatsage.service.SageAccessibilityService;
import global.tar.greatsage.service.WakeWordService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionToggleCallback implements Function1 {
    public final int mode;
    public final Context context;
    public final HomeViewModel viewModel;
    public final MutableState overlayState;
    public final MutableState voiceState;

    public PermissionToggleCallback(Context context, HomeViewModel homeViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.context = context;
        this.viewModel = homeViewModel;
        this.overlayState = mutableState;
        this.voiceState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.voiceState;
        State state = this.overlayState;
        HomeViewModel homeViewModel = this.viewModel;
        Context context = this.context;
        int i = this.mode;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                if (bool.booleanValue()) {
                    ProvidableCompositionLocal providableCompositionLocal = SettingsScreenKt.LocalPageTitle;
                    if (!((Boolean) state.getValue()).booleanValue()) {
                        mutableState.setValue("bubble");
                        // The package: URI limits the system screen to this app's own entry.
                        context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())));
                    } else {
                        SageAccessibilityService.Companion.getClass();
                        // The setting is saved as true whether or not the accessibility service is
                        // running. Only a running service shows the bubble now; otherwise the user
                        // is sent to accessibility settings.
                        if (AccessibilityHelper.isEnabledOrConnected(context)) {
                            homeViewModel.settingsRepository.updateWakeWordEnabled(true);
                            FloatingBubble.Companion.getInstance(context).show();
                        } else {
                            homeViewModel.settingsRepository.updateWakeWordEnabled(true);
                            AccessibilityHelper.openAccessibilitySettings(context);
                        }
                    }
                } else {
                    homeViewModel.settingsRepository.updateWakeWordEnabled(false);
                    FloatingBubble bubble = FloatingBubble.Companion.getInstance(context);
                    // The bubble is driven through a runnable posted to the bubble's own handler,
                    // not called on the current thread.
                    bubble.handler.post(new ShowBubbleRunnable(bubble, 1));
                }
                return unit;
            default:
                if (bool.booleanValue()) {
                    ProvidableCompositionLocal providableCompositionLocal2 = SettingsScreenKt.LocalPageTitle;
                    if (!((Boolean) state.getValue()).booleanValue()) {
                        mutableState.setValue("wake");
                        context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())));
                    } else {
                        homeViewModel.settingsRepository.updateVoiceListenerEnabled(true);
                        WakeWordService.Companion.getClass();
                        WakeWordLauncher.start(context);
                    }
                } else {
                    homeViewModel.settingsRepository.updateVoiceListenerEnabled(false);
                    WakeWordService.Companion.getClass();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Stopping uses an explicit Intent for WakeWordService; stopService has no
                    // effect when that service is not running.
                    context.stopService(new Intent(context, WakeWordService.class));
                }
                return unit;
        }
    }
}
