/*
 * Keeps the overlay-permission flag current each time the lifecycle owner resumes, and runs an
 * action that was left waiting for that permission. overlayGranted is refreshed from the system,
 * then pendingAction is checked. A pending "bubble" turns on the wake-word setting and then shows
 * the floating bubble, or opens accessibility settings if accessibility is not yet enabled or
 * connected. Any other non-null pending value turns on the voice listener and starts
 * WakeWordLauncher.
 */
package app.ui.screens3;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dashboard.HomeViewModel;
import app.overlay.AccessibilityHelper;
import app.overlay.FloatingBubble;
import app.overlay.WakeWordLauncher;
import kotlin.jvm.internal.Intrinsics;

import global.tar.greatsage.service.SageAccessibilityService;
import global.tar.greatsage.service.WakeWordService;

public final class PermissionResumeObserver implements LifecycleEventObserver {
    public final Context appContext;
    public final HomeViewModel viewModel;
    public final MutableState overlayGranted;
    public final MutableState pendingAction;

    public PermissionResumeObserver(Context context, HomeViewModel homeViewModel, MutableState mutableState, MutableState mutableState2) {
        this.appContext = context;
        this.viewModel = homeViewModel;
        this.overlayGranted = mutableState;
        this.pendingAction = mutableState2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Context context = this.appContext;
            // The flag is refreshed first so that the check below reads the value the system
            // reports now, not the one from before the user left the screen.
            this.overlayGranted.setValue(Boolean.valueOf(Settings.canDrawOverlays(context)));
            // Finish the action that was waiting for the overlay permission
            if (((String) this.pendingAction.getValue()) != null && ((Boolean) this.overlayGranted.getValue()).booleanValue()) {
                String str = (String) this.pendingAction.getValue();
                // Cleared before the action runs so that a later resume cannot repeat it. While
                // the permission is still denied, the value stays pending for the next resume.
                this.pendingAction.setValue(null);
                if (Intrinsics.areEqual(str, "bubble")) {
                    this.viewModel.settingsRepository.updateWakeWordEnabled(true);
                    SageAccessibilityService.Companion.getClass();
                    // The bubble is shown only when accessibility is already on. Otherwise the
                    // user is sent to settings. The pending value is already cleared, so coming
                    // back from there does not show the bubble by itself.
                    if (!AccessibilityHelper.isEnabledOrConnected(context)) {
                        AccessibilityHelper.openAccessibilitySettings(context);
                    } else {
                        FloatingBubble.Companion.getInstance(context).show();
                    }
                } else {
                    // Any pending value other than "bubble" takes this path, not only one
                    // particular key.
                    this.viewModel.settingsRepository.updateVoiceListenerEnabled(true);
                    WakeWordService.Companion.getClass();
                    WakeWordLauncher.start(context);
                }
            }
        }
    }
}
