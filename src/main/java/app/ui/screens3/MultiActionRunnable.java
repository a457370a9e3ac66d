/*
 * One Function0 class standing in for many small UI actions. kind picks the action, flag usually
 * gates or flips it, and source and data hold its targets, whose real types differ per kind and
 * are cast back inside invoke. Kinds 0 to 8 each have a case, and any other kind runs the
 * robot-trail branch. The constructor used and the kind passed must agree with those casts, or
 * invoke fails with a ClassCastException.
 */
package app.ui.screens3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.compose.util.WindowInsetsHelper;
import app.meetings.MeetingUiState;
import app.meetings.RecordingController;
import app.mesh.RobotState;
import app.music.Song;
import app.overlay.OverlayUtilsKt;
import app.quest.QuestValidator;
import app.reader.MarkerLayer;
import app.reader.PartnerView;
import app.scene2.ProgressScene;
import app.ui.animation.DataBuilder;
import app.ui.forge.ForgeRun;
import app.ui.forge.QuestionSet;
import app.ui5.K_2;
import compose.canvas.ColorFactory;
import global.tar.greatsage.data.SageEvent;
import kotlinx.serialization.json.JsonObject;
import app.ui.components3.ToolCardsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import z7.ListUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionRunnable implements Function0 {
    public final int kind;
    /**
     * A gate or switch whose meaning depends on kind, such as blocking a callback, choosing remove
     * over add, or choosing the bar appearance.
     */
    public final boolean flag;
    public final Object source;
    public final Object data;

    /**
     * Always kind 2: copies a question set's progress into a scene.
     */
    public MultiActionRunnable(ProgressScene source, boolean flag, QuestionSet data) {
        this.kind = 2;
        this.source = source;
        this.flag = flag;
        this.data = data;
    }

    /**
     * kind is whatever the caller passes, and it must select a case whose casts fit the given
     * source and data.
     */
    public MultiActionRunnable(boolean flag, Object data, Function0 source, int action) {
        this.kind = action;
        this.flag = flag;
        this.data = data;
        this.source = source;
    }

    /**
     * General form with both targets untyped; the kind passed decides how invoke casts them.
     */
    public MultiActionRunnable(boolean flag, Object source, Object data, int action) {
        this.kind = action;
        this.flag = flag;
        this.source = source;
        this.data = data;
    }

    /**
     * Always kind 7: applies a bar colour to the window hosting the view.
     */
    public MultiActionRunnable(View source, K_2 data, boolean flag) {
        this.kind = 7;
        this.source = source;
        this.data = data;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls back only when flag is false and ListUtils.isSetComplete does not
                // report the set as complete.
                if (!this.flag && !ListUtils.isSetComplete((MutableState) this.data)) {
                    ((Function0) this.source).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 forwards the chosen option's value string to the Function1 unless flag is
                // set.
                if (!this.flag) {
                    String value = ((SageEvent.ActionOption) this.data).getValue();
                    ((Function1) this.source).invoke(value);
                }
                return Unit.INSTANCE;
            case 2:
                ProgressScene progressScene = (ProgressScene) this.source;
                QuestionSet questionSet = (QuestionSet) this.data;
                // Kind 2 writes four scene fields from the question set. A null text throws before
                // the later fields are set, after finished has already been updated.
                progressScene.progress_finished = this.flag;
                String text = questionSet.text;
                Intrinsics.checkNotNullParameter(text, "<set-?>");
                progressScene.progress_statusText = text;
                progressScene.progress_progress = questionSet.metrics.progress;
                progressScene.progress_stepCount = questionSet.metrics.stepCount;
                return Unit.INSTANCE;
            case 3:
                // Kind 3 calls back only when flag is false and there is no forge run or it is not
                // running.
                if (!this.flag) {
                    ForgeRun forgeRun = ((QuestionSet) this.data).forge;
                    if (forgeRun == null || !forgeRun.isRunning()) {
                        ((Function0) this.source).invoke();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                MarkerLayer markerLayer = (MarkerLayer) this.source;
                // Kind 4: with flag set, the markers dispatcher gets the "ask" action and the
                // partner draft; otherwise the secondary callback runs.
                if (this.flag) {
                    ((DispatchLambda) markerLayer.markers).invoke("ask", ((PartnerView) this.data).draft);
                } else {
                    ((Function0) markerLayer.secondaryAdapter).invoke();
                }
                return Unit.INSTANCE;
            case 5:
                boolean z = this.flag;
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.source;
                Song song = (Song) this.data;
                // Kind 5 toggles membership: flag set removes the song id and flag clear adds it.
                // add does not check for an existing entry, so flag must reflect current
                // membership to avoid duplicates.
                if (z) {
                    snapshotStateList.remove(song.id);
                } else {
                    snapshotStateList.add(song.id);
                }
                return Unit.INSTANCE;
            case 6:
                QuestValidator.INSTANCE.getClass();
                List list = QuestValidator.locations;
                boolean z2 = this.flag;
                MutableState mutableState = (MutableState) this.data;
                // A value missing from the list gives index −1, so the next lookup asks for index
                // 0.
                int iIndexOf = list.indexOf((String) mutableState.getValue());
                // Advance to the next keyword, wrapping around
                mutableState.setValue((String) OverlayUtilsKt.cyclicGet(iIndexOf + 1, list));
                // The new value is saved to preferences only when flag is false, and apply writes
                // to disk asynchronously.
                if (!z2) {
                    String str = (String) mutableState.getValue();
                    Context context = (Context) this.source;
                    Intrinsics.checkNotNullParameter(context, "c");
                    Intrinsics.checkNotNullParameter(str, "key");
                    context.getSharedPreferences("word_room", 0).edit().putString("world", str).apply();
                }
                return Unit.INSTANCE;
            case 7:
                View view = (View) this.source;
                Context viewContext = view.getContext();
                Activity activity;
                // Only a context that is itself an Activity is used; any other context leaves the
                // bars unchanged.
                if (viewContext instanceof Activity) {
                    activity = (Activity) viewContext;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        K_2 barTheme = (K_2) this.data;
                        // Both bars get the same colour, converted to an ARGB int.
                        window.setStatusBarColor(ColorFactory.toArgb(barTheme.barColor));
                        window.setNavigationBarColor(ColorFactory.toArgb(barTheme.barColor));
                        DataBuilder dataBuilder = new DataBuilder(window, view);
                        boolean z4 = this.flag;
                        // Status bar: dark icons unless the flag is set
                        WindowInsetsHelper insetsHelper = (WindowInsetsHelper) dataBuilder.insetsHelper;
                        WindowInsetsController controller = (WindowInsetsController) insetsHelper.controller;
                        Window helperWindow = (Window) insetsHelper.window;
                        // setSystemBarsAppearance(value, mask) changes only the bits in mask, so
                        // value 8 turns the light-status-bar appearance on and 0 turns it off. The
                        // helper flag is changed first when the helper has a window.
                        if (!z4) {
                            if (helperWindow != null) {
                                insetsHelper.addFlag(8192);
                            }
                            controller.setSystemBarsAppearance(8, 8);
                        } else {
                            if (helperWindow != null) {
                                insetsHelper.removeFlag(8192);
                            }
                            controller.setSystemBarsAppearance(0, 8);
                        }
                        // Navigation bar: same rule
                        WindowInsetsHelper navInsetsHelper = (WindowInsetsHelper) new DataBuilder(window, view).insetsHelper;
                        WindowInsetsController navController = (WindowInsetsController) navInsetsHelper.controller;
                        Window navHelperWindow = (Window) navInsetsHelper.window;
                        // Same pattern with mask 16 for the light navigation-bar appearance,
                        // through a second helper built on the same window and view.
                        if (!z4) {
                            if (navHelperWindow != null) {
                                navInsetsHelper.addFlag(16);
                            }
                            navController.setSystemBarsAppearance(16, 16);
                        } else {
                            if (navHelperWindow != null) {
                                navInsetsHelper.removeFlag(16);
                            }
                            navController.setSystemBarsAppearance(0, 16);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                // Kind 8 starts a recording titled from the data only when flag is false and the
                // audio permission is already held. Without the permission, nothing is started and
                // no request is made.
                if (!this.flag) {
                    RecordingController recordingController = RecordingController.INSTANCE;
                    Context context2 = (Context) this.source;
                    recordingController.getClass();
                    if (RecordingController.hasRecordAudioPermission(context2)) {
                        RecordingController.startRecording(context2, ToolCardsKt.getString((JsonObject) this.data, "title"));
                    }
                }
                // Whatever happened above, the selected item is cleared and tickCount goes up by
                // one.
                MeetingUiState meetingUiState = MeetingUiState.INSTANCE;
                meetingUiState.getClass();
                MeetingUiState.selectedItem.setValue(null);
                MutableIntState tickCount = MeetingUiState.tickCount;
                tickCount.setIntValue(tickCount.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                // Default kind: with flag set, the robot trail restarts at 0.24 in a random
                // direction, +1 or −1 with even odds, and bias becomes speed plus 1.6; the
                // callback then runs either way.
                if (this.flag) {
                    RobotState robotState = (RobotState) this.data;
                    robotState.initTrail(0.24d, robotState.rng.nextDouble() < 0.5d ? 1.0d : -1.0d);
                    robotState.bias = robotState.speed + 1.6d;
                }
                ((Function0) this.source).invoke();
                return Unit.INSTANCE;
        }
    }
}
