/*
 * Draws one layer of a themed scene inside a BoxWithConstraints. It first paints a full-size cover
 * canvas from the size and brush, then adds a layer chosen by the ordinal of the relic type. For
 * the first theme it steps through a list of exercise and repetition pairs by progress, counting
 * up the current repetitions and showing the position in the list, then shows a total once
 * progress passes the last step. Another theme draws a remembered effect on a second canvas, two
 * ordinals share a staged artifact, and the rest add nothing. Drawing lambdas are remembered and
 * rebuilt only when their inputs change.
 */
package app.animation;

import app.anim.Exercise;
import app.anim.ExerciseIcons;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.util.Pair2;
import kotlin.Unit;
import app.easing.Easing;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import app.fonts.FontStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.math.UiUtilsKt;
import app.music.CoverArtDrawer;
import app.slots.SlotUpdater;
import app.typography.TextStyle2;
import app.ui.compose.UiHelpers;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.ui.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.ui5.TextComposable;
import app.util.Lerp;
import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: QuestCeremony.kt */
public final class SceneWindowContent implements Function3 {
    /**
     * Inputs are fixed by the constructor and read on each composition; none of them is reassigned
     * afterwards.
     */
    public final float $desiredSize;
    public final Brush $brush;
    public final LookData $look;
    public final float $progress;
    public final List $steps;
    public final RelicType $theme;

    /**
     * Parameter order differs from field order: the relic type comes third and progress fourth,
     * between the two floats, and the look comes last, so callers must match this order and not
     * the field listing.
     */
    public SceneWindowContent(float f, Brush brush2, RelicType relicType, float f2, List list, LookData look) {
        this.$desiredSize = f;
        this.$brush = brush2;
        this.$theme = relicType;
        this.$progress = f2;
        this.$steps = list;
        this.$look = look;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left the scope bits unset, the composer is asked whether the scope
        // changed and records 4 for changed or 2 for unchanged in those bits, so the skip test
        // below can use them.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // Composition runs unless the masked flags equal 18 and the composer is skipping; in that
        // case the previous output is kept by skipping to the group end.
        if ((($changed & 19) == 18 && $composer.getSkipping()) ? false : true) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(264886798, $changed, -1, "global.tar.greatsage.ui.screens.system.SceneWindow.<anonymous> (QuestCeremony.kt:574)");
            }

            Modifier.Companion modifier = Modifier.Companion;
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The cover drawer is remembered in its own group. It is recreated when the size
            // changes, when a different brush instance is passed, or on first composition while
            // the slot is still empty; otherwise the same lambda is reused, so the canvas gets a
            // stable draw function.
            $composer.startReplaceGroup(1004563298);
            float desiredSize = this.$desiredSize;
            boolean sizeChanged = $composer.changed(desiredSize);
            Brush brush = this.$brush;
            boolean invalid = sizeChanged | $composer.changedInstance(brush);
            Object value = $composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new CoverArtDrawer(desiredSize, brush);

                $composer.updateRememberedValue(value);
            }
            Function1 drawCover = (Function1) value;
            $composer.endReplaceGroup();

            // The cover is emitted before the theme switch, so every theme draws on top of it,
            // including the ones that add nothing.
            UiHelpers.DrawCanvas(fill, drawCover, $composer, 6);
            RelicType theme = this.$theme;
            LookData look = this.$look;
            float progress = this.$progress;
            switch (theme.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(1076963968);
                    // Each step takes 1.9 units of progress and the integer cast truncates, so
                    // progress 4.0 gives 4.0 / 1.9 = 2.1 and scene 2, the third step.
                    int scene = (int) (progress / 1.9f);
                    List steps = this.$steps;
                    int size = steps.size();
                    Alignment center = Alignments.center;
                    androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;

                    // A scene index at or past the step count, which includes an empty list, falls
                    // through to the summary branch instead of reading the list.
                    if (scene < size) {
                        $composer.startReplaceGroup(1077090231);
                        Pair2 step = (Pair2) steps.get(scene);
                        Exercise exercise = (Exercise) step.first;
                        int reps = ((Number) step.second).intValue();
                        // The count rises over the first 1.52 of the 1.9 units and then holds. At
                        // progress 4.0 in scene 2, (4.0 - 3.8) / 1.52 = 0.13, so 20 reps shows
                        // (int)(20 * 0.13) = 2. At 5.5 the ratio is 1.12, clamped to 1, so all 20
                        // show.
                        float fade = UiUtilsKt.coerceInFloat((progress - (scene * 1.9f)) / 1.52f, 0.0f, 1.0f);
                        Modifier columnModifier = androidx.compose.foundation.layout.a_2.l(boxScope.align(modifier, Alignments.centerEnd), 12);
                        MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(Arrangement.INSTANCE.getTop(), Alignments.start, $composer, 0);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
                        Function0 Constructor = NodeSetters.Constructor;
                        // Emits a column layout node. The applier is checked, then an existing
                        // node is reused or, while inserting, a new one is created. Measure
                        // policy, composition locals, key hash and modifier are written to the
                        // node before its two texts are emitted, and endNode closes it.
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(Constructor);
                        } else {
                            $composer.useNode();
                        }

                        Composer composer = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer, measurePolicy, NodeSetters.SetMeasurePolicy);
                        Updater.set_impl_2(composer, localMap, NodeSetters.SetLocalMap);
                        Function2 SetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
                        // The key hash is written only on insertion or when it differs from the
                        // remembered one, so an unchanged value is not rewritten on each
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            SlotUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, SetCompositeKeyHash);
                        }

                        Updater.set_impl_2(composer, materialized, NodeSetters.SetModifier);
                        // The exercise name is uppercased with the root locale, so the result does
                        // not depend on the device language.
                        String capsLabel = ExerciseIcons.displayName(exercise).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(capsLabel, "toUpperCase(...)");
                        androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
                        long strongColor = ColorPalette.strong;

                        TextComposable.Text(capsLabel, null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, $composer, 384, 1572864, 65530);
                        // Truncation to int means the full count appears only once fade reaches 1.
                        String repsText = String.valueOf((int) (reps * fade));
                        androidx.compose.ui.text.TextStyle repsStyle = TextStyle2.copy(TypographyStyles.headlineLarge, 0L, TextUnitKt.getSp(40), null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(42), null, null, 16646141);

                        TextComposable.Text(repsText, null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, repsStyle, $composer, 384, 0, 65530);
                        $composer.endNode();
                        // The position label appears only when there is more than one step. It is
                        // built from the one-based scene number and the step count, and is aligned
                        // in the box outside the column node that was just closed.
                        if (steps.size() > 1) {
                            String ratio = Lerp.formatRatio(scene + 1, steps.size(), "/");

                            Modifier ratioModifier = androidx.compose.foundation.layout.a_2.l(boxScope.align(modifier, center), 14);

                            TextComposable.Text(ratio, ratioModifier, strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, $composer, 384, 1572864, 65528);
                        }
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1077653718);
                        // Sums the repetition counts of every step. An empty list, or counts
                        // summing to zero or less, show DONE instead of a total.
                        Iterator iterator = steps.iterator();
                        int total = 0;
                        while (iterator.hasNext()) {
                            total += ((Number) ((Pair2) iterator.next()).second).intValue();
                        }
                        Modifier columnModifier = androidx.compose.foundation.layout.a_2.l(boxScope.align(modifier, center), 12);
                        Horizontal endAlignment = Alignments.verticalTop;
                        MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(Arrangement.INSTANCE.getTop(), endAlignment, $composer, 48);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
                        Function0 Constructor = NodeSetters.Constructor;
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(Constructor);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer, measurePolicy, NodeSetters.SetMeasurePolicy);
                        Updater.set_impl_2(composer, localMap, NodeSetters.SetLocalMap);
                        Function2 SetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            SlotUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, SetCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer, materialized, NodeSetters.SetModifier);
                        String totalText = total > 0 ? Easing.formatCount(total, " REPS") : "DONE";

                        androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
                        TextComposable.Text(totalText, null, look.hot, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, $composer, 0, 1572864, 65530);
                        androidx.compose.ui.text.TextStyle headlineLarge = TypographyStyles.headlineLarge;
                        long fontSize = TextUnitKt.getSp(40);
                        long lineHeight = TextUnitKt.getSp(44);
                        androidx.compose.ui.text.TextStyle glyphStyle = TextStyle2.copy(headlineLarge, 0L, fontSize, null, null, FontStyle.italic, null, 0L, null, null, 0, lineHeight, null, null, 16646109);

                        // The fixed glyph uses an italic copy of the headline style at 40sp with a
                        // 44sp line height and sits below the total in the same column.
                        TextComposable.Text("\u935b", null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, glyphStyle, $composer, 390, 0, 65530);
                        $composer.endNode();
                        $composer.endReplaceGroup();
                    }
                    $composer.endReplaceGroup();
                    break;
                case 1:
                    // The effect drawer is remembered and rebuilt when progress or the look
                    // changes, so the canvas redraws with each new progress value and reuses the
                    // lambda when neither has changed.
                    $composer.startReplaceGroup(1004610470);
                    $composer.startReplaceGroup(1004611431);
                    boolean invalid2 = $composer.changed(progress) | $composer.changed(look);
                    Object value2 = $composer.rememberedValue();
                    if (invalid2 || value2 == Composer.Companion.getEmpty()) {
                        value2 = new PartnerAvailableEffect(progress, look, 1);

                        $composer.updateRememberedValue(value2);
                    }
                    Function1 drawEffect = (Function1) value2;
                    $composer.endReplaceGroup();

                    UiHelpers.DrawCanvas(fill, drawEffect, $composer, 6);
                    $composer.endReplaceGroup();
                    break;
                // Ordinals 2 and 7 share one staged artifact, which receives the theme itself
                // along with the look and progress.
                case 2:
                case 7:
                    $composer.startReplaceGroup(1004608427);
                    Artifact.Stage(theme, look, progress, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                // Any other ordinal opens and closes an empty group, adding nothing over the
                // cover.
                default:
                    $composer.startReplaceGroup(1078739276);
                    $composer.endReplaceGroup();
                    break;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output of this scope unchanged.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
