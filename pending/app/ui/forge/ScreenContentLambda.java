/*
 * Renders one of four composable bodies, picked by kind, and each body reads the shared count and
 * data fields in its own way. Kind 0 draws scaled, scrollable text inside BoxWithConstraints. Kind
 * 1 draws a day-sealed pane with an XP line and a message chosen by scene type. Kind 2 draws a
 * weekly training card with three stat tiles and a bar chart. Any other kind draws a logs card
 * with a header row and, when lines exist, a panel of log lines. Every body first tests the change
 * mask to see whether the whole group can be skipped, then emits its layout nodes inline.
 */
package app.ui.forge;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ArtImageKt;
import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.TypographyStyles;
import app.dialog.ComplicationBase;
import app.dialog.ConstellationScene;
import app.dialog.GateFace;
import app.dialog.LanternScene;
import app.dialog.PagodaScene;
import app.dialog.SkyIslesLevel;
import app.dialog.SpireScene;
import app.dialog.TempleScene;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.ToolCardsKt;

import global.tar.greatsage.R;
import global.tar.greatsage.data.TrainingDash;
import global.tar.greatsage.data.TrainingHistoryRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import w0.k1_2;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Function3 whose arguments are the layout scope receiver, the Composer and a boxed int change
 * mask. Its three fields are final, so one instance always renders the same kind from the same
 * inputs.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function3 {

    // Selects which of the four composable bodies invoke() renders.
    public final int kind;

    /**
     * Its meaning depends on kind: the width divisor for kind 0, the XP amount for kind 1, the
     * PHYS tile value for kind 2, and the error count for the logs card.
     */
    public final int count;

    /**
     * Cast per kind: a List for kind 0, a ComplicationBase for kind 1, a TrainingDash that may be
     * null for kind 2, and a JsonObject for the logs card. A value of the wrong type fails with
     * ClassCastException when invoke runs.
     */
    public final Object data;

    /**
     * Takes count before data. The other constructor takes data before count. Both store the same
     * three fields, so they differ only in argument order.
     */
    public ScreenContentLambda(int count, Object data, int kind) {
        this.kind = kind;
        this.count = count;
        this.data = data;
    }

    public ScreenContentLambda(Object data, int count, int kind) {
        this.kind = kind;
        this.data = data;
        this.count = count;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraintsScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changedObject).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                int flags = intValue;
                // When the low two bits of the mask are clear, the caller has not said whether the
                // scope changed, so the composer is asked. It adds 4 when the scope changed and 2
                // when it did not.
                if ((intValue & 6) == 0) {
                    flags = intValue | (composer.changed(boxWithConstraintsScope) ? 4 : 2);
                }
                // Skipping needs bit 16 set, bit 2 set and bit 1 clear. For example, a mask of 16
                // with an unchanged scope becomes 18, and 18 & 19 is 18, so the group is skipped
                // if the composer is skipping. A changed scope gives 20, and 20 & 19 is 16, so the
                // text is rendered.
                if ((flags & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1406978703, flags, -1, "global.tar.greatsage.ui.screens.forge.Screen.<anonymous> (ForgeTrial.kt:224)");
                    }
                    // The font size is the available width divided by count * 0.62, then clamped
                    // to 5.5–14. For example, a max width of 310 with count 50 gives 310 / 31 =
                    // 10. Count 20 gives 25, which is clamped to 14. Count 0 divides a positive
                    // float by zero, giving Infinity, which is also clamped to 14.
                    long fontSize = E.n_2.d0(4294967296L, kotlin.ranges.RangesKt.coerceIn(compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope) / (this.count * 0.62f), 5.5f, 14.0f));
                    // data must be a List here. The call receives it along with "\n" as its
                    // separator argument.
                    String text = j7.q_2.r1((List) this.data, "\n", null, null, null, 62);
                    ForgeTheme forgeTheme = ForgeTheme.INSTANCE;
                    long textColor = androidx.compose.ui.graphics.ColorKt.Color(4293328873L);
                    E.n_2.I(fontSize);
                    // The style passed to the text gets a line-height argument derived from
                    // fontSize times 1.16. ShadowCtor.create receives a color, a zero value and
                    // 8.0.
                    androidx.compose.ui.text.TextStyle textStyle = g1.K_2.a(ForgeTheme.buildWeightedTextStyle(forgeTheme, fontSize, textColor, null, E.n_2.d0(0xff00000000L & fontSize, s1.m_2.c(fontSize) * 1.16f), 4), 0L, 0L, null, null, null, null, 0L, null, compat.compose.ShadowCtor.create(G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4286374050L), 0.6f), 0L, 8.0f), 0, 0L, null, null, 16769023);
                    u3_2.b(text, B.f_2.n0(B.f_2.O0(androidx.compose.ui.Modifier.Companion, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14), app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 384, 61436);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                Composer composer2 = (Composer) composerObject;
                int paneFlags = ((Number) changedObject).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Pane");
                // Skipping needs bit 16 set and bit 1 clear. A mask of 16 skips when the composer
                // is skipping, while 17 always renders.
                if ((paneFlags & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(439242065, paneFlags, -1, "global.tar.greatsage.ui.screens.system.DayDonePane.<anonymous> (WorldBoard.kt:351)");
                    }
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The row places its children from the start and centres them vertically. The
                    // same factory and setters are reused below for the inner column.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer2, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer2, modifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A node cannot be emitted without an applier, so invalidApplier is called
                    // when the composer has none.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition the node is created from the factory. On later
                    // compositions the existing node is reused in place.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer rowComposer = Updater.constructor_impl(composer2);
                    kotlin.jvm.functions.Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(rowComposer, rowPolicy, policySetter);
                    kotlin.jvm.functions.Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(rowComposer, currentCompositionLocalMap, localMapSetter);
                    kotlin.jvm.functions.Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so a recomposition at the same position skips the write.
                    if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                        L0.L_2.u(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, hashSetter);
                    }
                    kotlin.jvm.functions.Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(rowComposer, rowModifier, modifierSetter);
                    e0.s0 rowScope = e0.s0.a;
                    F.h_2.o(1.0f, 438, 0L, composer2, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 64));
                    Dimens.INSTANCE.getClass();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, Dimens.rowGap), composer2, 6);
                    androidx.compose.ui.Modifier weighted = rowScope.a(modifierCompanion, 1.0f, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer2, weighted);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // For this column, the measure policy and composition locals are handed to
                    // Strings.setUpNode. The key hash and modifier are still set here afterwards,
                    // in the same order as for the row.
                    Composer columnComposer = app.text2.Strings.setUpNode(composer2, columnPolicy, policySetter, currentCompositionLocalMap2, localMapSetter);
                    if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash2)) {
                        L0.L_2.u(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, hashSetter);
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, modifierSetter);
                    // count supplies the XP figure placed between the "DAY SEALED · +" prefix and
                    // the " XP" suffix.
                    String sealedText = A4.c_2.o(new StringBuilder("DAY SEALED · +"), this.count, " XP");
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
                    ColorPalette.INSTANCE.getClass();
                    u3_2.b(sealedText, null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer2, 384, 1572864, 65530);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, Dimens.lineGap), composer2, 6);
                    // data must be a ComplicationBase. A null value fails the
                    // checkNotNullParameter call below before any message is picked.
                    ComplicationBase complicationBase = (ComplicationBase) this.data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complicationBase, "<this>");
                    // The instanceof tests run in order and the first match wins. Any subtype not
                    // listed, including ComplicationBase itself, gets "The day is done.".
                    String str = complicationBase instanceof GateFace ? "Every brazier burns. The gate is open." : complicationBase instanceof SkyIslesLevel ? "Every bridge is laid. The airship sails." : complicationBase instanceof PagodaScene ? "Every lantern is lit. Lightning on the pagoda." : complicationBase instanceof SpireScene ? "The coil is full. Lightning on the rod." : complicationBase instanceof LanternScene ? "The market is awake. Lanterns in the sky." : complicationBase instanceof TempleScene ? "The coral lives. The clam opens on its pearl." : complicationBase instanceof ConstellationScene ? "Your constellation is whole. A comet passes." : "The day is done.";
                    androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.titleLarge;
                    u3_2.b(str, null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 384, 1572864, 65530);
                    if (q0.i_2.u(composer2)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.layout.ColumnScope columnScope2 = (androidx.compose.foundation.layout.ColumnScope) receiver;
                Composer composer3 = (Composer) composerObject;
                int dashFlags = ((Number) changedObject).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope2, "$this$DashCard");
                // Same skip rule as the pane: bit 16 set and bit 1 clear, together with a skipping
                // composer.
                if ((dashFlags & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1945077135, dashFlags, -1, "global.tar.greatsage.ui.screens.system.workout.WorkoutHubScreen.<anonymous>.<anonymous>.<anonymous> (WorkoutHubScreen.kt:82)");
                    }
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
                    ThemeColors.INSTANCE.getClass();
                    u3_2.b("THIS WEEK", null, ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 6, 1572864, 65530);
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
                    // dash may be null here. Each tile then falls back to 0, while the PHYS tile
                    // always shows count.
                    TrainingDash dash = (TrainingDash) this.data;
                    int phys = this.count;
                    // The stats row fills the full width and spaces its three tiles evenly, with
                    // the first at the start and the last at the end.
                    androidx.compose.ui.layout.MeasurePolicy statsPolicy = e0.p0_2.b(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer3, 6);
                    int statsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap statsLocalMap = composer3.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier statsModifier = z0.a_2.d(composer3, fillWidth);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 statsNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(statsNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Composer statsComposer = Updater.constructor_impl(composer3);
                    Updater.set_impl_2(statsComposer, statsPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(statsComposer, statsLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 statsHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (statsComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(statsComposer.rememberedValue(), statsKeyHash)) {
                        L0.L_2.u(statsKeyHash, statsComposer, statsKeyHash, statsHashSetter);
                    }
                    Updater.set_impl_2(statsComposer, statsModifier, ComposeUiNode.Companion.getSetModifier());
                    // For example, a null dash with count 7 shows tiles "0", "0" and "7". A dash
                    // with 3 sessions and 120 reps shows "3", "120" and "7".
                    ThinkingOrbsKt.statTile("SESSIONS", String.valueOf(dash != null ? dash.getWeekSessions() : 0), composer3, 6);
                    ThinkingOrbsKt.statTile("REPS LOGGED", String.valueOf(dash != null ? dash.getWeekReps() : 0), composer3, 6);
                    ThinkingOrbsKt.statTile("PHYS", String.valueOf(phys), composer3, 6);
                    // The stats row is closed before the chart is emitted, so the chart sits below
                    // the row in the card's column, not inside the row.
                    composer3.endNode();
                    // data is cast again for the history. The null check mirrors the one used for
                    // the tiles.
                    TrainingDash historyDash = (TrainingDash) this.data;
                    List<TrainingHistoryRow> history;
                    if (historyDash != null) {
                        history = historyDash.getHistory();
                    } else {
                        history = null;
                    }
                    // With no dash, or a dash without history, the chart receives kotlin.collections.EmptyList.INSTANCE instead
                    // of null.
                    ThinkingOrbsKt.weekBarChart(history == null ? kotlin.collections.EmptyList.INSTANCE : history, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.ColumnScope columnScope3 = (androidx.compose.foundation.layout.ColumnScope) receiver;
                Composer composer4 = (Composer) composerObject;
                int shellFlags = ((Number) changedObject).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope3, "$this$Shell");
                // Same skip rule as the other column bodies: a mask with bit 16 set and bit 1
                // clear skips only while the composer is skipping.
                if ((shellFlags & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(598725103, shellFlags, -1, "global.tar.greatsage.ui.components.LogsCard.<anonymous> (ToolCards.kt:524)");
                    }
                    androidx.compose.ui.Alignment.Vertical verticalAlignment2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // data must be a JsonObject. count is read as the number of errors and decides
                    // both the count text and its color.
                    JsonObject jsonObject = (JsonObject) this.data;
                    int errorCount = this.count;
                    androidx.compose.ui.Modifier.Companion modifierCompanion2 = androidx.compose.ui.Modifier.Companion;
                    // The header row centres its children vertically: the icon, a gap, the
                    // weighted title and the count text.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment2, composer4, 48);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer4.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier2 = z0.a_2.d(composer4, modifierCompanion2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory2);
                    } else {
                        composer4.useNode();
                    }
                    Composer rowComposer2 = Updater.constructor_impl(composer4);
                    Updater.set_impl_2(rowComposer2, rowPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(rowComposer2, currentCompositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 hashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowComposer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer2.rememberedValue(), currentCompositeKeyHash3)) {
                        L0.L_2.u(currentCompositeKeyHash3, rowComposer2, currentCompositeKeyHash3, hashSetter2);
                    }
                    Updater.set_impl_2(rowComposer2, rowModifier2, ComposeUiNode.Companion.getSetModifier());
                    e0.s0 rowScope2 = e0.s0.a;
                    androidx.compose.ui.graphics.painter.Painter iconPainter = ArtImageKt.drawablePainter(R.drawable.ic_lucide_scroll_text, 0, composer4);
                    ThemeColors.INSTANCE.getClass();
                    long iconTint = ThemeColors.activeScheme.textFaint;
                    k1_2.a(iconPainter, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion2, 16), iconTint, composer4, 432, 0);
                    // smallGap is also used later as the second spacing argument of the lines
                    // panel.
                    float smallGap = 8;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion2, smallGap), composer4, 6);
                    String service = ToolCardsKt.getJsonString(jsonObject, "service");
                    // Locale.ROOT keeps uppercasing independent of the device locale. A missing
                    // service gives the title "LOGS · ", and "api" gives "LOGS · API".
                    String serviceUpper = (service == null ? "" : service).toUpperCase(Locale.ROOT);
                    String title = "LOGS · ".concat(serviceUpper);
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle shellStyle = TextStyles.tabularBodyStyle;
                    long mutedColor = ThemeColors.activeScheme.textMuted;
                    u3_2.b(title, rowScope2.a(modifierCompanion2, 1.0f, true), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, shellStyle, composer4, 0, 1575984, 55288);
                    String str2;
                    // The suffix is "s" unless errorCount is exactly 1. So 1 gets no suffix, while
                    // 3 gets "s".
                    if (errorCount > 0) {
                        str2 = L0.L_2.o(errorCount, " error", errorCount != 1 ? "s" : "");
                    } else {
                        // A numeric "count" field is truncated toward zero by the int cast, so
                        // 42.9 becomes 42. A missing field gives 0, and NaN also casts to 0 under
                        // Java's rules.
                        Double countValue = ToolCardsKt.jsonDouble(jsonObject, "count");
                        str2 = q0.i_2.o(countValue != null ? (int) countValue.doubleValue() : 0, " lines");
                    }
                    // The count text uses the danger color only when errors were reported. A line
                    // count uses the muted color.
                    long countColor = errorCount > 0 ? ThemeColors.activeScheme.danger : ThemeColors.activeScheme.textMuted;
                    // lines stays null unless "lines" is a JSON array. The fallback at the
                    // empty-list step turns that case into an empty list.
                    Collection lines = null;
                    u3_2.b(str2, null, countColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, shellStyle, composer4, 0, 1572864, 65530);
                    // The header row is closed here, so the lines panel is emitted below it rather
                    // than inside it.
                    composer4.endNode();
                    // A missing "lines" key, or one holding an object or a string, yields no
                    // array, and therefore no panel.
                    JsonElement linesElement = ((JsonObject) this.data).get("lines");
                    JsonArray jsonArray = linesElement instanceof JsonArray ? (JsonArray) linesElement : null;
                    if (jsonArray != null) {
                        ArrayList arrayList = new ArrayList();
                        // Nested objects and arrays inside lines are dropped. Only primitives
                        // other than JSON null are kept.
                        for (JsonElement element : (List<JsonElement>) jsonArray) {
                            JsonPrimitive jsonPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                            String content = jsonPrimitive != null && !(jsonPrimitive instanceof JsonNull) ? jsonPrimitive.getContent() : null;
                            if (content != null) {
                                arrayList.add(content);
                            }
                        }
                        lines = arrayList;
                    }
                    // Replacing null with an empty list lets the single isEmpty test below cover
                    // both a missing array and an array with nothing usable.
                    if (lines == null) {
                        lines = kotlin.collections.EmptyList.INSTANCE;
                    }
                    // The panel is emitted only when at least one string survived filtering. For
                    // example, "lines": [null, {}] keeps nothing, so no panel is drawn.
                    if (!lines.isEmpty()) {
                        // linesGap sets the space above the panel and is also the first spacing
                        // argument of the panel modifier.
                        float linesGap = 10;
                        ToolCardsKt.gap(linesGap, composer4, 6, 0);
                        // The panel fills the width and is clipped to a shape built from 12 before
                        // the tertiary background is applied. Clipping first keeps the background
                        // inside that shape.
                        androidx.compose.ui.Modifier clipped = ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), m0.f_2.b(12));
                        ThemeColors.INSTANCE.getClass();
                        androidx.compose.ui.Modifier panelModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(clipped, ThemeColors.getTertiaryColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), linesGap, smallGap);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer4, 0);
                        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
                        CompositionLocalMap currentCompositionLocalMap4 = composer4.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier2 = z0.a_2.d(composer4, panelModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                        if (composer4.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer4.startReusableNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(nodeFactory3);
                        } else {
                            composer4.useNode();
                        }
                        Composer columnComposer2 = Updater.constructor_impl(composer4);
                        Updater.set_impl_2(columnComposer2, columnPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(columnComposer2, currentCompositionLocalMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 hashSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (columnComposer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer2.rememberedValue(), currentCompositeKeyHash4)) {
                            L0.L_2.u(currentCompositeKeyHash4, columnComposer2, currentCompositeKeyHash4, hashSetter3);
                        }
                        Updater.set_impl_2(columnComposer2, columnModifier2, ComposeUiNode.Companion.getSetModifier());
                        // The loop runs inside its own replace group, so the number of line texts
                        // can change between compositions without disturbing the groups around it.
                        composer4.startReplaceGroup(1531879520);
                        for (String line : (Collection<String>) lines) {
                            // Lines mentioning an error keyword are drawn in the error color.
                            Pattern pattern = Pattern.compile("\\b(error|failed|fatal|panic|exception|500)\\b", 66);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line, "input");
                            // Flag 66 is Pattern.CASE_INSENSITIVE plus Pattern.UNICODE_CASE, and
                            // find searches anywhere in the line. With the word boundaries,
                            // "Request FAILED" and "HTTP 500" match, but "errors" and "5000" do
                            // not.
                            boolean find = pattern.matcher(line).find();
                            TextStyles.INSTANCE.getClass();
                            // Each line's style starts from the tabular body style, with 10.5 sp
                            // and 15 sp passed as its size arguments.
                            androidx.compose.ui.text.TextStyle lineStyle = g1.K_2.a(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(10.5d), null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(15), null, null, 16646141);
                            long lineColor;
                            if (find) {
                                ThemeColors.INSTANCE.getClass();
                                lineColor = ThemeColors.activeScheme.danger;
                            } else {
                                ThemeColors.INSTANCE.getClass();
                                lineColor = ThemeColors.activeScheme.textFaint;
                            }
                            u3_2.b(line, null, lineColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, lineStyle, composer4, 0, 3120, 55290);
                        }
                        // The replace group is closed before the column node, matching the order
                        // in which they were opened inside it.
                        composer4.endReplaceGroup();
                        composer4.endNode();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
