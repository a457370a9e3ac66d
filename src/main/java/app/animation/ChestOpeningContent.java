/*
 * Builds the content shown inside a full-screen box after a chest is opened: a heading, the chest
 * name, the chest art, loot rows that fade in one after another, and a "Take it" button. The
 * column node is created on the first composition and reused after that. Its measure policy,
 * locals, key hash and modifier are pushed into the node before any children are emitted.
 * Remembered graphics-layer blocks are rebuilt only when the floats they read change. The loot
 * rows and the button appear only after the timeline values held in the fields pass their
 * thresholds.
 */
package app.animation;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import app.chart.TypographyStyles;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.ComposeNodes;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import app.math.UiUtilsKt;
import androidx.compose.animation.core.Animatable;
import app.typography.TextStyle2;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui.evolution.RingCanvasDraw;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import global.tar.greatsage.data.ChestLoot;
import global.tar.greatsage.data.ChestState;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components3.WaveMath;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.collections.CollectionsKt;

/**
 * Composable body called with the box scope, the composer and the changed-flag int. Every field is
 * final and set once, so showing new values takes a new instance.
 */
public final class ChestOpeningContent implements Function3 {
   public final ChestState state;
   public final boolean open;
   /**
    * Read only by the chest art's graphics layer.
    */
   public final float scale;
   /**
    * Besides feeding the art layer, this value is the timeline that decides when each loot row
    * appears. It is in the same units as the 1500 offset and the 650 spacing used below.
    */
   public final float alpha;
   /**
    * Its current value gates the button, which is left out until the value reaches 1.
    */
   public final Animatable elapsed;
   /**
    * Runs when the button area is clicked.
    */
   public final Function0 onClick;

   public ChestOpeningContent(ChestState state, boolean open, float scale, float alpha, Animatable elapsed, Function0 onClick) {
      this.state = state;
      this.open = open;
      this.scale = scale;
      this.alpha = alpha;
      this.elapsed = elapsed;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxScope scope = (BoxScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$Veil");
      // The body is skipped and the earlier output kept when bit 0 of changed is clear, bit 4 is
      // set and the composer allows skipping. For example, changed 16 skips, while 17 or 0
      // composes.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // This trace event is paired with the traceEventEnd at the end of the else branch.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(838285163, changed, -1, "global.tar.greatsage.ui.screens.system.ChestOpening.<anonymous> (ReliquaryScreen.kt:892)");
         }

         Modifier.Companion base = Modifier.Companion;
         Modifier screen = ContentBox.systemBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
         Dimens.INSTANCE.getClass();
         Modifier padded = androidx.compose.foundation.layout.a_2.n(Dimens.screenPadding, 0.0F, 2, screen);
         androidx.compose.ui.Alignment.Horizontal alignment = Alignments.centerHorizontally;
         // Children stack from the top and are centred horizontally.
         MeasurePolicy policy = ColumnLayout.measurePolicy(Arrangement.top, alignment, composer, 48);
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
         ComposeNodes.Companion.getClass();
         Function0 factory = ComposeNodes.constructor;
         // A node cannot be created without an applier, so the helper call reports an error here.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // On the first composition a fresh node is built from the factory. On later passes the
         // existing node is reused, so its state survives.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         Updater.set_impl_2(updater, policy, ComposeNodes.setMeasurePolicy);
         Updater.set_impl_2(updater, localMap, ComposeNodes.setCompositionLocalMap);
         Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
         // The key hash is written only on insert or when it differs from the stored value, which
         // avoids needless node updates.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            Oscillator.updateCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
         }

         Updater.set_impl_2(updater, materialized, ComposeNodes.setModifier);
         androidx.compose.foundation.layout.ColumnScope column = ColumnScope.INSTANCE;
         ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(base, 40), composer, 6);
         ChestState state = this.state;
         // Source "key" selects the second-chest heading; any other source, including null, shows
         // the cleared-day heading. Locale.ROOT keeps the upper-casing independent of the device
         // language.
         String heading = (Intrinsics.areEqual(state.getSource(), "key") ? "A second chest" : "The day is cleared")
               .toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(heading, "toUpperCase(...)");
         TypographyStyles.INSTANCE.getClass();
         androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
         ColorPalette.INSTANCE.getClass();
         TextComposable.text(heading, null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530);
         String name = state.getName();
         androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.title;
         TextComposable.text(name, null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864, 65530);
         ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(base, 30), composer, 6);
         String tier = state.getTier();
         boolean open = this.open;
         // The image name joins "chest_", the tier and a suffix chosen by the open flag: "" when
         // open is true and "_open" when it is false.
         String art = Strings.concat("chest_", tier, open ? "" : "_open");
         Modifier artSize = androidx.compose.foundation.layout.c_2.o(base, 208);
         composer.startReplaceGroup(-182347201);
         float scale = this.scale;
         // The non-short-circuit | keeps every composer.changed call running, so the stored values
         // for scale, open and alpha all stay current. With ||, a later input could be left stale.
         boolean invalid = composer.changed(scale) | composer.changed(open);
         float alpha = this.alpha;
         boolean invalidAll = invalid | composer.changed(alpha);
         Object artLayer = composer.rememberedValue();
         // The block is rebuilt when any input changed, or on the first composition when the slot
         // still holds the empty marker. Otherwise the remembered block is reused.
         if (invalidAll || artLayer == Composer.Companion.getEmpty()) {
            artLayer = new RingCanvasDraw(scale, open, alpha);
            composer.updateRememberedValue(artLayer);
         }

         Function1 artBlock = (Function1) artLayer;
         composer.endReplaceGroup();
         ReliquaryScreen.Art(76, 25008, 0, composer, art, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(artSize, artBlock), true, false);
         WaveMath.startReplaceWithSpacer(base, Dimens.sectionGap, composer, 6, -182340007);
         // Loot is walked in order with a hand-kept index, and each index sets that row's start on
         // the timeline.
         Iterator<ChestLoot> iterator = state.getContents().iterator();
         int index = 0;
         while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // A negative index means the counter wrapped past Integer.MAX_VALUE, and the helper
            // reports this as an overflow.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            ChestLoot loot = (ChestLoot) next;
            // Every item gets its own replace group whether or not its row shows, so a hidden row
            // does not shift the slots of later rows.
            composer.startReplaceGroup(-182337938);
            // Each row fades in once the timeline passes its own start point
            float start = index * 650 + 1500;
            // Before its start point, a row and its spacer take no space at all.
            if (alpha >= start) {
               // Each row fades over 380 units and then stays fully shown. For example, index 2
               // starts at 2800, so alpha 3000 gives 200/380 ≈ 0.53, and alpha 3180 or more gives
               // 1.
               float reveal = UiUtilsKt.coerceInFloat((alpha - start) / 380.0F, 0.0F, 1.0F);
               composer.startReplaceGroup(-923872125);
               boolean changedReveal = composer.changed(reveal);
               Object rowLayer = composer.rememberedValue();
               // A new layer block is made only when reveal changed since the last composition.
               if (changedReveal || rowLayer == Composer.Companion.getEmpty()) {
                  rowLayer = new BubbleState(3, reveal);
                  composer.updateRememberedValue(rowLayer);
               }

               Function1 rowBlock = (Function1) rowLayer;
               composer.endReplaceGroup();
               ReliquaryScreen.LootRow(loot, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(base, rowBlock), composer, 0, 0);
               Dimens.INSTANCE.getClass();
               ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(base, Dimens.rowGap), composer, 6);
            }

            composer.endReplaceGroup();
            index = nextIndex;
         }

         composer.endReplaceGroup();
         // A weight spacer with fill set to true takes all leftover height, which pushes the
         // button to the bottom of the column.
         ContentBox.spacer(column.weight(base, 1.0F, true), composer, 0);
         composer.startReplaceGroup(-182327523);
         // Until the animation value reaches 1, the button is not emitted, so this content offers
         // no way to dismiss it.
         if (((Number) this.elapsed.getValue()).floatValue() >= 1.0F) {
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle buttonStyle = TextStyle2.copyWith(TypographyStyles.button, 0L, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16769023);
            long buttonColor = Color2.labelColor;
            Modifier buttonArea = androidx.compose.foundation.layout.a_2.p(ContentBox.navigationBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F)), 0.0F, 0.0F, 0.0F, ChartDefaults.defaultSize, 7);
            CornerShapes.INSTANCE.getClass();
            // onClick goes into the click modifier that wraps the bar-padded, shadowed,
            // backdropped area, not into the text itself.
            TextComposable.text("Take it",
                  androidx.compose.foundation.layout.a_2.n(0.0F, 15, 1,
                  androidx.compose.foundation.a_2.g(ReliquaryScreen.withBackdrop(PieceUtils.withShadowColor(buttonArea, CornerShapes.cornerNone)), false, null, this.onClick, 7)),
                  buttonColor, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, buttonStyle, composer, 390, 0, 65016);
         }

         if (Oscillator.shouldEndTrace(composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
