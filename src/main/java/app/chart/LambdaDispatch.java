/*
 * Packs many small callbacks into one Function1. The constructor fixes kind, which picks a case in
 * invoke, and captured, which carries that case's state. The cases draw on a Canvas (a chart grid
 * with step lines, a dashed divider, rings, waves, a segmented bar), step a spark particle system
 * by one frame, set up DisposableEffects that return a DisposeAction, start view-model work on
 * viewModelScope, or return updated copies and descriptor text. Neither field changes after
 * construction; the cases mutate their captured object or draw, not the dispatcher. The caller
 * must pair each kind with a captured object of the type that case casts to.
 */
package app.chart;

import app.island.IslandManager;
import app.island.ModifierHolder;

import app.ui.screens3.DashboardScreenKt;
import app.ui.screens3.DisposeAction;
import app.ui.screens3.DrawLambda2;
import app.ui.screens3.ExpensePartsKt;
import app.ui.screens3.FallbackStats;
import app.ui.screens3.IndexedLambda;
import app.ui.screens3.LazyItemContent2;
import app.ui.screens3.NoOpCallback;
import app.ui.screens3.NutritionBodyKt;
import app.ui.screens3.RevenuePlot;

import app.reader.Turn;

import app.music.FileRow;
import app.music.Song;

import app.ui.evolution.Tongue;

import app.pledge.Pledge;
import app.pledge.PledgeRoomKt;

import app.dashboard.ChatUiState;
import app.dashboard.DashboardViewModel;
import app.dashboard.DelayedEnableLambda;
import app.dashboard.ExpenseItem;
import app.dashboard.FocusUiState;
import app.dashboard.LoadContactsJob;
import app.dashboard.LogWorkoutJob;
import app.dashboard.ContactUiState;
import app.dashboard.MealPlanViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.PermissiveResetJob;
import app.dashboard.SageChatViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.VoiceSession;
import app.dashboard.WorkoutEntry;

import app.voice.flow.MutableStateFlow;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;

import app.call.CallManager;
import app.call.SageCall;

import app.core.threads.BuildersKt;

import app.math.UiUtilsKt;

import app.text.Oscillator;

import app.ui.forge.QuestApiClient;
import app.ui.forge.StatusPollLoop;

import app.collections.CollectionSlicing;
import app.collections.ListUtils;

import kotlin.text.MatchGroupCollection;
import text.search.StringUtils;

import app.serialization.DescriptorImpl;
import app.serialization.ListDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import animation.LazyListScope;

import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Path;
import compose.canvas.PathBuilderExt;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import compose.extents.DrawExtents;

import geometry.Size2;

import compose.lines.LinePoints;

import compose.util.Lerp;

import global.tar.greatsage.data.MusicStore;

import android.telecom.Call;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelKt;

import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

/**
 * A single lambda class for a cluster of small function literals, dispatching on {@code kind};
 * the captured state is held in {@code captured}.
 */
public final class LambdaDispatch implements Function1 {

   /**
    * State for the chosen case. Each case casts it to its own type, so a kind paired with the
    * wrong object fails with ClassCastException inside invoke.
    */
   public final Object captured;

   /**
    * Selects the case. Values 0 to 28 have their own case, and any other value falls through to
    * the list-descriptor default.
    */
   public final int kind;

   public LambdaDispatch(
      Object captured,
      int kind) {
      this.captured = captured;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            // advances the spark particles by one frame
            long now = System.nanoTime();
            SparkSystem system = (SparkSystem)this.captured;
            long lastNs = system.lastNs;
            float dt;
            // A zero lastNs marks the first frame after a start, so a fixed 16 ms step is used.
            // Later frames use the real gap clamped to 0 to 50 ms, so a 120 ms stall advances only
            // 0.05 s.
            if (lastNs == 0L) {
               dt = 0.016F;
            } else {
               dt = UiUtilsKt.coerceInFloat((float)(now - lastNs) / 1.0E9F, 0.0F, 0.05F);
            }

            system.lastNs = now;
            // Spawning continues while now is before holdUntilNs. Intensity climbs 9 per second
            // while active and falls 4 per second afterwards, clamped to 0..1, so it reaches 1
            // from 0 in about 0.11 s and fades back in 0.25 s.
            boolean isActive = now < system.holdUntilNs;
            system.intensity = UiUtilsKt.coerceInFloat(system.intensity + (isActive ? 9.0F : -4.0F) * dt, 0.0F, 1.0F);
            // Each active frame adds 3 to 5 sparks, since nextInt(0, 3) gives 0 to 2. No sparks
            // are added while originX is NaN.
            if (isActive && !Float.isNaN(system.originX)) {
               int count = system.random.nextInt(0, 3) + 3;
               for (int i = 0; i < count; ++i) {
                  system.spawnSpark();
               }
            }

            float gravity = 260.0F * system.scale;
            ArrayList sparks = system.sparks;
            // An explicit Iterator lets expired sparks be removed in place during the loop without
            // a concurrent modification error.
            Iterator it = sparks.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");

            while (it.hasNext()) {
               Object item = it.next();
               Intrinsics.checkNotNullExpressionValue(item, "next(...)");
               ProgressState spark = (ProgressState)item;
               // offset accumulates the spark's age in seconds, and minValue acts as its lifetime.
               // Once the age reaches it, the spark is dropped.
               float newOffset = spark.offset + dt;
               spark.offset = newOffset;
               if (newOffset >= spark.minValue) {
                  it.remove();
               } else {
                  // endX and endY serve as velocity. Both decay by 2.2 per second (at dt 0.016 the
                  // factor is about 0.965), gravity is added to the vertical one, and startX and
                  // startY then move by velocity times dt.
                  float damping = 1.0F - 2.2F * dt;
                  float velocityX = spark.endX * damping;
                  spark.endX = velocityX;
                  float velocityY = spark.endY * damping + gravity * dt;
                  spark.endY = velocityY;
                  spark.startX = spark.startX + velocityX * dt;
                  spark.startY = spark.startY + velocityY * dt;
               }
            }

            // Records this frame's timestamp in the long state.
            system.frameTime.setLongValue(now);
            // When nothing is active, no sparks remain and the glow is gone, running is set false.
            // lastNs is cleared so a restart takes the first-frame path instead of measuring from
            // a stale time.
            if (!isActive && sparks.isEmpty() && system.intensity <= 0.0F) {
               system.running.setValue(Boolean.FALSE);
               system.lastNs = 0L;
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Stores the current wall-clock time in milliseconds in the captured state.
            long currentTimeMillis = System.currentTimeMillis();
            ((MutableLongState)this.captured).setLongValue(currentTimeMillis);
            return Unit.INSTANCE;
         }
         case 2: {
            // Caches the latest layout coordinates on the holder, overwriting the previous value.
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            ((ModifierHolder)this.captured).cachedPlaceable = coordinates;
            return Unit.INSTANCE;
         }
         case 3: {
            // Setup does no work itself. The DisposeAction built from the manager with selector 0
            // decides what runs on disposal.
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope)arg;
            Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
            return new DisposeAction((IslandManager)this.captured, 0);
         }
         case 4: {
            String question = (String)arg;
            Intrinsics.checkNotNullParameter(question, "value");
            SageChatViewModel viewModel = (SageChatViewModel)this.captured;
            // Updates the wrapped flow with a copy of its current state first, and only then
            // passes the question on.
            MutableStateFlow uiState = new MutableStateFlow((kotlinx.coroutines.flow.MutableStateFlow)viewModel.uiState);
            uiState.updateState(
               null,
               ChatUiState.copy(
                  (ChatUiState)uiState.getValue(), null, false, false, null, null, null, null, false, null,
                  null, null, null, null, null, 0L, null, null, null, null, 509951
               )
            );
            viewModel.submitInput(question);
            return Unit.INSTANCE;
         }
         case 5: {
            String foods = (String)arg;
            Intrinsics.checkNotNullParameter(foods, "it");
            MealPlanViewModel viewModel = (MealPlanViewModel)this.captured;
            MutableStateFlow uiState = viewModel.uiState;
            // Puts the entered text into the state before starting the load job on viewModelScope,
            // which cancels the job along with the view model.
            uiState.updateState(null, ContactUiState.copy$default((ContactUiState)uiState.getValue(), null, false, null, foods, 7));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadContactsJob(viewModel, foods, null), 3);
            return Unit.INSTANCE;
         }
         case 6: {
            int minutes = (Integer)arg;
            DashboardViewModel viewModel = (DashboardViewModel)this.captured;
            // Hands the minutes to a coroutine on viewModelScope and returns at once without
            // waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LogWorkoutJob(minutes, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 7: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            int row = 0;
            long gridColor;

            // Draws four horizontal grid lines at 0, 1/3, 2/3 and the full height. gridColor is
            // read here so the column pass below can reuse it.
            while (true) {
               gridColor = DashboardScreenKt.faintTint;
               if (row >= 4) {
                  break;
               }

               float rowY = Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas)) * (float)row / 3.0F;
               DrawScope.drawLine(
                  $this$Canvas, gridColor, OffsetKt.Offset(0.0F, rowY), DrawExtents.packOffsetXY($this$Canvas, rowY), 1.0F, 0, null, 0, 496
               );
               ++row;
            }

            // Six vertical lines split the width into fifths at 55% of the grid alpha. On a 400 px
            // canvas they fall at 0, 80, 160, 240, 320 and 400 px.
            for (int column = 0; column < 6; ++column) {
               float columnX = Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)) * (float)column / 5.0F;
               DrawScope.drawLine(
                  $this$Canvas,
                  Color2.copyAlpha(gridColor, 0.55F),
                  OffsetKt.Offset(columnX, 0.0F),
                  LinePoints.columnEnd($this$Canvas, columnX),
                  1.0F,
                  0,
                  null,
                  0,
                  496
               );
            }

            // Pools the values of every series to find one shared maximum, so all lines use the
            // same vertical scale.
            ArrayList allValues = new ArrayList<>();
            List series = (List)this.captured;
            ListIterator seriesIterator = series.listIterator(0);

            while (seriesIterator.hasNext()) {
               ListUtils.appendAll(((RevenuePlot)seriesIterator.next()).values, allValues);
            }

            Double max = CollectionSlicing.maxOrNull(allValues);
            // With no values in any series, only the grid is drawn. Otherwise the scale top is at
            // least 1, so a zero or tiny maximum cannot stretch the scale.
            if (max != null) {
               double top = UiUtilsKt.maxDouble(max, 1.0);
               float inset = compat.compose.DrawScopeCalls.toPx($this$Canvas, 5);
               seriesIterator = series.listIterator(0);

               while (seriesIterator.hasNext()) {
                  RevenuePlot plot = (RevenuePlot)seriesIterator.next();
                  List values = plot.values;
                  // Empty series draw nothing and are skipped.
                  if (values.isEmpty()) {
                     continue;
                  }
                  // Points spread evenly over the full width, so five values on 400 px give a 100
                  // px step. A single value uses divisor 1 and sits at x 0.
                  float step = Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / (float)Math.max(values.size() - 1, 1);
                  Path line = AndroidPath_androidKt.Path();
                  Iterator valueIterator = values.iterator();
                  int index = 0;

                  while (valueIterator.hasNext()) {
                     Object value = valueIterator.next();
                     double amount = ((Number)value).doubleValue();
                     float x = (float)index * step;
                     float y = DashboardScreenKt.markerOffset($this$Canvas, inset, top, amount);
                     if (index == 0) {
                        line.moveTo(x, y);
                     } else {
                        // step shape: hold the previous value up to this x, then jump
                        line.lineTo(x, DashboardScreenKt.markerOffset($this$Canvas, inset, top, ((Number)values.get(index - 1)).doubleValue()));
                        line.lineTo(x, y);
                     }
                     ++index;
                  }

                  boolean primary = plot.primary;
                  // Only the primary series gets an area fill. The line path is copied, closed
                  // down to both bottom corners, and shaded from 16% of its color to transparent.
                  if (primary) {
                     Path fill = AndroidPath_androidKt.Path();
                     PathBuilderExt.append(fill, line);
                     fill.lineTo(Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)), Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas)));
                     fill.lineTo(0.0F, Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas)));
                     fill.close();
                     Color2[] colors = new Color2[2];
                     colors[0] = new Color2(Color2.copyAlpha(plot.color, 0.16F));
                     colors[1] = new Color2(Color2.TRANSPARENT);
                     DrawScope.drawPath(
                        $this$Canvas,
                        fill,
                        Brush.verticalGradient(CollectionsKt.listOf(colors), 0.0F, 0.0F, 14),
                        0.0F,
                        null,
                        60
                     );
                  }

                  // Primary lines are 2 dp wide instead of 1.25 dp and get a 3 dp end dot instead
                  // of 2 dp.
                  Stroke stroke = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$Canvas, primary ? 2.0F : 1.25F), 0.0F, 1, 0, null, 26);
                  DrawScope.drawPath($this$Canvas, line, plot.color, 0.0F, stroke, 52);
                  float dotRadius = compat.compose.DrawScopeCalls.toPx($this$Canvas, primary ? 3.0F : 2.0F);
                  // The end dot sits at the right edge, at the height of the last value.
                  long dotCenter = OffsetKt.Offset(
                     Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)),
                     DashboardScreenKt.markerOffset($this$Canvas, inset, top, ((Number)CollectionSlicing.last(values)).doubleValue())
                  );
                  DrawScope.drawCircle($this$Canvas, plot.color, dotRadius, dotCenter, null, 0, 120);
               }
            }

            return Unit.INSTANCE;
         }
         case 8: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            // dash pattern driven by a linear congruential sequence seeded from the item id
            int seed = ((ExpenseItem)this.captured).id.hashCode();

            float unitDp;
            float dash;
            // Each step advances by the dash plus one 1.1 dp unit of gap, whether or not the dash
            // was drawn.
            for (float x = 0.0F; x < Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)); x += compat.compose.DrawScopeCalls.toPx($this$Canvas, unitDp) + dash) {
               seed = seed * 1103515245 + 12345;
               unitDp = 1.1F;
               // The dash is 1 to 4 units long, taken from bits 16 and 17 of the seed. Bit 20 then
               // decides whether this dash is drawn or left blank.
               dash = compat.compose.DrawScopeCalls.toPx($this$Canvas, unitDp) * (float)((seed >>> 16 & 3) + 1);
               if ((seed >>> 20 & 1) == 0) {
                  long topLeft = OffsetKt.Offset(x, 0.0F);
                  // The width is clipped to the space that remains, so the last dash does not run
                  // past the right edge.
                  long size = Lerp.dpToPx($this$Canvas, UiUtilsKt.minFloat(dash, Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)) - x));
                  DrawScope.drawRect($this$Canvas, app.theme.ThemeColors.activeScheme.dividerColor, topLeft, size, 0.0F, null, 120);
               }
            }

            return Unit.INSTANCE;
         }
         case 9: {
            androidx.compose.foundation.lazy.LazyListScope $this$LazyRow = (androidx.compose.foundation.lazy.LazyListScope)arg;
            Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
            FocusUiState state = (FocusUiState)this.captured;
            DrawLambda2 keyLambda = new DrawLambda2(11);
            NoOpCallback contentTypeLambda = NoOpCallback.INSTANCE;
            List limits = state.limits;
            // Emits one item per entry of limits. Key and content type come from index-based
            // wrappers over the same list, and each item's content is a composable built from that
            // list.
            $this$LazyRow.items(
               limits.size(),
               new IndexedLambda(keyLambda, limits, 15),
               new IndexedLambda(contentTypeLambda, limits, 16),
               (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemContent2(limits, 1))
            );
            return Unit.INSTANCE;
         }
         case 10: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            Color2[] colors = new Color2[2];
            colors[0] = new Color2(Color2.copyAlpha(((FallbackStats)this.captured).fallbackTimestamp, 0.3F));
            colors[1] = new Color2(Color2.TRANSPARENT);
            // Fills the area with a circle whose radial gradient fades from the captured color at
            // 30% alpha to transparent, using the default center and radius.
            DrawScope.drawCircle(
               $this$Canvas,
               Brush.radialGradient(0.0F, 14, 0L, CollectionsKt.listOf(colors)),
               0.0F,
               0L,
               null,
               0,
               126
            );
            return Unit.INSTANCE;
         }
         case 11: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            Stroke stroke = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$Canvas, 4), 0.0F, 1, 0, null, 26);
            float two = 2;
            float pad = compat.compose.DrawScopeCalls.toPx($this$Canvas, two);
            float width = Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas));
            float inset = pad * two;
            // Both arcs share a box computed from an inset of twice the 2 dp pad, placed at the
            // pad offset.
            long arcSize = DrawExtents.insetSize($this$Canvas, inset, width - inset);
            long base = Color2.BLACK;
            // A faint full circle forms the track under the progress arc.
            DrawScope.drawArc(
               $this$Canvas,
               Color2.copyAlpha(base, 0.14F),
               0.0F,
               360.0F,
               false,
               OffsetKt.Offset(pad, pad),
               arcSize,
               stroke,
               832
            );
            // The sweep is duration over an hour, clamped, starting at -90°, the top. For example,
            // 30 min gives 180°, 0 min still shows 0.04 of the ring (14.4°), and 90 min caps at
            // 360°.
            float sweep = UiUtilsKt.coerceInFloat(((WorkoutEntry)this.captured).durationMin / 60.0F, 0.04F, 1.0F) * 360.0F;
            long topLeft = OffsetKt.Offset(pad, pad);
            DrawScope.drawArc(
               $this$Canvas,
               NutritionBodyKt.burnedColor,
               -90.0F,
               sweep,
               false,
               topLeft,
               arcSize,
               stroke,
               832
            );
            // Inner disc at 10% black, with a radius of half the smaller side minus 8 dp.
            DrawScope.drawCircle(
               $this$Canvas, Color2.copyAlpha(base, 0.1F), Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / two - compat.compose.DrawScopeCalls.toPx($this$Canvas, 8), 0L, null, 0, 124
            );
            return Unit.INSTANCE;
         }
         case 12: {
            int amount = (Integer)arg;
            NutritionViewModel viewModel = (NutritionViewModel)this.captured;
            // Launches the job with the amount on viewModelScope and returns immediately.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DelayedEnableLambda(amount, viewModel, null), 3);
            return Unit.INSTANCE;
         }
         case 13: {
            boolean on = (Boolean)arg;
            SystemViewModel viewModel = (SystemViewModel)this.captured;
            // Passes the toggle state to a job on viewModelScope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PermissiveResetJob(viewModel, null, on), 3);
            return Unit.INSTANCE;
         }
         case 14: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope)arg;
            Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
            // Returns the voice session's disposal handle, built with selector 2.
            return new DisposeAction((VoiceSession)this.captured, 2);
         }
         case 15: {
            ((Ref.FloatRef)this.captured).element = 0.0F;
            return Unit.INSTANCE;
         }
         case 16: {
            int index = (Integer)arg;
            // Returns the group at this index, which is null for a group that took no part in the
            // match.
            return ((MatchGroupCollection)this.captured).get(index);
         }
         case 17: {
            char tone = (Character)arg;
            // Looks the call up by key on each press. With no matching call, the tone is dropped
            // without error.
            Call call = CallManager.findCall(((SageCall)this.captured).key);
            if (call != null) {
               // Starting and stopping the tone back to back produces a short press.
               call.playDtmfTone(tone);
               call.stopDtmfTone();
            }
            return Unit.INSTANCE;
         }
         case 18: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$onDrawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");
            // Paints the whole area behind the content with the captured brush.
            DrawScope.drawRect(
               $this$onDrawBehind,
               (androidx.compose.ui.graphics.Brush)this.captured,
               0L,
               0L,
               0.0F,
               null,
               0,
               126
            );
            return Unit.INSTANCE;
         }
         case 19: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            int idx = 0;

            // Draws seven translucent sine lines, each shifted by its index as phase.
            while (idx < 7) {
               Path wave = AndroidPath_androidKt.Path();
               float amp = compat.compose.DrawScopeCalls.toPx($this$Canvas, 6);
               float base = Size2.getHeight(compat.compose.DrawScopeCalls.getSize($this$Canvas));
               float phase = (float)idx;
               // The baseline of each line comes from Oscillator.oscillate, with the index as
               // phase and the height as base.
               float mid = Oscillator.oscillate(phase, 0.11F, 0.2F, base);
               float x = 0.0F;
               wave.moveTo(0.0F, mid);

               // Samples the sine every 4 px across the width, with a period of 2π×22 dp and an
               // amplitude of 6 dp around the baseline.
               while (x <= Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas))) {
                  wave.lineTo(x, (float)Math.sin((double)(x / compat.compose.DrawScopeCalls.toPx($this$Canvas, 22) + phase)) * amp + mid);
                  x += 4.0F;
               }

               // Lines are a little darker when the captured flag is on: 5% black instead of 3%.
               DrawScope.drawPath(
                  $this$Canvas,
                  wave,
                  Color2.copyAlpha(Color2.BLACK, ((Tongue)this.captured).on ? 0.05F : 0.03F),
                  0.0F,
                  compat.compose.Strokes.stroke(1.0F, 0.0F, 0, 0, null, 30),
                  52
               );
               ++idx;
            }

            return Unit.INSTANCE;
         }
         case 20: {
            DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope)arg;
            Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
            QuestApiClient client = (QuestApiClient)this.captured;
            // The poll loop starts only if no job exists, so a re-run of the effect does not
            // launch a second loop. Teardown is left to the DisposeAction with selector 4.
            if (client.job == null) {
               StatusPollLoop pollLoop = new StatusPollLoop(client, null);
               client.job = BuildersKt.launch(client.scope, null, null, pollLoop, 3);
            }

            return new DisposeAction(client, 4);
         }
         case 21: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            float radiusPx = compat.compose.DrawScopeCalls.toPx($this$Canvas, 5);
            long corner = CornerRadiusKt.CornerRadius(radiusPx, radiusPx);
            float inset = compat.compose.DrawScopeCalls.toPx($this$Canvas, 3);
            float width = Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas));
            float gaps = inset * 2;
            Pledge pledge = (Pledge)this.captured;
            // The tithe segment takes its ratio of the width less both insets. For example, 200 px
            // wide with a 3 px inset and ratio 0.5 gives 97 px.
            float tithePx = (width - gaps) * (float)pledge.titheRatio;
            float available = a_2.c($this$Canvas, gaps);
            // The second segment is sparrowRatio times a width derived from the canvas and both
            // insets.
            float greyPx = (float)pledge.sparrowRatio * available;
            long titheSize = Lerp.dpToPx($this$Canvas, tithePx);
            DrawScope.drawRoundRect($this$Canvas, PledgeRoomKt.getTitheColor(), 0L, titheSize, corner, null, 242);
            // The second segment begins one inset after the tithe segment ends.
            long greyTopLeft = OffsetKt.Offset(tithePx + inset, 0.0F);
            long greySize = Lerp.dpToPx($this$Canvas, greyPx);
            DrawScope.drawRoundRect($this$Canvas, PledgeRoomKt.getSparrowColor(), greyTopLeft, greySize, corner, null, 240);
            // The remaining segment, at 16% black, starts after both segments and two insets and
            // reaches the right edge.
            DrawScope.drawRoundRect(
               $this$Canvas,
               Color2.copyAlpha(Color2.BLACK, 0.16F),
               OffsetKt.Offset(tithePx + greyPx + gaps, 0.0F),
               Lerp.dpToPx($this$Canvas, Size2.getWidth(compat.compose.DrawScopeCalls.getSize($this$Canvas)) - tithePx - greyPx - gaps),
               corner,
               null,
               240
            );
            return Unit.INSTANCE;
         }
         case 22: {
            Placeable.PlacementScope $this$layout = (Placeable.PlacementScope)arg;
            Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
            Placeable placeable = (Placeable)this.captured;
            // Uses integer halves. Shifting by their difference centers the content as if width
            // and height were swapped, so 100×40 is placed at x -30, y 30.
            int halfWidth = placeable.getWidth() / 2;
            int halfHeight = placeable.getHeight() / 2;
            $this$layout.place(placeable, -(halfWidth - halfHeight), -(halfHeight - halfWidth), 0.0f);
            return Unit.INSTANCE;
         }
         case 23: {
            Turn t = (Turn)arg;
            Intrinsics.checkNotNullParameter(t, "t");
            String error = t.error;
            // An error already on the turn is kept. Otherwise an error is built only when a
            // throwable exists and the turn produced no lines; if the turn has lines, the error
            // stays null.
            if (error == null) {
               Throwable throwable = (Throwable)this.captured;
               if (throwable != null && t.lines.isEmpty()) {
                  String message = throwable.getMessage();
                  // A null message leaves only the trimmed prefix, "Couldn't reach her."
                  error = StringUtils.trim("Couldn't reach her. ".concat(message == null ? "" : message)).toString();
               } else {
                  error = null;
               }
            }

            // Returns a copy with the flag set true and the resolved error.
            return Turn.copy(t, null, true, error, 31);
         }
         case 24: {
            Turn turn = (Turn)arg;
            Intrinsics.checkNotNullParameter(turn, "it");
            JsonElement errorElement = ((JsonObject)this.captured).get("error");
            String message;
            // A missing key or a JSON null falls back to the default message. getJsonPrimitive
            // throws if the value is an object or an array.
            if (errorElement == null || (message = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(errorElement))) == null) {
               message = "She lost the thread.";
            }

            // Returns a copy with the flag false and the chosen message.
            return Turn.copy(turn, null, false, message, 63);
         }
         case 25: {
            androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
            Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
            // The arcs are offset by half the stroke width.
            float strokePx = compat.compose.DrawScopeCalls.toPx($this$Canvas, 2.4F);
            long base = Color2.BLACK;
            long track = Color2.copyAlpha(base, 0.22F);
            float half = strokePx / 2;
            DrawScope.drawArc(
               $this$Canvas,
               track,
               0.0F,
               360.0F,
               false,
               OffsetKt.Offset(half, half),
               DrawExtents.insetSize($this$Canvas, strokePx, a_2.c($this$Canvas, strokePx)),
               compat.compose.Strokes.stroke(strokePx, 0.0F, 0, 0, null, 30),
               832
            );
            // The progress arc starts at the top and sweeps the captured fraction of a full turn,
            // so 0.25 gives 90°.
            DrawScope.drawArc(
               $this$Canvas,
               base,
               -90.0F,
               (Float)this.captured * 360.0F,
               false,
               OffsetKt.Offset(half, half),
               DrawExtents.insetSize($this$Canvas, strokePx, a_2.c($this$Canvas, strokePx)),
               compat.compose.Strokes.stroke(strokePx, 0.0F, 1, 0, null, 26),
               832
            );
            return Unit.INSTANCE;
         }
         case 26: {
            FileRow row = (FileRow)arg;
            Ref.ObjectRef jobRef = (Ref.ObjectRef)this.captured;
            // Reads jobRef.element on each access, so the row reflects whichever job the ref holds
            // at that moment.
            String state = ((MusicStore.Job)jobRef.element).getState();
            FileRow updated;
            // A "done" state marks the row "added", titled by the song, or by the job label when
            // there is no song title.
            if (Intrinsics.areEqual(state, "done")) {
               Song song = ((MusicStore.Job)jobRef.element).getSong();
               String title;
               if (song == null || (title = song.title) == null) {
                  title = ((MusicStore.Job)jobRef.element).getLabel();
               }

               updated = FileRow.copy$default(row, "added", title, 0.0F, 9);
            } else if (Intrinsics.areEqual(state, "duplicate")) {
               Song song = ((MusicStore.Job)jobRef.element).getSong();
               String title;
               if (song == null || (title = song.title) == null) {
                  String error = ((MusicStore.Job)jobRef.element).getError();
                  if (error != null) {
                     title = StringsKt.removePrefix(error, "Already in the library: ");
                  } else {
                     title = null;
                  }
               }

               updated = FileRow.copy$default(row, "duplicate", title, 0.0F, 9);
            } else {
               // Any other state counts as a failure and shows the job's error or a default
               // message.
               String error = ((MusicStore.Job)jobRef.element).getError();
               updated = FileRow.copy$default(row, "failed", error == null ? "It didn't come through." : error, 0.0F, 9);
            }

            return updated;
         }
         case 27: {
            int i = (Integer)arg;
            DescriptorImpl descriptor = (DescriptorImpl)this.captured;
            // Formats element i as "name: serialName". An index outside the arrays throws.
            return descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].getSerialName();
         }
         case 28: {
            ClassSerialDescriptorBuilder $this$buildSerialDescriptor = (ClassSerialDescriptorBuilder)arg;
            Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
            // Builder callback that adds no elements, so the descriptor has none.
            return Unit.INSTANCE;
         }
         default: {
            // Any kind not matched above lands here and formats list element i the same way.
            int i = (Integer)arg;
            ListDescriptor descriptor = (ListDescriptor)this.captured;
            return descriptor.elementNames[i] + ": " + descriptor.getElementDescriptor(i).getSerialName();
         }
      }
   }
}
