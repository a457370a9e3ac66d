/*
 * Composable body of a BoxWithConstraints that lays out one page of blocks as a vertically
 * scrolling column. It derives the side padding from the available width and records two sets of
 * layout coordinates into the shared BlockLocator. When a PlayerStateHolder is present it adds two
 * pointer-input coroutines, then emits one composable per PageBlock chosen by its kind's ordinal,
 * and ends with a spacer and an ornament. Every text block goes through
 * ScreenComposables.markedText with the same page, locator and items, so all blocks share that
 * state. Each startReplaceGroup, startReusableNode and endNode call must stay paired in the same
 * order.
 */
package app.reader;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Iterator;

import app.ui.screens2.ScreenComposables;
import app.text.Oscillator;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.state.PlayerStateHolder;
import androidx.compose.foundation.ScrollState;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import app.font.FontWeight;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.ComposeNodes;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class MarkedPageContent implements Function3 {

    /**
     * Despite its name, this holds the BlockLocator that both LayoutCallbackSetter instances write
     * into. It is also passed to the pointer coroutines and to every markedText call.
     */
    public final BlockLocator $highlightColor;
    /**
     * May be null. When it is null, no pointer-input modifiers are added, and markedText receives
     * null.
     */
    public final PlayerStateHolder $items;
    /**
     * The page whose blocks are rendered. It is also the key of both pointerInput modifiers, so a
     * different page cancels and restarts their coroutines.
     */
    public final PageModel $onItemClick;
    public final Function1 $onItemLongClick;
    public final Function1 $onBlockAction;
    public final Function0 $onRetry;
    /**
     * Passed as the fourth value to the column's outer modifier call, after the two side values
     * and 30.
     */
    public final float $progress;
    public final ScrollState $playerState;
    /**
     * Accent color handed to the small spaced text style, the rule bar beside ordinal 3 blocks and
     * the bullet of ordinal 2 blocks.
     */
    public final long $state;

    public MarkedPageContent(BlockLocator locator, ScrollState progressState, PlayerStateHolder items, PageModel page, Function1 onItemLongClick, Function1 onBlockAction, Function0 onRetry, float progress, long state) {
        this.$highlightColor = locator;
        this.$playerState = progressState;
        this.$items = items;
        this.$onItemClick = page;
        this.$onItemLongClick = onItemLongClick;
        this.$onBlockAction = onBlockAction;
        this.$onRetry = onRetry;
        this.$progress = progress;
        this.$state = state;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller's flags carry no answer about the scope, the composer is asked whether
        // the scope changed, and the answer is folded into changed.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // When the flags permit it and the composer is skipping, the whole body is skipped and the
        // previous output is kept.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(558975112, changed, -1, "com.example.reader.ui.screens.library.MarkedPage.<anonymous> (MarkedPage.kt:194)");
            }
            // The side value centers a 520-wide column. With maxWidth 800, the free width is 280
            // and each side gets 140. Below 576, half the free width falls under 28, so maxOf
            // returns 28.
            float freeWidth = compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope) - 520;
            float two = 2;
            Float horizontalPadding = (Float) UiUtilsKt.maxOf(freeWidth / two, (float) 28);
            Modifier.Companion base = Modifier.Companion;
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The callback is remembered so the same instance survives recomposition, and it is
            // rebuilt only when the locator instance changes. Index 0 writes previousLayout.
            composer.startReplaceGroup(-2095373766);
            BlockLocator locator = this.$highlightColor;
            boolean changedInstance = composer.changedInstance(locator);
            Object viewportCallback = composer.rememberedValue();
            if (changedInstance || viewportCallback == Composer.Companion.getEmpty()) {
                viewportCallback = new LayoutCallbackSetter(locator, 0);
                composer.updateRememberedValue(viewportCallback);
            }
            Function1 onViewportPositioned = (Function1) viewportCallback;
            composer.endReplaceGroup();
            // The first callback is applied before verticalScroll and the second after it, so they
            // receive coordinates on either side of the scroll offset.
            Modifier scrolled = ScreenComposables.verticalScroll(androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(fillMaxSize, onViewportPositioned), this.$playerState, 14);
            // Same remember pattern as above, with index 1, so this callback writes currentLayout.
            composer.startReplaceGroup(-2095371079);
            boolean changedInstance1 = composer.changedInstance(locator);
            Object contentCallback = composer.rememberedValue();
            if (changedInstance1 || contentCallback == Composer.Companion.getEmpty()) {
                contentCallback = new LayoutCallbackSetter(locator, 1);
                composer.updateRememberedValue(contentCallback);
            }
            Function1 onContentPositioned = (Function1) contentCallback;
            composer.endReplaceGroup();
            Modifier positioned = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(scrolled, onContentPositioned);
            PlayerStateHolder items = this.$items;
            Modifier gestures;
            // Pointer handlers are only installed when a player is available
            if (items != null) {
                BlockLocator blockLocator = this.$highlightColor;
                PageModel page = this.$onItemClick;
                Function1 onItemLongClick = this.$onItemLongClick;
                ScrollState progressState = this.$playerState;
                // Both pointerInput modifiers are keyed on page and receive the same locator. The
                // first also gets items, onItemLongClick and the scroll state; the second gets
                // onBlockAction and onRetry.
                Modifier withLoad = SuspendingPointerInputFilterKt.pointerInput(base, page, new LoadPagesCoroutine(blockLocator, page, items, onItemLongClick, progressState, null));
                Function0 onRetry = this.$onRetry;
                Function1 onBlockAction = this.$onBlockAction;
                gestures = SuspendingPointerInputFilterKt.pointerInput(withLoad, page, new RefreshPagesCoroutine(blockLocator, page, onBlockAction, onRetry, null));
            } else {
                gestures = base;
            }
            // The gesture modifiers follow the positioning and scroll modifiers in the chain, so
            // they belong to the scrolled content.
            Modifier combined = positioned.then(gestures);
            float bottomPadding = this.$progress;
            float sidePadding = horizontalPadding.floatValue();
            // sidePadding fills the first and third slots, so both sides always get the same
            // value; 30 and $progress fill the other two.
            Modifier padded = androidx.compose.foundation.layout.a_2.o(combined, sidePadding, 30, sidePadding, bottomPadding);
            // The outer column stacks blocks from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 factory = ComposeNodes.Constructor;
            // The column node is created while inserting and reused otherwise. Its measure policy,
            // locals, key hash and modifier are then written into it, and the matching endNode
            // comes after the trailing ornament.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, columnPolicy, ComposeNodes.SetMeasurePolicy);
            Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeNodes.SetCompositionLocals);
            Function2 setHash = ComposeNodes.SetCompositeKeyHash;
            // The key hash is rewritten only on first insertion or when it differs from the
            // remembered value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setHash);
            }
            Updater.set_impl_2(updater, materialized, ComposeNodes.SetModifier);
            // This replace group wraps the whole block loop and is closed right after the loop.
            composer.startReplaceGroup(2061771935);
            PageModel page = this.$onItemClick;
            Iterator iterator = page.blocks.iterator();
            Horizontal centerHorizontally;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // centerHorizontally is assigned on every pass, including the final pass that
                // breaks out, so it is set for the trailing ornament even when the page has no
                // blocks.
                centerHorizontally = Alignments.centerHorizontally;
                if (!hasNext) {
                    break;
                }
                PageBlock block = (PageBlock) iterator.next();
                // Dispatch on the kind's ordinal. 0 is a title column, 1 small spaced text, 2 a
                // bullet row, 3 a rule row, 4 plain body text and 5 media. Any other ordinal
                // throws through unexpectedBranch.
                int ordinal = block.kind.ordinal();
                BlockLocator blockLocator = this.$highlightColor;
                PlayerStateHolder blockItems = this.$items;
                // The locator and items fetched above are passed unchanged to every markedText
                // call below.
                if (ordinal != 0) {
                    long accentColor = this.$state;
                    if (ordinal != 1) {
                        Vertical centerVertically = Alignments.centerVertically;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        // Reached only for an ordinal above 5.
                                        throw OverlayUtilsKt.unexpectedBranch(composer, -721276065);
                                    }
                                    // A media block without media emits nothing, but its replace
                                    // group is still opened and closed, so the group structure
                                    // stays balanced.
                                    composer.startReplaceGroup(-883253435);
                                    PageMedia attachment = block.media;
                                    if (attachment != null) {
                                        PageMediaView.PageMediaView(attachment, androidx.compose.foundation.layout.a_2.p(base, 0.0F, 0.0F, 0.0F, 8, 7),
                                                composer, 48, 0);
                                    }
                                    composer.endReplaceGroup();
                                    continue;
                                }
                                composer.startReplaceGroup(-721232865);
                                // Body text uses fillMaxWidth with the base body style.
                                ScreenComposables.markedText(block, page, blockLocator, blockItems, Palette3.bodyTextStyle(),
                                        androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                                        1.0F), 0.0F, 0.0F, 0.0F, 16, 7), composer, 196608);
                                composer.endReplaceGroup();
                                continue;
                            }
                            // Block with a vertical rule on its left side
                            composer.startReplaceGroup(-721246069);
                            // The row's height is set to IntrinsicSize.Min, so the bar's
                            // fillMaxHeight resolves to the text's height instead of the column's.
                            Modifier rowModifier = androidx.compose.foundation.layout.IntrinsicKt.height(androidx.compose.foundation.layout.a_2.n(0.0F,
                                    8, 1, base), androidx.compose.foundation.layout.IntrinsicSize.Min);
                            // Children of the rule row start at the left and are centered
                            // vertically.
                            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
                            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            Function0 rowFactory = ComposeNodes.Constructor;
                            // Same node protocol as the outer column: create or reuse the node,
                            // write its policy, locals, hash and modifier, then close it with
                            // endNode.
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer rowUpdater = Updater.constructor_impl(composer);
                            Updater.set_impl_2(rowUpdater, rowPolicy, ComposeNodes.SetMeasurePolicy);
                            Updater.set_impl_2(rowUpdater, rowLocals, ComposeNodes.SetCompositionLocals);
                            Function2 rowSetHash = ComposeNodes.SetCompositeKeyHash;
                            if (rowUpdater.getInserting()
                                    || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                                Oscillator.updateCompositeKeyHash(rowHash, rowUpdater, rowHash, rowSetHash);
                            }
                            Updater.set_impl_2(rowUpdater, rowMaterialized, ComposeNodes.SetModifier);
                            // The bar is a Box given accentColor and a rectangle shape. two is the
                            // same 2 used in the side calculation.
                            BoxKt.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.c_2.s(base,
                                    two), 1.0F), accentColor, RectangleShapeKt.getRectangleShape()), composer, 0);
                            // This row's text merges the body style with the secondary text color
                            // and fontStyle(1).
                            TextStyle bodyStyle = Palette3.bodyTextStyle();
                            ScreenComposables.markedText(block, page, blockLocator, blockItems,
                                    g1.K_2.a(bodyStyle, ThemeColors.secondaryText(), 0L, null, compat.compose.FontStyles.fontStyle(1), null, null, 0L, null, null, 5, 0L,
                                    null, null, 16744438),
                                    androidx.compose.foundation.layout.a_2.p(base, 16, 0.0F, 0.0F, 0.0F, 14), composer,
                                    196608);
                            // endNode closes the row before its replace group ends, and the order
                            // must stay this way.
                            composer.endNode();
                            composer.endReplaceGroup();
                            continue;
                        }
                        // Block with a round bullet in front of it
                        composer.startReplaceGroup(-721258519);
                        // The bullet row likewise starts at the left and centers its children
                        // vertically.
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(base, 4, 0.0F, 0.0F, 10, 6);
                        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 rowFactory = ComposeNodes.Constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // The bullet row repeats the same node protocol as the rule row.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer rowUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl_2(rowUpdater, rowPolicy, ComposeNodes.SetMeasurePolicy);
                        Updater.set_impl_2(rowUpdater, rowLocals, ComposeNodes.SetCompositionLocals);
                        Function2 rowSetHash = ComposeNodes.SetCompositeKeyHash;
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                            Oscillator.updateCompositeKeyHash(rowHash, rowUpdater, rowHash, rowSetHash);
                        }
                        Updater.set_impl_2(rowUpdater, rowMaterialized, ComposeNodes.SetModifier);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // The bullet is a Box given accentColor and a circle shape. The text takes
                        // the rest of the row through weight 1 with fill set.
                        BoxKt.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.p(base,
                                0.0F, 13, 14, 0.0F, 9), 5), accentColor, RoundedCornerShapeKt.getCircleShape()), composer, 0);
                        ScreenComposables.markedText(block, page, blockLocator, blockItems,
                                g1.K_2.a(Palette3.bodyTextStyle(), 0L, 0L, null, null, null, null, 0L, null, null, 5, 0L, null, null,
                                16744447), rowScope.weight(base, 1.0F, true), composer, 0);
                        // endNode closes the bullet row before its replace group ends.
                        composer.endNode();
                        composer.endReplaceGroup();
                        continue;
                    }
                    // The style is built from the secondary color with 13 sp, medium weight, the
                    // body font and 0.18 em spacing, then combined with accentColor.
                    composer.startReplaceGroup(-721265387);
                    FontFamily bodyFont = AppFonts.body;
                    androidx.compose.ui.text.font.FontWeight medium = FontWeight.medium;
                    long labelSize = TextUnitKt.getSp(13);
                    long labelSpacing = TextUnitKt.getEm(0.18);
                    long mutedColor = ThemeColors.secondaryText();
                    ScreenComposables.markedText(block, page, blockLocator, blockItems,
                            g1.K_2.a(compat.compose.TextStyleCtor.create(mutedColor, labelSize, medium, null, bodyFont, null, labelSpacing, null, 0, 0L, null, null, 0, 0,
                            16777048), accentColor, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777214),
                            androidx.compose.foundation.layout.a_2.p(base, 0.0F, block.index > 0 ? (float) 18 : 0, 0.0F, 12, 5),
                            composer, 0);
                    composer.endReplaceGroup();
                    continue;
                }
                // Title block followed by an ornament
                composer.startReplaceGroup(-721275920);
                Modifier titleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                // A nested column centers the title and ornament horizontally. Its node opens here
                // and is closed by endNode before the replace group ends.
                MeasurePolicy titlePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                int titleHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
                Function0 titleFactory = ComposeNodes.Constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // The title column repeats the same node protocol as the rows.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(titleFactory);
                } else {
                    composer.useNode();
                }
                Composer titleUpdater = Updater.constructor_impl(composer);
                Updater.set_impl_2(titleUpdater, titlePolicy, ComposeNodes.SetMeasurePolicy);
                Updater.set_impl_2(titleUpdater, titleLocals, ComposeNodes.SetCompositionLocals);
                Function2 titleSetHash = ComposeNodes.SetCompositeKeyHash;
                if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), titleHash)) {
                    Oscillator.updateCompositeKeyHash(titleHash, titleUpdater, titleHash, titleSetHash);
                }
                Updater.set_impl_2(titleUpdater, titleMaterialized, ComposeNodes.SetModifier);
                FontFamily displayFont = AppFonts.display;
                androidx.compose.ui.text.font.FontWeight bold = FontWeight.bold;
                long titleSize = TextUnitKt.getSp(26);
                long titleLineHeight = TextUnitKt.getSp(32);
                long titleSpacing = TextUnitKt.getEm(-0.01);
                long primaryColor = ThemeColors.primaryText();
                // Title style: primary color, 26 sp bold display font, 32 sp line height and −0.01
                // em spacing.
                ScreenComposables.markedText(block, page, blockLocator, blockItems,
                        compat.compose.TextStyleCtor.create(primaryColor, titleSize, bold, null, displayFont, null, titleSpacing, null, 3, titleLineHeight, null, null, 0, 0, 16613208),
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), composer, 196608);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, 14), composer, 6);
                // The ornament sits between the two spacers and ends the title block inside its
                // column.
                LibraryScreenKt.ornament(48, 48, 1, composer, null);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, 24), composer, 6);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // This closes the loop's group. The trailing spacer and ornament are emitted inside
            // the outer column, and endNode then closes that column.
            composer.endReplaceGroup();
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, 18), composer, 6);
            // The closing ornament is aligned with centerHorizontally, the value captured during
            // the loop.
            LibraryScreenKt.ornament(40, 48, 0, composer, new HorizontalAlignElement(centerHorizontally));
            composer.endNode();
            // Ends the trace section opened at the start of the body, when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
