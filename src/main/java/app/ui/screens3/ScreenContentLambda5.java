/*
 * Renders one of eight small composable bodies, chosen by variant, each working from the same
 * captured items list. Variants 0 to 6 share one pattern: check that the scope argument is
 * non-null, skip when Compose reports no change, wrap the work in an optional trace section, then
 * emit content. The default branch draws a widget row and has no skip check. Variant 0 lists
 * timeline rows or a placeholder, 1 and 6 add count marks to page headers, 2 shows a section
 * header, 3 lists tool steps, 4 and 5 draw night charts, and the default shows a room count.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ArtImageKt;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.dashboard.ToolStep;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.text.Oscillator;
import app.theme.TextStyles;
import app.ui.components.DictateScreenKt;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import app.ui.screens.TaskScreenKt;
import app.ui5.TextComposable;
import app.widget.Widgets;
import compose.canvas.Brush;
import compose.canvas.ColorFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.typography.TextStyle2;
import androidx.compose.foundation.layout.RowScope;
import app.tls.ComposeHelpers;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScreenContentLambda5 implements Function3 {
   /**
    * Chooses the branch in invoke; any value other than 0 to 6 falls through to the widget branch.
    */
   public final int variant;
   /**
    * The element type depends on the variant: TimelineRow for 0 and ToolStep for 3. The other
    * branches only read the size or pass the whole list on.
    */
   public final List items;

   public ScreenContentLambda5(List items, int variant) {
      this.variant = variant;
      this.items = items;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      switch (this.variant) {
      case 0: {
         androidx.compose.foundation.layout.ColumnScope $this$Board = (androidx.compose.foundation.layout.ColumnScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$Board, "$this$Board");
         // The body skips only when the flags masked with 17 equal 16 and the composer allows
         // skipping; for example, 16 skips and 17 composes.
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1957025876, $changed, -1, "global.tar.greatsage.ui.screens.TodayCard.<anonymous> (DashboardScreen.kt:1600)");
            }

            // The replace group covers only the empty-list check. Both paths end it: the empty
            // path after its placeholder text, the other path before any rows are emitted.
            $composer.startReplaceGroup(1127809541);
            List list = this.items;
            // An empty list shows a muted 12 sp "Nothing scheduled" line instead of rows.
            if (list.isEmpty()) {
               long fontSize = TextUnitKt.getSp(12);
               TextComposable.Text("Nothing scheduled", null, DashboardScreenKt.mutedInk, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
               // The trace is closed here because this path never reaches the close after the
               // loop.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               $composer.endReplaceGroup();
            } else {
               $composer.endReplaceGroup();

               // The cast requires every element to be a TimelineRow; any other element type
               // throws ClassCastException when the loop reads it.
               for (TimelineRow row : (List<TimelineRow>) list) {
                  Modifier.Companion companion = Modifier.Companion;
                  // Each row fills the full width and places its children from the start, centered
                  // vertically: time, dot, spacer, then title.
                  Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 3, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F));
                  Vertical verticalAlignment = Alignments.CENTER_VERTICAL;
                  MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
                  int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                  CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                  Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
                  ComposeNodes.Companion.getClass();
                  Function0 factory = NodeSetters.constructor;
                  if ($composer.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                  }

                  // Each row is its own reusable layout node, created while inserting and reused
                  // on recomposition; the endNode at the end of the loop body closes it.
                  $composer.startReusableNode();
                  if ($composer.getInserting()) {
                     $composer.createNode(factory);
                  } else {
                     $composer.useNode();
                  }

                  Composer updater = Updater.constructor_impl($composer);
                  Updater.set_impl_2(updater, measurePolicy, NodeSetters.setMeasurePolicy);
                  Updater.set_impl_2(updater, localMap, NodeSetters.setCompositionLocalMap);
                  Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                  // As with the other setters, the key hash is written only while inserting or
                  // when it has changed.
                  if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                     Oscillator.setKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setKeyHash);
                  }

                  Updater.set_impl_2(updater, materialized, NodeSetters.setModifier);
                  String time = row.time;
                  // A row without a time shows an em dash in its place.
                  if (time == null) {
                     time = "\u2014";
                  }

                  TextStyles.INSTANCE.getClass();
                  androidx.compose.ui.text.TextStyle timeStyle = TextStyles.labelStyle;
                  long mutedInk = DashboardScreenKt.mutedInk;
                  TextComposable.Text(time, androidx.compose.foundation.layout.c_2.s(companion, 38), mutedInk, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, $composer, 432, 1572864, 65528);
                  Modifier dotModifier = PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(companion, 5), RoundedCornerShapeKt.getCircleShape());
                  androidx.compose.ui.graphics.Shape dotShape = ColorFactory.SOLID;
                  Divider.draw(androidx.compose.foundation.a_2.b(dotModifier, row.dot, dotShape), $composer, 0);
                  ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, 9), $composer, 6);
                  long titleSize = TextUnitKt.getSp(12.5);
                  long softInk = DashboardScreenKt.softInk;
                  // The title is drawn in the soft ink color at 12.5 sp.
                  TextComposable.Text(row.title, null, softInk, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 3456, 3120, 120818);
                  $composer.endNode();
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
         }

         return Unit.INSTANCE;
      }
      case 1: {
         RowScope $this$PageHeader = (RowScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$PageHeader, "$this$PageHeader");
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1350010074, $changed, -1, "global.tar.greatsage.ui.screens.RevenueScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RevenueScreen.kt:159)");
            }

            // The header shows a fixed drawable looked up by resource id. A count mark follows
            // only when items is non-empty; for example, three items give the mark "3" with the
            // label "ships".
            ArtImageKt.Image(ArtImageKt.painterResource(2131231160, 0, $composer), null, androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 26), null, null, 0.0F, null, $composer, 432, 120);
            List list = this.items;
            if (!list.isEmpty()) {
               PieceUtils.HeaderMark(String.valueOf(list.size()), "ships", null, $composer, 48);
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 2: {
         LazyItemScope $this$item = (LazyItemScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$item, "$this$item");
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-14059324, $changed, -1, "global.tar.greatsage.ui.screens.shoppingTab.<anonymous> (TaskScreen.kt:558)");
            }

            // The section header gets the item count and is drawn even for an empty list, where
            // the count is 0.
            TaskScreenKt.SectionHeader(this.items.size(), 6, 4, 0L, $composer, "ON THE LIST");
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 3: {
         androidx.compose.foundation.layout.ColumnScope $this$ThinkingState = (androidx.compose.foundation.layout.ColumnScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$ThinkingState, "$this$ThinkingState");
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-901546670, $changed, -1, "global.tar.greatsage.ui.screens.ActiveTurn.<anonymous>.<anonymous> (VoiceScreen.kt:810)");
            }

            // One ToolCallRow is drawn per element, in list order, and each element must be a
            // ToolStep.
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
               ChatComponents.ToolCallRow((ToolStep) iterator.next(), null, false, $composer, 384, 2);
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 4: {
         LazyItemScope $this$item = (LazyItemScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$item, "$this$item");
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(971254268, $changed, -1, "global.tar.greatsage.ui.screens.nightItems.<anonymous> (WellbeingScreen.kt:252)");
            }

            // Variants 4 and 5 build the same padded modifier; they differ only in the drawing
            // call and the spacer size, which is 12 here and 28 there.
            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = androidx.compose.foundation.layout.a_2.n(16, 0.0F, 2, companion);
            DictateScreenKt.drawNightStages(
                this.items,
                padded, $composer, 48);
            // Trailing spacer; the result tells whether the trace is still open
            if (WaveMath.spacerThenIsTracing(companion, 12, $composer, 6)) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 5: {
         LazyItemScope $this$item = (LazyItemScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$item, "$this$item");
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1526489971, $changed, -1, "global.tar.greatsage.ui.screens.nightItems.<anonymous> (WellbeingScreen.kt:256)");
            }

            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = androidx.compose.foundation.layout.a_2.n(16, 0.0F, 2, companion);
            DictateScreenKt.drawNightAverages(
                this.items,
                padded, $composer, 48);
            // The trailing spacer here is 28, and its result again decides whether the trace is
            // closed.
            if (WaveMath.spacerThenIsTracing(companion, 28, $composer, 6)) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 6: {
         RowScope $this$PageHeader = (RowScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$PageHeader, "$this$PageHeader");
         if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(718070040, $changed, -1, "global.tar.greatsage.ui.screens.meetings.MeetingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:166)");
            }

            List list = this.items;
            // Nothing is drawn for an empty list; otherwise a caption in the palette's strong
            // color labels the count with " kept".
            if (!list.isEmpty()) {
               String text = Easing.countLabel(list.size(), " kept");
               TypographyStyles.INSTANCE.getClass();
               androidx.compose.ui.text.TextStyle style = TypographyStyles.caption;
               ColorPalette.INSTANCE.getClass();
               TextComposable.Text(text, null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 384, 1572864, 65530);
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         androidx.glance.layout.RowScope $this$Row = (androidx.glance.layout.RowScope) var1;
         Composer $composer = (Composer) var2;
         int $changed = ((Number) var3).intValue();
         Intrinsics.checkNotNullParameter($this$Row, "$this$Row");
         // Unlike the other branches, this one has no skip check, so the row is drawn on every
         // invocation; it uses Glance row and modifier types.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1270595525, $changed, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:89)");
         }

         ComposeHelpers.Text("TODAY'S ROOMS", null, Widgets.resolveInk(Widgets.titleInk), 0, $composer, 6, 10);
         // The weighted spacer takes the remaining width, which pushes the count text to the far
         // end of the row.
         ComposeHelpers.Spacer($this$Row.defaultWeight(androidx.glance.GlanceModifier.Companion), $composer, 0);
         List list = this.items;
         // An empty list reads "all quiet"; otherwise the size is labelled with " open", for
         // example 2 items give a label built from 2.
         ComposeHelpers.Text(list.isEmpty() ? "all quiet" : Easing.countLabel(list.size(), " open"), null, Widgets.resolveInk(Widgets.subtitleInk), 0, $composer, 0, 10);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
