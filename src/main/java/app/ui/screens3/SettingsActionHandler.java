/*
 * Shared handler for settings and dashboard callbacks, where the variant fixed at construction
 * decides what the argument means. Variants 0 to 2 play a tap haptic and store the argument in the
 * state. Variant 3 checks whether this app is the default dialer. Variant 4 turns a picked image
 * into a data URI. Variants 5 to 8 take a Boolean to start recording or to store and persist
 * settings. Any other variant rechecks the fine-location permission.
 */
package app.ui.screens3;

import android.content.Context;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import app.call.CallManager;
import app.chart.ArtImageKt;
import kotlin.jvm.functions.Function1;
import app.gesture.KitsunePrefs;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.meetings.RecordingController;
import app.overlay.WakeScheduler;
import app.ui.screens2.ScreenComposables;
import global.tar.greatsage.data.MusicStore;
import global.tar.greatsage.data.SystemQuest;
import text.search.StringUtils;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;

import java.io.InputStream;
import java.util.Map;
import androidx.core.content.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class SettingsActionHandler implements Function1 {
    public final int variant;
    public final Context context;
    public final MutableState state;

    public SettingsActionHandler(Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        Context context = this.context;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                String str = (String) arg;
                Intrinsics.checkNotNullParameter(str, "it");
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap);
                mutableState.setValue(str);
                return Unit.INSTANCE;
            case 1:
                SystemQuest systemQuest = (SystemQuest) arg;
                Intrinsics.checkNotNullParameter(systemQuest, "it");
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap);
                mutableState.setValue(systemQuest);
                return Unit.INSTANCE;
            case 2:
                SystemQuest systemQuest2 = (SystemQuest) arg;
                Intrinsics.checkNotNullParameter(systemQuest2, "it");
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap);
                mutableState.setValue(systemQuest2);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(arg, "it");
                CallManager callManager = CallManager.INSTANCE;
                callManager.getClass();
                // Whether this app is currently the default dialer
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(TelecomManager.class);
                // If no TelecomManager is available, null is compared with the package name, so
                // the state becomes false.
                mutableState.setValue(Boolean.valueOf(Intrinsics.areEqual(telecomManager != null ? telecomManager.getDefaultDialerPackage() : null, context.getPackageName())));
                return Unit.INSTANCE;
            case 4:
                Uri uri = (Uri) arg;
                // A null Uri leaves the state untouched.
                if (uri != null) {
                    Object result = null;
                    try {
                        String type = context.getContentResolver().getType(uri);
                        if (type == null) {
                            // Falls back to JPEG when the resolver reports no MIME type.
                            type = "image/jpeg";
                        }
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            byte[] readBytes;
                            try {
                                readBytes = ArtImageKt.readBytes(openInputStream);
                            } catch (Throwable th) {
                                // The stream is closed on both the failure path and the success
                                // path; on failure the error is rethrown and caught by the outer
                                // handler.
                                ScreenComposables.closeWithSuppressed(openInputStream, th);
                                throw th;
                            }
                            ScreenComposables.closeWithSuppressed(openInputStream, null);
                            // Images larger than 9 MiB are ignored
                            if (readBytes.length <= 9437184) {
                                // Flag 2 is Base64.NO_WRAP, so the encoded text has no line
                                // breaks. A 10 MiB file fails the size check, leaves result null
                                // and clears the state.
                                result = "data:" + type + ";base64," + Base64.encodeToString(readBytes, 2);
                            }
                        }
                    } catch (Throwable th) {
                        // Any read failure also ends with the state set to null.
                        result = ResultKt.createFailure(th);
                    }
                    if (result instanceof Failure) {
                        result = null;
                    }
                    mutableState.setValue((String) result);
                }
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) arg).booleanValue()) {
                    RecordingController recordingController = RecordingController.INSTANCE;
                    // The current state text is trimmed, and blank input becomes a null label: "
                    // " starts the recording with no label.
                    String label = StringUtils.trim((String) mutableState.getValue()).toString();
                    if (StringsKt.isBlank(label)) {
                        label = null;
                    }
                    recordingController.getClass();
                    // Nothing happens when the argument is false.
                    RecordingController.startRecording(context, label);
                }
                return Unit.INSTANCE;
            case 6:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue));
                // The state is updated before the value is persisted through MusicStore.
                MusicStore.INSTANCE.setShorten(context, booleanValue);
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue2 = ((Boolean) arg).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue2));
                WakeScheduler.INSTANCE.getClass();
                // apply() updates the in-memory preference at once, so the new "wake" value is
                // already stored when scheduleWakeAlarm runs.
                context.getApplicationContext().getSharedPreferences("kitsune", 0).edit().putBoolean("wake", booleanValue2).apply();
                WakeScheduler.scheduleWakeAlarm(context);
                return Unit.INSTANCE;
            case 8:
                boolean booleanValue3 = ((Boolean) arg).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue3));
                KitsunePrefs.INSTANCE.getClass();
                Intrinsics.checkNotNullParameter(context, "c");
                // Writes to the same "kitsune" preferences file as the wake flag, but no alarm is
                // scheduled.
                context.getApplicationContext().getSharedPreferences("kitsune", 0).edit().putBoolean("inApp", booleanValue3).apply();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Map) arg, "it");
                // The result map is only null-checked. The state becomes true only if the
                // permission check returns 0, which is PERMISSION_GRANTED.
                mutableState.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0));
                return Unit.INSTANCE;
        }
    }
}
