package app.ui.screens3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.auth.AuthStore;
import app.mast.IcarusBridge;
import app.overlay.MusicBatchState;
import app.overlay.OverlayController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action bound to a Context, chosen by kind. Kind 0 is the dashboard's snowball card (the map lives on Icarus: opens the Icarus app, or its store page when
 * it is not installed); 3 is the settings' Gmail row ("Tap to (re)connect": the Google sign-in page in the browser); 13 is the Mast guard card's accessibility step
 * (Android's accessibility settings); 14 is the playlist page's Stop of a running save batch; 15 is the music room's notifications-off banner (the app's notification
 * settings); 22 is the quick-start sheet's onHidden (the sheet has slid out: its window is removed); 23 is the sheet's header tap (opens the app and slides the sheet out);
 * 26 is the speech engine's token provider (the device token).
 */
public final class ShortcutAction implements Function0 {
    public final Context context;
    public final int kind;

    public ShortcutAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(IcarusBridge.PACKAGE);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK: the context need not be an Activity.
                this.context.startActivity(launch != null ? launch.addFlags(268435456) : IcarusBridge.none(this.context));
                return Unit.INSTANCE;
            }
            case 3: {
                // The same sign-in start as the integration screen's Google connect.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/auth/google/start?app_redirect=greatsage%3A%2F%2Fauth%2Fcallback"));
                intent.addFlags(268435456);
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 13:
                app.overlay.AccessibilityHelper.openAccessibilitySettings(this.context);
                return Unit.INSTANCE;
            case 14:
                MusicBatchState.clearMusicBatch(this.context);
                return Unit.INSTANCE;
            case 15: {
                Intent settings = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                settings.putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName());
                settings.addFlags(268435456);
                this.context.startActivity(settings);
                return Unit.INSTANCE;
            }
            case 22:
                OverlayController.dismissOverlay(this.context);
                return Unit.INSTANCE;
            case 23: {
                Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
                if (launch != null) {
                    this.context.startActivity(launch.addFlags(268435456));
                }
                // The sheet slides out; its onHidden (kind 22) then removes the window.
                OverlayController.overlayVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 26:
                return AuthStore.getDeviceToken(this.context);
            default:
                throw new IllegalStateException("ShortcutAction kind " + this.kind);
        }
    }
}
