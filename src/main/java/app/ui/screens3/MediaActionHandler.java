/*
 * A Function0 callback with two behaviours chosen by mode. Mode 0 creates a cache file for a
 * camera capture, gets a FileProvider Uri for it, stores the Uri in the shared state and launches
 * the launcher with it. Any other mode clears RecordingController's pending error. It then starts
 * a recording titled from the state's trimmed text when RECORD_AUDIO is granted, and otherwise
 * asks the launcher for that permission. The shared MutableState therefore holds a Uri in mode 0
 * and a String in the other mode.
 */
package app.ui.screens3;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import app.meetings.MeetingsScreenKt;
import app.meetings.RecordingController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class MediaActionHandler implements Function0 {
                public final int $mode;
                public final Context $context;
                public final ActivityResultLauncher $permLauncher;
                /**
                 * Written with the capture Uri in mode 0 and read as a String title in any other
                 * mode, so it must hold a non-null String there.
                 */
                public final MutableState $pendingCameraUri$delegate;

                public MediaActionHandler(Context context, ActivityResultLauncher permissionLauncher, MutableState mutableState, int mode) {
                    this.$mode = mode;
                    this.$context = context;
                    this.$permLauncher = permissionLauncher;
                    this.$pendingCameraUri$delegate = mutableState;
                }

                @Override
                public final Object invoke() {
                    Unit unit = Unit.INSTANCE;
                    ActivityResultLauncher permissionLauncher = this.$permLauncher;
                    MutableState mutableState = this.$pendingCameraUri$delegate;
                    Context context = this.$context;
                    switch (this.$mode) {
                        case 0:
                            try {
                                // Captures go into cacheDir/captures, named cap-<current
                                // millis>.jpg; an existing directory is fine for mkdirs.
                                File file = new File(context.getCacheDir(), "captures");
                                file.mkdirs();
                                File file2 = new File(file, "cap-" + System.currentTimeMillis() + ".jpg");
                                // The authority is the package name plus ".fileprovider";
                                // getUriForFile throws IllegalArgumentException when the file lies
                                // outside the provider's configured paths, and the catch below
                                // handles that.
                                Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
                                // The Uri is stored before the launch, so it is already in the
                                // state when the launcher returns.
                                mutableState.setValue(uriForFile);
                                Intrinsics.checkNotNull(uriForFile);
                                permissionLauncher.launch(uriForFile);
                            } catch (Exception e) {
                                Log.e("ChatScreen", "camera launch failed: " + e.getMessage());
                            }
                            return Unit.INSTANCE;
                        default:
                            {
                                L7.U_2 resultState = RecordingController.pendingError;
                                String noText = null;
                                // Clears any earlier error before a new attempt.
                                resultState.setValue(null);
                                if (RecordingController.hasRecordAudioPermission(context)) {
                                    androidx.compose.foundation.shape.RoundedCornerShape shape = MeetingsScreenKt.getCardShape();
                                    // Trimmed title, with blank mapped to null: "  Standup "
                                    // becomes "Standup", and "   " becomes null.
                                    String text = kotlin.text.StringsKt.trim((String) mutableState.getValue()).toString();
                                    RecordingController.startRecording(context, !kotlin.text.StringsKt.isBlank(text) ? text : noText);
                                } else {
                                    // Without the permission only the request is made; no
                                    // recording starts in this call.
                                    permissionLauncher.launch("android.permission.RECORD_AUDIO");
                                }
                                return unit;
                            }
                    }
                }
            }
