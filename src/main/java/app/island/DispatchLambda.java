/*
 * Packs many small Compose callbacks into one Function1 object: invoke reads the selector fixed at
 * construction and runs one case against primary, secondary and the argument it receives. The
 * cases fall into three groups. Disposable effects register something and return an EffectDisposer
 * that is handed the same objects. Canvas callbacks draw from state. Event handlers write into
 * Compose state holders, view models, an ExoPlayer or a snapshot map. The object keeps nothing
 * between calls beyond the two captured references, though some cases also reach shared singletons
 * such as PipUtils.inPipState, VoiceAudioSession and SageCode. Most cases return Unit, and the
 * effect cases return their disposer instead.
 */
package app.island;

import app.chart.EffectDisposer;
import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.MealPlanItem;
import app.dashboard.NutritionViewModel;
import app.dashboard.RecipeFetcher;
import app.dashboard.SageChatViewModel;
import app.auth.BiometricUnlock;
import app.gallery.AnimateVolumeStep;
import app.gallery.MuseumScreenKt;
import app.gallery.PipUtils;
import app.gallery.ScreeningRoomKt;
import app.integration.IntegrationManager;
import app.integration.IntegrationPreferences;
import app.integration.IntegrationSettings;
import app.json2.ClearFocusAction;
import app.overlay.OverlayUtilsKt;
import app.pledge.EdgeEffectState;
import app.reader.BlockLocator;
import app.reader.ChannelFlusher;
import app.reader.MarkerLayer;
import app.reader.PageBlock;
import app.reader.PartnerView;
import app.ui.components3.HapticShortcuts;
import app.ui.components3.RainbowKt;
import app.ui.screens3.ActionCallback;
import app.ui.screens3.AppIntegration;
import app.ui.screens3.ChatComponents;
import app.ui.screens3.ChatMessage;
import app.ui.screens3.FallbackStats;
import app.ui.screens3.FoodCatalog;
import app.ui.screens3.FoodEntry;
import app.ui.screens3.LifecycleEventHandler;
import app.ui.screens3.SettingsActions;
import app.ui.screens3.StateSetters2;
import app.util.Lerp;
import app.voice.SpeechController;
import app.voice.VoiceAudioSession;
import app.voice.VoiceRecorder;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.media3.exoplayer.ExoPlayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import global.tar.greatsage.data.code.CodeQuestion;
import global.tar.greatsage.data.code.SageCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 whose behaviour is chosen by selector. Each case casts primary and secondary to
 * its own types, so a pairing built for another selector fails with ClassCastException. Any
 * selector outside 0..28 takes the default branch. Kinds 6 and 13, which nothing in the build
 * constructs, stand in pending/app/island/DispatchLambdaUnbuiltKinds.java, and kind 16, a copy of
 * kotlinx.coroutines' Handler dispatcher internals, in DispatchLambdaLibraryKinds.java.
 */
public final class DispatchLambda implements Function1<Object, Object> {
    /**
     * Chooses the switch case in invoke. It is final, so one instance always runs the same case
     * for every call.
     */
    public final int selector;
    /**
     * First captured object, whose type depends on selector: for example a LifecycleOwner in cases
     * 5, 10 and 15, or the ExoPlayer in cases 22 to 24.
     */
    public final Object primary;
    /**
     * Second captured object, cast per case like primary: for example the MutableState cleared in
     * case 2 or the HomeViewModel in case 12.
     */
    public final Object secondary;

    /**
     * Stores the three values without any check, so a wrong pairing only surfaces when invoke
     * casts them.
     */
    public DispatchLambda(int selector, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        result = Unit.INSTANCE;
        Object extra = secondary;
        Object target = primary;

        // Each case first casts value to the argument type its callback receives, then casts
        // primary and secondary as it needs them.
        switch (this.selector) {
            case 0: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                ((ItemList)target).items.add((ModifierHolder)extra);
                // Adds the holder on entry, and the kind-1 disposer receives the same list and
                // holder, so the matching disposal has both at hand.
                return new EffectDisposer(1, (ItemList)target, (ModifierHolder)extra);
            }

            case 1: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope)value;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                long elapsed = ((MutableLongState)target).getLongValue();
                // Folds elapsed into 0..1 over a 2200-unit period; for example, 3300 leaves 1100,
                // and 1100 / 2200 gives 0.5.
                float phase = (float)(elapsed % 2200L) / 2200.0F;
                // triangle wave: rises over the first half of the period, falls over the second
                float pingPong = phase * 2.0F;
                // The fall begins at phase 0.5: phase 0.25 stays at 0.5, phase 0.5 gives 2 - 1 =
                // 1.0, and phase 0.75 gives 2 - 1.5 = 0.5, so the wave peaks mid-period.
                if (!(phase < 0.5F)) {
                    pingPong = 2.0F - pingPong;
                }
                // Lerp.lerp gets the wave value, its square and the constants 2 and 3.
                float eased = Lerp.lerp(pingPong, 2.0F, 3.0F, pingPong * pingPong);
                // The orb is drawn with elapsed scaled by 0.36, the Animatable's current value
                // read as a float, and the eased wave.
                RainbowKt.drawRainbowOrb(scope, elapsed * 0.36F, ((Number)((androidx.compose.animation.core.Animatable)extra).getValue()).floatValue(), eased);
                return result;
            }

            case 2: {
                Intrinsics.checkNotNullParameter((String)value, "id");
                ((SageChatViewModel)target).repository.openThread((String)value);
                ((MutableState)extra).setValue(false);
                // The state is set to false only after openThread returns; if openThread throws,
                // the state is left unchanged.
                return result;
            }

            case 3: {
                // Keeps only the low 32 bits of the unboxed long as the height, then converts it
                // to dp with the captured Density before boxing it into the state.
                int height = (int) (s1.j_2.unbox(value) & 0xFFFFFFFFL);
                float dp = compat.compose.DrawScopeCalls.toDp((androidx.compose.ui.unit.Density)target, height);
                ProvidableCompositionLocal avatarLocal = ChatComponents.LocalAvatarVisible;
                ((MutableState)extra).setValue(s1.e_2.box(dp));
                return result;
            }

            case 4: {
                Intrinsics.checkNotNullParameter((String)value, "value");
                ((Function2)target).invoke(((ChatMessage)extra).timestamp, value);
                return result;
            }

            case 5: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                // Mode 0 of LifecycleEventHandler writes into the captured state. The observer is
                // added before the kind-2 disposer is built from the same owner and handler. Cases
                // 10 and 15 repeat this pattern with modes 1 and 2 and disposer kinds 5 and 8.
                LifecycleEventHandler handler = new LifecycleEventHandler((MutableState)extra, 0);
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner)target;
                owner.getLifecycle().addObserver(handler);
                return new EffectDisposer(2, owner, handler);
            }

            case 7: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope)value;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // This first call runs on every draw, before either branch below.
                I0.d_2.t(scope, G0.v_2.c(G0.v_2.d, 0.1F), 0.0F, 0L, null, 0, 126);
                FoodEntry entry = (FoodEntry)target;
                // With an entry, that single entry is drawn at the canvas centre, sized from the
                // canvas by a factor of 0.3. Without one, the fallback stats supply the value
                // drawn, with a factor of 0.14 instead.
                if (entry != null) {
                    FoodCatalog.drawFoods(scope, kotlin.collections.CollectionsKt.listOf(entry), compat.compose.DrawScopeCalls.getCenter(scope), F0.f_2.d(compat.compose.DrawScopeCalls.getSize(scope)) * 0.3F, 0.99F);
                } else {
                    FallbackStats stats = (FallbackStats)extra;
                    float radius = F0.f_2.d(compat.compose.DrawScopeCalls.getSize(scope)) * 0.14F;
                    I0.d_2.t(scope, stats.fallbackTimestamp, radius, 0L, null, 0, 124);
                }

                return result;
            }

            case 8: {
                MealPlanItem item = (MealPlanItem)value;
                Intrinsics.checkNotNullParameter(item, "item");
                ((MutableState)extra).setValue(item);
                NutritionViewModel viewModel = (NutritionViewModel)target;
                viewModel._historyState.setValue(null);
                String name = item.templateName;
                Intrinsics.checkNotNullParameter(name, "name");
                I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new RecipeFetcher(viewModel, name, null), 3);
                return result;
            }

            case 9: {
                int days = (Integer)value;
                ((MutableIntState)extra).setIntValue(days);
                ((NutritionViewModel)target).loadSummary(days, false);
                return result;
            }

            case 10: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                LifecycleEventHandler handler = new LifecycleEventHandler((State)extra, 1);
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner)target;
                owner.getLifecycle().addObserver(handler);
                return new EffectDisposer(5, owner, handler);
            }

            case 11: {
                boolean enabled = (Boolean)value;
                AppIntegration integration = (AppIntegration)extra;
                IntegrationViewModel2 viewModel = (IntegrationViewModel2)target;
                String appKey = integration.key;
                Intrinsics.checkNotNullParameter(appKey, "appKey");
                IntegrationManager manager = viewModel.responseStore;
                IntegrationPreferences preferences = manager.preferences;
                String settingKey;
                // Maps each of the four known app keys to its preference name. Any other key skips
                // the preference write and the settings update and only reports status.
                switch (appKey) {
                    case "telegram":
                        settingKey = "telegram_enabled";
                        break;
                    case "signal":
                        settingKey = "signal_enabled";
                        break;
                    case "sms":
                        settingKey = "sms_enabled";
                        break;
                    case "whatsapp":
                        settingKey = "whatsapp_enabled";
                        break;
                    default:
                        viewModel.reportIntegrationStatus();
                        return result;
                }

                // apply writes the preference asynchronously. The in-memory settings held in
                // settingsState are then updated so that both carry the same flag.
                preferences.prefs.edit().putBoolean(settingKey, enabled).apply();
                L7.U_2 settingsState = preferences.settingsState;
                IntegrationSettings current = (IntegrationSettings)settingsState.getValue();
                IntegrationSettings updated;
                // Each copy$default call puts the flag in one position and passes a mask with only
                // that position's bit cleared, so every other field keeps its current value.
                // telegram uses 29 = 0b11101 (second argument), signal 23 = 0b10111 (fourth), sms
                // 27 = 0b11011 (third) and whatsapp 30 = 0b11110 (first).
                switch (appKey) {
                    case "telegram":
                        updated = IntegrationSettings.copy$default(current, false, enabled, false, false, null, 29);
                        break;
                    case "signal":
                        updated = IntegrationSettings.copy$default(current, false, false, false, enabled, null, 23);
                        break;
                    case "sms":
                        updated = IntegrationSettings.copy$default(current, false, false, enabled, false, null, 27);
                        break;
                    case "whatsapp":
                        updated = IntegrationSettings.copy$default(current, enabled, false, false, false, null, 30);
                        break;
                    default:
                        updated = current;
                        break;
                }

                settingsState.setValue(updated);
                // Status is reported after the settings state has been replaced, so the report
                // sees the new value.
                viewModel.reportIntegrationStatus();
                return result;
            }

            case 12: {
                boolean enabled = (Boolean)value;
                HomeViewModel homeViewModel = (HomeViewModel)extra;
                // Turning the lock on goes through biometric authentication on the captured
                // activity, with SettingsActions mode 0 and ClearFocusAction 16 as the two
                // callbacks. Turning it off writes false at once with no check.
                if (enabled) {
                    SettingsActions onSuccess = new SettingsActions(homeViewModel, 0);
                    ClearFocusAction onFailure = new ClearFocusAction(16);
                    BiometricUnlock.authenticate((androidx.fragment.app.FragmentActivity)target, onSuccess, onFailure);
                } else {
                    homeViewModel.settingsRepository.updateAppLockEnabled(false);
                }

                return result;
            }

            case 14: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                VoiceAudioSession session = VoiceAudioSession.INSTANCE;
                Context context = (Context)target;
                // The shared voice session starts on entry, and the kind-7 disposer gets the same
                // context together with the recorder.
                session.start(context);
                return new EffectDisposer(7, context, (VoiceRecorder)extra);
            }

            case 15: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                LifecycleEventHandler handler = new LifecycleEventHandler((MutableIntState)extra, 2);
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner)target;
                owner.getLifecycle().addObserver(handler);
                return new EffectDisposer(8, owner, handler);
            }

            case 17: {
                // start runs only when value is true, and wake runs only when start returns true,
                // so false does nothing.
                if ((Boolean)value && ((SpeechController)target).start(new StateSetters2((MutableState)extra, 19))) {
                    HapticShortcuts.wake();
                }

                return result;
            }

            case 18: {
                Intrinsics.checkNotNullParameter((List)value, "it");
                // The captured string, the question and the received list are passed together to
                // SageCode.answer.
                SageCode.INSTANCE.answer((String)target, (CodeQuestion)extra, (List)value);
                return result;
            }

            case 19: {
                Integer selected = (Integer)value;
                // Unboxing here means a null value throws before either holder is written.
                int selectedValue = selected;
                float headerHeight = MuseumScreenKt.HEADER_HEIGHT;
                ((MutableIntState)target).setIntValue(selectedValue);
                ((MutableState)extra).setValue(selected);
                return result;
            }

            case 20: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
                androidx.core.view.WindowInsetsControllerCompat insetsController = null;
                Context context = (Context)target;
                Activity activity;
                // Only a context that is itself an Activity is used. Any other context, or a null
                // window, leaves insetsController null.
                if (context instanceof Activity) {
                    activity = (Activity)context;
                } else {
                    activity = null;
                }

                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        insetsController = new androidx.core.view.WindowInsetsControllerCompat(window, (View)extra);
                    }
                }

                // With a null controller, both inset calls are skipped, but inPipState is still
                // set to true.
                if (insetsController != null) {
                    insetsController.hide(7);
                }

                if (insetsController != null) {
                    // Hidden bars can be revealed temporarily by a swipe instead of staying shown.
                    insetsController.setSystemBarsBehavior(androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }

                PipUtils.inPipState.setValue(Boolean.TRUE);
                // The kind-9 disposer may receive a null controller and a null activity.
                return new EffectDisposer(9, insetsController, activity);
            }

            case 21: {
                float volume = (Float)value;
                AnimateVolumeStep step = new AnimateVolumeStep((androidx.compose.animation.core.Animatable)extra, volume, null);
                // The new volume is wrapped in an AnimateVolumeStep for the captured Animatable
                // and handed to I7.C_2.u with the captured scope.
                I7.C_2.u((kotlinx.coroutines.CoroutineScope)target, null, null, step, 3);
                return result;
            }

            case 22: {
                List speeds = ScreeningRoomKt.playbackSpeeds;
                ((MutableState)extra).setValue(null);
                ExoPlayer player = (ExoPlayer)target;
                player.prepare();
                player.play();
                return result;
            }

            case 23: {
                long position = (Long)value;
                ((ExoPlayer)target).seekTo(position);
                List speeds = ScreeningRoomKt.playbackSpeeds;
                ((MutableLongState)extra).setLongValue(position);
                return result;
            }

            case 24: {
                List speeds = ScreeningRoomKt.playbackSpeeds;
                MutableFloatState speedState = (MutableFloatState)extra;
                // The index after the current speed goes to OverlayUtilsKt.cyclicGet. indexOf
                // compares boxed floats exactly, so a speed not in the list gives -1, and index 0
                // is asked for.
                speedState.setFloatValue(((Number)OverlayUtilsKt.cyclicGet(speeds.indexOf(speedState.getFloatValue()) + 1, speeds)).floatValue());
                float speed = speedState.getFloatValue();
                ((ExoPlayer)target).setPlaybackSpeed(speed);
                return result;
            }

            case 25: {
                Intrinsics.checkNotNullParameter((String)value, "it");
                ((SnapshotStateMap)target).put((String)extra, (String)value);
                return result;
            }

            case 26: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope)value;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // Both calls to I0.d_2.G0 receive a CornerRadius of 3 dp converted to px. The
                // second call uses the bar's own colour and a size from Lerp.sizeFor of the
                // state's fraction times the canvas width; for example, 0.25 of 400 px gives 100.
                long trackColor = G0.v_2.c(G0.v_2.d, 0.14F);
                float cornerDp = 3;
                float cornerPx = compat.compose.DrawScopeCalls.toPx(scope, cornerDp);
                I0.d_2.G0(scope, trackColor, 0L, 0L, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx, cornerPx), null, 246);
                long fillColor = ((EdgeEffectState)target).color;
                float width = F0.f_2.e(compat.compose.DrawScopeCalls.getSize(scope));
                long fillSize = Lerp.sizeFor(scope, ((Number)((State)extra).getValue()).floatValue() * width);
                float fillCornerPx = compat.compose.DrawScopeCalls.toPx(scope, cornerDp);
                I0.d_2.G0(scope, fillColor, 0L, fillSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(fillCornerPx, fillCornerPx), null, 242);
                return result;
            }

            case 27: {
                androidx.compose.ui.focus.FocusState focus = (androidx.compose.ui.focus.FocusState)value;
                Intrinsics.checkNotNullParameter(focus, "focus");
                // The flush is launched only when the field is focused. Otherwise the event is
                // ignored.
                if (focus.isFocused()) {
                    ChannelFlusher flusher = new ChannelFlusher((androidx.compose.foundation.relocation.BringIntoViewRequester)extra, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope)target, null, null, flusher, 3);
                }

                return result;
            }

            case 28: {
                androidx.compose.ui.layout.LayoutCoordinates layout = (androidx.compose.ui.layout.LayoutCoordinates)value;
                Intrinsics.checkNotNullParameter(layout, "it");
                ((BlockLocator)target).layouts[((PageBlock)extra).index] = layout;
                return result;
            }

            // Every selector without its own case lands here and is handled as a keyboard action,
            // so value must be a KeyboardActionScope.
            default: {
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.text.KeyboardActionScope)value, "$this$KeyboardActions");
                String draft = ((PartnerView)target).draft;
                // A blank or whitespace-only draft is ignored. Otherwise the draft is passed with
                // "ask" to the marker layer's markers callback.
                if (!kotlin.text.StringsKt.isBlank(draft)) {
                    ((app.ui.screens3.DispatchLambda)((MarkerLayer)extra).markers).invoke("ask", draft);
                }

                return result;
            }
        }
    }
}
