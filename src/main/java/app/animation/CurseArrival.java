package app.animation;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import app.chart.GraphicsLayerLambda;
import app.chart.SectionLabel;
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
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import app.motion.Easing;
import app.typography.TextStyle2;
import app.text.Oscillator;
import app.text2.Strings;
import app.tls.ComposeHelpers;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import global.tar.greatsage.data.RelicEntry;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components3.WaveMath;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composable body for a box scope. The fields are final, so new values reach the screen only
 * through a new instance.
 */
public final class CurseArrival implements Function3 {
   /**
    * Read only by the backdrop drawing block.
    */
   public final float scale;
   public final RelicEntry entry;
   /**
    * Together with y, feeds the art's graphics layer.
    */
   public final float x;
   public final float y;
   /**
    * Feeds the layer on the text column, so the heading, name, words and facts all follow it
    * together.
    */
   public final float glow;
   /**
    * Gates the button, which is left out until this value reaches 1.
    */
   public final float progress;
   public final Function0 onClick;

   public CurseArrival(float scale, RelicEntry entry, float x, float y, float glow, float progress, Function0 onClick) {
      this.scale = scale;
      this.entry = entry;
      this.x = x;
      this.y = y;
      this.glow = glow;
      this.progress = progress;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxScope scope = (BoxScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$Veil");
      // The body is skipped when bit 0 of changed is clear, bit 4 is set and skipping is allowed.
      // For example, changed 16 skips, while 17 composes.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(183188266, changed, -1, "global.tar.greatsage.ui.screens.system.CurseArrival.<anonymous> (ReliquaryScreen.kt:929)");
         }

         Modifier.Companion base = Modifier.Companion;
         // This one full-size modifier serves both the backdrop and, after bar padding, the main
         // column, so both cover the whole box.
         androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
         composer.startReplaceGroup(-1846032912);
         float scale = this.scale;
         boolean changedScale = composer.changed(scale);
         Object backdrop = composer.rememberedValue();
         // Rebuilt on the first composition or when scale changed; otherwise the remembered draw
         // block is reused.
         if (changedScale || backdrop == Composer.Companion.getEmpty()) {
            backdrop = new BubbleState(4, scale);
            composer.updateRememberedValue(backdrop);
         }

         Function1 backdropBlock = (Function1) backdrop;
         composer.endReplaceGroup();
         // Emitted before the column, so it is drawn underneath all later content.
         Divider.render(androidx.compose.ui.draw.DrawModifierKt.drawBehind(fill, backdropBlock), composer, 0);
         Modifier screen = ContentBox.systemBarsPadding(fill);
         Dimens.INSTANCE.getClass();
         Modifier padded = androidx.compose.foundation.layout.a_2.n(Dimens.screenPadding, 0.0F, 2, screen);
         androidx.compose.ui.Alignment.Horizontal alignment = Alignments.centerHorizontally;
         androidx.compose.foundation.layout.Arrangement.Vertical arrangement = Arrangement.top;
         // The arrangement and alignment are kept in locals because the text column reuses them
         // below.
         MeasurePolicy policy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 48);
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
         ComposeNodes.Companion.getClass();
         // One factory serves all three column nodes created in this body.
         Function0 factory = ComposeNodes.constructor;
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         // The setters are kept in locals because the nested nodes apply the same ones.
         Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
         Updater.set_impl_2(updater, policy, setMeasurePolicy);
         Function2 setLocalMap = ComposeNodes.setCompositionLocalMap;
         Updater.set_impl_2(updater, localMap, setLocalMap);
         Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            Oscillator.updateCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
         }

         Function2 setModifier = ComposeNodes.setModifier;
         Updater.set_impl_2(updater, materialized, setModifier);
         androidx.compose.foundation.layout.ColumnScope column = ColumnScope.INSTANCE;
         // Together with the weight-1 spacer below, this splits leftover height 0.8 to 1.0. That
         // puts about 44% above the content and 56% below it, leaving the content slightly above
         // centre.
         ContentBox.spacer(column.weight(base, 0.8F, true), composer, 0);
         RelicEntry entry = this.entry;
         String key = entry.getKey();
         Modifier artSize = androidx.compose.foundation.layout.c_2.o(base, 196);
         composer.startReplaceGroup(2131712788);
         float x = this.x;
         boolean changedX = composer.changed(x);
         float y = this.y;
         // The | rather than || keeps both changed calls running, so the stored x and y stay
         // current.
         boolean invalid = changedX | composer.changed(y);
         Object artLayer = composer.rememberedValue();
         if (invalid || artLayer == Composer.Companion.getEmpty()) {
            // Rebuilt on the first composition or when x or y changed.
            artLayer = new GraphicsLayerLambda(x, y, 7);
            composer.updateRememberedValue(artLayer);
         }

         Function1 artBlock = (Function1) artLayer;
         composer.endReplaceGroup();
         ReliquaryScreen.Art(76, 25008, 0, composer, key, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(artSize, artBlock), false, true);
         float sectionGap = Dimens.sectionGap;
         WaveMath.startReplaceWithSpacer(base, sectionGap, composer, 6, 2131721448);
         float glow = this.glow;
         boolean changedGlow = composer.changed(glow);
         Object textLayer = composer.rememberedValue();
         if (changedGlow || textLayer == Composer.Companion.getEmpty()) {
            textLayer = new BubbleState(5, glow);
            composer.updateRememberedValue(textLayer);
         }

         Function1 textBlock = (Function1) textLayer;
         composer.endReplaceGroup();
         // The layer sits on the text column node, so every text element below shares one layer.
         Modifier textArea = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(base, textBlock);
         MeasurePolicy textPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 48);
         int textKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier textModifier = ComposedModifierKt.materializeModifier(composer, textArea);
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // The same insert-or-reuse step as the outer column, now for the text column.
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // Receives the same policy and local-map setters that the outer column applied one by
         // one; the key hash and modifier are still set here.
         Composer textUpdater = Easing.prepareNode(composer, textPolicy, setMeasurePolicy, textLocalMap, setLocalMap);
         if (textUpdater.getInserting() || !Intrinsics.areEqual(textUpdater.rememberedValue(), textKeyHash)) {
            Oscillator.updateCompositeKeyHash(textKeyHash, textUpdater, textKeyHash, setKeyHash);
         }

         Updater.set_impl_2(textUpdater, textModifier, setModifier);
         // The luck flag picks the bad-luck heading. Locale.ROOT keeps the upper-casing
         // independent of the device language.
         String heading = (entry.getLuck() ? "Bad luck" : "A curse is on you").toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(heading, "toUpperCase(...)");
         TypographyStyles.INSTANCE.getClass();
         androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.label;
         ColorPalette.INSTANCE.getClass();
         // tone3 colours the heading and, at 70% alpha, the facts pane border, which ties the two
         // together.
         long tone = ColorPalette.tone3;
         TextComposable.text(heading, null, tone, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530);
         ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(base, 4), composer, 6);
         String name = entry.getName();
         androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.title;
         TextComposable.text(name, null, ColorPalette.base, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864, 65018);
         ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(base, Dimens.itemGap), composer, 6);
         ReliquaryScreen.Words(composer, 0, entry.getWords());
         ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(base, sectionGap), composer, 6);
         // A full-width glass pane with a 1-unit border in the heading tone and medium corners.
         // Its facts stack 12 apart and are aligned to the start.
         Modifier pane = PieceUtils.glassModifier(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), SectionLabel.Pane, composer, 54);
         long border = Color2.copyAlpha(tone, 0.7F);
         CornerShapes.INSTANCE.getClass();
         Modifier factsArea = androidx.compose.foundation.layout.a_2.l(ComposeHelpers.borderWithColor(pane, 1, border, CornerShapes.cornerMedium), 16);
         MeasurePolicy factsPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(12), Alignments.start, composer, 6);
         int factsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap factsLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier factsModifier = ComposedModifierKt.materializeModifier(composer, factsArea);
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Composer factsUpdater = Easing.prepareNode(composer, factsPolicy, setMeasurePolicy, factsLocalMap, setLocalMap);
         if (factsUpdater.getInserting() || !Intrinsics.areEqual(factsUpdater.rememberedValue(), factsKeyHash)) {
            Oscillator.updateCompositeKeyHash(factsKeyHash, factsUpdater, factsKeyHash, setKeyHash);
         }

         Updater.set_impl_2(factsUpdater, factsModifier, setModifier);
         // The effect fact is shown for every entry.
         ReliquaryScreen.Fact("What it does to you", entry.getDoes(), 0L, composer, 6, 4);
         String origin;
         // Sources "chest" and "pandora" get fixed sentences. Any other source, including null,
         // falls back to getFrom().
         if (Intrinsics.areEqual(entry.getSource(), "chest")) {
            origin = "It came out of a chest.";
         } else if (Intrinsics.areEqual(entry.getSource(), "pandora")) {
            origin = "It came out of the box.";
         } else {
            origin = entry.getFrom();
         }

         ReliquaryScreen.Fact("What brought it", origin, 0L, composer, 6, 4);
         // An end time takes priority. When until is set, the lifting condition is not shown even
         // if present. When until is null, the lift fact appears only if lifts is non-null.
         if (entry.getUntil() != null) {
            // The two branches use separate replace groups, so switching between them replaces
            // their slots instead of mismatching them.
            composer.startReplaceGroup(-1275452344);
            // The remaining time is computed from until and wrapped as "It ends in …", tinted
            // tone1 like the lift fact.
            ReliquaryScreen.Fact("How long", Strings.concat("It ends in ", ReliquaryScreen.timeUntil(entry.getUntil()), "."), ColorPalette.tone1, composer, 390, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-884231314);
            String lifts = entry.getLifts();
            if (lifts != null) {
               ReliquaryScreen.Fact("How it lifts", lifts, ColorPalette.tone1, composer, 390, 0);
            }

            composer.endReplaceGroup();
         }

         // The first endNode closes the facts pane and the second closes the text column, so the
         // spacer below lands in the outer column.
         composer.endNode();
         composer.endNode();
         // Takes the leftover height in a 1.0 share against the 0.8 top spacer, which pushes the
         // button to the bottom.
         ContentBox.spacer(column.weight(base, 1.0F, true), composer, 0);
         composer.startReplaceGroup(2131755876);
         // Nothing in this body can dismiss the screen until progress reaches 1.
         if (this.progress >= 1.0F) {
            androidx.compose.ui.text.TextStyle buttonStyle = TextStyle2.copyWith(TypographyStyles.button, 0L, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16769023);
            long buttonColor = Color2.labelColor;
            // onClick is attached through the click modifier wrapping the full-width, bar-padded,
            // shadowed and backdropped area.
            TextComposable.text("I see it",
                  androidx.compose.foundation.layout.a_2.n(0.0F, 15, 1,
                  androidx.compose.foundation.a_2.g(ReliquaryScreen.withBackdrop(PieceUtils.withShadowColor(androidx.compose.foundation.layout.a_2.p(ContentBox.navigationBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                  1.0F)), 0.0F, 0.0F, 0.0F, ChartDefaults.defaultSize, 7), CornerShapes.cornerNone)), false, null, this.onClick, 7)),
                  buttonColor, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, buttonStyle, composer, 390, 0, 65016);
         }

         if (Oscillator.shouldEndTrace(composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
