/*
 * Draws the body of one shopping-item card inside a Card's column. The layout is a header row with
 * the item's logo tile, a weighted info column (the title, then a meta row of the upper-cased
 * priority and a due label), and the price. An action row follows with a Bought button, a link
 * button shown only when the item has a url, and a More menu box. An optional note comes last.
 * Each layout node is opened with startReusableNode and closed by a matching endNode, so the
 * nesting of calls is the nesting of the UI. Menu visibility lives in the shared menuExpanded
 * state, which the menu button action, the dismiss action and the dropdown content all capture.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.foundation.a_2;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.UiActionLambda;
import app.ui.screens.TaskScreenKt;
import app.ui.kit.PieceUtils;
import androidx.compose.ui.text.font.FontFamily;
import format.StringFormat;
import compose.canvas.Color2;
import app.text2.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.ui5.ButtonHelper;
import material.MenuComposable;
import app.ui5.TextComposable;
import androidx.compose.ui.layout.MeasurePolicy;
import app.dashboard.ShoppingItem;
import app.tls.Borders;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.graphics.painter.Painter;
import app.chart.ArtImageKt;
import app.text.Oscillator;
import app.shapes.DpConverter;
import app.typography.TextStyle2;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.ui.components3.IcarusCardsKt;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Takes the column scope, the composer and the changed-bits int as untyped arguments, the
 * Function3 shape of a Card content lambda whose receiver is checked as "$this$Card".
 */
public final class TaskItemCard implements Function3 {
    public final ShoppingItem $item;
    public final boolean $completed;
    /**
     * Null means the item has no due date; both the due label and its colour test for null first.
     */
    public final Long $daysUntilDue;
    /**
     * When true, the due label counts days late and the colour is the error colour, whatever
     * daysUntilDue holds.
     */
    public final boolean $overdue;
    /**
     * Formatted only when not overdue and daysUntilDue is 7 or more, so it must be non-null in
     * that case.
     */
    public final ZonedDateTime $dueDate;
    /**
     * Attached only to the Bought button's modifier chain, not to the whole card.
     */
    public final Function0 $onClick;
    public final Context $context;
    /**
     * Text for the link button; null falls back to "Open". Whether the button appears at all
     * depends on item.url, not on this field.
     */
    public final String $link;
    /**
     * Shared open/closed flag for the More dropdown; this class never replaces the state object,
     * it only reads its value and hands it to actions.
     */
    public final MutableState $menuExpanded$delegate;
    /**
     * Passed, together with menuExpanded, into the dropdown's content lambda.
     */
    public final Function0 $onMenuItemClick;

    public TaskItemCard(ShoppingItem shoppingItem, boolean completed, Long daysUntilDue, boolean overdue, ZonedDateTime zonedDateTime, Function0 onClick, Context context, String str, MutableState mutableState, Function0 onMenuItemClick) {
        this.$item = shoppingItem;
        this.$completed = completed;
        this.$daysUntilDue = daysUntilDue;
        this.$overdue = overdue;
        this.$dueDate = zonedDateTime;
        this.$onClick = onClick;
        this.$context = context;
        this.$link = str;
        this.$menuExpanded$delegate = mutableState;
        this.$onMenuItemClick = onMenuItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // When the changed bits report no changed input and the composer allows skipping, the
        // whole body is skipped and the previous UI is kept.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-256060304, intValue, -1, "global.tar.greatsage.ui.screens.ItemCard.<anonymous> (TaskScreen.kt:590)");
            }
            Vertical centerVertically = Alignments.centerVertically;
            androidx.compose.ui.Modifier.Companion base = Modifier.Companion;
            Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Header row, start-arranged and vertically centred; its children run from LogoTile to
            // the price text, and it closes at the endNode after that text.
            MeasurePolicy headerPolicy = RowLayout.rememberRowMeasurePolicy(start, centerVertically, composer, 48);
            // The key hash, composition locals and materialized modifier are captured before the
            // node is opened; every node set up below repeats this sequence.
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, base);
            ComposeNodes.INSTANCE.getClass();
            Function0 constructor = NodeSetters.constructor;
            // No node can be emitted without an applier, so this fails before any node work
            // starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the node; later recompositions reuse the existing node
            // in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer headerRow = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(headerRow, headerPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            Updater.set_impl_2(headerRow, currentCompositionLocalMap, setLocalMap);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insert or when the stored value differs, which
            // avoids redundant updates to the node.
            if (headerRow.getInserting() || !Intrinsics.areEqual(headerRow.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash, headerRow, compoundKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(headerRow, materialize, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            ShoppingItem item = this.$item;
            TaskScreenKt.LogoTile(item, 0, composer, 0, 2);
            float gapLarge = 12;
            ContentBox.Spacer(SizeKt.s(base, gapLarge), composer, 6);
            // Weight 1 with fill true gives the info column all the width left after the logo
            // tile, the gap and the price, so the price keeps its own width.
            Modifier weight = rowScope.weight(base, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnLayout.rememberColumnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, weight);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // setUpNode receives the policy, the locals and their setters, and returns the
            // composer used for the remaining updates to this node, as Updater.constructor_impl
            // did for the header row.
            Composer infoColumn = Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (infoColumn.getInserting() || !Intrinsics.areEqual(infoColumn.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash2))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash2, infoColumn, compoundKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(infoColumn, materialize2, setModifier);
            String str = item.title;
            ThemeColors.INSTANCE.getClass();
            long textPrimary = ThemeColors.activeScheme.textPrimary;
            long intToSp = TextUnitKt.getSp(15);
            androidx.compose.ui.text.font.FontWeight emphasized = app.font.FontWeight.emphasized;
            // Title in the primary text colour at 15sp with the emphasized weight.
            TextComposable.Text(str, null, textPrimary, intToSp, null, emphasized, null, 0L, null, null, TextUnitKt.getSp(20), 2, false, 2, 0, null, null, composer, 199680, 3126, 119762);
            ContentBox.Spacer(SizeKt.h(base, 4), composer, 6);
            float gapMedium = 10;
            // Meta row spacing its two children gapMedium apart: the priority label and the due
            // meta bit.
            MeasurePolicy metaPolicy = RowLayout.rememberRowMeasurePolicy(Arrangement.spacedBy(gapMedium), centerVertically, composer, 54);
            int compoundKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, base);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer metaRow = Strings.setUpNode(composer, metaPolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            if (metaRow.getInserting() || !Intrinsics.areEqual(metaRow.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash3))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash3, metaRow, compoundKeyHash3, setKeyHash);
            }
            Updater.set_impl_2(metaRow, materialize3, setModifier);
            // Locale.ROOT keeps the upper-casing independent of the device locale; under a Turkish
            // locale, for example, "i" would otherwise become a dotted capital.
            String upperCase = item.priority.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.labelStyle;
            // The priority label uses the primary text colour for completed items and the
            // secondary colour otherwise.
            TextComposable.Text(upperCase, null, this.$completed ? ThemeColors.activeScheme.textPrimary : ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 1572864, 65530);
            Long l9 = this.$daysUntilDue;
            boolean z10 = this.$overdue;
            // Due label: days late, today, tomorrow, within a week, or the calendar date
            String d3 = l9 == null ? "No date" : z10 ? l9.longValue() == 0 ? "Due today" : StringFormat.withSuffix(-l9.longValue(), "d late") : l9.longValue() == 0 ? "Due today" : l9.longValue() == 1 ? "Tomorrow" : l9.longValue() < 7 ? "In " + l9 + "d" : this.$dueDate.format(DateTimeFormatter.ofPattern("MMM d"));
            Intrinsics.checkNotNull(d3);
            // The colour is chosen separately from the text. Overdue always takes error. Otherwise
            // a non-null value of 3 or less takes warning (for example 2, or 0 for due today).
            // Null or 4 and above take secondary.
            long dueColor = z10 ? ThemeColors.activeScheme.error : l9 != null && l9.longValue() <= 3L ? ThemeColors.activeScheme.warning : ThemeColors.activeScheme.textSecondary;
            // showMetaBit receives a drawable resource id together with the label and its colour.
            TaskScreenKt.showMetaBit(2131231058, d3, dueColor, composer, 0, 0);
            // The first endNode closes the meta row and the second closes the info column, so the
            // spacer and price that follow belong to the header row.
            composer.endNode();
            composer.endNode();
            ContentBox.Spacer(SizeKt.s(base, gapMedium), composer, 6);
            Number price = item.price;
            String formatPrice;
            // A missing price, or a null result from formatCurrency, both fall back to an em dash,
            // so the price slot is never empty.
            if (price == null || (formatPrice = IcarusCardsKt.formatCurrency(price.doubleValue(), item.currency)) == null) {
                formatPrice = "\u2014";
            }
            FontFamily body = AppFonts.body;
            long intToSp2 = TextUnitKt.getSp(20);
            TextComposable.Text(formatPrice, null, ThemeColors.activeScheme.textPrimary, intToSp2, null, null, body, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1575936, 3072, 122802);
            // Closes the header row.
            composer.endNode();
            ContentBox.Spacer(SizeKt.h(base, 14), composer, 6);
            // The action row spaces its buttons 8 apart; it closes at the second endNode after the
            // dropdown.
            MeasurePolicy actionPolicy = RowLayout.rememberRowMeasurePolicy(Arrangement.spacedBy(8), centerVertically, composer, 54);
            int compoundKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialize4 = ComposedModifierKt.materializeModifier(composer, base);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer actionRow = Strings.setUpNode(composer, actionPolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
            if (actionRow.getInserting() || !Intrinsics.areEqual(actionRow.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash4))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash4, actionRow, compoundKeyHash4, setKeyHash);
            }
            Updater.set_impl_2(actionRow, materialize4, setModifier);
            // Weight 1 with fill true makes the Bought button take the width left over by the
            // optional link button and the fixed 40-wide menu box.
            Modifier clipped = PieceUtils.withShadowColor(rowScope.weight(base, 1.0f, true), DpConverter.rounded(gapMedium));
            Modifier background = a_2.b(clipped, Color2.withAlpha(Color2.neutral, 0.1F), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            float borderWidth = 1;
            // $onClick is passed into this modifier chain, inside the border and background, so it
            // belongs to the Bought button only.
            Modifier boughtModifier = PaddingKt.n(0.0F, gapMedium, 1, a_2.g(Borders.border(background, borderWidth, ThemeColors.activeScheme.border, DpConverter.rounded(gapMedium)), false, null, this.$onClick, 7));
            // Centre-arranged row so the icon, the gap and the "Bought" text sit together in the
            // middle of the weighted button.
            MeasurePolicy boughtPolicy = RowLayout.rememberRowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), centerVertically, composer, 54);
            int compoundKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier materialize5 = ComposedModifierKt.materializeModifier(composer, boughtModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer boughtButton = Strings.setUpNode(composer, boughtPolicy, setMeasurePolicy, currentCompositionLocalMap5, setLocalMap);
            if (boughtButton.getInserting() || !Intrinsics.areEqual(boughtButton.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash5))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash5, boughtButton, compoundKeyHash5, setKeyHash);
            }
            Updater.set_impl_2(boughtButton, materialize5, setModifier);
            Painter boughtIcon = ArtImageKt.painterResource(2131231054, 0, composer);
            float iconSize = 15;
            ButtonHelper.Icon(boughtIcon, null, SizeKt.o(base, iconSize), ThemeColors.activeScheme.textPrimary, composer, 432, 0);
            float iconGap = 6;
            ContentBox.Spacer(SizeKt.s(base, iconGap), composer, 6);
            TextComposable.Text("Bought", null, ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(14), null, emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.endNode();
            // The replace group gives the optional link button its own slot group. When item.url
            // switches between null and non-null, only this part is replaced, and the slots of the
            // menu box that follows keep their positions.
            composer.startReplaceGroup(1792597532);
            if (item.url != null) {
                Modifier borderWithColor = Borders.border(PieceUtils.withShadowColor(base, DpConverter.rounded(gapMedium)), borderWidth, ThemeColors.activeScheme.outline, DpConverter.rounded(gapMedium));
                composer.startReplaceGroup(1792602491);
                Context context = this.$context;
                // The open-link action is rebuilt only when the context instance or the item
                // changes, or on first use; otherwise the remembered lambda is reused, so the
                // modifier built from it stays the same across recompositions.
                boolean changed = composer.changedInstance(context) | composer.changed(item);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new UiActionLambda(27, context, item);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 openLink = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The open-link action is attached to the bordered frame before the padding is
                // added.
                Modifier linkModifier = PaddingKt.m(a_2.g(borderWithColor, false, null, openLink, 7), gapLarge, gapMedium);
                MeasurePolicy linkPolicy = RowLayout.rememberRowMeasurePolicy(start, centerVertically, composer, 48);
                int compoundKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                Modifier materialize6 = ComposedModifierKt.materializeModifier(composer, linkModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer linkButton = Strings.setUpNode(composer, linkPolicy, setMeasurePolicy, currentCompositionLocalMap6, setLocalMap);
                if (linkButton.getInserting() || !Intrinsics.areEqual(linkButton.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash6))) {
                    Oscillator.setCompositeKeyHash(compoundKeyHash6, linkButton, compoundKeyHash6, setKeyHash);
                }
                Updater.set_impl_2(linkButton, materialize6, setModifier);
                Painter linkIcon = ArtImageKt.painterResource(2131231098, 0, composer);
                // The link icon and its label both use the warning colour, unlike the
                // primary-coloured Bought button.
                ButtonHelper.Icon(linkIcon, null, SizeKt.o(base, iconSize), ThemeColors.activeScheme.warning, composer, 432, 0);
                ContentBox.Spacer(SizeKt.s(base, iconGap), composer, 6);
                String str3 = this.$link;
                String linkLabel = str3 == null ? "Open" : str3;
                TextComposable.Text(linkLabel, SizeKt.t(0.0F, 120, 1, base), ThemeColors.activeScheme.warning, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Box that groups the More button with the DropdownMenu it controls; it closes at the
            // first endNode after the dropdown.
            MeasurePolicy menuBoxPolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);
            int compoundKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
            Modifier materialize7 = ComposedModifierKt.materializeModifier(composer, base);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer menuBox = Strings.composeLayout(composer, menuBoxPolicy, setMeasurePolicy, currentCompositionLocalMap7, setLocalMap);
            if (menuBox.getInserting() || !Intrinsics.areEqual(menuBox.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash7))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash7, menuBox, compoundKeyHash7, setKeyHash);
            }
            Updater.set_impl_2(menuBox, materialize7, setModifier);
            Modifier menuButtonFrame = Borders.border(PieceUtils.withShadowColor(SizeKt.o(base, 40), DpConverter.rounded(gapMedium)), borderWidth, ThemeColors.activeScheme.outline, DpConverter.rounded(gapMedium));
            composer.startReplaceGroup(-1259394969);
            // Remembered only when the slot is empty, never re-keyed. This holds because the
            // captured menuExpanded state object stays the same for this card.
            Object rememberedValue2 = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            Object empty = companion.getEmpty();
            MutableState menuExpanded = this.$menuExpanded$delegate;
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateResetAction(menuExpanded, 28);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 openMenu = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            // The action remembered above is attached to the 40-wide bordered frame, making that
            // frame the menu's trigger.
            Modifier menuButtonModifier = a_2.g(menuButtonFrame, false, null, openMenu, 7);
            // Centre-aligned box so the 16-wide More icon sits in the middle of the 40-wide frame.
            MeasurePolicy menuButtonPolicy = Divider.boxMeasurePolicy(Alignments.center, false);
            int compoundKeyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap();
            Modifier materialize8 = ComposedModifierKt.materializeModifier(composer, menuButtonModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer menuButton = Strings.composeLayout(composer, menuButtonPolicy, setMeasurePolicy, currentCompositionLocalMap8, setLocalMap);
            if (menuButton.getInserting() || !Intrinsics.areEqual(menuButton.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash8))) {
                Oscillator.setCompositeKeyHash(compoundKeyHash8, menuButton, compoundKeyHash8, setKeyHash);
            }
            Updater.set_impl_2(menuButton, materialize8, setModifier);
            Painter moreIcon = ArtImageKt.painterResource(2131231067, 0, composer);
            ButtonHelper.Icon(moreIcon, "More", SizeKt.o(base, 16), ThemeColors.activeScheme.warning, composer, 432, 0);
            composer.endNode();
            // Reading the state during composition means that any change to menuExpanded
            // recomposes this body, which shows or hides the dropdown.
            boolean booleanValue = (Boolean) menuExpanded.getValue();
            composer.startReplaceGroup(-1259386584);
            Object rememberedValue3 = composer.rememberedValue();
            // Same pattern as the trigger action: built once from the shared state and reused,
            // here as the dropdown's dismiss callback.
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new StateResetAction(menuExpanded, 29);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 closeMenu = (Function0) rememberedValue3;
            composer.endReplaceGroup();
            // The dropdown's visibility comes from the value read above, and the remembered action
            // is its dismiss callback. Its content is a remembered composable lambda that receives
            // $onMenuItemClick and the same menuExpanded state.
            MenuComposable.DropdownMenu(booleanValue, closeMenu, null, 0L, null, null, null, ThemeColors.getTertiaryColor(), 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(305977846, true, new DropdownMenuContent(this.$onMenuItemClick, menuExpanded, 0), composer, 54), composer, 48, 48, 1916);
            // The first endNode closes the menu box and the second closes the action row, so the
            // note below goes back into the Card's column.
            composer.endNode();
            composer.endNode();
            String str4 = item.note;
            // A blank note is treated as missing
            if (str4 == null || StringsKt.isBlank(str4)) {
                str4 = null;
            }
            // Only a non-blank note adds the gapMedium spacer and the secondary-coloured 12sp
            // text; otherwise the card ends at the action row.
            if (str4 != null) {
                ContentBox.Spacer(SizeKt.h(base, gapMedium), composer, 6);
                TextComposable.Text(str4, null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(17), 2, false, 3, 0, null, null, composer, 3072, 3126, 119794);
            }
            // Closes the trace section opened at the start of the body, and only when tracing is
            // active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
