/*
 * One-argument callback class that packs many unrelated small lambdas. The kind field picks a
 * branch in invoke, and captured holds the single value that branch needs, cast to the type that
 * branch expects. The branches cover dispose actions, a map view factory, a canvas preview of a
 * walk route, a map pulse animation, toString helpers for collections and maps that contain
 * themselves, state updates, a wake-word status notification, path building, shape clipping and a
 * color blend. No state is shared between branches; each call reads only its argument and
 * captured.
 */
package app.anim;

import app.ui.screens3.DisposeAction;

import app.music.Song;

import app.overlay.OverlayUtilsKt;
import app.overlay.SongDownloadState;

import app.scene.Brush;
import app.scene.PixelScene;

import app.math.UiUtilsKt;

import global.tar.greatsage.audio.WakeAudioListener.StatsSnapshot;

import app.walk.map.WalkFix;
import app.walk.map.WalkPhase;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import Z.v0_2;

import kotlin.Unit;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;

import kotlin.jvm.functions.Function1;


import global.tar.greatsage.data.SecretBox;
import global.tar.greatsage.service.LockSageActivity;
import global.tar.greatsage.service.WakeWordService;
import global.tar.greatsage.ui.MainActivity;

import androidx.compose.runtime.DisposableEffectScope;


import android.content.Context;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.media.SoundPool;


import org.maplibre.android.style.layers.Layer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

public final class UiCallback implements Function1 {
    /**
     * Branch selector; any value without its own case falls through to the color-blend default.
     */
    public final int kind;
    /**
     * Its type must match the cast in the chosen branch, or invoke throws ClassCastException.
     */
    public final Object captured;
    public UiCallback(Object captured, int index) {
        this.kind = index;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        Object object0 = this.captured;
        switch (this.kind){
            case 0:{
                DisposableEffectScope arg2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(arg2, "$this$DisposableEffect");
                // Returns the object that runs on disposal, built around the captured SoundPool
                // with selector 11.
                return new DisposeAction(((SoundPool) object0), 11);

            }
            case 1:{
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                // The Context is only null-checked; the same captured MapView is returned on every
                // call, so this factory never creates a new view.
                return (org.maplibre.android.maps.MapView) object0;

            }
            case 2:{
                androidx.compose.ui.graphics.drawscope.DrawScope arg0 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(arg0, "$this$Canvas");
                // The background is filled first so the grid and the blocks draw over it.
                I0.d_2.O(arg0, WalkScreenKt.ColorDark, 0L, 0L, 0.0f, null, 126);
                long lineColor = androidx.compose.ui.graphics.ColorKt.Color(4280757300L);
                // i runs from -4 to 14, which is 19 passes, so lines that start left of or above
                // the origin still sweep across the canvas. Each pass draws one line from x = 90·i
                // and one from y = 120·i; for example, i = 2 gives 180 and 240, and the second
                // line ends 140 above its start.
                for (int i = -4; i < 15; i++) {
                    float step = i;
                    float x = 90.0f * step;
                    I0.d_2.p0(arg0, lineColor, OffsetKt.Offset(x, 0.0f), q0.i_2.j(arg0, x + 260.0f), 7.0f, 0, null, 0, 496);
                    float y = step * 120.0f;
                    I0.d_2.p0(arg0, lineColor, OffsetKt.Offset(0.0f, y), OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(arg0)), y - 140.0f), 5.0f, 0, null,
                            0, 496);
                }
                // scattered blocks placed on a pseudo-random grid
                for (int i = 0; i < 41; i++) {
                    // Multiplying by fixed numbers and taking remainders scatters the blocks
                    // without randomness, so the layout is the same on every frame. For i = 3,
                    // column = 411 % 11 = 4 and row = 213 % 17 = 9, which places the block 4/11
                    // across and 9/17 down before the 18 and 14 offsets are added.
                    float column = i * 137 % 11;
                    float left = F0.f_2.e(compat.compose.DrawScopes.f(arg0)) * column / 11.0f;
                    float row = i * 71 % 17;
                    float top = F0.f_2.b(compat.compose.DrawScopes.f(arg0)) * row / 17.0f;
                    I0.d_2.G0(arg0, androidx.compose.ui.graphics.ColorKt.Color(4280033318L), OffsetKt.Offset(left + 18.0f, top + 14.0f),
                            UiUtilsKt.packFloatsRaw(54.0f, 40.0f), CornerRadiusKt.CornerRadius(4.0f, 4.0f), null, 240);
                }
                WalkState state = (WalkState) object0;
                // Only fixes with an accuracy of 50 or less feed the route; the rest are dropped
                // before the bounds are taken.
                ArrayList accurate = new ArrayList<>();
                Iterator iterator = state.route.iterator();
                while (iterator.hasNext()) {
                    Object fix = iterator.next();
                    if (((WalkFix) fix).accuracy <= 50.0f) {
                        accurate.add(fix);
                    }
                }
                // With fewer than two usable fixes no route or marker is drawn, so the
                // NoSuchElementException branches below cannot be reached.
                if (accurate.size() >= 2) {
                    Iterator iterator1 = accurate.iterator();
                    if (!iterator1.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Four separate passes find the bounding box of the usable fixes: min and max
                    // latitude, then min and max longitude.
                    double minLat = ((WalkFix) iterator1.next()).latitude;
                    while (iterator1.hasNext()) {
                        minLat = Math.min(minLat, ((WalkFix) iterator1.next()).latitude);
                    }
                    Iterator iterator2 = accurate.iterator();
                    if (!iterator2.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    double maxLat = ((WalkFix) iterator2.next()).latitude;
                    while (iterator2.hasNext()) {
                        maxLat = Math.max(maxLat, ((WalkFix) iterator2.next()).latitude);
                    }
                    Iterator iterator3 = accurate.iterator();
                    if (!iterator3.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    double minLon = ((WalkFix) iterator3.next()).longitude;
                    while (iterator3.hasNext()) {
                        minLon = Math.min(minLon, ((WalkFix) iterator3.next()).longitude);
                    }
                    Iterator iterator4 = accurate.iterator();
                    if (!iterator4.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    double maxLon = ((WalkFix) iterator4.next()).longitude;
                    while (iterator4.hasNext()) {
                        maxLon = Math.max(maxLon, ((WalkFix) iterator4.next()).longitude);
                    }
                    // The larger of the two spans scales both axes, so the route keeps its shape;
                    // 1e-06 is passed to maxDouble as the bound for this divisor.
                    double cell = UiUtilsKt.maxDouble(Math.max(maxLat - minLat, maxLon - minLon), 1e-06);
                    float draw = OverlayUtilsKt.scaleByDensity(arg0, 0.62f);
                    float x2 = OverlayUtilsKt.scaleByDensity(arg0, 0.19f);
                    float cellSize = OverlayUtilsKt.scaleWidth(arg0, 0.16f);
                    androidx.compose.ui.graphics.Path path7 = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                    int i = 0;
                    // Each fix maps to x = (lon − minLon)/cell·draw + x2 and y = (maxLat −
                    // lat)/cell·draw + cellSize, so north is up. For example, with cell 0.002, a
                    // fix at minLon and maxLat lands at (x2, cellSize), and a fix 0.001 further
                    // east lands at x2 + draw/2.
                    for (Object object : accurate) {
                        int next = i + 1;
                        if (i < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        WalkFix fix = (WalkFix) object;
                        double lonOffset = fix.longitude - minLon;
                        double scale = draw;
                        float x3 = (float) (lonOffset / cell * scale) + x2;
                        float y = (float) ((maxLat - fix.latitude) / cell * scale) + cellSize;
                        // The first point starts the path and each later point extends it, which
                        // keeps one connected line in route order.
                        if (i == 0) {
                            path7.moveTo(x3, y);
                        } else {
                            path7.lineTo(x3, y);
                        }
                        i = next;
                    }
                    long accent = WalkScreenKt.ColorAccent;
                    // The same path is stroked three times, widest to narrowest at 40, 22 and 13,
                    // so each narrower stroke sits on top of the wider one.
                    I0.d_2.H(arg0, path7, G0.v_2.c(accent, 0.3f), 0.0f, compat.compose.Strokes.stroke(40.0f, 0.0f, 1, 1, null, 18), 52);
                    I0.d_2.H(arg0, path7, androidx.compose.ui.graphics.ColorKt.Color(4278914320L), 0.0f, compat.compose.Strokes.stroke(22.0f, 0.0f, 1, 1, null, 18), 52);
                    I0.d_2.H(arg0, path7, accent, 0.0f, compat.compose.Strokes.stroke(13.0f, 0.0f, 1, 1, null, 18), 52);
                    // The end marker uses the same mapping as the path vertices, so it sits on the
                    // route's last accurate fix.
                    WalkFix last = (WalkFix) kotlin.collections.CollectionsKt.last(accurate);
                    double lonRatio = (last.longitude - minLon) / cell;
                    double lastScale = draw;
                    long tmp24 = OffsetKt.Offset(x2 + (float) (lonRatio * lastScale),
                            cellSize + (float) ((maxLat - last.latitude) / cell * lastScale));
                    WalkPhase walking = WalkPhase.Walking;
                    // While walking, the marker is drawn in three layers of 70, 29 and 21; in any
                    // other phase a single 36 is used.
                    if (state.phase == walking) {
                        long puckColor = G0.v_2.d;
                        I0.d_2.t(arg0, G0.v_2.c(puckColor, 0.14f), 70.0f, tmp24, null, 0, 120);
                        I0.d_2.t(arg0, WalkScreenKt.ColorDark, 29.0f, tmp24, null, 0, 120);
                        I0.d_2.t(arg0, puckColor, 21.0f, tmp24, null, 0, 120);
                    } else {
                        I0.d_2.t(arg0, G0.v_2.d, 36.0f, tmp24, null, 0, 120);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:{
                androidx.compose.animation.core.Animatable pulse = (androidx.compose.animation.core.Animatable) obj;
                // If the style does not yet contain the pulse layer, this frame is skipped without
                // an error.
                Layer layer = ((org.maplibre.android.maps.Style) object0).getLayer("walk-puck-pulse");
                if(layer != null) {
                    // The radius grows and the opacity fades as the animated value rises. At 0 the
                    // radius is 10 and the opacity 0.28; at 0.5 they are 23 and 0.14; at 1 they
                    // are 36 and 0.
                    Float radius = ((Number) pulse.getValue()).floatValue() * 26.0f + 10.0f;
                    org.maplibre.android.style.layers.PaintPropertyValue circleRadius0 = new org.maplibre.android.style.layers.PaintPropertyValue("circle-radius", radius);
                    Float v7 = (1.0f - ((Number) pulse.getValue()).floatValue()) * 0.28f;
                    layer.setProperties(circleRadius0, new org.maplibre.android.style.layers.PaintPropertyValue("circle-opacity", v7));
                }
                return Unit.INSTANCE;

            }
            case 4:{
                // Element formatter for a collection's text form; an element that is the
                // collection itself prints as a placeholder instead of recursing into its own
                // toString without end.
                return obj == (AbstractCollection) object0 ? "(this Collection)" : String.valueOf(obj);

            }
            case 5:{
                Map.Entry object3 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(object3, "it");
                AbstractMap object2 = (AbstractMap) object0;
                StringBuilder stringBuilder0 = new StringBuilder();
                Object object4 = object3.getKey();
                // The key and the value are each checked against the map itself for the same
                // reason, which gives text such as key=(this Map).
                StringBuilder stringBuilder1 = stringBuilder0.append((object4 == object2 ? "(this Map)" : String.valueOf(object4))).append('=');
                Object object6 = object3.getValue();
                return stringBuilder1.append((object6 != object2 ? String.valueOf(object6) : "(this Map)")).toString();

            }
            case 6:{
                int intValue = (Integer) obj;
                ((LockSageActivity) object0).statusCode.setIntValue(intValue);
                return Unit.INSTANCE;

            }
            case 7:{
                float floatValue = (Float) obj;
                // Progress is stored per song id, with 0.02 passed to maxFloat as the floor for
                // the stored value.
                SongDownloadState.downloadProgress.put(((Song) object0).id, UiUtilsKt.maxFloat(floatValue, 0.02f));
                return Unit.INSTANCE;

            }
            case 8:{
                StatsSnapshot statsSnapshot0 = (StatsSnapshot) obj;
                Intrinsics.checkNotNullParameter(statsSnapshot0, "snap");
                kotlinx.coroutines.flow.MutableStateFlow listeningState = WakeWordService.listeningState;
                // The snapshot is published before the notification is built, so observers still
                // update when no NotificationManager is available.
                listeningState.setValue(statsSnapshot0);
                Context context = (WakeWordService) object0;
                NotificationManager object8 = context.getSystemService(NotificationManager.class);
                if (object8 != null) {
                    // %.3f and %.2f format with the default locale, so the decimal separator can
                    // differ between devices.
                    String s = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(statsSnapshot0.getMaxRmsSinceLast())}, 1));
                    String s3;
                    // With the classifier active, the text shows rms, wake probability over
                    // threshold, fired triggers and speaker-suppressed triggers. Otherwise it
                    // states that the RMS fallback is in use and shows rms with the vad
                    // probability.
                    if (statsSnapshot0.getClassifierActive()) {
                        String s1 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(statsSnapshot0.getMaxWakeProbSinceLast())}, 1));
                        String s2 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(statsSnapshot0.getWakeThresholdValue())}, 1));
                        s3 = u.r_2.g("rms ", s, " \u00b7 wake ", s1, "/").append(s2).append(" \u00b7 fires ")
                                .append(statsSnapshot0.getTriggersFired()).append(" \u00b7 supp ")
                                .append(statsSnapshot0.getSuppressedBySpeaker()).toString();
                    } else {
                        s3 = v0_2.l("CLASSIFIER NOT LOADED \u2014 using RMS fallback \u00b7 rms ", s, " \u00b7 vad ",
                                String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(statsSnapshot0.getMaxProbSinceLast())}, 1)));
                    }
                    // The dismiss action sends this action string back to the same service class
                    // instead of opening a screen.
                    PendingIntent pendingIntent0 = PendingIntent.getService(context, 1,
                            new Intent(context, WakeWordService.class)
                            .setAction("global.tar.greatsage.action.DISMISS_OVERLAY"), 201326592);
                    z1.e_2 notificationBuilder = new z1.e_2(context, "wake_word_channel");
                    notificationBuilder.e = z1.e_2.e("Sage \u2014 listening");
                    notificationBuilder.f = z1.e_2.e(s3);
                    notificationBuilder.F.icon = 2131231158;
                    notificationBuilder.l(2, true);
                    notificationBuilder.G = true;
                    notificationBuilder.l(8, true);
                    // Tapping the notification body opens the main activity.
                    notificationBuilder.g = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 67108864);
                    notificationBuilder.a(0, "Dismiss overlay", pendingIntent0);
                    Notification notification0 = notificationBuilder.c();
                    Intrinsics.checkNotNullExpressionValue(notification0, "build(...)");
                    // Posting with the fixed id 2001 replaces the previous status notification, so
                    // a new one does not stack up for each snapshot.
                    object8.notify(2001, notification0);
                }
                return Unit.INSTANCE;

            }
            case 9:{
                PathBuilder pathBuilder = (PathBuilder) obj;
                Intrinsics.checkNotNullParameter(pathBuilder, "$this$s");
                // points holds x,y pairs: the first pair starts the path and each later pair adds
                // a line, so the array needs an even length of at least two or indexing throws.
                float[] points = (float[]) object0;
                pathBuilder.moveTo(points[0], points[1]);
                for (int v = 2; v < points.length; v += 2) {
                    pathBuilder.lineTo(points[v], points[v + 1]);
                }
                return Unit.INSTANCE;

            }
            case 10:{
                androidx.compose.ui.graphics.Path shapePath = (androidx.compose.ui.graphics.Path) object0;
                androidx.compose.ui.graphics.drawscope.DrawScope arg0 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(arg0, "$this$Canvas");
                // The path is scaled by a draw-size value divided by 340, and the backdrop drawn
                // just before it uses half of that same value.
                float drawPuckScale = F0.f_2.d(compat.compose.DrawScopes.f(arg0)) / 340.0f;
                I0.d_2.t(arg0, androidx.compose.ui.graphics.ColorKt.Color(4280721787L), F0.f_2.d(compat.compose.DrawScopes.f(arg0)) / 2, compat.compose.DrawScopes.t0(arg0), null, 0, 120);
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext0 = arg0.getDrawContext();
                long v1 = compat.compose.DrawScopeCalls.getSize(drawContext0);
                // The canvas is saved before scaling and translating. The nested finally blocks
                // undo the 33-unit shift and restore the canvas even if drawing throws, so later
                // drawing is not left transformed.
                drawContext0.getCanvas().save();
                try {
                    A.f_2.of(drawContext0).R(drawPuckScale, drawPuckScale, 0L);
                    arg0.getDrawContext().getTransform().translate(0.0f, 33.0f);
                    try {
                        I0.d_2.H(arg0, shapePath, G0.v_2.d, 0.0f, null, 60);
                    } finally {
                        arg0.getDrawContext().getTransform().translate(-0.0f, -33.0f);
                    }
                } finally {
                    L0.L_2.v(drawContext0, v1);
                }
                return Unit.INSTANCE;
            }
            case 11:{
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                // Clipping has to be on for the captured shape to clip the layer's content.
                layerScope.setClip(true);
                layerScope.setShape(((androidx.compose.ui.graphics.Shape) object0));
                return Unit.INSTANCE;

            }
            case 12:{
                DisposableEffectScope arg1 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(arg1, "$this$DisposableEffect");
                // Same pattern as the SoundPool case, but wrapping the captured executor with
                // selector 18.
                return new DisposeAction(((ExecutorService) object0), 18);

            }
            case 13:{
                // Matches an ask to the captured one by id alone, so two asks with equal ids count
                // as the same even if their other fields differ.
                return Intrinsics.areEqual(((SecretBox.Ask) obj).getId(), ((SecretBox.Ask) object0).getId());

            }
            case 14:{
                androidx.compose.ui.graphics.drawscope.DrawScope arg0 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(arg0, "$this$record");
                // Draws the captured graphics layer into the recording scope.
                GraphicsLayerKt.drawLayer(arg0, (androidx.compose.ui.graphics.layer.GraphicsLayer) object0);
                return Unit.INSTANCE;

            }
            default:{
                ((Integer) obj).intValue();
                // Asks the captured brush for a color at the given index, then passes it to
                // blendColor with a 0.5 weight and a fixed second color.
                return PixelScene.blendColor(0.5, ((Number) ((Brush) object0).invoke(((Integer) obj))).intValue(), 0x283048);
            }
        }
    }
}
