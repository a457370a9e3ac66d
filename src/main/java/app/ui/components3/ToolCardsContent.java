/*
 * Builds the body of two list cards from a JSON card object, a count and a list of JSON rows; kind
 * chooses which one, with 0 giving a mail list and any other value a screen-time breakdown. Both
 * branches follow one pattern: unless the changed bits and the composer allow skipping, they open
 * a trace if one is active, call ToolCardsKt.eyebrow and ToolCardsKt.gap, render the rows, and
 * close the trace. When skipping is allowed, skipToGroupEnd leaves the earlier output in place.
 * The mail branch puts a divider between rows and adds a count line when the card's count exceeds
 * the rows shown. The screen-time branch builds one row node per app by hand, each holding a name,
 * a bar scaled against the heaviest app, and a minutes label.
 */
package app.ui.components3;


import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.theme.TextStyles;
import app.theme.ThemeColors;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class ToolCardsContent implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed at construction; it picks the branch on every invoke.
     */
    public final int kind;
    public final kotlinx.serialization.json.JsonObject card;
    /**
     * Unread count in the mail branch and total minutes in the screen-time branch.
     */
    public final int count;
    /**
     * Declared as Object but only ever assigned the constructor's List, and each branch casts it
     * back.
     */
    public final Object items;

    public ToolCardsContent(kotlinx.serialization.json.JsonObject card, int count, List items, int kind) {
        this.kind = kind;
        this.card = card;
        this.count = count;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeParam, Object composerParam, Object changedParam) {
        switch (kind) {
            case 0: {
                kotlinx.serialization.json.JsonObject mail = card;
                int unread = count;
                List emails = (List) items;
                Composer composer = (Composer) composerParam;
                int changed = ((Number) changedParam).intValue();
                // Skipping is possible only when bit 1 is clear and bit 16 is set, that is
                // (changed & 17) == 16, and the composer reports it can skip. For example, 16 may
                // skip, while 17 or 0 always recomposes.
                if (((changed & 17) != 16) || !composer.getSkipping()) {
                    // The traceEventEnd that matches this start sits at the end of the branch,
                    // under the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(778557161, changed, -1, "global.tar.greatsage.ui.components.MailListCard.<anonymous> (ToolCards.kt:262)");
                    }

                    // A missing title falls back to "Inbox", so the heading always has a suffix.
                    String title = ToolCardsKt.getJsonString(mail, "title");
                    if (title == null) {
                        title = "Inbox";
                    }

                    String heading = "Gmail · " + title;
                    String subtitle;
                    // A positive unread count wins. Otherwise the subtitle shows the card's
                    // "count" truncated to int, such as 12.0 giving "12", or the row count when
                    // jsonDouble finds none.
                    if (unread > 0) {
                        subtitle = q0.i_2.o(unread, " unread");
                    } else {
                        Double total = ToolCardsKt.jsonDouble(mail, "count");
                        subtitle = String.valueOf(total != null ? (int) total.doubleValue() : emails.size());
                    }

                    ToolCardsKt.eyebrow(2131231008, heading, subtitle, true, composer, 3072, 0);
                    ToolCardsKt.gap(8, composer, 6, 0);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // Every startReplaceGroup has a matching endReplaceGroup. The inner pair is
                    // closed whether or not the divider is drawn, so each row leaves the same
                    // group structure.
                    composer.startReplaceGroup(-1447690928);

                    int index = 0;
                    for (Object item : (Iterable) emails) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }

                        kotlinx.serialization.json.JsonObject mailRow = (kotlinx.serialization.json.JsonObject) item;
                        composer.startReplaceGroup(-1447689990);
                        // Separator between consecutive rows
                        if (index > 0) {
                            androidx.compose.ui.Modifier dividerModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 46 /* 0x2E */, 0.0F, 0.0F, 0.0F, 14), 1);
                            ThemeColors.INSTANCE.getClass();
                            e0.r_2.a(androidx.compose.foundation.a_2.b(dividerModifier, ThemeColors.activeScheme.dividerColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                        }

                        composer.endReplaceGroup();
                        // MailRow is emitted after the inner group closes, so every row, including
                        // the first, is called the same way.
                        ToolCardsKt.MailRow(mailRow, composer, 0);
                        index = nextIndex;
                    }

                    composer.endReplaceGroup();
                    Double countVal = ToolCardsKt.jsonDouble(mail, "count");
                    int shownCount = emails.size();
                    // Rows beyond those shown: count 12.0 with 5 rows gives 7. A missing count is
                    // taken as 0, which gives a negative value and no line.
                    int more = (countVal != null ? (int) countVal.doubleValue() : 0) - shownCount;
                    if (more > 0) {
                        String moreText = Z.v0_2.f(more, "+", " more");
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle moreStyle = TextStyles.tabularBodyStyle;
                        ThemeColors.INSTANCE.getClass();
                        long moreColor = ThemeColors.activeScheme.textTertiary;
                        w0.u3_2.b(moreText, androidx.compose.foundation.layout.a_2.p(companion, 46 /* 0x2E */, 6 /* 0x6 */, 0.0F, 0.0F, 12), moreColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, moreStyle, composer, 48 /* 0x30 */, 1_572_864, 65_528);
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping runs none of the body, so no trace is started or ended.
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlinx.serialization.json.JsonObject st = card;
                int totalMin = count;
                List apps = (List) items;
                Composer composer = (Composer) composerParam;
                int changed = ((Number) changedParam).intValue();
                // Same skip test as the mail branch.
                if (((changed & 17) != 16) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1_656_752_453, changed, -1, "global.tar.greatsage.ui.components.ScreenTimeCard.<anonymous> (ToolCards.kt:1307)");
                    }

                    // The day may be null; it goes to eyebrow unchanged.
                    String day = ToolCardsKt.getJsonString(st, "day");
                    ToolCardsKt.eyebrow(2_131_231_066, "Screen time", day, false, composer, 48 /* 0x30 */, 8);
                    ToolCardsKt.gap(8, composer, 6, 0);
                    // totalMin is split into hours and leftover minutes, so 135 gives 2 and 15,
                    // passed with the "h " and "m" pieces.
                    String totalText = k6.i0_2.u("h ", totalMin / 60, totalMin % 60, "m");
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle totalStyle = g1.K_2.a(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(30), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16_777_213);
                    ThemeColors.INSTANCE.getClass();
                    long totalColor = ThemeColors.activeScheme.textSecondary;
                    w0.u3_2.b(totalText, null, totalColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalStyle, composer, 0, 0, 65_530);
                    // With an empty list only the total is shown: no hairline, no maximum scan and
                    // no rows.
                    if (!((Collection) apps).isEmpty()) {
                        ToolCardsKt.Hair(composer, 0);
                        Iterator minutesIterator = ((Iterable) apps).iterator();
                        if (!minutesIterator.hasNext()) {
                            throw new NoSuchElementException();
                        }

                        // The first pass finds the largest "minutes" value and counts a missing
                        // one as 0, so 30, missing and 90 give 90.
                        Double firstMinutes = ToolCardsKt.jsonDouble((kotlinx.serialization.json.JsonObject) minutesIterator.next(), "minutes");
                        double maxMinutes = firstMinutes != null ? firstMinutes.doubleValue() : 0.0;

                        while (minutesIterator.hasNext()) {
                            Double nextMinutes = ToolCardsKt.jsonDouble((kotlinx.serialization.json.JsonObject) minutesIterator.next(), "minutes");
                            maxMinutes = Math.max(maxMinutes, nextMinutes != null ? nextMinutes.doubleValue() : 0.0);
                        }

                        // A floor of 1 keeps the later division finite when every app has 0 or
                        // missing minutes.
                        double max = kotlin.ranges.RangesKt.coerceAtLeast(maxMinutes, 1.0);

                        for (Iterator appIterator = ((Iterable) apps).iterator(); appIterator.hasNext(); ) {
                            kotlinx.serialization.json.JsonObject app = (kotlinx.serialization.json.JsonObject) appIterator.next();
                            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                            androidx.compose.ui.Modifier rowBase = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                            float spacing = 4;
                            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(0.0F, spacing, 1, rowBase);
                            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                            // The row's measure policy is built from the start arrangement and
                            // vertical centring.
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48 /* 0x30 */);
                            // The key hash, local map and materialized modifier are captured now
                            // and written into the node through the updater after it is created or
                            // reused.
                            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(composer, rowModifier);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                            // A missing applier is reported through invalidApplier before any node
                            // is started.
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }

                            // Pairs with the endNode at the end of this iteration; every node
                            // emitted in between becomes a child of the row.
                            composer.startReusableNode();
                            // While inserting, a new node is built from the constructor; during
                            // recomposition the existing node is reused.
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }

                            // The updater writes the measure policy and local map first, then the
                            // key hash, then the modifier.
                            Composer rowUpdater = Updater.constructor_impl(composer);
                            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
                            kotlin.jvm.functions.Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            // The key hash is written only on insertion or when the remembered
                            // value differs, which avoids a write on every recomposition.
                            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                                L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKey);
                            }

                            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
                            e0.s0 rowScope = e0.s0.a;
                            String name = ToolCardsKt.getJsonString(app, "name");
                            // A missing name becomes an empty string, so the text call gets a
                            // non-null value.
                            if (name == null) {
                                name = "";
                            }

                            long nameSize = TextUnitKt.getSp(12.5);
                            ThemeColors.INSTANCE.getClass();
                            long nameColor = ThemeColors.activeScheme.textPrimary;
                            w0.u3_2.b(name, androidx.compose.foundation.layout.c_2.s(companion, 96), nameColor, nameSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3_120, 3_120, 120_816);
                            androidx.compose.ui.Modifier trackBase = androidx.compose.foundation.layout.c_2.h(rowScope.a(companion, 1.0F, true), spacing);
                            androidx.compose.foundation.shape.RoundedCornerShape barShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                            androidx.compose.ui.Modifier clippedTrack = ClipKt.clip(trackBase, barShape);
                            long trackColor = ThemeColors.getTertiaryColor();
                            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                            androidx.compose.ui.Modifier trackModifier = androidx.compose.foundation.a_2.b(clippedTrack, trackColor, rectangle);
                            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier boxMaterialized = z0.a_2.d(composer, trackModifier);
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }

                            // Opens the track box, which is closed by the first endNode below; the
                            // bar is its only child.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }

                            // Strings.setUpNode receives the box policy, the local map and their
                            // setters. The Composer it returns is used for the remaining writes,
                            // as rowUpdater was for the row.
                            Composer boxUpdater = Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
                            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                                L0.L_2.u(boxKeyHash, boxUpdater, boxKeyHash, setCompositeKey);
                            }

                            Updater.set_impl_2(boxUpdater, boxMaterialized, setModifier);
                            androidx.compose.ui.Modifier barBase = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(companion, 1.0F);
                            Double appMinutes = ToolCardsKt.jsonDouble(app, "minutes");
                            // Bar width relative to the longest usage, with a small minimum
                            float fraction = kotlin.ranges.RangesKt.coerceIn((float) ((appMinutes != null ? appMinutes.doubleValue() : 0.0) / max), 0.03F, 1.0F);
                            e0.r_2.a(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(barBase, fraction), barShape), ThemeColors.activeScheme.textSecondary, rectangle), composer, 0);
                            // Closing the box here makes the minutes label a sibling of the track
                            // inside the row.
                            composer.endNode();
                            Double labelMinutes = ToolCardsKt.jsonDouble(app, "minutes");
                            // Minutes are truncated to int for the label, so 12.9 shows as 12,
                            // with the "  " and "m" pieces supplied.
                            String minutesText = Z.v0_2.f(labelMinutes != null ? (int) labelMinutes.doubleValue() : 0, "  ", "m");
                            TextStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle minutesStyle = g1.K_2.a(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16_777_213);
                            w0.u3_2.b(minutesText, null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, minutesStyle, composer, 0, 0, 65_530);
                            // Closes the row node opened at the top of this iteration.
                            composer.endNode();
                        }
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
