/*
 * Draws the inside of a pledge card as Compose content: the card shell invokes it with its
 * ColumnScope, the Composer and change flags. The kind field picks one of three layouts. "gift"
 * shows one logged gift with its amount, period and shortened transaction id. "month" shows
 * income, a breakdown per company and the tithe and sparrow lines. Any other kind shows a summary
 * of what is still owed. After the gift or summary layout, a divider and the open entries follow
 * when titheOwed plus sparrowOwed is positive. All state comes from the constructor and is only
 * read.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.text2.NodeSetup;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.font.FontWeight;
import app.json2.JsonAccess;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangements;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.text2.Strings;
import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import compose.canvas.ColorFactory;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class PledgeCardContent implements Function3 {
    /**
     * Chooses the layout: "gift", "month", or any other value for the summary; it is also read
     * again after the branches to decide on the open-entries section.
     */
    public final String kind;
    /**
     * Source of every per-entry field; missing or wrongly typed fields fall back to 0, empty lists
     * or hidden text rather than failing.
     */
    public final JsonObject pledge;
    /**
     * Read only by the summary branch, and only shown when above zero.
     */
    public final double givenThisYear;
    /**
     * Together with sparrowOwed, decides the summary headline and whether the open-entries section
     * appears for non-month kinds.
     */
    public final double titheOwed;
    public final double sparrowOwed;

    public PledgeCardContent(String kind, JsonObject pledge, double givenThisYear, double titheOwed, double sparrowOwed) {
        this.kind = kind;
        this.pledge = pledge;
        this.givenThisYear = givenThisYear;
        this.titheOwed = titheOwed;
        this.sparrowOwed = sparrowOwed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardShellScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardShellScope, "$this$CardShell");
        // Skip recomposition when nothing changed
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start is paired with traceEventEnd at the end of this else branch; both
            // run only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1717198512, intValue, -1,
                        "global.tar.greatsage.ui.components.PledgeCard.<anonymous> (IcarusCards.kt:561)");
            }
            String kind = this.kind;
            boolean isGift = kind.equals("gift");
            // Shared empty fallback, used when the companies list or the open list is missing or
            // not an array.
            Collection collection = EmptyList.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            if (isGift) {
                // Each branch opens a replace group with its own key, and each must be closed by
                // endReplaceGroup before the branch ends, so the composer can tell the three
                // layouts apart when kind changes.
                composer.startReplaceGroup(-104101289);
                // A missing bucket, or any value other than grey_sparrow, falls back to the tithe
                // title.
                String title = Intrinsics.areEqual(IcarusCardsKt.stringField(this.pledge, "bucket"), "grey_sparrow")
                        ? "Grey Sparrow \u00b7 given"
                        : "Tithe \u00b7 given";
                JsonObject pledge = this.pledge;
                Boolean receiptKept;
                // Reading the receipt flag is guarded so that any exception while reading it
                // leaves the flag null instead of breaking the card.
                try {
                    JsonElement receipt = (JsonElement) pledge.get("receipt");
                    if (receipt != null) {
                        receiptKept = JsonAccess.booleanOrNull(JsonAccess.primitive(receipt));
                    } else {
                        receiptKept = null;
                    }
                } catch (Exception e) {
                    receiptKept = null;
                }
                // The badge appears only for a boolean true; false, null or an unreadable value
                // hide it.
                IcarusCardsKt.Eyebrow(title, Intrinsics.areEqual(receiptKept, Boolean.TRUE) ? "RECEIPT KEPT" : null, composer, 0, 0);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                Double amount = IcarusCardsKt.doubleField(this.pledge, "amount");
                // A missing amount is shown as a formatted 0.
                String amountText = IcarusCardsKt.formatAmount(amount != null ? amount.doubleValue() : 0.0, true);
                TextStyles.INSTANCE.getClass();
                // The headline style is built from the tabular label style at 30 sp with a -0.02
                // em value. The month and summary branches build the same style for their large
                // figure.
                androidx.compose.ui.text.TextStyle amountStyle = TextStyle2.of(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(30), null, null, null, null,
                        TextUnitKt.getEm(-0.02), null, null, 0, 0L, null, null, 16777085);
                ThemeColors.INSTANCE.getClass();
                TextComposable.Text(amountText, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, amountStyle, composer, 0, 0, 65530);
                String period = IcarusCardsKt.formatPeriod(IcarusCardsKt.stringField(this.pledge, "period"));
                // A blank period becomes null so no bare "for " prefix is produced.
                if (StringsKt.isBlank(period)) {
                    period = null;
                }
                String periodText = period != null ? "for ".concat(period) : null;
                String tx = IcarusCardsKt.stringField(this.pledge, "tx");
                String txText;
                // Worked example: tx "abcdef123456789" gives "tx abcdef…6789". A short id
                // overlaps: "abcdefgh" gives "tx abcdef…efgh". A null or blank tx gives no text.
                if (tx != null) {
                    if (StringsKt.isBlank(tx)) {
                        tx = null;
                    }
                    if (tx != null) {
                        // Shortened transaction id: first 6 and last 4 characters
                        txText = Strings.concat4("tx ", StringsKt.take(tx, 6), "\u2026", StringsKt.takeLast(tx, 4));
                    } else {
                        txText = null;
                    }
                } else {
                    txText = null;
                }
                // listOfNotNull drops the missing parts, so a period with no tx gives just "for
                // <period>". When both parts are absent the joined string is empty, and the
                // fallback subtitle is used.
                String details = CollectionUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{periodText, txText}), " \u00b7 ", null, null,
                        null, 62);
                String subtitle = StringsKt.isBlank(details) ? "Logged in Icarus" : details;
                long subtitleSize = TextUnitKt.getSp(13);
                TextComposable.Text(subtitle, null, ThemeColors.activeScheme.textSecondary, subtitleSize, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 3072, 3120, 120818);
                composer.endReplaceGroup();
            } else if (kind.equals("month")) {
                composer.startReplaceGroup(-103299691);
                // The period goes through formatPeriod even when missing, and is always shown
                // after "Pledge · ".
                IcarusCardsKt.Eyebrow(Strings.concat("Pledge \u00b7 ", IcarusCardsKt.formatPeriod(IcarusCardsKt.stringField(this.pledge, "period"))), null, composer, 0, 2);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                Double income = IcarusCardsKt.doubleField(this.pledge, "income");
                // Missing income is shown as a formatted 0.
                String incomeText = IcarusCardsKt.formatAmount(income != null ? income.doubleValue() : 0.0, true);
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle incomeStyle = TextStyle2.of(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(30), null, null, null, null,
                        TextUnitKt.getEm(-0.02), null, null, 0, 0L, null, null, 16777085);
                ThemeColors.INSTANCE.getClass();
                TextComposable.Text(incomeText, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, incomeStyle, composer, 0, 0, 65530);
                long captionSize = TextUnitKt.getSp(13);
                TextComposable.Text("your income from the companies", null, ThemeColors.activeScheme.textSecondary, captionSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                Object companiesValue = this.pledge.get("companies");
                JsonArray companiesArray;
                // A missing companies field or a non-array value yields null here, and later falls
                // back to the empty collection.
                if (companiesValue instanceof JsonArray) {
                    companiesArray = (JsonArray) companiesValue;
                } else {
                    companiesArray = null;
                }
                Collection companies;
                if (companiesArray != null) {
                    ArrayList list = new ArrayList<>();
                    for (JsonElement element : (List<JsonElement>) companiesArray) {
                        JsonObject entry;
                        // Elements that are not JSON objects are skipped silently, so a mixed
                        // array still renders its valid companies.
                        if (element instanceof JsonObject) {
                            entry = (JsonObject) element;
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    }
                    companies = list;
                } else {
                    companies = null;
                }
                if (companies == null) {
                    companies = collection;
                }
                // This inner group wraps the optional company list, so the composer can track
                // whether the list is present as it appears or vanishes.
                composer.startReplaceGroup(1243608536);
                if (!companies.isEmpty()) {
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 10), composer, 6);
                    // Each company emits a column node holding a row (name and share amount) and a
                    // breakdown line below it.
                    for (JsonObject company : (Collection<JsonObject>) companies) {
                        Double share = IcarusCardsKt.doubleField(company, "share");
                        // A missing share counts as 1.0, or 100%. The percent is rounded to the
                        // nearest whole number, so 0.333 shows as 33% and 0.29 as 29%.
                        int sharePercent = (int) Math.round((share != null ? share.doubleValue() : 1.0) * 100);
                        Modifier columnModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 4, 1,
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F));
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = NodeSetters.constructor;
                        // Node emission follows a fixed order: check the applier, start a reusable
                        // node, then create it while inserting or reuse the existing one. Every
                        // startReusableNode needs a later endNode.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer columnComposer = Updater.constructor_impl(composer);
                        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        // The column node receives its measure policy, composition locals,
                        // composite key hash and modifier through the setter functions, in that
                        // order.
                        Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                        Function2 setCompositionLocals = NodeSetters.setCompositionLocals;
                        Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setCompositionLocals);
                        Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                        // The key hash is written only on first insertion or when the remembered
                        // value differs, which avoids rewriting it on every recomposition.
                        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                            Oscillator.init(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Function2 setModifier = NodeSetters.setModifier;
                        Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
                        Vertical centerVertically = Alignments.centerVertically;
                        // The row centres its children vertically and lays them out from the
                        // start.
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // initNode sets the row's measure policy and composition locals in one
                        // call, replacing the two separate setter calls used for the column.
                        Composer rowComposer = NodeSetup.initNode(composer, rowPolicy, setMeasurePolicy, rowCompositionLocalMap, setCompositionLocals);
                        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowCompositeKeyHash)) {
                            Oscillator.init(rowCompositeKeyHash, rowComposer, rowCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        String name = IcarusCardsKt.stringField(company, "name");
                        // A company without a name renders an empty label instead of failing.
                        if (name == null) {
                            name = "";
                        }
                        long nameSize = TextUnitKt.getSp(14);
                        androidx.compose.ui.text.font.FontWeight nameWeight = FontWeight.emphasized;
                        ThemeColors.INSTANCE.getClass();
                        long nameColor = ThemeColors.activeScheme.textPrimary;
                        // Weight 1 with fill lets the name take the remaining width, so the amount
                        // that follows sits at the row's end.
                        TextComposable.Text(name, rowScope.weight(modifier, 1.0F, true), nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199680, 0, 131024);
                        // The "his" value is the amount shown at the right of the row, formatted
                        // like the other headline amounts with the second argument true.
                        Double his = IcarusCardsKt.doubleField(company, "his");
                        String hisText = IcarusCardsKt.formatAmount(his != null ? his.doubleValue() : 0.0, true);
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle hisStyle = TextStyle2.of(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(14), null, null, null, null, 0L,
                                null, null, 0, 0L, null, null, 16777213);
                        TextComposable.Text(hisText, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, hisStyle, composer, 0, 0, 65530);
                        // Closes the row node; it must come before the breakdown text so that line
                        // is emitted into the column, below the row.
                        composer.endNode();
                        Double gross = IcarusCardsKt.doubleField(company, "gross");
                        // Breakdown amounts are formatted with the second argument false, unlike
                        // the amounts above.
                        String grossText = IcarusCardsKt.formatAmount(gross != null ? gross.doubleValue() : 0.0, false);
                        Double expenses = IcarusCardsKt.doubleField(company, "expenses");
                        String expensesText = IcarusCardsKt.formatAmount(expenses != null ? expenses.doubleValue() : 0.0, false);
                        Double tax = IcarusCardsKt.doubleField(company, "tax");
                        // Worked example: gross 5000, expenses 1200, tax 800 and share 0.5 give
                        // "<5000> in − <1200> spent − <800> tax · 50% yours", where each bracket
                        // is the formatAmount output. Missing numbers count as 0.
                        String breakdown = grossText + " in \u2212 " + expensesText + " spent \u2212 "
                                + IcarusCardsKt.formatAmount(tax != null ? tax.doubleValue() : 0.0, false) + " tax \u00b7 " + sharePercent + "% yours";
                        long breakdownSize = TextUnitKt.getSp(12);
                        TextComposable.Text(breakdown, null, ThemeColors.activeScheme.textSecondary, breakdownSize, null, null, null, 0L, null, null, 0L, 2,
                                false, 1, 0, null, null, composer, 3072, 3120, 120818);
                        // Closes the column node opened for this company, matching the first
                        // startReusableNode of the loop.
                        composer.endNode();
                    }
                }
                // Closes the companies group, even when the list was empty and nothing was drawn
                // inside it.
                composer.endReplaceGroup();
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);
                long titheColor = IcarusCardsKt.titheColor;
                Double tithe = IcarusCardsKt.doubleField(this.pledge, "tithe");
                // The tithe and sparrow lines are always drawn in the month layout, with 0 for
                // missing fields.
                IcarusCardsKt.PledgeLine(titheColor, "Tithe", IcarusCardsKt.formatAmount(tithe != null ? tithe.doubleValue() : 0.0, true), true, composer, 3126, 0);
                long sparrowColor = IcarusCardsKt.sparrowColor;
                Double sparrow = IcarusCardsKt.doubleField(this.pledge, "sparrow");
                IcarusCardsKt.PledgeLine(sparrowColor, "Grey Sparrow", IcarusCardsKt.formatAmount(sparrow != null ? sparrow.doubleValue() : 0.0, true), true,
                        composer, 3126, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-101734253);
                // The summary eyebrow carries a "GIVEN THIS YEAR" suffix only when givenThisYear
                // is above zero; zero or negative hides it.
                double given = this.givenThisYear;
                IcarusCardsKt.Eyebrow("Pledge",
                        given > 0.0 ? Strings.withSuffix(IcarusCardsKt.formatAmount(given, false), " GIVEN THIS YEAR") : null, composer, 6, 0);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                // Worked example: titheOwed 30 and sparrowOwed 0 sum to 30, which shows the
                // formatted 30 and "still to give". A sum of 0, or a negative sum, shows "All
                // given" and "Nothing is owed right now.".
                double owed = this.titheOwed + this.sparrowOwed;
                String owedText = owed > 0.0 ? IcarusCardsKt.formatAmount(owed, true) : "All given";
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle owedStyle = TextStyle2.of(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(30), null, null, null, null,
                        TextUnitKt.getEm(-0.02), null, null, 0, 0L, null, null, 16777085);
                ThemeColors.INSTANCE.getClass();
                TextComposable.Text(owedText, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, owedStyle, composer, 0, 0, 65530);
                String owedCaption = owed > 0.0 ? "still to give" : "Nothing is owed right now.";
                long owedCaptionSize = TextUnitKt.getSp(13);
                TextComposable.Text(owedCaption, null, ThemeColors.activeScheme.textSecondary, owedCaptionSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            }
            // Runs after the gift or summary layout, but never after month, and only when the owed
            // fields from the constructor sum above zero. The pledge's own amounts do not affect
            // this check.
            if (!this.kind.equals("month") && this.titheOwed + this.sparrowOwed > 0.0) {
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                Modifier lineModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 1);
                ThemeColors.INSTANCE.getClass();
                // The full-width box uses the theme border colour and a rectangle shape as a
                // separator above the open entries.
                BoxKt.Box(androidx.compose.foundation.a_2.b(lineModifier, ThemeColors.activeScheme.border, ColorFactory.rectangleShape),
                        composer, 0);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);
                // Open entries are read like the companies list: only JSON-object elements are
                // kept, and a missing or non-array value keeps the empty fallback.
                Object openValue = this.pledge.get("open");
                JsonArray openArray;
                if (openValue instanceof JsonArray) {
                    openArray = (JsonArray) openValue;
                } else {
                    openArray = null;
                }
                ArrayList list;
                if (openArray != null) {
                    list = new ArrayList<>();
                    for (JsonElement element : (List<JsonElement>) openArray) {
                        JsonObject entry;
                        if (element instanceof JsonObject) {
                            entry = (JsonObject) element;
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    }
                } else {
                    list = null;
                }
                if (list != null) {
                    collection = list;
                }
                // Each open entry becomes one line, coloured by its bucket. For example, an entry
                // with bucket grey_sparrow reads "Grey Sparrow · <period>" with the sparrow
                // colour; any other bucket reads as tithe.
                if (!collection.isEmpty()) {
                    composer.startReplaceGroup(-100895796);
                    for (JsonObject openEntry : (Collection<JsonObject>) collection) {
                        boolean isSparrow = Intrinsics.areEqual(IcarusCardsKt.stringField(openEntry, "bucket"), "grey_sparrow");
                        long rowColor = isSparrow ? IcarusCardsKt.sparrowColor : IcarusCardsKt.titheColor;
                        String label = Strings.concat3(isSparrow ? "Grey Sparrow" : "Tithe", " \u00b7 ",
                                IcarusCardsKt.formatPeriod(IcarusCardsKt.stringField(openEntry, "period")));
                        Double amount = IcarusCardsKt.doubleField(openEntry, "amount");
                        IcarusCardsKt.PledgeLine(rowColor, label, IcarusCardsKt.formatAmount(amount != null ? amount.doubleValue() : 0.0, true), false,
                                composer, 0, 8);
                    }
                    composer.endReplaceGroup();
                } else {
                    // Without open entries, the owed fields themselves are shown, each line only
                    // when its amount is above zero. The tithe check sits in its own nested group,
                    // inside the outer group.
                    composer.startReplaceGroup(-100661591);
                    composer.startReplaceGroup(1243679040);
                    double tithe = this.titheOwed;
                    if (tithe > 0.0) {
                        IcarusCardsKt.PledgeLine(IcarusCardsKt.titheColor, "Tithe still to give", IcarusCardsKt.formatAmount(tithe, true), false,
                                composer, 54, 8);
                    }
                    composer.endReplaceGroup();
                    double sparrow = this.sparrowOwed;
                    if (sparrow > 0.0) {
                        IcarusCardsKt.PledgeLine(IcarusCardsKt.sparrowColor, "Grey Sparrow still to give", IcarusCardsKt.formatAmount(sparrow, true),
                                false, composer, 54, 8);
                    }
                    composer.endReplaceGroup();
                }
            }
            // Ends the trace begun at the start of this branch, again only when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
