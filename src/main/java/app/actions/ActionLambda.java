/*
 * Packs many small one-argument callbacks into one Function1 class: each instance chooses a branch
 * by caseIndex, fixed at construction, and reads up to three captured objects whose types depend
 * on that branch. invoke casts its argument and the captured values to the types the chosen branch
 * expects, so a constructor call with mismatched arguments fails with a ClassCastException only
 * when the callback runs. The branches cover Compose draw and graphics-layer blocks, lazy-list
 * builders, picker and gesture results, preference writes, and coroutine launches on captured or
 * view-model scopes. Every branch returns Unit.INSTANCE, and any throwable leaves invoke
 * unchanged.
 */
package app.actions;

import app.chart.ArtImageKt;

import app.chart.JobLambda;

import app.island.IslandColors;
import app.island.StateUpdater;

import app.ui.screens3.ComposableSingletons3;
import app.ui.screens3.ComposableSlot;
import app.ui.screens3.IndexedLambda;
import app.ui.screens3.ListItemContent;
import app.ui.screens3.NullLambda6;
import app.ui.screens3.NutritionBodyKt;
import app.ui.screens3.ScreenContentLambda5;
import app.ui.screens3.ScreenContentLambda6;
import app.ui.screens3.ScreenLambda4;
import app.ui.screens3.StateSetter2;
import app.ui.screens3.SuspendingRefresh;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Path;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.media3.exoplayer.ExoPlayer;

import app.text.Oscillator;

import app.gallery.MoveHallSheet;
import app.gallery.MuseumScreenKt;
import app.gallery.NameDraft;
import app.gallery.PressScaleAnimation;

import app.reader.BlockLocator;
import app.reader.PageBlock;

import app.mast.SaveOwedAmountCoroutine;

import androidx.compose.ui.input.pointer.PointerInputScope;

import app.music.Playlist;
import app.music.Song;

import androidx.compose.foundation.lazy.LazyListState;
import animation.LazyListScope;

import app.voice.SpeechController;
import app.voice.VoiceEnrollment;

import app.dashboard.ContactItem;
import app.dashboard.FocusAppRow;
import app.dashboard.GalleryViewModel;
import app.dashboard.HallMover;
import app.dashboard.HomeViewModel;
import app.dashboard.InitAppTask;
import app.dashboard.MealPlanViewModel;
import app.dashboard.SageViewModel2;
import app.dashboard.ShoppingItem;
import app.dashboard.SleepEntry;
import app.dashboard.SleepUiState;
import app.dashboard.SyncSettingsJob;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.AnnotatedString.Range;
import androidx.compose.ui.text.TextLayoutResult;
import app.typography.TextStyle2;

import global.tar.greatsage.service.SageAccessibilityService;

import app.util.Pair2;
import kotlin.Unit;

import app.util.MapUtil;

import app.overlay.AccessibilityHelper;
import app.overlay.DictateSettings;
import app.overlay.SageDictateOverlay;
import app.overlay.MusicPlayer;

import app.ui.components3.HapticShortcuts;


import app.math.UiUtilsKt;

import androidx.compose.ui.geometry.Offset;
import geometry.Size2;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import app.ui.screens.TaskScreenKt;

import app.ui.forge.UriTextReader;

import androidx.compose.foundation.text.KeyboardActionScope;


import com.google.mediapipe.tasks.components.containers.AnimationUtil;


import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Each instance holds one branch selector and three untyped slots, so the meaning of
 * captured0..captured2 can only be read from the matching case in invoke.
 */
public final class ActionLambda implements Function1 {
    /**
     * Selects the switch branch in invoke; any value outside 0..28 falls through to the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Untyped capture whose type is set by the branch that reads it: for example a State in case
     * 0, a Context in case 1 and a SharedPreferences in case 7.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;

    /**
     * Builds the ruler draw callback of case 9: captured0 is the scrolled value, captured1 the
     * TextMeasurer for labels and captured2 the label style; the argument order differs from the
     * slot order.
     */
    public ActionLambda(TextMeasurer density, androidx.compose.ui.text.TextStyle textStyle2, State state) {
        this.caseIndex = 9;
        this.captured1 = density;
        this.captured2 = textStyle2;
        this.captured0 = state;
    }

    /**
     * Generic form: the caller picks the branch and must pass objects of the types that branch
     * casts to, in slot order.
     */
    public ActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.captured0 = obj;
        this.captured1 = obj2;
        this.captured2 = obj3;
    }

    /**
     * Builds the pulsing-circle draw callback of case 27: captured0 is the visibility and alpha
     * state, captured1 the phase state and captured2 a function returning the level.
     */
    public ActionLambda(Function0 function0, State state, State state2) {
        this.caseIndex = 27;
        this.captured2 = function0;
        this.captured0 = state;
        this.captured1 = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Checked exceptions such as IOException from openInputStream in case 1 pass through this
        // try block and are rethrown unchanged, so callers must expect them even though invoke
        // declares none.
        try {
            switch (this.caseIndex) {
                case 0: {
                    // Kotlin receiver check: a null scope throws NullPointerException before any
                    // property is set.
                    GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                    Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                    // captured0 is a progress p; the layer shrinks as p rises: scale = captured1 *
                    // (1 - p), so p = 0.5 with captured1 = 1 gives scale 0.5.
                    float fFloatValue = 1.0f - ((Number) ((State) this.captured0).getValue()).floatValue();
                    float fFloatValue2 = ((Number) ((State) this.captured1).getValue()).floatValue() * fFloatValue;
                    graphicsLayerScope.setScaleX(fFloatValue2);
                    graphicsLayerScope.setScaleY(fFloatValue2);
                    // Rotation is p * 720 degrees, two full turns over p from 0 to 1; alpha is
                    // captured2 * (1 - 0.3p), so p = 0.5 with captured2 = 1 gives 360 degrees and
                    // alpha 0.85.
                    graphicsLayerScope.setRotationZ(((Number) ((State) this.captured0).getValue()).floatValue() * 720.0f);
                    graphicsLayerScope.setAlpha(((Number) ((State) this.captured2).getValue()).floatValue() * (1.0f - (0.3f * ((Number) ((State) this.captured0).getValue()).floatValue())));
                    return Unit.INSTANCE;
                }
                case 1: {
                    Uri it = (Uri) obj;
                    // A null Uri, as a picker delivers when nothing is chosen, makes this a no-op;
                    // a null stream from the resolver is skipped the same way.
                    if (it != null) {
                        Context context = (Context) this.captured0;
                        InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(it);
                        if (inputStreamOpenInputStream != null) {
                            byte[] bArrReadBytes;
                            try {
                                // The whole stream is read into memory before the callback runs;
                                // the finally block closes the stream even if reading throws.
                                bArrReadBytes = ArtImageKt.readBytes(inputStreamOpenInputStream);
                            } finally {
                                inputStreamOpenInputStream.close();
                            }
                            String mimeType = context.getContentResolver().getType(it);
                            // A resolver that cannot report a type falls back to image/jpeg, and
                            // that fallback also picks the jpg extension below.
                            if (mimeType == null) {
                                mimeType = "image/jpeg";
                            }
                            // Only image/png and image/webp get their own extensions; every other
                            // type, including image/gif, ends in jpg.
                            String extension = Intrinsics.areEqual(mimeType, "image/png") ? "png" : Intrinsics.areEqual(mimeType, "image/webp") ? "webp" : "jpg";
                            // The file name is bb_ plus the current epoch milliseconds plus the
                            // extension, e.g. bb_1700000000000.png, so two picks within the same
                            // millisecond produce the same name.
                            StringBuilder sb = new StringBuilder("bb_");
                            sb.append(System.currentTimeMillis());
                            sb.append(".");
                            sb.append(extension);
                            String string = sb.toString();
                            ((Function4) this.captured1).invoke(bArrReadBytes, mimeType, string, new StateUpdater((MutableState) this.captured2, 3));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Boolean it2 = (Boolean) obj;
                    // Unboxing the Boolean throws NullPointerException on a null result, before
                    // any state is written.
                    boolean zBooleanValue2 = it2.booleanValue();
                    ((MutableState) this.captured1).setValue(it2);
                    if (zBooleanValue2) {
                        ((MutableState) this.captured2).setValue(Boolean.TRUE);
                    } else {
                        // Toast duration 0 is Toast.LENGTH_SHORT; a denial leaves captured2
                        // unchanged, so an earlier true stays true.
                        Toast.makeText((Context) this.captured0, "Camera permission denied", 0).show();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Offset offset = (Offset) obj;
                    // Reads the layout stored by the text's layout callback; a tap that arrives
                    // before the first layout is ignored.
                    TextLayoutResult textLayoutResult = (TextLayoutResult) ((MutableState) this.captured0).getValue();
                    if (textLayoutResult != null) {
                        // Converts the tap position into a character offset, then asks for URL
                        // annotations whose range covers exactly that one offset.
                        int offsetForPosition = compat.compose.TextLayouts.offsetForPosition(textLayoutResult, F0.c_2.unbox(offset));
                        List<Range<String>> urlAnnotations = ((AnnotatedString) this.captured1).getStringAnnotations("URL", offsetForPosition, offsetForPosition);
                        // Only the first covering annotation is used when ranges overlap; its item
                        // string is parsed as the link target.
                        Range<String> stringAnnotation = (Range<String>) CollectionsKt.firstOrNull(urlAnnotations);
                        if (stringAnnotation != null) {
                            // An ACTION_VIEW intent is started on captured2; without an activity
                            // able to handle the URI, startActivity throws and that exception
                            // escapes invoke.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) stringAnnotation.getItem()));
                            ((Context) this.captured2).startActivity(intent);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    androidx.compose.foundation.lazy.LazyListScope LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                    JobLambda jobLambda = new JobLambda(19);
                    NullLambda6 nullLambda6 = NullLambda6.INSTANCE;
                    List list = (List) this.captured0;
                    // The size is read once while the list is built, so captured0 must not change
                    // length until the next rebuild.
                    int size = list.size();
                    IndexedLambda indexedLambda = new IndexedLambda(jobLambda, list, 7);
                    IndexedLambda indexedLambda2 = new IndexedLambda(nullLambda6, list, 8);
                    // Each row is rendered by ListItemContent with the list, the string in
                    // captured1 and the callback in captured2, under a fixed composable key.
                    compat.compose.LazyListCalls.items(LazyColumn, size, indexedLambda, indexedLambda2, ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ListItemContent(list, (String) this.captured1, (Function1) this.captured2, 1)), 0);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Map f = (Map) obj;
                    Intrinsics.checkNotNullParameter(f, "f");
                    // The contact id comes from captured1, not from the form map, so the form
                    // cannot retarget which contact is saved.
                    String str = ((ContactItem) this.captured1).id;
                    String str2 = (String) f.get("name");
                    // Every missing form field becomes an empty string, so the saved map always
                    // has all eight keys.
                    if (str2 == null) {
                        str2 = "";
                    }
                    Pair2 pair2 = new Pair2("name", str2);
                    String str3 = (String) f.get("description");
                    if (str3 == null) {
                        str3 = "";
                    }
                    Pair2 pair22 = new Pair2("description", str3);
                    String str4 = (String) f.get("email");
                    if (str4 == null) {
                        str4 = "";
                    }
                    Pair2 pair23 = new Pair2("email", str4);
                    String str5 = (String) f.get("phone");
                    if (str5 == null) {
                        str5 = "";
                    }
                    Pair2 pair24 = new Pair2("phone", str5);
                    String str6 = (String) f.get("whatsapp");
                    if (str6 == null) {
                        str6 = "";
                    }
                    Pair2 pair25 = new Pair2("whatsapp", str6);
                    String str7 = (String) f.get("instagram");
                    if (str7 == null) {
                        str7 = "";
                    }
                    Pair2 pair26 = new Pair2("instagram", str7);
                    String str8 = (String) f.get("telegram");
                    if (str8 == null) {
                        str8 = "";
                    }
                    // The form key "telegram" is stored under "telegram_username".
                    Pair2 pair27 = new Pair2("telegram_username", str8);
                    String str9 = (String) f.get("relationship");
                    // Relationship alone falls back to unknown instead of an empty string when the
                    // form lacks it.
                    Map<String, String> mapMapOfPairs = MapUtil.mapOfPairs(pair2, pair22, pair23, pair24, pair25, pair26, pair27, new Pair2("relationship", str9 != null ? str9 : "unknown"));
                    StateUpdater stateUpdater = new StateUpdater((MutableState) this.captured2, 13);
                    MealPlanViewModel mealPlanViewModel = (MealPlanViewModel) this.captured0;
                    mealPlanViewModel.getClass();
                    // The save runs in the view model's scope, so it is cancelled with that view
                    // model; StateUpdater on captured2 is handed along as the result callback.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mealPlanViewModel), null, null, new SyncSettingsJob(mealPlanViewModel, stateUpdater, mapMapOfPairs, str, null), 3);
                    return Unit.INSTANCE;
                }
                case 6: {
                    char cCharValue = ((Character) obj).charValue();
                    // captured0 maps a character to a list index; a character absent from the map
                    // does nothing.
                    Integer num = (Integer) ((Map) this.captured0).get(Character.valueOf(cCharValue));
                    if (num != null) {
                        int iIntValue = num.intValue();
                        // Scrolling is launched in captured1 rather than run here because
                        // LazyListState scrolling suspends, while this callback does not.
                        BuildersKt.launch((CoroutineScope) this.captured1, null, null, new SuspendingRefresh((LazyListState) this.captured2, iIntValue, null), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Converts minutes to milliseconds as a long: 25 minutes gives 25 * 60000 =
                    // 1,500,000 ms; the multiplication is done in long, so large minute counts do
                    // not wrap.
                    long jIntValue = ((Integer) obj).intValue() * 60000L;
                    ((MutableLongState) this.captured1).setLongValue(jIntValue);
                    ((MutableLongState) this.captured2).setLongValue(System.currentTimeMillis() + jIntValue);
                    ((SharedPreferences) this.captured0).edit().putLong("end", ((MutableLongState) this.captured2).getLongValue()).putLong("len", jIntValue).apply();
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.wake();
                    return Unit.INSTANCE;
                }
                case 8: {
                    int iIntValue2 = ((Integer) obj).intValue();
                    SageViewModel2 sageViewModel2 = (SageViewModel2) this.captured0;
                    // With no view model the task is not started, but captured2 is still cleared
                    // below, so the picker closes either way.
                    if (sageViewModel2 != null) {
                        FocusAppRow focusAppRow = (FocusAppRow) this.captured1;
                        String packageName = focusAppRow.packageName;
                        // Kotlin null check on the package name before it is passed into the
                        // launched task.
                        Intrinsics.checkNotNullParameter(packageName, "alias");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(sageViewModel2), null, null, new InitAppTask(sageViewModel2, packageName, iIntValue2, focusAppRow.appLabel, null), 3);
                    }
                    ((MutableState) this.captured2).setValue(null);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Scrolling ruler: ticks every tenth, labels on whole numbers, fading towards the edges.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    float fPx = compat.compose.DrawScopeCalls.toPx(drawScope, 76);
                    // fWidth is half the canvas width, so it is both the centre x where the
                    // current value sits and the fade distance.
                    float fWidth = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2;
                    State state = (State) this.captured0;
                    float fFloatValue = ((Number) state.getValue()).floatValue();
                    // fPx is the on-screen distance for one whole unit (76 dp); halfSpan is how
                    // many units fit from the centre to an edge.
                    float halfSpan = fWidth / fPx;
                    float ticksPerUnit = 10;
                    // Tick indices count tenths; with a 400 px canvas, fPx = 76 and value 5.0,
                    // halfSpan is about 2.63, so indices run from floor(23.68) = 23 to floor(76.3)
                    // + 1 = 77, one extra tick past the right edge.
                    int iFloor = (int) (float) Math.floor((fFloatValue - halfSpan) * ticksPerUnit);
                    int iFloor2 = ((int) (float) Math.floor((((Number) state.getValue()).floatValue() + halfSpan) * ticksPerUnit)) + 1;
                    if (iFloor <= iFloor2) {
                        while (true) {
                            // Index 23 maps to x = (2.3 - 5.0) * 76 + 200 = -5.2, just off the
                            // left edge, and index 50 to x = 200, the centre.
                            float tickX = (((iFloor / 10.0f) - ((Number) state.getValue()).floatValue()) * fPx) + fWidth;
                            // The fade is 1 at the centre and 0 at or beyond either edge; squaring
                            // it makes edge ticks fade faster, e.g. halfway out gives 0.5 squared,
                            // 0.25.
                            float fade = UiUtilsKt.coerceInFloat(1.0f - (Math.abs(tickX - fWidth) / fWidth), 0.0f, 1.0f);
                            float tickAlpha = fade * fade;
                            // Multiples of 10 are whole numbers and get the longest, thicker,
                            // darker tick plus a label; other multiples of 5 are half-units with a
                            // medium tick; the rest are short; Java remainder keeps this right for
                            // negative indices.
                            boolean z = iFloor % 10 == 0;
                            boolean half = iFloor % 5 == 0;
                            float tickLength = compat.compose.DrawScopeCalls.toPx(drawScope, z ? 20 : half ? 13 : 8);
                            long jWithAlpha = Color2.withAlpha(Color2.Black, (z ? 0.95f : 0.5f) * tickAlpha);
                            long lineStart = OffsetKt.Offset(tickX, 0.0f);
                            long lineEnd = OffsetKt.Offset(tickX, tickLength);
                            float fPx2 = compat.compose.DrawScopeCalls.toPx(drawScope, z ? 1.8f : 1);
                            DrawScope.drawLine$default(drawScope, jWithAlpha, lineStart, lineEnd, fPx2, 1, null, 0, 480);
                            if (z) {
                                // The label uses integer division, exact here because only
                                // multiples of 10 reach it, so -10 labels -1.
                                TextLayoutResult textLayoutResultMeasure$default = compat.compose.TextMeasures.measure$default((TextMeasurer) this.captured1, String.valueOf(iFloor / 10), (androidx.compose.ui.text.TextStyle) this.captured2, 0, 1020);
                                // The upper 32 bits of the packed size hold the text width;
                                // subtracting half of it centres the label on the tick.
                                float fPx3 = tickX - (((int) (compat.compose.TextLayouts.packedSize(textLayoutResultMeasure$default) >> 32)) / 2.0f);
                                A3.f_2.X(drawScope, textLayoutResultMeasure$default, OffsetKt.Offset(fPx3, compat.compose.DrawScopeCalls.toPx(drawScope, 26)), tickAlpha, 242);
                            }
                            if (iFloor == iFloor2) {
                                break;
                            }
                            iFloor++;
                        }
                    }
                    // The fixed centre marker starts 4 dp above the top edge and runs 30 dp down,
                    // drawn after the ticks so it lies on top of them.
                    long lineStart2 = OffsetKt.Offset(fWidth, -compat.compose.DrawScopeCalls.toPx(drawScope, 4));
                    long lineEnd2 = OffsetKt.Offset(fWidth, compat.compose.DrawScopeCalls.toPx(drawScope, 30));
                    float fPx4 = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2.4d);
                    long j = NutritionBodyKt.highlightColor;
                    DrawScope.drawLine$default(drawScope, j, lineStart2, lineEnd2, fPx4, 1, null, 0, 480);
                    Path pathNewPath = ColorFactory.newPath();
                    // A small downward triangle 10 dp wide sits above the marker, its tip 1 dp
                    // below the top edge.
                    pathNewPath.moveTo(fWidth - compat.compose.DrawScopeCalls.toPx(drawScope, 5.0f), -compat.compose.DrawScopeCalls.toPx(drawScope, 6.0f));
                    pathNewPath.lineTo(compat.compose.DrawScopeCalls.toPx(drawScope, 5.0f) + fWidth, -compat.compose.DrawScopeCalls.toPx(drawScope, 6.0f));
                    pathNewPath.lineTo(fWidth, compat.compose.DrawScopeCalls.toPx(drawScope, 1));
                    pathNewPath.close();
                    DrawScope.drawPath$default(drawScope, pathNewPath, j, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
                case 10: {
                    String str10 = (String) obj;
                    ((MutableState) this.captured0).setValue(Boolean.FALSE);
                    ((MutableState) this.captured1).setValue(str10);
                    // A null argument increments the counter in captured2 and plays the done
                    // haptic; any non-null string plays the error haptic and leaves the counter.
                    if (str10 == null) {
                        AnimationUtil.add((MutableIntState) this.captured2, 1);
                        HapticShortcuts.INSTANCE.getClass();
                        HapticShortcuts.done();
                    } else {
                        HapticShortcuts.INSTANCE.getClass();
                        HapticShortcuts.error();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    String code = (String) obj;
                    // Kotlin null check; a null code throws before any setting changes.
                    Intrinsics.checkNotNullParameter(code, "code");
                    // Only the exact string conversation updates the conversation language; any
                    // other value of captured0 updates the notification language.
                    if (Intrinsics.areEqual((String) this.captured0, "conversation")) {
                        ((HomeViewModel) this.captured1).getClass();
                        ((HomeViewModel) this.captured1).settingsRepository.updateConversationLanguage(code);
                    } else {
                        ((HomeViewModel) this.captured1).getClass();
                        ((HomeViewModel) this.captured1).settingsRepository.updateNotificationLanguage(code);
                    }
                    ((MutableState) this.captured2).setValue(null);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Boolean it3 = (Boolean) obj;
                    boolean zBooleanValue3 = it3.booleanValue();
                    ((MutableState) this.captured2).setValue(it3);
                    ((SharedPreferences) this.captured0).edit().putBoolean("enabled", zBooleanValue3).apply();
                    if (zBooleanValue3) {
                        SageAccessibilityService.Companion companion2 = SageAccessibilityService.Companion;
                        Context context3 = (Context) this.captured1;
                        companion2.getClass();
                        // Turning on while the accessibility service is neither enabled nor
                        // connected only opens the system settings and returns, skipping the
                        // overlay update below.
                        if (!AccessibilityHelper.isEnabledOrConnected(context3)) {
                            AccessibilityHelper.openAccessibilitySettings((Context) this.captured1);
                            return Unit.INSTANCE;
                        }
                    }
                    SageAccessibilityService.Companion companion3 = SageAccessibilityService.Companion;
                    Context context4 = (Context) this.captured1;
                    companion3.getClass();
                    Intrinsics.checkNotNullParameter(context4, "context");
                    // The overlay is only touched when a service instance is running; its shown
                    // state follows the dictate setting, not the toggle value directly.
                    SageAccessibilityService sageAccessibilityService = SageAccessibilityService.instance;
                    if (sageAccessibilityService != null) {
                        SageDictateOverlay.Companion companion4 = SageDictateOverlay.Companion;
                        companion4.getClass();
                        if (DictateSettings.isDictateEnabled(context4)) {
                            ((SageDictateOverlay) sageAccessibilityService.serviceLazy.getValue()).showBubble();
                        } else {
                            ((SageDictateOverlay) sageAccessibilityService.serviceLazy.getValue()).destroy();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    boolean verifyEnabled = ((Boolean) obj).booleanValue();
                    // Without an enrolled voice the preference is not written; captured1 is set to
                    // true instead, and the counter is not bumped.
                    if (!((VoiceEnrollment) this.captured0).store.isEnrolled()) {
                        ((MutableState) this.captured1).setValue(Boolean.TRUE);
                    } else {
                        ((VoiceEnrollment) this.captured0).store.prefs.edit().putBoolean("verify_enabled", verifyEnabled).apply();
                        // Bumping the counter after the write signals listeners of captured2 that
                        // the stored setting changed.
                        AnimationUtil.add((MutableIntState) this.captured2, 1);
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    Boolean it4 = (Boolean) obj;
                    boolean zBooleanValue4 = it4.booleanValue();
                    ((MutableState) this.captured0).setValue(it4);
                    // Only true starts the speech controller; false updates the state without
                    // calling anything on the controller.
                    if (zBooleanValue4) {
                        ((SpeechController) this.captured1).start(new StateSetter2((MutableState) this.captured2, 19));
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    String it5 = (String) obj;
                    Intrinsics.checkNotNullParameter(it5, "it");
                    ((MutableState) this.captured1).setValue(it5);
                    // The labels are String.hashCode values of none, pick, week and month; each is
                    // confirmed with equals, so a colliding string with another text falls
                    // through.
                    switch (it5.hashCode()) {
                        case 3387192:
                            if (it5.equals("none")) {
                                ((Function1) this.captured0).invoke(null);
                                break;
                            }
                            break;
                        case 3440673:
                            if (it5.equals("pick")) {
                                ((MutableState) this.captured2).setValue(Boolean.TRUE);
                                break;
                            }
                            break;
                        case 3645428:
                            if (it5.equals("week")) {
                                // A week choice passes today plus seven days, formatted, to
                                // captured0.
                                LocalDate localDatePlusWeeks = LocalDate.now().plusWeeks(1L);
                                Intrinsics.checkNotNullExpressionValue(localDatePlusWeeks, "plusWeeks(...)");
                                ((Function1) this.captured0).invoke(TaskScreenKt.formatDeadline(localDatePlusWeeks));
                                break;
                            }
                            break;
                        case 104080000:
                            if (it5.equals("month")) {
                                // plusMonths clamps to the last valid day, so a choice made on 31
                                // January gives 28 or 29 February.
                                LocalDate localDatePlusMonths = LocalDate.now().plusMonths(1L);
                                Intrinsics.checkNotNullExpressionValue(localDatePlusMonths, "plusMonths(...)");
                                ((Function1) this.captured0).invoke(TaskScreenKt.formatDeadline(localDatePlusMonths));
                                break;
                            }
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    ((Function2) this.captured0).invoke((ShoppingItem) this.captured1, (Double) obj);
                    ((MutableState) this.captured2).setValue(null);
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Three level-meter columns of eight segments; unlit segments are dimmed.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                    ((MutableIntState) this.captured2).getIntValue();
                    float fPx5 = compat.compose.DrawScopeCalls.toPx(drawScope2, (float) 1.5d);
                    float fPx6 = compat.compose.DrawScopeCalls.toPx(drawScope2, (float) 2.5d);
                    // Segment height leaves seven 1.5 dp gaps between eight rows: a 100 px tall
                    // canvas at density 1 gives (100 - 10.5) / 8 = 11.1875 px per row.
                    float height = (Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope2)) - (7 * fPx5)) / 8;
                    // Three columns share the width minus two 2.5 dp gaps.
                    float width = (Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope2)) - (2 * fPx6)) / 3;
                    int i2 = 0;
                    while (i2 < 3) {
                        float[] fArr = (float[]) this.captured0;
                        // The middle column shows the larger of the two levels; the side columns
                        // show level 0 and level 1 at 90%, since 0/2 = 0 and 2/2 = 1, so both
                        // arrays need at least two entries.
                        float fMax = i2 == 1 ? Math.max(fArr[0], fArr[1]) : fArr[i2 / 2] * 0.9f;
                        float[] fArr2 = (float[]) this.captured1;
                        float fMax2 = i2 == 1 ? Math.max(fArr2[0], fArr2[1]) : fArr2[i2 / 2] * 0.9f;
                        int i3 = 0;
                        while (i3 < 8) {
                            // Colour is chosen by row: row 7, rows 5 and 6, and rows 0 to 4 each
                            // get their own constant.
                            long jOfLong = ColorKt.Color(i3 >= 7 ? 4294920762L : i3 >= 5 ? 4294953018L : 4283422346L);
                            // A row is lit when level * 8 exceeds its index plus 0.2: level 0.5
                            // gives 4.0, lighting rows 0 to 3.
                            boolean zBooleanValue5 = fMax * ((float) 8) > ((float) i3) + 0.2f;
                            // The peak row is the truncated peak * 8 capped at 7, so peak 1.0
                            // lands on row 7, and peaks at or below 0.08 show no peak row.
                            int peakRow = (int) (fMax2 * ((float) 8));
                            if (peakRow > 7) {
                                peakRow = 7;
                            }
                            boolean z2 = peakRow == i3 && fMax2 > 0.08f;
                            if (!zBooleanValue5 && !z2) {
                                jOfLong = Color2.withAlpha(jOfLong, 0.16f);
                            }
                            // Rows stack upward from the bottom edge: row 0 ends at the canvas
                            // height, and each higher row moves up by one row height plus one gap.
                            long jM7m = OffsetKt.Offset((fPx6 + width) * i2, (Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope2)) - ((i3 + 1) * height)) - (i3 * fPx5));
                            long jPackFloatsRaw = UiUtilsKt.packFloatsRaw(width, height);
                            float fPx7 = compat.compose.DrawScopeCalls.toPx(drawScope2, 1);
                            DrawScope.drawRoundRect$default(drawScope2, jOfLong, jM7m, jPackFloatsRaw, CornerRadiusKt.CornerRadius(fPx7, fPx7), null, 240);
                            i3++;
                        }
                        i2++;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    androidx.compose.foundation.lazy.LazyListScope LazyColumn2 = (androidx.compose.foundation.lazy.LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(LazyColumn2, "$this$FocusScreen");
                    // Items are added in this fixed order, so inserting one shifts every following
                    // row's position in the list.
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableSingletons3.wellbeingScreenItem, 3);
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableLambdaKt.composableLambdaInstance(1390749071, true, new ComposableSlot((Function0) this.captured0, 1)), 3);
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableSingletons3.stepsHeaderItem, 3);
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableSingletons3.wellbeingItemLambda, 3);
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableSingletons3.wellbeingMoveItem, 3);
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableSingletons3.wellbeingItemsContent, 3);
                    SleepUiState sleepUiState = (SleepUiState) this.captured1;
                    Iterable history = sleepUiState.history;
                    SleepEntry last = sleepUiState.last;
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableLambdaKt.composableLambdaInstance(-1087469151, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(last, 15))), 3);
                    compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableLambdaKt.composableLambdaInstance(-1293755432, true, new ScreenLambda4(20, last, (Function0) this.captured2)), 3);
                    ArrayList<Object> withDuration = new ArrayList<>();
                    // Only entries with a positive duration are kept; a null duration counts as 0
                    // and is dropped.
                    for (Object entry : history) {
                        Integer duration = ((SleepEntry) entry).durationMin;
                        if ((duration != null ? duration.intValue() : 0) > 0) {
                            withDuration.add(entry);
                        }
                    }
                    // The first seven qualifying entries are kept in history order.
                    List list2 = CollectionsKt.toList(CollectionsKt.take(withDuration, 7));
                    // With at least one entry two content rows are added; otherwise a single
                    // spacer item takes their place.
                    if (!list2.isEmpty()) {
                        compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableLambdaKt.composableLambdaInstance(971254268, true, new ScreenContentLambda5(list2, 4)), 3);
                        compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableLambdaKt.composableLambdaInstance(1526489971, true, new ScreenContentLambda5(list2, 5)), 3);
                    } else {
                        compat.compose.LazyListCalls.item(LazyColumn2, null, null, ComposableSingletons3.wellbeingSpacerItem, 3);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    Offset it6 = (Offset) obj;
                    Context context5 = (Context) this.captured0;
                    // Kotlin null checks on the context and value; a null value throws rather than
                    // copying nothing.
                    Intrinsics.checkNotNullParameter(context5, "context");
                    String label = (String) this.captured1;
                    String value = (String) this.captured2;
                    Intrinsics.checkNotNullParameter(value, "value");
                    // Blank values, including empty or whitespace-only strings, are not copied and
                    // show no toast.
                    if (!StringsKt.isBlank(value)) {
                        Object systemService = context5.getSystemService("clipboard");
                        // The service is cast only when it really is a ClipboardManager; otherwise
                        // nothing happens.
                        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, value));
                            HapticShortcuts.INSTANCE.getClass();
                            HapticShortcuts.done();
                            Toast.makeText(context5, "Copied", 0).show();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    List uris = (List) obj;
                    Intrinsics.checkNotNullParameter(uris, "uris");
                    // Reading the picked URIs runs in the captured scope; UriTextReader receives
                    // the context and the SnapshotStateList in captured2.
                    BuildersKt.launch((CoroutineScope) this.captured0, null, null, new UriTextReader(uris, (Context) this.captured1, (SnapshotStateList) this.captured2, null), 3);
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Kotlin receiver check on the keyboard action scope; the scope itself is not
                    // used after it.
                    Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                    MuseumScreenKt.submitName((NameDraft) this.captured0, (Function0) this.captured1, (MutableState) this.captured2);
                    return Unit.INSTANCE;
                }
                case 22: {
                    String reason = (String) obj;
                    // The hall id comes from the sheet in captured1; the argument supplies only
                    // the reason.
                    String id = ((MoveHallSheet) this.captured1).getHall().getId();
                    ((GalleryViewModel) this.captured0).getClass();
                    Intrinsics.checkNotNullParameter(id, "id");
                    // The move is launched in the gallery view model's scope and captured2 runs
                    // right away, so the sheet closes before the move has finished.
                    BuildersKt.launch(ViewModelKt.getViewModelScope((GalleryViewModel) this.captured0), null, null, new HallMover((GalleryViewModel) this.captured0, id, reason, null), 3);
                    ((Function0) this.captured2).invoke();
                    return Unit.INSTANCE;
                }
                case 23: {
                    // The press animation is launched first and runs alongside the playback
                    // change.
                    BuildersKt.launch((CoroutineScope) this.captured0, null, null, new PressScaleAnimation((Animatable) this.captured2, null), 3);
                    if (((ExoPlayer) ((ExoPlayer) this.captured1)).isPlaying()) {
                        ((ExoPlayer) ((ExoPlayer) this.captured1)).pause();
                    } else {
                        // State 4 is Player.STATE_ENDED; seeking to 0 first makes play restart
                        // from the beginning instead of staying at the end.
                        if (((ExoPlayer) ((ExoPlayer) this.captured1)).getPlaybackState() == 4) {
                            ((ExoPlayer) ((ExoPlayer) this.captured1)).seekTo(0L);
                        }
                        ((ExoPlayer) ((ExoPlayer) this.captured1)).play();
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    TextLayoutResult it7 = (TextLayoutResult) obj;
                    Intrinsics.checkNotNullParameter(it7, "it");
                    ((MutableState) this.captured2).setValue(it7);
                    ((BlockLocator) this.captured0).paragraphs[((PageBlock) this.captured1).index] = it7;
                    return Unit.INSTANCE;
                }
                case 25: {
                    // The entered amount is unboxed before the launch, so a null Double throws
                    // here rather than inside the coroutine.
                    BuildersKt.launch((CoroutineScope) this.captured0, null, null, new SaveOwedAmountCoroutine((Context) this.captured1, ((Double) obj).doubleValue(), (MutableState) this.captured2, null), 3);
                    return Unit.INSTANCE;
                }
                case 26: {
                    // A tap on the left 30% steps back; elsewhere steps forward or finishes after the last step.
                    float fX = F0.c_2.e(F0.c_2.unbox(obj));
                    // The upper 32 bits of the packed pointer-area size hold the width; with width
                    // 1000 px the left zone is x below 300.
                    float leftZone = (int) (compat.compose.PointerInputCalls.size((PointerInputScope) this.captured0) >> 32) * 0.3f;
                    if (fX < leftZone) {
                        // Backward steps stop at 0, so a left tap on the first step does nothing.
                        if (((MutableIntState) this.captured2).getIntValue() > 0) {
                            AnimationUtil.add((MutableIntState) this.captured2, -1);
                        }
                    } else if (((MutableIntState) this.captured2).getIntValue() >= 6) {
                        ((Function0) this.captured1).invoke();
                    } else {
                        AnimationUtil.add((MutableIntState) this.captured2, 1);
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                    // Nothing is drawn while the captured0 value is 0.01 or less.
                    if (((Number) ((State) this.captured0).getValue()).floatValue() > 0.01f) {
                        float fMin = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(drawScope3)) / 2.0f;
                        // The level from captured2 is clamped to 0..1 before use, so out-of-range
                        // values cannot push alpha or radius beyond their ranges.
                        float fCoerceInFloat = UiUtilsKt.coerceInFloat(((Number) ((Function0) this.captured2).invoke()).floatValue(), 0.0f, 1.0f);
                        float fOscillate = Oscillator.oscillate((float) Math.sin(((Number) ((State) this.captured1).getValue()).floatValue()), 0.03f, (fCoerceInFloat * 0.08f) + 0.92f, fMin);
                        IslandColors.INSTANCE.getClass();
                        long j2 = IslandColors.Blue;
                        // Fill alpha is captured0 * 0.28 * (level + 0.5): with both at 1 that is
                        // 0.42, and with level 0 it is 0.14.
                        DrawScope.drawCircle$default(drawScope3, Color2.withAlpha(j2, (fCoerceInFloat + 0.5f) * (((Number) ((State) this.captured0).getValue()).floatValue() * 0.28f)), fOscillate, 0L, null, 0, 124);
                        // A stroked ring at 90% of half the smaller side, 1.8 dp wide, whose alpha
                        // is captured0 directly.
                        DrawScope.drawCircle$default(drawScope3, Color2.withAlpha(j2, ((Number) ((State) this.captured0).getValue()).floatValue()), fMin * 0.9f, 0L, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, (float) 1.8d), 0.0f, 0, 0, null, 30), 0, 108);
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    Song it8 = (Song) obj;
                    Intrinsics.checkNotNullParameter(it8, "s");
                    // Playback starts at the tapped song's index in the playlist, and captured2
                    // then switches to the player screen.
                    MusicPlayer.INSTANCE.play((Context) this.captured0, ((Playlist) this.captured1).songs, ((Playlist) this.captured1).songs.indexOf(it8));
                    ((MutableState) this.captured2).setValue("player");
                    return Unit.INSTANCE;
                }
                default: {
                    Song it9 = (Song) obj;
                    Intrinsics.checkNotNullParameter(it9, "s");
                    Song song = (Song) this.captured0;
                    // Tapping the song that is already current does nothing; with no current song
                    // its id compares as null, so any tapped song with a non-null id starts
                    // playback from its index in captured2.
                    if (!Intrinsics.areEqual(it9.id, song != null ? song.id : null)) {
                        MusicPlayer.INSTANCE.play((Context) this.captured1, (List) this.captured2, ((List) this.captured2).indexOf(it9));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
