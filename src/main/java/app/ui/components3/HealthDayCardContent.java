/*
 * Draws the body of a daily health card inside a column: a header line from the meals and weight
 * entries of the JSON data, a row with a calorie ring and a water ring, and a row of protein,
 * carbs and fat figures. Each row is emitted as a layout node by hand, with node creation or reuse
 * followed by setting its measure policy, composition locals, key hash and modifier, and closed
 * with endNode before the next gap. The four numeric totals come from construction, while header
 * and macros are read from data on every composition.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.theme.ThemeColors;
import java.util.Arrays;
import androidx.compose.ui.node.ComposeUiNode;

public final class HealthDayCardContent implements kotlin.jvm.functions.Function3 {
    public final kotlinx.serialization.json.JsonObject data;
    public final double calories;
    public final double calorieTarget;
    public final double water;
    public final double waterTarget;

    public HealthDayCardContent(kotlinx.serialization.json.JsonObject data, double calories, double calorieTarget, double water, double waterTarget) {
        this.data = data;
        this.calories = calories;
        this.calorieTarget = calorieTarget;
        this.water = water;
        this.waterTarget = waterTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long ringColor;
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Shell");
        // The body is skipped only when the flags masked with 17 equal exactly 16 and the composer
        // allows skipping; for example changed 16 skips, while 17 or 0 runs.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(805349488, changed, -1, "global.tar.greatsage.ui.components.HealthDayCard.<anonymous> (ToolCards.kt:1087)");
            }
            Double meals = ToolCardsKt.jsonDouble(this.data, "meals");
            // The meal count is truncated toward zero, so 2.9 shows as 2, and a null result from
            // jsonDouble counts as 0 meals.
            String mealsText = q0.i_2.o(meals != null ? (int) meals.doubleValue() : 0, " meals");
            Number weight = ToolCardsKt.jsonDouble(this.data, "weight");
            // Nulls are filtered out before joining with the middle-dot separator, so without a
            // weight the header holds only the meal text; a weight of 72.5 is appended as "72.5kg"
            // and a whole 72 as "72.0kg" because Double string conversion keeps one decimal.
            ToolCardsKt.eyebrow(2131231092, "Today", j7.q_2.r1(kotlin.collections.ArraysKt.filterNotNull(new String[]{mealsText, weight != null ? weight.doubleValue() + "kg" : null}), " \u00b7 ", null, null, null, 62), false, composer, 48, 8);
            double calories = this.calories;
            double calorieTarget = this.calorieTarget;
            double water = this.water;
            double waterTarget = this.waterTarget;
            float spacing = 12;
            ToolCardsKt.gap(spacing, composer, 6, 0);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier ringRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.p0_2.b(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, ringRowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be matched by the endNode after the two rings; the rings
            // emitted in between become this row's children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Composer constructorImpl = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructorImpl, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(constructorImpl, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, so a stable row does not rewrite it on recomposition.
            if (constructorImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(constructorImpl.rememberedValue(), hashCode)) {
                L0.L_2.u(hashCode, constructorImpl, hashCode, setHashCode);
            }
            Updater.set_impl_2(constructorImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // The comparison is strict: calories exactly at target keep calorieColor, e.g. 2000 of
            // 2000, while 2100 of 2000 gives fraction 1.05 drawn in overTargetColor.
            boolean overTarget = calories > calorieTarget;
            // The division is in double, so a zero target yields Infinity, or NaN when calories is
            // also 0, rather than throwing.
            float calorieFraction = (float) (calories / calorieTarget);
            if (overTarget) {
                ThemeColors.INSTANCE.getClass();
                ringColor = ThemeColors.activeScheme.overTargetColor;
            } else {
                ThemeColors.INSTANCE.getClass();
                ringColor = ThemeColors.activeScheme.calorieColor;
            }
            // The centre label truncates the countUp result to an int, so 1850.7 shows as 1850.
            String caloriesText = String.valueOf((int) ToolCardsKt.countUp(calories, 0, composer, 0, 2));
            String calorieTargetText = Z.v0_2.f((int) calorieTarget, "of ", " kcal");
            float ringSize = 96;
            IcarusCardsKt.RingGauge(calorieFraction, ringColor, caloriesText, calorieTargetText, null, ringSize, composer, 196608, 16);
            // The water ring's fraction is water divided by waterTarget, and both figures are
            // divided by 1000 and formatted to one decimal in the default locale, e.g. 1750 of
            // 2500 shows 1.8 and 2.5 with fraction 0.7.
            ThemeColors.INSTANCE.getClass();
            // Water amounts are shown in litres
            IcarusCardsKt.RingGauge((float) (water / waterTarget), ThemeColors.activeScheme.waterColor, "" + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ToolCardsKt.countUp(water, 0, composer, 0, 2) / ((double) 1000))}, 1)) + "L", Z.v0_2.k("of ", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(waterTarget / ((double) 1000))}, 1)), "L"), null, ringSize, composer, 196608, 16);
            // Closes the ring row node; the macro row below is a separate sibling node.
            composer.endNode();
            ToolCardsKt.gap(spacing, composer, 6, 0);
            androidx.compose.ui.Modifier macroRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            kotlinx.serialization.json.JsonObject macros = this.data;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = e0.p0_2.b(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int hashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, macroRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            // For this row the measure policy and composition locals go through
            // app.text2.Strings.setUpNode, and the composer it returns is the one checked for the
            // key hash and given the modifier.
            Composer rowComposer = app.text2.Strings.setUpNode(composer, measurePolicy2, setMeasurePolicy, localMap2, setLocalMap);
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), hashCode2)) {
                L0.L_2.u(hashCode2, rowComposer, hashCode2, setHashCode);
            }
            Updater.set_impl_2(rowComposer, materialized2, ComposeUiNode.Companion.getSetModifier());
            // Each macro takes its value and its target from separate keys, and either may be null
            // as returned by jsonDouble.
            ToolCardsKt.Macro("Protein", ToolCardsKt.jsonDouble(macros, "protein"), ToolCardsKt.jsonDouble(macros, "proteinTarget"), composer, 6);
            ToolCardsKt.Macro("Carbs", ToolCardsKt.jsonDouble(macros, "carbs"), ToolCardsKt.jsonDouble(macros, "carbsTarget"), composer, 6);
            ToolCardsKt.Macro("Fat", ToolCardsKt.jsonDouble(macros, "fat"), ToolCardsKt.jsonDouble(macros, "fatTarget"), composer, 6);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped recomposition leaves the previously emitted rows in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
