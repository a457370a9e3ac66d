// Kept out of the build: SageLambda's selectors 6 (the pose overlay's skeleton), 7 (the lock screen's voice events),
// 5 (the chat's file upload), 0 (the chat's photo capture) and the default (the edge glow's rainbow ring), kept here
// with its imports and constructors; they need app.runnables.VoiceEventTask, app.collections.TranscriptBuffer,
// app.core.threads.ThreadHandle, app.music.UploadFilesCoroutine, UploadTask, LayerKt.roundedCornerRadius and other
// members the build lacks. Nothing in the build constructs these selectors.
package app.ui.screens3;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwner;

import app.anim.MarkerPoint;
import app.anim.PoseUtils;
import app.anim.RepCounter;
import app.chart.EffectDisposer;
import app.chart.LayerKt;
import kotlin.jvm.internal.Ref.IntRef;
import app.collections.TranscriptBuffer;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.core.threads.ThreadHandle;
import app.dashboard.BibleVerse;
import app.dashboard.HomeViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.VoiceSession;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.geometry.Size2;
import app.grid.LazyGridScope;
import app.util.Pair2;
import kotlin.Unit;
import app.layout.PaddingValues;
import app.math.UiUtilsKt;
import app.music.UploadFilesCoroutine;
import app.overlay.LockSageLauncher;
import app.overlay.OverlayUtilsKt;
import app.runnables.VoiceEventTask;
import app.theme.ThemeColors;
import app.ui.components3.RainbowKt;
import app.voice.WakeAudioPlayer;
import app.worry.WorryTimeKt;

import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.ShaderBrush;
import compose.canvas.SolidColorBrush;

import global.tar.greatsage.data.VoiceStreamEvent;
import global.tar.greatsage.service.LockSageActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Function1 shared by several composable call sites; the selector picks which body runs
public final class SageLambdaUnbuiltKinds implements Function1
{
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;
	public final int selector;
	
	/**
	 * Selector 4: the scope goes in first, the first state in second, the second state in third,
	 * the callback in fourth and the context in fifth, which is not the parameter order.
	 */
	public SageLambdaUnbuiltKinds(final CoroutineScope scope, final Context context, final MutableState state, final MutableState state2, final Function0 callback) {
		this.selector = 4;
		this.first = scope;
		this.second = state;
		this.fifth = context;
		this.fourth = callback;
		this.third = state2;
	}
	
	/**
	 * Selector 5: the list goes in fourth and the context in fifth; case 5 in invoke reads them
	 * back from those same slots.
	 */
	public SageLambdaUnbuiltKinds(final CoroutineScope scope, final SnapshotStateList list, final Context context, final MutableState state, final MutableState state2) {
		this.selector = 5;
		this.first = scope;
		this.fourth = list;
		this.fifth = context;
		this.second = state;
		this.third = state2;
	}
	
	/**
	 * Selector 3: the session goes in first, the verse in fourth, and the three states go in
	 * second, third and fifth.
	 */
	public SageLambdaUnbuiltKinds(final MutableState state, final VoiceSession session, final BibleVerse verse, final MutableState state2, final MutableState state3) {
		this.selector = 3;
		this.second = state;
		this.first = session;
		this.fourth = verse;
		this.third = state2;
		this.fifth = state3;
	}
	
	/**
	 * Selector 2: the owner goes in first, the view model in fourth, the context in fifth and the
	 * two states in second and third.
	 */
	public SageLambdaUnbuiltKinds(final LifecycleOwner owner, final Context context, final HomeViewModel viewModel, final MutableState state, final MutableState state2) {
		this.selector = 2;
		this.first = owner;
		this.fifth = context;
		this.fourth = viewModel;
		this.second = state;
		this.third = state2;
	}
	
	/**
	 * Stores the five values in order and takes any selector; it is the only constructor here that
	 * can set selectors other than 2 to 5.
	 */
	public SageLambdaUnbuiltKinds(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int selector) {
		this.selector = selector;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	
	/**
	 * The type of the argument depends on the branch: a DrawScope for 6 and the default, a
	 * VoiceStreamEvent for 7, a List for 5 and a Boolean for 0. Every branch returns Unit.
	 */
	@Override
	public final Object invoke(final Object o) {
		switch (this.selector) {
			case 6: {
				final RepCounter repCounter = (RepCounter) this.first;
				final State state = (MutableState) this.second;
				final State state2 = (MutableState) this.third;
				final State state3 = (MutableState) this.fourth;
				final MutableState mutableState = (MutableState) this.fifth;
				final androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) o;

				final List<MarkerPoint> points = (List<MarkerPoint>) state.getValue();
				// A null landmark list draws nothing, so the overlay stays blank until pose points
				// exist.
				if (points == null) return Unit.INSTANCE;

				final float imageWidth = ((Number) state2.getValue()).intValue();
				final float imageHeight = ((Number) state3.getValue()).intValue();
				// The image size comes from integer states widened to float, and a zero or
				// negative size returns early, before any division by it.
				if (imageWidth <= 0f || imageHeight <= 0f) return Unit.INSTANCE;

				// The larger of the two ratios becomes the scale, and the offsets centre the
				// scaled image. For example, on a 1080x1920 canvas with a 480x640 image, the
				// height ratio is 3.0; if that ratio wins, the scaled width is 1440 and offsetX is
				// (1080-1440)/2 = -180, while offsetY is 0.
				final float scale = Math.max(OverlayUtilsKt.divideByDensity(drawScope, imageWidth), Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) / imageHeight);
				final float offsetX = (Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) - imageWidth * scale) / 2.0f;
				final float offsetY = (Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - imageHeight * scale) / 2.0f;
				// detect runs on every draw with the current points; a true result switches the
				// whole skeleton to the cyan glow colour.
				final long color = repCounter.detect(points) ? ThemeColors.activeScheme.cyanGlow : ThemeColors.activeScheme.accentBlue;

				for (final Pair2 pair : (List<Pair2>) PoseUtils.jointPairs) {
					final int firstIndex = ((Number) pair.first).intValue();
					final int secondIndex = ((Number) pair.second).intValue();
					// getOrNull skips a pair whose index lies past the end of the list instead of
					// throwing, so a short landmark list still draws the joints it has.
					final MarkerPoint markerPoint = (MarkerPoint) CollectionsKt.getOrNull(points, firstIndex);
					if (markerPoint == null) continue;
					final MarkerPoint markerPoint2 = (MarkerPoint) CollectionsKt.getOrNull(points, secondIndex);
					if (markerPoint2 == null) continue;
					// Both ends must reach 0.3 visibility, which drops bones with an uncertain
					// joint.
					if (markerPoint.visibility < 0.3f || markerPoint2.visibility < 0.3f) continue;
					// y is treated as a fraction of the image height. For example, y 0.5 with
					// height 640, scale 3.0 and offsetY 0 lands at 960. Lines are drawn 7 wide.
					DrawScope.drawLine(drawScope, color, androidx.compose.ui.geometry.OffsetKt.Offset(
							androidx.glance.appwidget.protobuf.a0_2.V(imageWidth, scale, offsetX, drawScope, mutableState, markerPoint.x), markerPoint.y * imageHeight * scale + offsetY),
							androidx.compose.ui.geometry.OffsetKt.Offset(androidx.glance.appwidget.protobuf.a0_2.V(imageWidth, scale, offsetX, drawScope, mutableState, markerPoint2.x), markerPoint2.y * imageHeight * scale + offsetY),
							7.0f,
							0,
							null,
							0,
							496);
				}
				// Dots are drawn after the bones, so they sit on top of them. They use the same
				// colour and the same 0.3 cut-off, with radius 6.
				for (final MarkerPoint markerPoint3 : points) {
					if (markerPoint3.visibility < 0.3f) continue;
					DrawScope.drawCircle(drawScope, color, 6.0f,
							androidx.compose.ui.geometry.OffsetKt.Offset(
									androidx.glance.appwidget.protobuf.a0_2.V(imageWidth, scale, offsetX, drawScope, mutableState, markerPoint3.x),
									markerPoint3.y * imageHeight * scale + offsetY),
							null, 0, 120);
				}
				return Unit.INSTANCE;
			}

			case 7: {
				final VoiceStreamEvent voiceStreamEvent = (VoiceStreamEvent) o;
				// The handling is posted through runOnUiThread, so the task runs on the activity's
				// main thread whatever thread delivered the event.
				final LockSageLauncher companion = LockSageActivity.Companion;
				((LockSageActivity) this.first).runOnUiThread(new VoiceEventTask(voiceStreamEvent, (LockSageActivity) this.first, (TranscriptBuffer) this.second, (IntRef) this.third, (ThreadHandle) this.fourth, (WakeAudioPlayer) this.fifth, 3));
				return Unit.INSTANCE;
			}

			case 5: {
				final List list = (List)o;
				// An empty selection launches nothing; otherwise the upload coroutine starts in
				// the captured scope and invoke returns at once, without waiting for it.
				if (!list.isEmpty()) {
					final CoroutineScope coroutineScope = (CoroutineScope)this.first;
					final SnapshotStateList snapshotStateList = (SnapshotStateList)this.fourth;
					final Context context = (Context)this.fifth;
					final MutableState state = (MutableState)this.second;
					final MutableState state2 = (MutableState)this.third;
					final UploadFilesCoroutine uploadFilesCoroutine = new UploadFilesCoroutine(list, snapshotStateList, context, state, state2, null);
					final int defaultsMask = 3;
					BuildersKt.launch(coroutineScope, null, null, uploadFilesCoroutine, defaultsMask);
				}
				return Unit.INSTANCE;
			}
			case 0: {
				// The argument is the capture result, true when a photo was taken.
				final boolean booleanValue = (boolean)o;
				final MutableState photoUriState = (MutableState)this.second;
				final Uri photoUri = (Uri)photoUriState.getValue();


				// The pending URI is cleared before the result is checked, so every capture
				// attempt uses it up, whether it succeeded or failed.
				photoUriState.setValue(null);
				if (booleanValue) {
					if (photoUri != null) {
						// The name is built from the current time in milliseconds and typed as
						// JPEG.
						final PendingAttachment pendingAttachment = new PendingAttachment(photoUri, "photo-" + System.currentTimeMillis() + ".jpg", "image/jpeg", null, false, false);
						final MutableState attachments = (MutableState)this.third;
						// takeLast keeps only the five newest attachments. With five already
						// present, adding one drops the oldest.
						attachments.setValue(CollectionsKt.takeLast(CollectionsKt.plus((List)attachments.getValue(), pendingAttachment), 5));
                        Context context2 = (Context)this.fifth;
						// The upload gets the view model from fourth and the context from fifth,
						// and is launched in the scope held in first.
						final UploadTask uploadTask = new UploadTask((SageChatViewModel)this.fourth, context2, pendingAttachment, attachments, photoUri, null);
						BuildersKt.launch((CoroutineScope)this.first, null, null, uploadTask, 3);
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				final androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) o;
				final LockSageLauncher companion = LockSageActivity.Companion;
				// A 44-unit corner is converted to pixels and then passed with the view in first
				// to roundedCornerRadius.
				final float cornerPx = compat.compose.DrawScopeCalls.toPx(drawScope2, 44);
				final float roundedCornerRadius = LayerKt.roundedCornerRadius((View)this.first, cornerPx);
				// The pulse swings between 0.10 and 1.00 around 0.55 as the float state in second
				// advances.
				final float pulse = (float) Math.sin(((MutableFloatState) this.second).getFloatValue() * 2.4f) * 0.45f + 0.55f;
				int i = 0;

				while (i < 3) {
					// Three rings, each wider than the last: 3, 12 and 21 times the density.
					final float strokeWidth = drawScope2.getDensity() * (3.0f + i * 9.0f);
					// Base alpha is 0.95 for the inner ring, then 0.22/i, giving 0.22 and 0.11, so
					// the outer rings act as a fading glow.
					final float baseAlpha = (i == 0) ? 0.95f : (0.22f / i);
					final Color2 tint = (Color2) this.third;
					// third is only tested for null; the solid colour itself comes from the State
					// in fourth. A null tint uses a steady 0.8 factor instead of the pulse. For
					// example, ring 1 at pulse 0.55 gets alpha 0.121.
					final float alpha = baseAlpha * (tint != null ? pulse : 0.8f);
					final float halfStroke = strokeWidth / 2;
					final androidx.compose.ui.graphics.Brush brush;
					if (tint != null) {
						final long solidColor = Color2.withAlpha(((Color2) ((State) this.fourth).getValue()).value, alpha);
						brush = new SolidColorBrush(solidColor);
					} else {
						// rainbow sweep that ends on its first color so the ring closes seamlessly
						final List rainbow = RainbowKt.rainbowColors;
						// Appending the first colour makes the sweep wrap back to where it
						// started, so no seam shows at 360 degrees.
						final ArrayList looped = CollectionsKt.plus(rainbow, CollectionsKt.first(rainbow));
						final int capacity = CollectionsKt.collectionSizeOrDefault(looped, 10);
						final ArrayList argbColors = new ArrayList<>(capacity);
						for (final Color2 rainbowColor : (ArrayList<Color2>) looped) {
							// Each rainbow colour takes this ring's alpha before conversion,
							// because SweepGradient takes ARGB ints.
							argbColors.add(Integer.valueOf(ColorFactory.toArgb(Color2.withAlpha(rainbowColor.value, alpha))));
						}
						final int[] gradientColors = CollectionsKt.toIntArray(argbColors);
						final float centerX = Offset.x(compat.compose.DrawScopeCalls.getCenter(drawScope2));
						final float centerY = Offset.y(compat.compose.DrawScopeCalls.getCenter(drawScope2));
						final Shader shader = new SweepGradient(centerX, centerY, gradientColors, null);
						final Matrix matrix = new Matrix();
						// The sweep is rotated about the centre by the float in fifth times 0.4
						// degrees, which makes the rainbow spin as that value grows.
						matrix.setRotate(((MutableFloatState) this.fifth).getFloatValue() * 0.4f, Offset.x(compat.compose.DrawScopeCalls.getCenter(drawScope2)),
								Offset.y(compat.compose.DrawScopeCalls.getCenter(drawScope2)));
						shader.setLocalMatrix(matrix);
						brush = new ShaderBrush(shader);
					}
					// The rectangle is inset by half the stroke, so the centred stroke stays fully
					// inside the canvas.
					final long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(halfStroke, halfStroke);
					final long rectSize = OverlayUtilsKt.packOffset(drawScope2, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(drawScope2, strokeWidth));
					// The inner corner radius shrinks by half the stroke to follow the screen's
					// curve, and is clamped at 0 so a wide stroke never gets a negative radius.
					final float radius = UiUtilsKt.maxFloat(roundedCornerRadius - halfStroke, 0.0f);
					DrawScope.drawRoundRect(drawScope2, brush, topLeft, rectSize,
							androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(radius, radius),
							compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 208);
					++i;
				}
				return Unit.INSTANCE;
			}
		}
	}
}
