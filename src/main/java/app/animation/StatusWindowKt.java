/*
 * Renders parts of a status window with Compose runtime calls. CoreTrackSheet looks up a short
 * title for a track key, builds label/value rows from the key's score and optional month and week
 * data in a LifeHorizon, and emits them in a padded column, followed by up to six recent entries.
 * formatAmount turns optional amounts into whole-number text for those rows. SystemFrame draws a
 * rounded, bordered card with a bracketed header, an optional subtitle, a divider and the caller's
 * content. It keeps one remembered Animatable that a launched effect drives and that the layer and
 * draw blocks read. Both composables compute per-parameter change bits, skip when nothing changed,
 * and register a lambda so the runtime can restart their group.
 */
package app.animation;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import collections.CollectionUtils;
import app.util.Pair2;
import kotlin.Unit;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ComposeSlotLambda2;
import app.ui5.TextComposable;
import shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.ComposeNodes;
import androidx.compose.ui.graphics.Shape;
import layout.Arrangement;
import layout.ColumnLayout;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.typography.TextStyle2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import global.tar.greatsage.data.LifeCap;
import global.tar.greatsage.data.LifeHorizon;
import global.tar.greatsage.data.LifeMeter;
import global.tar.greatsage.data.LifeMonth;
import global.tar.greatsage.data.LifeWeek;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Spring;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: StatusWindow.kt */
public abstract class StatusWindowKt {
    /**
     * Seven single-letter rank names in a fixed order from "E" to "M"; the position of each letter
     * in the list is its order.
     */
    public static final List ranks = compat.kotlin.ListUtilsKt.toList(new String[]{"E", "D", "C", "B", "A", "S", "M"});
    /**
     * Maps each known track key to the short title CoreTrackSheet shows. The six keys match the
     * named cases of its switch, and the lookup is a linear scan by the first element.
     */
    public static final List trackLabels = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("earning", "EARN"), new Pair2("capital", "CAP"), new Pair2("judgment", "JUDGE"), new Pair2("health", "BODY"), new Pair2("emotional", "CTRL"), new Pair2("legal", "LEGAL")});

    /**
     * Bit i packs three change bits per parameter: key in bits 1-3, cores in 4-6, lifeHorizon in
     * 7-9, recents in 10-12. For each slot the caller left empty, the sheet asks the composer and
     * stores 4, 32, 256 or 2048 when the value changed, and 2, 16, 128 or 1024 when it did not.
     * lifeHorizon may be null, in which case every month and week row falls back to placeholders.
     */
    public static final void CoreTrackSheet(String key, Map<String, Integer> cores, LifeHorizon lifeHorizon, final ArrayList<String> recents, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(cores, "cores");
        Composer composerStartRestartGroup = composer.startRestartGroup(747855418);
        // Zero in a slot means the caller gave no stability information, so equality is checked
        // here. A nonzero slot is copied unchanged from i.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(key) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(cores) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changed(lifeHorizon) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(recents) ? 2048 : 1024;
        }
        // The mask 1171 covers the four "unchanged" bits plus bit 0. A result of 1170 means every
        // argument is unchanged and no forced recomposition was requested, so the body is skipped
        // when the composer allows it.
        if ((i2 & 1171) != 1170 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(747855418, i2, -1, "global.tar.greatsage.ui.screens.system.CoreTrackSheet (StatusWindow.kt:695)");
            }
            // Finds the first trackLabels pair whose key equals key. It ends with null when none
            // matches, so unknown keys fall through to the uppercase fallback below.
            Iterator it = trackLabels.iterator();
            Object first;
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Pair2) next).first, key)) {
                        first = next;
                        break;
                    }
                } else {
                    first = null;
                    break;
                }
            }
            Pair2 pair = (Pair2) first;
            String str = pair != null ? (String) pair.second : null;
            // Unknown keys are titled by uppercasing them with Locale.ROOT, so "savings" becomes
            // "SAVINGS" whatever the device language is.
            if (str == null) {
                String strUpperCase = key.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
                str = strUpperCase;
            }
            Integer num = cores.get(key);
            // A key missing from cores shows a score of 0 rather than failing.
            int score = num != null ? num : 0;
            // A null horizon leaves both month and week null, and every row built from them then
            // shows the em dash or 0.
            LifeMonth month = lifeHorizon != null ? lifeHorizon.getMonth() : null;
            LifeWeek week = lifeHorizon != null ? lifeHorizon.getWeek() : null;
            Iterable rowsList;
            // Each case builds an ordered list of label/value pairs, and that order is the
            // on-screen row order. Score always comes first.
            switch (key) {
                case "capital":
                    String str2 = String.valueOf(score);
                    Number runwayMonths = month != null ? month.getRunwayMonths() : null;
                    // Runway uses one decimal with the default locale and a " mo" suffix, so 3.04
                    // shows as "3.0 mo". A missing value shows the em dash.
                    Pair2 pairTo = new Pair2("Runway", runwayMonths != null ? String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(runwayMonths.doubleValue())}, 1)).concat(" mo") : "\u2014");
                    LifeCap cap = week != null ? week.getCap() : null;
                    LifeCap weekCap = week != null ? week.getCap() : null;
                    // Book and Week cap both read from the week's LifeCap. formatAmount turns a
                    // missing cap or amount into the em dash.
                    rowsList = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("Score", str2), pairTo, new Pair2("Book", formatAmount(cap != null ? cap.getBookUsd() : null)), new Pair2("Week cap", formatAmount(weekCap != null ? weekCap.getWeekCapUsd() : null))});
                    break;
                case "earning":
                    String str3 = String.valueOf(score);
                    String meter = "\u2014";
                    LifeMeter earning = month != null ? month.getEarning() : null;
                    // A meter whose source is "omitted" is treated the same as no meter, and the
                    // Meter row keeps the em dash.
                    if (earning != null && !Intrinsics.areEqual(earning.getSource(), "omitted")) {
                        Double mtdUsd = earning.getMtdUsd();
                        String mtdText = mtdUsd != null ? formatAmount(mtdUsd) : null;
                        Double targetUsd = earning.getTargetUsd();
                        // Null parts are dropped before joining, so month-to-date 1200.4 with
                        // target 5000 gives "1200 / 5000", and a lone target gives just "5000".
                        String strJoinToString = CollectionUtils.joinToString(kotlin.collections.ArraysKt.filterNotNull(new String[]{mtdText, targetUsd != null ? formatAmount(targetUsd) : null}), " / ", null, null, null, 62);
                        // With both parts missing the join yields an empty string, and the blank
                        // check keeps the em dash instead of an empty value.
                        if (!StringsKt.isBlank(strJoinToString)) {
                            meter = strJoinToString;
                        }
                    }
                    // With no week data, the systems count falls back to 0.
                    rowsList = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("Score", str3), new Pair2("Meter", meter), new Pair2("Systems this week", String.valueOf(week != null ? week.getSystemsPasses() : 0))});
                    break;
                case "emotional":
                    rowsList = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("Score", String.valueOf(score)), new Pair2("Leash", "retarget discipline until its engine exists")});
                    break;
                case "health":
                    rowsList = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("Score", String.valueOf(score)), new Pair2("Strength", "training door"), new Pair2("Cardio", "training door")});
                    break;
                case "judgment":
                    rowsList = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("Score", String.valueOf(score)), new Pair2("Cases", "retarget intellect until its engine exists")});
                    break;
                case "legal":
                    rowsList = compat.kotlin.ListUtilsKt.toList(new Pair2[]{new Pair2("Score", String.valueOf(score)), new Pair2("Japan path", "checklist %")});
                    break;
                default:
                    // Tracks without extra details only show their score
                    rowsList = CollectionsKt.listOf(new Pair2("Score", String.valueOf(score)));
                    break;
            }
            Modifier.Companion companion = Modifier.Companion;
            // The outer column has 16 applied around it and 10 of spacing between children, so the
            // title, rows and recent block sit 10 apart.
            Modifier modifierPadding = androidx.compose.foundation.layout.a_2.l(companion, 16);
            MeasurePolicy measurePolicyColumnPolicy = ColumnLayout.columnPolicy(Arrangement.spacedBy(10), Alignments.Start, composerStartRestartGroup, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            Function0 constructor = ComposeNodes.constructor;
            // Node emission follows a fixed order. It checks that an applier is present, opens a
            // reusable node, creates it on first insertion or reuses the existing one, sets
            // measure policy, locals, key hash and modifier, and later closes it with endNode at
            // 233.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerU32constructorimpl = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(composerU32constructorimpl, measurePolicyColumnPolicy, ComposeNodes.setMeasurePolicy);
            Updater.set_impl_2(composerU32constructorimpl, currentCompositionLocalMap, ComposeNodes.setCompositionLocalMap);
            Function2 setHash = ComposeNodes.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, which avoids rewriting an unchanged node.
            if (composerU32constructorimpl.getInserting() || !Intrinsics.areEqual(composerU32constructorimpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, composerU32constructorimpl, currentCompositeKeyHash, setHash);
            }
            Updater.set_impl_2(composerU32constructorimpl, modifierMaterialize, ComposeNodes.setModifier);
            // The track title is drawn at 18sp in the primary text color above the rows.
            TextComposable.text(str, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(18), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composerStartRestartGroup, 0, 0, 65530);
            // The rows loop is wrapped in its own replace group, so a change in the number of rows
            // does not shift the slots of the recent block after it.
            composerStartRestartGroup.startReplaceGroup(886153055);
            // Each pair becomes a row node. The uppercased label takes the remaining width through
            // weight 1 with fill, which pushes the 13sp value to the right edge.
            Iterator it2 = rowsList.iterator();
            while (it2.hasNext()) {
                Pair2 pair2 = (Pair2) it2.next();
                String str4 = (String) pair2.first;
                String str5 = (String) pair2.second;
                Vertical centerVertically = Alignments.CenterVertically;
                MeasurePolicy rowMeasurePolicy = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composerStartRestartGroup, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                CompositionLocalMap rowLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
                Function0 rowConstructor = ComposeNodes.constructor;
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(rowConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composerStartRestartGroup);
                Updater.set_impl_2(rowUpdater, rowMeasurePolicy, ComposeNodes.setMeasurePolicy);
                Updater.set_impl_2(rowUpdater, rowLocalMap, ComposeNodes.setCompositionLocalMap);
                Function2 rowSetHash = ComposeNodes.setCompositeKeyHash;
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    Oscillator.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowSetHash);
                }
                Updater.set_impl_2(rowUpdater, rowModifier, ComposeNodes.setModifier);
                androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                String upperCase = str4.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                TextComposable.text(upperCase, rowScope.weight(companion, 1.0f, true), ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composerStartRestartGroup, 0, 1572864, 65528);
                TextComposable.text(str5, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composerStartRestartGroup, 0, 0, 65530);
                // Closes the row node opened at 203. Each loop pass must open and close exactly
                // one node.
                composerStartRestartGroup.endNode();
            }
            composerStartRestartGroup.endReplaceGroup();
            // A separate group holds the optional recent block, so its presence or absence stays
            // isolated from the rows group.
            composerStartRestartGroup.startReplaceGroup(886163583);
            // The RECENT header appears only when there is at least one entry. Only the first six
            // entries are shown at 11sp in the secondary color, so a list of nine shows six lines.
            if (!recents.isEmpty()) {
                TextComposable.text("RECENT", null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composerStartRestartGroup, 6, 1572864, 65530);
                for (String str6 : (List<String>) CollectionsKt.take(recents, 6)) {
                    TextComposable.text(str6, null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composerStartRestartGroup, 0, 0, 65530);
                }
            }
            composerStartRestartGroup.endReplaceGroup();
            // Closes the outer column node. This must happen before the restart group ends at 240.
            composerStartRestartGroup.endNode();
            if (Oscillator.shouldTrace(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still has to move the composer past this group's slots, so later siblings
            // stay aligned.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A null scope means nothing read here can invalidate the group. Otherwise the lambda
        // receives the same arguments and flags, so the runtime can restart the sheet on its own.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new DispatchLambda(key, cores, lifeHorizon, recents, i, 1));
        }
    }

    /**
     * Null and non-finite input (NaN or either infinity) become the em dash. Other values are
     * rounded with Math.rint, which rounds halves to even, then cast to long and printed without
     * grouping. For example, 1234.5 gives "1234", 1235.5 gives "1236", and -0.4 gives "0".
     */
    public static final String formatAmount(Double d) {
        return (d == null || !Double.isFinite(d.doubleValue())) ? "\u2014" : String.valueOf((long) Math.rint(d.doubleValue()));
    }

    /**
     * Change-bit slots are: the fixed title in bits 1-3, str in 4-6, modifier in 7-9, the flag in
     * 10-12 and content in 13-15. str is an optional subtitle, and content is invoked inside the
     * card's column.
     */
    public static final void SystemFrame(String str, Modifier modifier, boolean z, ComposableLambda content, Composer composer, int i) {
        int i2;
        int i3;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(29354750);
        if ((i & 6) == 0) {
            i2 = i | (composerStartRestartGroup.changed("Sanctuary") ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(str) ? 32 : 16;
        }
        // OR-ing 3456 sets both bits of the modifier and flag slots (384 and 3072). Neither of
        // them is compared, so they never stop the skip check below.
        int i4 = i2 | 3456;
        if ((i & 24576) == 0) {
            i3 = i4 | (composerStartRestartGroup.changedInstance(content) ? 16384 : 8192);
        } else {
            i3 = i4;
        }
        // 9363 covers the "unchanged" bits of all five slots plus bit 0. Equality with 9362 means
        // nothing changed and no recomposition was forced.
        if ((i3 & 9363) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier.Companion companion2 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(29354750, i3, -1, "global.tar.greatsage.ui.screens.system.SystemFrame (StatusWindow.kt:87)");
            }
            // The Animatable starting at 0 is created once per composition slot and reused across
            // recompositions. This lets the fade progress survive redraws.
            composerStartRestartGroup.startReplaceGroup(356877522);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion3 = Composer.Companion;
            if (objRememberedValue == companion3.getEmpty()) {
                objRememberedValue = AnimatableKt.Animatable(0.0f, Spring.DefaultDisplacementThreshold);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Animatable actionSheet = (Animatable) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composerStartRestartGroup.startReplaceGroup(356879193);
            // The effect block is rebuilt only when the Animatable instance changes. Otherwise the
            // remembered block is reused.
            boolean changedInstance = composerStartRestartGroup.changedInstance(actionSheet);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (changedInstance || objRememberedValue2 == companion3.getEmpty()) {
                objRememberedValue2 = new FadeInAnimation(actionSheet, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function2 launchBlock = (Function2) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            // Keyed on Unit, the effect starts once when the frame enters composition and is not
            // restarted by later recompositions.
            EffectsKt.LaunchedEffect(unit, launchBlock, composerStartRestartGroup, 6);
            long textPrimary = ThemeColors.activeScheme.textPrimary;
            long border = ThemeColors.activeScheme.border;
            long textPrimary2 = ThemeColors.activeScheme.textPrimary;
            float f = 10;
            Shape roundedShape = DpConverter.roundedCorner(f);
            // Order matters in this chain. The layer block reads the Animatable, the rounded clip
            // of 10 trims the rectangular background to the corners, and the 1-wide border then
            // follows the same rounded shape.
            Modifier modifierFillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f);
            composerStartRestartGroup.startReplaceGroup(356890144);
            boolean changedInstance2 = composerStartRestartGroup.changedInstance(actionSheet);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (changedInstance2 || objRememberedValue3 == companion3.getEmpty()) {
                objRememberedValue3 = new GraphicsLayerEffect(0, actionSheet);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            Function1 layerBlock = (Function1) objRememberedValue3;
            composerStartRestartGroup.endReplaceGroup();
            Modifier modifierClip = PieceUtils.clipTo(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierFillMaxWidth, layerBlock), roundedShape);
            long secondaryColor = ThemeColors.getSecondaryColor();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier modifierBackground = androidx.compose.foundation.a_2.b(modifierClip, secondaryColor, rectangleShape);
            float f1 = 1;
            Modifier modifierBorderWithShape = ComposeHelpers.borderWithColor(modifierBackground, f1, border, roundedShape);
            composerStartRestartGroup.startReplaceGroup(356895827);
            // The draw block is recreated when the Animatable or either primary color changes, so
            // a theme change takes effect on the next draw.
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(actionSheet) | composerStartRestartGroup.changed(textPrimary) | composerStartRestartGroup.changed(textPrimary2);
            Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance || objRememberedValue4 == companion3.getEmpty()) {
                objRememberedValue4 = new ProgressRingDraw2(actionSheet, textPrimary, textPrimary2, 0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            Function1 drawBlock = (Function1) objRememberedValue4;
            composerStartRestartGroup.endReplaceGroup();
            // drawWithContent lets the remembered block decide how it draws around the card's own
            // content, using the animated value and the two colors.
            Modifier modifierDrawBehind = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(modifierBorderWithShape, drawBlock);
            // The card's column centers its children vertically and aligns them to the start. The
            // header row, divider and caller content are stacked in that order.
            MeasurePolicy measurePolicyColumnPolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), Alignments.Start, composerStartRestartGroup, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierDrawBehind);
            Function0 constructor = ComposeNodes.constructor;
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerU32constructorimpl = Updater.constructor_impl(composerStartRestartGroup);
            Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set_impl_2(composerU32constructorimpl, measurePolicyColumnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeNodes.setCompositionLocalMap;
            Updater.set_impl_2(composerU32constructorimpl, currentCompositionLocalMap, setLocals);
            Function2 setHash = ComposeNodes.setCompositeKeyHash;
            if (composerU32constructorimpl.getInserting() || !Intrinsics.areEqual(composerU32constructorimpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, composerU32constructorimpl, currentCompositeKeyHash, setHash);
            }
            Function2 setModifier = ComposeNodes.setModifier;
            Updater.set_impl_2(composerU32constructorimpl, modifierMaterialize, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
            // Header row: "[ SANCTUARY ]" with an optional subtitle on the right
            Modifier modifierPadding2 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f), ThemeColors.getHeaderColor(), rectangleShape), 16, f);
            Vertical verticalAlignment2 = Alignments.CenterVertically;
            MeasurePolicy rowMeasurePolicy = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment2, composerStartRestartGroup, 48);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize1 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding2);
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // updateNode receives the row's measure policy and locals along with their setters.
            // The key hash and modifier are then applied as in the outer column.
            Composer rowUpdater = app.text2.Strings.updateNode(composerStartRestartGroup, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocals);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash1))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash1, rowUpdater, currentCompositeKeyHash1, setHash);
            }
            Updater.set_impl_2(rowUpdater, modifierMaterialize1, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.tabularLabelStyle;
            // Both bracket glyphs use the label style at 13sp in the accent color. The title
            // between them uses the headline style with 0.22em letter spacing.
            androidx.compose.ui.text.TextStyle bracketStyle = TextStyle2.copy(labelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text("[", null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bracketStyle, composerStartRestartGroup, 6, 0, 65530);
            float f3 = 6;
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion2, f3), composerStartRestartGroup, 6);
            String upperCase = "Sanctuary".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextComposable.text(upperCase, null, textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.tabularHeadlineStyle, 0L, 0L, null, null, null, null, androidx.compose.ui.unit.TextUnitKt.getEm(0.22d), null, null, 0, 0L, null, null, 16777087), composerStartRestartGroup, 0, 0, 65530);
            // The closing bracket's font size comes from spacerWithFontUnits, which is called with
            // the same 6 and 13 as the opening side.
            androidx.compose.ui.text.TextStyle closingStyle = TextStyle2.copy(labelStyle, 0L, OverlayUtilsKt.spacerWithFontUnits(companion2, f3, composerStartRestartGroup, 6, 13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text("]", null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, closingStyle, composerStartRestartGroup, 6, 0, 65530);
            // A weighted spacer takes the free width, so the optional subtitle ends up at the
            // right end of the header.
            ContentBox.spacer(rowScope.weight(companion2, 1.0f, true), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceGroup(-985296796);
            // A null subtitle emits nothing. The replace group keeps the slots after it stable
            // whether or not the text is present.
            if (str != null) {
                androidx.compose.ui.text.TextStyle subtitleStyle = TextStyle2.copy(labelStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                // Shifting i3 right by 3 and masking with 14 moves str's change bits into the
                // first slot of the text call, so it can skip when the subtitle is unchanged.
                TextComposable.text(str, null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerStartRestartGroup, (i3 >> 3) & 14, 0, 65530);
            }
            composerStartRestartGroup.endReplaceGroup();
            composerStartRestartGroup.endNode();
            Divider.line(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f), f1), border, rectangleShape), composerStartRestartGroup, 0);
            // Shifting right by 9 and masking with 112 moves content's bits 13-15 into slot 4-6
            // for the lambda. The 6 marks the column scope as static.
            content.invoke(columnScope, composerStartRestartGroup, Integer.valueOf(6 | ((i3 >> 9) & 112)));
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // After a full pass, the restart lambda receives false and the empty modifier. After a
            // skip, it receives the caller's modifier and flag unchanged.
            z = false;
            modifier2 = companion2;
        }
        // Registers the restart lambda with the subtitle, modifier, flag, content and the original
        // flags i, so the runtime can recompose this frame alone.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeSlotLambda2(str, modifier2, z, content, i, 8));
        }
    }
}
