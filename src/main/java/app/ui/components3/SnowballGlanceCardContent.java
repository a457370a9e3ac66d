/*
 * Fills a card column with a progress glance. A header row holds an icon, a "SNOWBALL" label and a
 * days-left or phase tag; below it come a phase title, an optional subtitle, and three GlanceHair
 * rows for siren, apartment and book progress. It runs as a content lambda given a column scope, a
 * Composer and change flags. Only the header row is emitted as a layout node by hand: start the
 * node, create or reuse it, set its measure policy, local map, key hash and modifier, add
 * children, then end it. Everything after that goes straight into the column.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.anim.Easing;
import app.chart.ArtImageKt;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangements;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui5.TextComposable;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SnowballGlanceCardContent implements Function3 {
    public final int phase;
    public final String phaseName;
    public final String subtitle;
    public final double sirenCurrent;
    public final double sirenGoal;
    public final double apartmentCurrent;
    public final double apartmentGoal;
    public final double bookCurrent;
    public final double bookGoal;
    /**
     * A positive value shows as a days tag; zero or a negative value falls back to the phase tag.
     */
    public final int daysLeft;

    public SnowballGlanceCardContent(int phase, String phaseName, String subtitle, double sirenCurrent, double sirenGoal, double apartmentCurrent, double apartmentGoal, double bookCurrent, double bookGoal, int daysLeft) {
        this.phase = phase;
        this.phaseName = phaseName;
        this.subtitle = subtitle;
        this.sirenCurrent = sirenCurrent;
        this.sirenGoal = sirenGoal;
        this.apartmentCurrent = apartmentCurrent;
        this.apartmentGoal = apartmentGoal;
        this.bookCurrent = bookCurrent;
        this.bookGoal = bookGoal;
        this.daysLeft = daysLeft;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$CardShell");
        // Skips the whole body, trace calls included, when bit 0x10 of the flags is set, bit 0x01
        // is clear and the composer reports that it can skip.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(852516589, changed, -1,
                        "global.tar.greatsage.ui.components.SnowballGlanceCard.<anonymous> (IcarusCards.kt:140)");
            }

            Vertical centerVertically = Alignments.centerVertically;
            int daysLeft = this.daysLeft;
            int phase = this.phase;
            Modifier.Companion modifier = Modifier.Companion;
            // The header row lays its children out from the start and centres them vertically.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeNodes.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // Node creation needs an applier; invalidApplier is called when none is attached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // startReusableNode opens the node and the endNode below must close it. While
            // inserting, a fresh node is created from the constructor; otherwise the existing node
            // is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer rowComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowComposer, rowPolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(rowComposer, localMap, NodeSetters.setLocalMap);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash causes no update.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                Oscillator.setKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
            }

            Updater.set_impl_2(rowComposer, rowModifier, NodeSetters.setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            ArtImageKt.image(ArtImageKt.loadPainter(2131231158, 0, composer), null, androidx.compose.foundation.layout.c_2.o(modifier, 16), null,
                    null, 0.0F, null, composer, 432, 120);
            float smallGap = 7;
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifier, smallGap), composer, 6);
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
            ThemeColors.INSTANCE.getClass();
            long mutedColor = ThemeColors.activeScheme.mutedText;
            // Weight 1 with fill true makes this label take all spare width, which pushes the tag
            // that follows to the end of the row.
            TextComposable.text("SNOWBALL", rowScope.weight(modifier, 1.0F, true), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, composer, 6, 1572864, 65528);
            // With daysLeft 12, withSuffix gets 12 and " DAYS". With daysLeft 0 and phase 3,
            // prefixNumber gets 3 and "PHASE " instead.
            TextComposable.text(daysLeft > 0 ? Easing.withSuffix(daysLeft, " DAYS") : Strings.prefixNumber(phase, "PHASE "), null, ThemeColors.activeScheme.mutedText, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530);
            // Closes the header row; everything after this is emitted into the enclosing column.
            composer.endNode();
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 10), composer, 6);
            // Phase 2 with phaseName "Melt" gives "Phase 2 · Melt".
            String title = "Phase " + this.phase + " \u00b7 " + this.phaseName;
            long titleSize = TextUnitKt.getSp(16);
            androidx.compose.ui.text.font.FontWeight weight = app.font.FontWeight.emphasis;
            TextComposable.text(title, null, ThemeColors.activeScheme.primaryText, titleSize, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    199680, 3120, 120786);
            // The replace group opens and closes at the same point whether or not the subtitle
            // shows, which is why its end call sits outside the if.
            composer.startReplaceGroup(295587639);
            // A subtitle that is empty or only whitespace is left out entirely, along with its
            // space.
            if (!StringsKt.isBlank(this.subtitle)) {
                long subtitleSize = OverlayUtilsKt.fontSizeFor(modifier, 4, composer, 6, 12);
                long lineHeight = TextUnitKt.getSp(16);
                long secondaryColor = ThemeColors.activeScheme.secondaryText;
                TextComposable.text(this.subtitle, null, secondaryColor, subtitleSize, null, null, null, 0L, null, null, lineHeight, 2, false, 2, 0, null, null, composer,
                        3072, 3126, 119794);
            }

            composer.endReplaceGroup();
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
            // Each GlanceHair gets a label and its current and goal values. The gaps between them
            // reuse the 7 unit spacing from the header.
            IcarusCardsKt.GlanceHair("Siren", this.sirenCurrent, this.sirenGoal, composer, 6);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, smallGap), composer, 6);
            IcarusCardsKt.GlanceHair("Apartment", this.apartmentCurrent, this.apartmentGoal, composer, 6);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, smallGap), composer, 6);
            IcarusCardsKt.GlanceHair("Book", this.bookCurrent, this.bookGoal, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
