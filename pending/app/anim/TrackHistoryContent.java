/*
 * Builds the content of two cards on a training dashboard: a tracks card when id is 0 and a
 * history card otherwise. Both follow the Compose convention of skipping their body when the
 * changed flags report no change and the composer is already skipping. Each draws a
 * secondary-coloured heading in the tabular body style. The tracks card then draws a summary and
 * one row per track. The history card shows a placeholder or up to 20 result rows, each laid out
 * as a row node that is created or reused directly through the composer.
 */
package app.anim;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.TrainingDash;
import global.tar.greatsage.data.TrainingHistoryRow;
import global.tar.greatsage.data.TrainingTrack;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.EmptyList;
import app.ui.components2.ThinkingOrbsKt;
import composeutil.NodeUpdates;
import format.NumberJoin;
import kotlin.jvm.functions.Function3;
import compose.canvas.Color2;
import layout.RowLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import node.KeyHashSetter;
import node.NodeConstructor;
import node.UiNodeFactory;
import kotlin.Unit;
import strings.StringReplace;
import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import units.Units;
import app.ui5.TextComposable;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Used as a three-argument composable lambda; the second argument is the Composer and the third
 * holds the changed flags.
 */
public final class TrackHistoryContent implements Function3 {
    public final int id;
    public final TrainingDash dash;

    public TrackHistoryContent(TrainingDash trainingDash, int id) {
        this.id = id;
        this.dash = trainingDash;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0: {
                // Tracks card
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1641689930, intValue, -1, "global.tar.greatsage.ui.screens.system.workout.WorkoutHubScreen.<anonymous>.<anonymous>.<anonymous> (WorkoutHubScreen.kt:96)");
                    }
                    androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                    String string = "TRACKS";
                    long j = ThemeColors.activeScheme.secondaryText;
                    TextComposable.text(string, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 1572864, 65530);
                    TrainingDash trainingDash = this.dash;
                    // The tracks card requires a non-null dash and throws here otherwise, while
                    // the history card treats a null dash as empty history.
                    Objects.requireNonNull(trainingDash);
                    // The summary is drawn once above the individual rows, and both read the same
                    // track list.
                    ThinkingOrbsKt.trackSummary(trainingDash.getTracks(), composer, 0);
                    // The track list is fetched again for iteration, so rows appear in that list's
                    // order.
                    Iterator<TrainingTrack> it = this.dash.getTracks().iterator();
                    while (it.hasNext()) {
                        ThinkingOrbsKt.trackRow(it.next(), composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // History card
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(320179034, intValue, -1, "global.tar.greatsage.ui.screens.system.workout.WorkoutHubScreen.<anonymous>.<anonymous>.<anonymous> (WorkoutHubScreen.kt:114)");
                    }
                    androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                    TextComposable.text("HISTORY", null, ThemeColors.activeScheme.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 1572864, 65530);
                    TrainingDash trainingDash = this.dash;
                    List history;
                    // A null dash or a null history both end up as EmptyList, so the empty branch
                    // also covers missing data.
                    if (trainingDash != null) {
                        history = trainingDash.getHistory();
                    } else {
                        history = null;
                    }
                    if (history == null) {
                        history = EmptyList.INSTANCE;
                    }
                    if (history.isEmpty()) {
                        // Separate replace-group keys for the empty and non-empty branches keep
                        // the composer from reusing one branch's slots for the other when history
                        // appears or clears.
                        composer.startReplaceGroup(553492979);
                        TextComposable.text("No verified sessions yet. Clear a physical quest on the System board.", null, Color2.withAlpha(ThemeColors.activeScheme.secondaryText, 0.75F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 1572864, 65530);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(553733601);
                        // Only the 20 rows taken from the history are shown
                        for (TrainingHistoryRow row : (List<TrainingHistoryRow>) CollectionsKt.take(history, 20)) {
                            Modifier.Companion modifierCompanion = Modifier.Companion;
                            Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 5, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
                            Vertical centerVertically = Alignments.centerVertically;
                            MeasurePolicy measurePolicy = RowLayouts.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            // The key hash, local map and materialized modifier are captured
                            // before the node is opened, because they describe this position in
                            // the composition.
                            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            NodeConstructor nodeConstructor = UiNodeFactory.constructor;
                            // A missing applier means composition is not attached to a UI tree;
                            // invalidApplier reports that before any node is touched.
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            // When inserting a new node is created; on recomposition the existing
                            // node at this slot is reused instead.
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            Composer updater = Updater.constructor_impl(composer);
                            Updater.set_impl_2(updater, measurePolicy, UiNodeFactory.setMeasurePolicy);
                            Updater.set_impl_2(updater, currentCompositionLocalMap, UiNodeFactory.setLocalMap);
                            KeyHashSetter setCompositeKeyHash = UiNodeFactory.setCompositeKeyHash;
                            // The key hash is written only for new nodes or when it differs from
                            // the remembered value, which avoids redundant updates on every
                            // recomposition.
                            if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), currentCompositeKeyHash)) {
                                NodeUpdates.setKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
                            }
                            // The modifier is set last, after the measure policy, local map and
                            // key hash.
                            Updater.set_impl_2(updater, materializedModifier, UiNodeFactory.setModifier);
                            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                            // Only the last 5 characters of the stored date are shown; a shorter
                            // string is shown in full.
                            String date = StringsKt.takeLast(row.getDate(), 5);
                            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
                            // All three cells use the body style with the font size changed to 10
                            // sp.
                            androidx.compose.ui.text.TextStyle dateStyle = TextStyle2.copy(bodyStyle, 0L, Units.sp(10), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                            long secondaryText = ThemeColors.activeScheme.secondaryText;
                            TextComposable.text(date, androidx.compose.foundation.layout.c_2.s(modifierCompanion, 48), secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 48, 0, 65528);
                            // Underscores become spaces and the text is upper-cased with
                            // Locale.ROOT, so the result does not depend on the device language;
                            // "push_ups" becomes "PUSH UPS".
                            String exercise = StringReplace.replaceChar(row.getExercise(), '_', ' ').toUpperCase(Locale.ROOT);
                            androidx.compose.ui.text.TextStyle exerciseStyle = TextStyle2.copy(bodyStyle, 0L, Units.sp(10), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                            long primaryText = ThemeColors.activeScheme.primaryText;
                            // Weight 1 with fill true lets the exercise name take all width left
                            // between the date and the score.
                            TextComposable.text(exercise, rowScope.weight(modifierCompanion, 1.0F, true), primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, exerciseStyle, composer, 0, 0, 65528);
                            // Achieved and target are joined with "/" into a single label.
                            String score = NumberJoin.join(row.getAchieved(), row.getTarget(), "/");
                            androidx.compose.ui.text.TextStyle scoreStyle = TextStyle2.copy(bodyStyle, 0L, Units.sp(10), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                            // The score uses the achieved colour when the target is met or
                            // exceeded, and the secondary colour otherwise.
                            TextComposable.text(score, null, row.getAchieved() >= row.getTarget() ? ThinkingOrbsKt.achievedColor() : ThemeColors.activeScheme.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scoreStyle, composer, 0, 0, 65530);
                            // Closes the row node opened by startReusableNode; every iteration
                            // must pair the two or later siblings nest incorrectly.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
