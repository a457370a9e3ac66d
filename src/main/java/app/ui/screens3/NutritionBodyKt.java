/*
 * Builds two dashboard cards and a small total cell with Jetpack Compose. weightScale sorts a
 * weight history and keeps at most its last thirty entries. It shows the selected entry's weight
 * with an animated scale canvas and the change from the oldest to the newest kept entry. When
 * there are two or more entries, it also shows a touch chart whose shared scrub index picks the
 * selected entry. trainedToday lists each workout and, when both burned and eaten calories are
 * positive, adds an eaten − burned = kept row made of three sumItem cells; tape$x and tape$y turn
 * an entry index and a weight level into canvas coordinates.
 */
package app.ui.screens3;

import compat.compose.BackgroundKt;
import androidx.compose.ui.Modifier;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import motion.SpringSpec;
import app.island.ComposeRecomposeAction;
import app.island.ItemComparator;
import app.actions.ActionLambda;
import app.chart.LambdaDispatch;
import app.ui.compose.UiHelpers;
import app.text2.NodeSetup;
import drawing.DrawScope;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import app.util.Lerp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import geometry.Size2;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import app.animation2.IconMapper;
import app.animation2.NamedIcon;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import layout.Boxes;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnPolicies;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import layout.RowPolicies;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import app.ui5.TextComposable;
import androidx.compose.ui.layout.MeasurePolicy;
import app.dashboard.WeightEntry;
import app.dashboard.WorkoutEntry;
import app.node.ComposeNodes;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import app.text2.Strings;
import text.search.StringUtils;
import androidx.compose.ui.unit.Density;
import app.typography.TextStyle2;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.ui.screens.TaskScreenKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static members: the shape and colors below are read by the composables in this class,
 * so both cards and the total cells share one look.
 */
public abstract class NutritionBodyKt {

    /**
     * Corner shape for both cards; weightScale and trainedToday cast it to RoundedCornerShape when
     * handing it to NutritionParts.kitchenGround, so it must stay that type or those casts fail.
     */
    public static final Shape cornerShape = DpConverter.roundedCorners(22);

    /**
     * Foreground at 70% opacity, used for the card headers, the kg unit and each workout's
     * duration line.
     */
    public static final long secondaryTextColor = Color2.withAlpha(Color2.foreground, 0.7f);

    /**
     * Foreground at 50% opacity, used for subtitles, the since line, the workout summary, the kcal
     * label, the minus and equals operators and every sumItem label.
     */
    public static final long hintTextColor = Color2.withAlpha(Color2.foreground, 0.5f);

    public static final long highlightColor = ColorKt.Color(4294929242L);

    /**
     * Accent used for workout category text, as the second color of the workout icon and for the
     * BURNED total.
     */
    public static final long burnedColor = ColorKt.Color(4294937162L);

    /**
     * Used for the weight change text only when the change is below −0.04 kg; every other change
     * keeps the foreground color.
     */
    public static final long decreaseColor = ColorKt.Color(4286374050L);

    /**
     * Renders the weight card from a history of WeightEntry values that may be unsorted, and emits
     * nothing for an empty history. The selected entry is the scrubbed one while the scrub index
     * is in range, otherwise the newest kept entry. Its weight drives the large number and the
     * animated scale. The change text always compares the newest and oldest kept entries, whatever
     * is selected.
     */
    public static final void weightScale(final List history, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(history, "history");
        // The restart group is closed on both return paths below, which lets the runtime re-run
        // this function on its own when something it read changes.
        Composer $composer2 = $composer.startRestartGroup(1137214640);
        int $dirty = $changed;
        // History is compared by instance only when the caller's flags leave its state open; 4
        // records it as changed and 2 as the same.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(history) ? 4 : 2;
        }
        // When history is reported the same and skipping is allowed, the whole card is skipped and
        // the nodes from the last run are kept.
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // A trace section is opened only while tracing is active, and each return path ends
            // the section it opened.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1137214640, $dirty, -1, "global.tar.greatsage.ui.screens.WeightScale (NutritionBody.kt:61)");
            }
            // The sorted and trimmed list is remembered against history, so sorting runs only when
            // history changes. takeLast keeps at most thirty entries after sorting with
            // ItemComparator: 45 entries leave sorted positions 16 to 45, while 12 entries are all
            // kept.
            $composer2.startReplaceGroup(24403577);
            boolean invalid$iv = $composer2.changed(history);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = CollectionsKt.takeLast(CollectionsKt.sortedWith(history, new ItemComparator(20)), 30);
                $composer2.updateRememberedValue(it$iv);
            }
            final List weights = (List) it$iv;
            $composer2.endReplaceGroup();
            // An empty list draws no card. The restart group still has to be ended, and its scope
            // registered, before returning; otherwise the composer's group stack would be left
            // open.
            if (weights.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope((Function2) new ForwardingComposable(history, $changed, 7));
                    return;
                }
                return;
            }
            // The scrub index starts at −1, meaning no entry is touched. It is remembered against
            // weights, so a new list resets it to −1 rather than keeping an index that belonged to
            // the old list.
            $composer2.startReplaceGroup(24407009);
            boolean invalid$iv2 = $composer2.changed(weights);
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = SnapshotIntStateKt.mutableIntStateOf(-1);
                $composer2.updateRememberedValue(it$iv2);
            }
            final MutableIntState scrubIndex$delegate = (MutableIntState) it$iv2;
            $composer2.endReplaceGroup();
            // selected falls back to the last index whenever the scrub index is outside 0..size−1.
            // For example, with size 30 a scrub index of 5 gives 5, and −1 or 30 gives 29. Because
            // weights is non-empty here, get(selected) stays in range.
            int size = weights.size();
            int scrubIndex = scrubIndex$delegate.getIntValue();
            int selected = scrubIndex >= 0 && scrubIndex < size ? scrubIndex$delegate.getIntValue() : CollectionsKt.getLastIndex(weights);
            float latestKg = ((WeightEntry) weights.get(selected)).weightKg;
            // The large number shows latestKg directly, while the scale canvas gets this animated
            // state, which springs toward the selected weight and stops within 0.01 of it; "tape"
            // is only the animation's label.
            final State displayed$delegate = AnimateAsStateKt.animateFloatAsState(latestKg, SpringSpec.spring(0.72f, 180.0f, null, 4), 0.01f, "tape", null, $composer2, 3120, 20);
            // delta ignores scrubbing and is the newest minus the oldest kept weight: 79.5 − 80.0
            // gives −0.5. With a single entry it is 0, and it is only displayed when there are at
            // least two entries.
            float delta = ((WeightEntry) CollectionsKt.last(weights)).weightKg - ((WeightEntry) CollectionsKt.first(weights)).weightKg;
            // This variable holds a remembered TextMeasurer; it goes with scaleStyle into the
            // scale canvas's draw lambda.
            androidx.compose.ui.text.TextMeasurer density = androidx.compose.ui.text.TextMeasurerHelperKt.rememberTextMeasurer(0, $composer2, 0, 1);
            androidx.compose.ui.text.TextStyle body = TextStyles.body;
            long scaleFontSize = TextUnitKt.getSp(11);
            long foreground = Color2.foreground;
            // scaleStyle is body text at 11 sp in foreground at 80% opacity. It is also a remember
            // key for the scale draw lambda, so changing the style rebuilds that lambda.
            androidx.compose.ui.text.TextStyle scaleStyle = TextStyle2.copy(body, Color2.withAlpha(foreground, 0.8f), scaleFontSize, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777212);
            // The card modifier starts from a full-width NutritionParts.kitchenGround background
            // using cornerShape; the column opened next holds every row and canvas of the card.
            Modifier modifier = PaddingKt.n(0.0f, 16, 1, NutritionParts.kitchenGround(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), (androidx.compose.foundation.shape.RoundedCornerShape) cornerShape, $composer2, 54));
            Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(verticalArrangement, Alignments.start, $composer2, 0);
            // Each layout node follows one sequence: read the key hash and locals, materialize the
            // modifier, create the node when inserting or reuse the existing one, then set the
            // measure policy, locals, key hash and modifier. The matching endNode must come after
            // all of the node's children.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeNodes.companion.getClass();
            Function0 factory = ComposeNodes.constructor;
            // A missing applier means this is not running inside a UI composition; invalidApplier
            // then raises an error instead of emitting nodes.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $composer3 = Updater.constructor_impl($composer2);
            Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set_impl_2($composer3, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodes.setLocalMap;
            Updater.set_impl_2($composer3, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            // The key hash is written only on first insertion or when it differs from the
            // remembered one, which avoids a write on every recomposition.
            if ($composer3.getInserting() || !Intrinsics.areEqual($composer3.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateHash(currentCompositeKeyHash, $composer3, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.setModifier;
            Updater.set_impl_2($composer3, modifier2, setModifier);
            // The same 18 value goes into the header row, value row and chart modifiers, so all
            // three share one value.
            float horizontalPadding = 18;
            Modifier m = PaddingKt.n(horizontalPadding, 0.0f, 2, Modifier.Companion);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = Alignments.centerVertically;
            Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            // In the header row the title gets weight 1 with fill, so it takes the leftover width
            // and the subtitle ends up at the row's end.
            MeasurePolicy rowMeasurePolicy = RowPolicies.rowPolicy(horizontalArrangement, verticalAlignment, $composer2, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier($composer2, m);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // applyRowPolicy receives the same measure-policy and locals setters that the outer
            // column set inline, and returns the composer used for the key hash and modifier
            // steps.
            Composer $composer4 = NodeSetup.applyRowPolicy($composer2, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.updateHash(currentCompositeKeyHash2, $composer4, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2($composer4, modifier3, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            androidx.compose.ui.text.TextStyle caption = TextStyles.caption;
            androidx.compose.ui.text.TextStyle headerStyle = TextStyle2.copy(caption, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long headerSpacing = TextUnitKt.getEm(0.2d);
            Modifier modifier4 = rowScope.weight(Modifier.Companion, 1.0f, true);
            TextComposable.text("THE SCALE", modifier4, secondaryTextColor, 0L, null, null, null, headerSpacing, null, null, 0L, 0, false, 0, 0, null, headerStyle, $composer2, 12583302, 0, 65400);
            int size1 = weights.size();
            int scrubIndex1 = scrubIndex$delegate.getIntValue();
            // while scrubbing, the subtitle shows the date of the touched entry
            String subtitle;
            // This is the same range test used for selected. take(10) keeps at most the first ten
            // characters, so a shorter date string is shown whole.
            if (scrubIndex1 >= 0 && scrubIndex1 < size1) {
                subtitle = StringsKt.take(((WeightEntry) weights.get(selected)).date, 10);
            } else {
                // Exactly one entry gets fixed wording; any other count goes through
                // Strings.wrapCount with the count and the given prefix and suffix.
                subtitle = weights.size() == 1 ? "one weigh-in" : Strings.wrapCount(weights.size(), "last ", " weigh-ins");
            }
            androidx.compose.ui.text.TextStyle sub = TextStyle2.copy(caption, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text(subtitle, null, hintTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sub, $composer2, 384, 0, 65530);
            // Closes the header row; the spacer that follows belongs to the outer column again.
            $composer2.endNode();
            float gap = 6;
            SpacerKt.Spacer(SizeKt.h(Modifier.Companion, gap), $composer2, 6);
            Modifier modifier5 = PaddingKt.n(horizontalPadding, 0.0f, 2, Modifier.Companion);
            // The value row aligns its children to the bottom, so the large number, the smaller kg
            // unit and the change column sit on one bottom edge.
            MeasurePolicy rowMeasurePolicy2 = RowPolicies.rowPolicy(horizontalArrangement, Alignments.bottom, $composer2, 48);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap3 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier6 = ComposedModifierKt.materializeModifier($composer2, modifier5);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $composer5 = NodeSetup.applyRowPolicy($composer2, rowMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            if ($composer5.getInserting() || !Intrinsics.areEqual($composer5.rememberedValue(), currentCompositeKeyHash3)) {
                Oscillator.updateHash(currentCompositeKeyHash3, $composer5, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2($composer5, modifier6, setModifier);
            // Locale.ENGLISH keeps a dot as the decimal separator on every device: 79.46 prints as
            // 79.5, never 79,5.
            Locale locale = Locale.ENGLISH;
            TextComposable.text(String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(latestKg)}, 1)), null, foreground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.numeric, 0L, TextUnitKt.getSp(40), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), $composer2, 384, 0, 65530);
            SpacerKt.Spacer(SizeKt.s(Modifier.Companion, gap), $composer2, 6);
            FontFamily fontFamily = AppFonts.primary;
            long unitSize = TextUnitKt.getSp(13);
            TextComposable.text("kg", PaddingKt.p(Modifier.Companion, 0.0f, 0.0f, 0.0f, 7, 7), secondaryTextColor, unitSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1576374, 0, 130992);
            // This weighted spacer takes all leftover width, which pushes the change column to the
            // row's end.
            SpacerKt.Spacer(rowScope.weight(Modifier.Companion, 1.0f, true), $composer2, 0);
            // The replace group keeps slot positions stable when the change column appears or
            // disappears as the list passes one entry.
            $composer2.startReplaceGroup(1301810783);
            // A change needs two points, so the column is left out when there is a single entry.
            if (weights.size() > 1) {
                androidx.compose.ui.Alignment.Horizontal end = Alignments.end;
                Modifier modifier7 = PaddingKt.p(Modifier.Companion, 0.0f, 0.0f, 0.0f, gap, 7);
                MeasurePolicy measurePolicy2 = ColumnPolicies.columnPolicy(verticalArrangement, end, $composer2, 48);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap currentCompositionLocalMap4 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier8 = ComposedModifierKt.materializeModifier($composer2, modifier7);
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory);
                } else {
                    $composer2.useNode();
                }
                Composer $composer6 = NodeSetup.applyColumnPolicy($composer2, measurePolicy2, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
                if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), currentCompositeKeyHash4)) {
                    Oscillator.updateHash(currentCompositeKeyHash4, $composer6, currentCompositeKeyHash4, setCompositeKeyHash);
                }
                Updater.set_impl_2($composer6, modifier8, setModifier);
                // changes within 0.04 kg count as unchanged and get no sign
                String sign = "";
                // Both thresholds are strict: a delta of exactly 0.04 gets no sign. The minus case
                // uses U+2212 rather than a hyphen.
                if (delta > 0.04f) {
                    sign = "+";
                } else if (delta < -0.04f) {
                    sign = "\u2212";
                }
                // Only the magnitude is formatted, and the sign is prepended afterwards, so a
                // negative delta never prints a second sign. For example, −0.5 becomes the minus
                // sign plus "0.5 kg", and 0.03 becomes "0.0 kg" with no sign.
                String amount = String.format(locale, "%.1f kg", Arrays.copyOf(new Object[]{Float.valueOf(Math.abs(delta))}, 1));
                String deltaText = sign.concat(amount);
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.emphasisWeight;
                long deltaSize = TextUnitKt.getSp(14);
                long deltaColor = foreground;
                // Only a decrease beyond the threshold is colored; increases and near-zero changes
                // keep the foreground color.
                if (delta < -0.04f) {
                    deltaColor = decreaseColor;
                }
                TextComposable.text(deltaText, null, deltaColor, deltaSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1772544, 0, 130962);
                // The since label keeps the first ten characters of the oldest kept entry's date,
                // then the last five of those ten.
                String since = StringsKt.takeLast(StringsKt.take(((WeightEntry) CollectionsKt.first(weights)).date, 10), 5);
                androidx.compose.ui.text.TextStyle textStyle = TextStyle2.copy(body, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                TextComposable.text("since ".concat(since), null, hintTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 384, 0, 65530);
                $composer2.endNode();
            }
            $composer2.endReplaceGroup();
            // Closes the value row; the remaining children belong to the card column.
            $composer2.endNode();
            SpacerKt.Spacer(SizeKt.h(Modifier.Companion, 10), $composer2, 6);
            Modifier modifier9 = SizeKt.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 52);
            $composer2.startReplaceGroup(2009642705);
            // The draw lambda is rebuilt only when the animated State object, the text measurer or
            // scaleStyle changes. The State object stays the same while its value animates, so the
            // lambda is not rebuilt on each frame.
            boolean invalid$iv3 = $composer2.changed(displayed$delegate) | $composer2.changed(density) | $composer2.changed(scaleStyle);
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                it$iv3 = new ActionLambda(density, scaleStyle, displayed$delegate);
                $composer2.updateRememberedValue(it$iv3);
            }
            Function1 function1 = (Function1) it$iv3;
            $composer2.endReplaceGroup();
            // The scale canvas is always drawn, even with one entry, because it only needs the
            // animated weight and not a second point.
            UiHelpers.DrawCanvas(modifier9, function1, $composer2, 6);
            $composer2.startReplaceGroup(2009679251);
            // The chart and its gestures exist only with two or more entries, which is also when
            // the change column is shown.
            if (weights.size() > 1) {
                SpacerKt.Spacer(SizeKt.h(Modifier.Companion, 8), $composer2, 6);
                Modifier modifier10 = PaddingKt.n(horizontalPadding, 0.0f, 2, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                Modifier modifier11 = SizeKt.h(modifier10, 84);
                $composer2.startReplaceGroup(2009683196);
                // Both gesture handlers are remembered against the weights instance and the scrub
                // state object. They receive that same state, which decides selected above.
                boolean invalid$iv4 = $composer2.changedInstance(weights) | $composer2.changed(scrubIndex$delegate);
                Object dragDown$iv = $composer2.rememberedValue();
                if (invalid$iv4 || dragDown$iv == Composer.Companion.getEmpty()) {
                    dragDown$iv = new SliderDragJob(weights, scrubIndex$delegate, null);
                    $composer2.updateRememberedValue(dragDown$iv);
                }
                Function2 dragDown = (Function2) dragDown$iv;
                $composer2.endReplaceGroup();
                // pointerInput is keyed on weights, so its gesture coroutine is cancelled and
                // restarted when the list instance changes, and never keeps working on a list that
                // was replaced.
                Modifier modifier12 = SuspendingPointerInputFilterKt.pointerInput(modifier11, weights, dragDown);
                $composer2.startReplaceGroup(2009693354);
                boolean invalid$iv5 = $composer2.changedInstance(weights) | $composer2.changed(scrubIndex$delegate);
                Object dragUp$iv = $composer2.rememberedValue();
                if (invalid$iv5 || dragUp$iv == Composer.Companion.getEmpty()) {
                    dragUp$iv = new SliderTapJob(weights, scrubIndex$delegate);
                    $composer2.updateRememberedValue(dragUp$iv);
                }
                Function2 dragUp = (Function2) dragUp$iv;
                $composer2.endReplaceGroup();
                // The second pointerInput is chained onto the first with the same key, so both
                // handlers receive the chart's pointer input.
                Modifier modifier13 = SuspendingPointerInputFilterKt.pointerInput(modifier12, weights, dragUp);
                $composer2.startReplaceGroup(2009700356);
                // The chart's draw lambda also keys on selected, so a change of the selected index
                // builds a new lambda and the chart redraws.
                boolean invalid$iv6 = $composer2.changedInstance(weights) | $composer2.changed(selected) | $composer2.changed(scrubIndex$delegate);
                Object it$iv4 = $composer2.rememberedValue();
                if (invalid$iv6 || it$iv4 == Composer.Companion.getEmpty()) {
                    it$iv4 = new DrawLambda(weights, selected, scrubIndex$delegate, 0);
                    $composer2.updateRememberedValue(it$iv4);
                }
                Function1 function12 = (Function1) it$iv4;
                $composer2.endReplaceGroup();
                UiHelpers.DrawCanvas(modifier13, function12, $composer2, 0);
            }
            // On this path the trace section is ended only when Oscillator.closeAndCheckTrace
            // returns true.
            if (Oscillator.closeAndCheckTrace($composer2)) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers how to re-run this function with the same history and flags. endRestartGroup
        // returns null when nothing read here can invalidate the scope, and then no entry is
        // registered.
        ScopeUpdateScope endRestartGroup2 = $composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope((Function2) new ForwardingComposable(history, $changed, 8));
        }
    }

    // vertical position of a weight level, scaled into [min, min + range] over the canvas height
    public static final float tape$y(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float min, float range, float level) {
        return (1.0f - ((level - min) / range)) * Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope));
    }

    // horizontal position of the i-th entry, spread evenly over the canvas width
    public static final float tape$x(int i, androidx.compose.ui.graphics.drawscope.DrawScope drawScope, List list) {
        return (Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) * i) / (list.size() - 1);
    }

    /**
     * Renders the workout card for a list of WorkoutEntry values plus the calories eaten, and
     * emits nothing for an empty list. Burned calories are summed before layout and minutes inside
     * the header row, and each workout becomes one row. The eaten − burned = kept row is added
     * only when both totals are positive.
     */
    public static final void trainedToday(final List workouts, final int eaten, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(workouts, "workouts");
        Composer $composer2 = $composer.startRestartGroup(558963569);
        int $dirty = $changed;
        // Each of the two parameters is checked only when the caller's flags leave it open;
        // workouts is compared by instance and eaten by value.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(workouts) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(eaten) ? 32 : 16;
        }
        // Content runs unless both parameters are reported unchanged and the composer allows
        // skipping; in that case the else branch skips to the group's end.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(558963569, $dirty, -1, "global.tar.greatsage.ui.screens.TrainedToday (NutritionBody.kt:152)");
            }
            // As in weightScale, an empty list returns early, but only after the trace section and
            // the restart group are closed and the scope is registered.
            if (workouts.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new ComposeRecomposeAction(workouts, eaten, $changed, 3));
                    return;
                }
                return;
            }
            // Sums caloriesBurned over every entry: rows burning 300 and 180 give 480. The total
            // is needed before the loop that draws rows, because it decides the totals row
            // afterwards.
            Iterator it2 = workouts.iterator();
            int totalKcal = 0;
            while (it2.hasNext()) {
                WorkoutEntry e = (WorkoutEntry) it2.next();
                totalKcal = e.caloriesBurned + totalKcal;
            }
            // The icon lookup tries "workout" first and falls back to "flame". If both are
            // missing, icon stays null and each row shows only its drawn canvas.
            NamedIcon icon = IconMapper.lookupEntry("workout");
            if (icon == null) {
                icon = IconMapper.lookupEntry("flame");
            }
            // The card background comes from NutritionParts.kitchenGround with cornerShape, like
            // the weight card, so both cards match.
            Modifier modifier = PaddingKt.m(NutritionParts.kitchenGround(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), (androidx.compose.foundation.shape.RoundedCornerShape) cornerShape, $composer2, 54), 18, 16);
            Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = Alignments.start;
            MeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, $composer2, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeNodes.companion.getClass();
            Function0 factory = ComposeNodes.constructor;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $composer3 = Updater.constructor_impl($composer2);
            Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set_impl_2($composer3, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodes.setLocalMap;
            Updater.set_impl_2($composer3, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            if ($composer3.getInserting() || !Intrinsics.areEqual($composer3.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateHash(currentCompositeKeyHash, $composer3, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.setModifier;
            Updater.set_impl_2($composer3, modifier2, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy rowMeasurePolicy = RowPolicies.rowPolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier($composer2, Modifier.Companion);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $composer4 = NodeSetup.applyRowPolicy($composer2, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.updateHash(currentCompositeKeyHash2, $composer4, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2($composer4, modifier3, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            androidx.compose.ui.text.TextStyle headerStyle = TextStyle2.copy(TextStyles.caption, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long headerSpacing = TextUnitKt.getEm(0.2d);
            TextComposable.text("TRAINED TODAY", rowScope.weight(Modifier.Companion, 1.0f, true), secondaryTextColor, 0L, null, null, null, headerSpacing, null, null, 0L, 0, false, 0, 0, null, headerStyle, $composer2, 12583302, 0, 65400);
            // Minutes are totalled here, inside the header row. They are passed with the workout
            // count and the separator text to Lerp.formatCount to build the summary.
            Iterator it3 = workouts.iterator();
            int totalMin = 0;
            while (it3.hasNext()) {
                WorkoutEntry e2 = (WorkoutEntry) it3.next();
                totalMin += e2.durationMin;
            }
            String summary = Lerp.formatCount(totalMin, workouts.size(), " min \u00b7 ");
            androidx.compose.ui.text.TextStyle summaryStyle = TextStyle2.copy(TextStyles.caption, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text(summary, null, hintTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, $composer2, 384, 0, 65530);
            $composer2.endNode();
            // The replace group wraps the whole list, so adding or removing workouts does not
            // shift the slots of the totals section that follows.
            $composer2.startReplaceGroup(-520608202);
            Iterator it4 = workouts.iterator();
            int index = 0;
            // rectangle is assigned on every pass, including the last one that breaks out, so it
            // is already set when the totals divider after the loop uses it.
            Shape rectangle;
            while (true) {
                boolean hasNext = it4.hasNext();
                rectangle = ColorFactory.rectangle;
                if (!hasNext) {
                    break;
                }
                Object item = it4.next();
                int nextIndex = index + 1;
                // The index check throws through throwIndexOverflow once the counter has wrapped
                // past Integer.MAX_VALUE; the throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                WorkoutEntry e3 = (WorkoutEntry) item;
                $composer2.startReplaceGroup(-520609016);
                // A divider goes before every row except the first, so n workouts get n − 1
                // dividers: three rows get two.
                if (index > 0) {
                    Modifier divider = SizeKt.h(PaddingKt.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 70, 0.0f, 0.0f, 0.0f, 14), 1);
                    BoxKt.Box(BackgroundKt.b(divider, Color2.withAlpha(Color2.foreground, 0.12f), rectangle), $composer2, 6);
                }
                $composer2.endReplaceGroup();
                Modifier modifier4 = PaddingKt.n(0.0f, 12, 1, Modifier.Companion);
                MeasurePolicy rowMeasurePolicy2 = RowPolicies.rowPolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap currentCompositionLocalMap3 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier5 = ComposedModifierKt.materializeModifier($composer2, modifier4);
                ComposeNodes.companion.getClass();
                Function0 factory2 = ComposeNodes.constructor;
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory2);
                } else {
                    $composer2.useNode();
                }
                Composer $composer5 = Updater.constructor_impl($composer2);
                Function2 setMeasurePolicy2 = ComposeNodes.setMeasurePolicy;
                Updater.set_impl_2($composer5, rowMeasurePolicy2, setMeasurePolicy2);
                Function2 setLocalMap2 = ComposeNodes.setLocalMap;
                Updater.set_impl_2($composer5, currentCompositionLocalMap3, setLocalMap2);
                Function2 setCompositeKeyHash2 = ComposeNodes.setCompositeKeyHash;
                if ($composer5.getInserting() || !Intrinsics.areEqual($composer5.rememberedValue(), currentCompositeKeyHash3)) {
                    Oscillator.updateHash(currentCompositeKeyHash3, $composer5, currentCompositeKeyHash3, setCompositeKeyHash2);
                }
                Function2 setModifier2 = ComposeNodes.setModifier;
                Updater.set_impl_2($composer5, modifier5, setModifier2);
                // The box built from SizeKt.o with 56 stacks its children from the top start. The
                // row's canvas is emitted first, and the icon after it is drawn on top.
                Modifier modifier6 = SizeKt.o(Modifier.Companion, 56);
                MeasurePolicy boxMeasurePolicy = Boxes.boxPolicy(Alignments.topStart, false);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap currentCompositionLocalMap4 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier7 = ComposedModifierKt.materializeModifier($composer2, modifier6);
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory2);
                } else {
                    $composer2.useNode();
                }
                Composer $composer6 = Strings.prepareBox($composer2, boxMeasurePolicy, setMeasurePolicy2, currentCompositionLocalMap4, setLocalMap2);
                if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), currentCompositeKeyHash4)) {
                    Oscillator.updateHash(currentCompositeKeyHash4, $composer6, currentCompositeKeyHash4, setCompositeKeyHash2);
                }
                Updater.set_impl_2($composer6, modifier7, setModifier2);
                androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                $composer2.startReplaceGroup(783398123);
                // The row canvas lambda is remembered against this entry, so it is rebuilt only
                // when that workout's data changes.
                boolean invalid$iv = $composer2.changed(e3);
                Object it$iv = $composer2.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new LambdaDispatch(e3, 11);
                    $composer2.updateRememberedValue(it$iv);
                }
                Function1 function1 = (Function1) it$iv;
                $composer2.endReplaceGroup();
                UiHelpers.DrawCanvas(fillMaxSize, function1, $composer2, 6);
                $composer2.startReplaceGroup(783415354);
                // The icon is drawn in foreground with burnedColor as its second color. The
                // replace group keeps slots stable whether or not an icon was found.
                if (icon != null) {
                    float iconSize = 24;
                    Modifier modifier8 = SizeKt.o(Modifier.Companion, iconSize);
                    app.animation2.LivingIconKt.LivingIconView(icon, modifier8, iconSize, Color2.foreground, burnedColor, 0.0f, null, $composer2, 28080, 96);
                }
                $composer2.endReplaceGroup();
                $composer2.endNode();
                SpacerKt.Spacer(SizeKt.s(Modifier.Companion, 14), $composer2, 6);
                Modifier modifier9 = rowScope.weight(Modifier.Companion, 1.0f, true);
                Vertical top = Arrangement.INSTANCE.getTop();
                MeasurePolicy measurePolicy2 = ColumnPolicies.columnPolicy(top, horizontalAlignment, $composer2, 0);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap currentCompositionLocalMap5 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier10 = ComposedModifierKt.materializeModifier($composer2, modifier9);
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory2);
                } else {
                    $composer2.useNode();
                }
                Composer $composer7 = NodeSetup.applyColumnPolicy($composer2, measurePolicy2, setMeasurePolicy2, currentCompositionLocalMap5, setLocalMap2);
                if ($composer7.getInserting() || !Intrinsics.areEqual($composer7.rememberedValue(), currentCompositeKeyHash5)) {
                    Oscillator.updateHash(currentCompositeKeyHash5, $composer7, currentCompositeKeyHash5, setCompositeKeyHash2);
                }
                Updater.set_impl_2($composer7, modifier10, setModifier2);
                // Upper-casing uses Locale.ROOT, so the device language cannot change the letters;
                // for example, a Turkish locale would otherwise turn i into a dotted capital.
                String category = e3.workoutType.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(category, "toUpperCase(...)");
                androidx.compose.ui.text.TextStyle categoryStyle = TextStyle2.copy(TextStyles.caption, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                long categorySpacing = TextUnitKt.getEm(0.2d);
                TextComposable.text(category, null, burnedColor, 0L, null, null, null, categorySpacing, null, null, 0L, 0, false, 0, 0, null, categoryStyle, $composer2, 12583296, 0, 65402);
                String title = e3.description;
                // Blank descriptions, including ones that are only whitespace, fall back to the
                // title "Session".
                if (StringsKt.isBlank(title)) {
                    title = "Session";
                }
                FontFamily fontFamily = AppFonts.primary;
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.titleWeight;
                long titleSize = TextUnitKt.getSp(15);
                long primary = Color2.foreground;
                TextComposable.text(title, null, primary, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 2, false, 2, 0, null, null, $composer2, 1772928, 3120, 120722);
                // Duration text comes from Lerp.appendSuffixed with this entry's own minutes, not
                // the total used in the header summary.
                String duration = Lerp.appendSuffixed(new StringBuilder(), e3.durationMin, " min");
                androidx.compose.ui.text.TextStyle durationStyle = TextStyle2.copy(TextStyles.body, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                TextComposable.text(duration, null, secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, durationStyle, $composer2, 384, 0, 65530);
                $composer2.endNode();
                SpacerKt.Spacer(SizeKt.s(Modifier.Companion, 10), $composer2, 6);
                MeasurePolicy measurePolicy3 = ColumnPolicies.columnPolicy(top, Alignments.end, $composer2, 48);
                int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap currentCompositionLocalMap6 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier11 = ComposedModifierKt.materializeModifier($composer2, Modifier.Companion);
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory2);
                } else {
                    $composer2.useNode();
                }
                Composer $composer8 = NodeSetup.applyColumnPolicy($composer2, measurePolicy3, setMeasurePolicy2, currentCompositionLocalMap6, setLocalMap2);
                if ($composer8.getInserting() || !Intrinsics.areEqual($composer8.rememberedValue(), currentCompositeKeyHash6)) {
                    Oscillator.updateHash(currentCompositeKeyHash6, $composer8, currentCompositeKeyHash6, setCompositeKeyHash2);
                }
                Updater.set_impl_2($composer8, modifier11, setModifier2);
                // Each row shows its own calories here, while totalKcal carries the sum of all
                // rows into the totals row.
                TextComposable.text(String.valueOf(e3.caloriesBurned), null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.numeric, 0L, TextUnitKt.getSp(22), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), $composer2, 384, 0, 65530);
                long kcalSize = TextUnitKt.getSp(11);
                TextComposable.text("kcal burned", null, hintTextColor, kcalSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1576326, 0, 130994);
                // This endNode closes the calories column and the next one closes the row opened
                // for this workout. Both must run on every pass, or later rows would attach to the
                // wrong parent.
                $composer2.endNode();
                $composer2.endNode();
                index = nextIndex;
            }
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(-520546034);
            // The totals row needs both sides: eaten at 0 hides it even when workouts are listed,
            // and so does a list whose burned calories sum to 0.
            if (totalKcal > 0 && eaten > 0) {
                Modifier divider = SizeKt.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1);
                long primary = Color2.foreground;
                BoxKt.Box(BackgroundKt.b(divider, Color2.withAlpha(primary, 0.12f), rectangle), $composer2, 6);
                SpacerKt.Spacer(SizeKt.h(Modifier.Companion, 12), $composer2, 6);
                Modifier modifier12 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                MeasurePolicy rowMeasurePolicy3 = RowPolicies.rowPolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
                int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap currentCompositionLocalMap7 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier13 = ComposedModifierKt.materializeModifier($composer2, modifier12);
                ComposeNodes.companion.getClass();
                Function0 factory3 = ComposeNodes.constructor;
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory3);
                } else {
                    $composer2.useNode();
                }
                Composer $composer9 = Updater.constructor_impl($composer2);
                Updater.set_impl_2($composer9, rowMeasurePolicy3, ComposeNodes.setMeasurePolicy);
                Updater.set_impl_2($composer9, currentCompositionLocalMap7, ComposeNodes.setLocalMap);
                Function2 setCompositeKeyHash3 = ComposeNodes.setCompositeKeyHash;
                if ($composer9.getInserting() || !Intrinsics.areEqual($composer9.rememberedValue(), currentCompositeKeyHash7)) {
                    Oscillator.updateHash(currentCompositeKeyHash7, $composer9, currentCompositeKeyHash7, setCompositeKeyHash3);
                }
                Updater.set_impl_2($composer9, modifier13, ComposeNodes.setModifier);
                Locale locale = Locale.ENGLISH;
                // Numbers use %,d under Locale.ENGLISH, which adds comma grouping: eaten 2150
                // prints as 2,150.
                sumItem("EATEN", String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(eaten)}, 1)), primary, rowScope.weight(Modifier.Companion, 1.0f, true), $composer2, 390);
                androidx.compose.ui.text.TextStyle numeric = TextStyles.numeric;
                androidx.compose.ui.text.TextStyle operatorStyle = TextStyle2.copy(numeric, 0L, TextUnitKt.getSp(18), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                float operatorPadding = 6;
                Modifier modifier14 = PaddingKt.n(operatorPadding, 0.0f, 2, Modifier.Companion);
                long operatorColor = hintTextColor;
                TextComposable.text("\u2212", modifier14, operatorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, operatorStyle, $composer2, 438, 0, 65528);
                String burned = String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(totalKcal)}, 1));
                Modifier modifier15 = rowScope.weight(Modifier.Companion, 1.0f, true);
                // Only the BURNED cell uses burnedColor; EATEN and KEPT use the foreground color.
                sumItem("BURNED", burned, burnedColor, modifier15, $composer2, 390);
                androidx.compose.ui.text.TextStyle equalsStyle = TextStyle2.copy(numeric, 0L, TextUnitKt.getSp(18), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                TextComposable.text("=", PaddingKt.n(operatorPadding, 0.0f, 2, Modifier.Companion), operatorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, equalsStyle, $composer2, 438, 0, 65528);
                // Kept is eaten minus the summed burn and can be negative. For example, 2150 − 480
                // prints 1,670, while 300 − 480 prints -180 with the formatter's hyphen.
                sumItem("KEPT", String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(eaten - totalKcal)}, 1)), primary, rowScope.weight(Modifier.Companion, 1.0f, true), $composer2, 390);
                $composer2.endNode();
            }
            if (Oscillator.closeAndCheckTrace($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // Registers how to re-run this function with the same workouts, eaten value and flags, as
        // on the early-return path.
        ScopeUpdateScope endRestartGroup2 = $composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new ComposeRecomposeAction(workouts, eaten, $changed, 4));
        }
    }

    /**
     * Draws one labelled total: a small spaced caption above a 20 sp numeric value in the given
     * color. It is laid out as a column on the caller's modifier, so trainedToday can give each
     * cell weight 1 inside its row.
     */
    public static final void sumItem(final String label, final String value, final long valueColor, Modifier modifier, Composer $composer, final int $changed) {
        int i;
        Composer $composer2 = $composer.startRestartGroup(-311323289);
        // Each of the four parameters is compared only when the caller's flags leave it open; the
        // result goes into i at that parameter's own bit position.
        if (($changed & 6) == 0) {
            i = ($composer2.changed(label) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changed(value) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer2.changed(valueColor) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i |= $composer2.changed(modifier) ? 2048 : 1024;
        }
        // 1170 sets the "same" bit of each of the four parameters, so the test passes only when
        // label, value, valueColor and modifier are all reported unchanged and skipping is
        // allowed.
        if ((i & 1171) == 1170 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-311323289, i, -1, "global.tar.greatsage.ui.screens.Sum (NutritionBody.kt:205)");
            }
            Modifier modifier2 = modifier;
            MeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(Arrangement.INSTANCE.getTop(), Alignments.start, $composer2, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier($composer2, modifier2);
            ComposeNodes.companion.getClass();
            Function0 factory = ComposeNodes.constructor;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $composer3 = Updater.constructor_impl($composer2);
            Updater.set_impl_2($composer3, measurePolicy, ComposeNodes.setMeasurePolicy);
            Updater.set_impl_2($composer3, currentCompositionLocalMap, ComposeNodes.setLocalMap);
            Function2 setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            if ($composer3.getInserting() || !Intrinsics.areEqual($composer3.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateHash(currentCompositeKeyHash, $composer3, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($composer3, modifier3, ComposeNodes.setModifier);
            androidx.compose.ui.text.TextStyle labelStyle = TextStyle2.copy(TextStyles.caption, 0L, TextUnitKt.getSp(9), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long labelSpacing = TextUnitKt.getEm(0.18d);
            // (i & 14) forwards label's change bits to the text call's first slot, so the caption
            // can skip on its own when only the value changes.
            TextComposable.text(label, null, hintTextColor, 0L, null, null, null, labelSpacing, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, (i & 14) | 12583296, 0, 65402);
            // (i >> 3) & 14 moves value's bits from the second slot into the first, and i & 896
            // keeps valueColor's bits, which sit in the third slot in both calls.
            TextComposable.text(value, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, TextStyle2.copy(TextStyles.numeric, 0L, TextUnitKt.getSp(20), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), $composer2, (i >> 3) & 14 | (i & 896), 3072, 57338);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers how to re-run this cell with the same label, value, color, modifier and flags,
        // so the runtime can update it without rerunning trainedToday.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextStyledComposable(label, value, valueColor, modifier, $changed, 1));
        }
    }
}
