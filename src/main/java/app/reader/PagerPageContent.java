/*
 * Composes one page of the reader's horizontal pager. It derives the page's distance from the
 * pager position, attaches remembered graphics-layer and draw lambdas built from that distance,
 * and emits a box node holding either an audiobook page or a text page. With an audiobook, the box
 * holds a column with an optional page title and the audiobook page, wired to a seek callback.
 * Without one, MarkedPage draws a page model, reusing $bookInfo for the current index and parsing
 * Markdown for any other index. Each remembered value is keyed on the inputs it reads, so it is
 * rebuilt only when those change.
 */
package app.reader;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ArtImageKt;
import app.chart.ShapeDrawLambda;
import app.text2.NodeSetup;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.screens2.ScreenComposables;
import app.state.PlayerStateHolder;
import app.text.Oscillator;

import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibraryPage;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class PagerPageContent implements Function4 {
    public final LibraryAudiobook $audiobook;
    /**
     * Already-parsed model for the page at $curIdx; every other index parses its own.
     */
    public final PageModel $bookInfo;
    public final long $bookId;
    public final LibraryBook $book;
    public final PlayerHolder $callbacks;
    public final int $curIdx;
    public final boolean $isOpenMode;
    public final boolean $overlayVisible;
    /**
     * Read only by the audiobook branch, which forwards it to audiobookPage.
     */
    public final int $playingWordIdx;
    public final PagerState $pagerState;
    public final ReaderState $readerState;

    public PagerPageContent(
        PagerState pageIndexState,
        LibraryBook libraryBook,
        LibraryAudiobook libraryAudiobook,
        int i,
        PageModel pageModel,
        boolean z,
        boolean z2,
        ReaderState readerState,
        int i2,
        PlayerHolder playerHolder,
        long j
    ) {
        this.$pagerState = pageIndexState;
        this.$book = libraryBook;
        this.$audiobook = libraryAudiobook;
        this.$curIdx = i;
        this.$bookInfo = pageModel;
        this.$isOpenMode = z;
        this.$overlayVisible = z2;
        this.$readerState = readerState;
        this.$playingWordIdx = i2;
        this.$callbacks = playerHolder;
        this.$bookId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        int pageIndex = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-277081974, changedFlags, -1, "global.tar.greatsage.ui.screens.library.ReaderLayer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:1045)");
        }
        
        // Signed distance from the settled pager position: with current page 3 and a fraction of
        // 0.25, page 4 gets (3 - 4) + 0.25 = -0.75, while page 3 itself gets 0.25.
        float pageOffset = (this.$pagerState.getCurrentPage() - pageIndex) + this.$pagerState.getCurrentPageOffsetFraction();
        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        
        // The graphicsLayer lambda is remembered and rebuilt only when pageOffset changes, so the
        // layer modifier sees the same instance across unrelated recompositions.
        composer.startReplaceGroup(507654092);
        boolean changed = composer.changed(pageOffset);
        Object it = composer.rememberedValue();
        
        if (changed || it == Composer.Companion.getEmpty()) {
            it = new ShapeDrawLambda(18, pageOffset);
            composer.updateRememberedValue(it);
        }
        final Function1 scaleChange = (Function1) it;
        composer.endReplaceGroup();

        Modifier scaledModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(fillModifier, scaleChange);

        // A second remembered lambda, for drawWithContent, is keyed on the same pageOffset but
        // kept in its own group so the two slots never mix.
        composer.startReplaceGroup(507659550);
        boolean changedAfter = composer.changed(pageOffset);
        Object nextIt = composer.rememberedValue();
        
        if (changedAfter || nextIt == Composer.Companion.getEmpty()) {
            nextIt = new ShapeDrawLambda(19, pageOffset);
            composer.updateRememberedValue(nextIt);
        }
        final Function1 alphaChange = (Function1) nextIt;
        composer.endReplaceGroup();

        Modifier alphaModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(scaledModifier, alphaChange);

        Modifier inset = PixelBuffer.inset(48, 0, composer, alphaModifier);
        MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);

        // Emits the outer box node by hand: on first insertion the node is created from the
        // factory, otherwise the existing node is reused, and then its measure policy, local map,
        // key hash and modifier are applied.
        int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap composerLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier layoutModifier = ComposedModifierKt.materializeModifier(composer, inset);

        ComposeNodes.COMPANION.getClass();
        Function0 factory = NodeSetters.create;

        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
        Updater.set_impl_2(nodeComposer, composerLocalMap, NodeSetters.setLocalMap);
        
        Function2 updateFunc = NodeSetters.setKeyHash;
        // The key hash is written only when inserting or when the remembered hash differs, which
        // avoids a rewrite on every recomposition.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), hash)) {
            Oscillator.applyKeyHash(hash, nodeComposer, hash, updateFunc);
        }

        Updater.set_impl_2(nodeComposer, layoutModifier, NodeSetters.setModifier);

        // getOrNull gives null when pageIndex is past the end of the book's pages, and the title
        // and body code below falls back for that case.
        LibraryPage currentPageData = (LibraryPage) CollectionsKt.getOrNull(this.$book.getPages(), pageIndex);

        if (this.$audiobook != null) {
            composer.startReplaceGroup(2010050806);
            // The column is built on the plain fill modifier, not the offset-driven one, so the
            // page transition lambdas apply only to the outer box.
            Modifier clickableModifier = ScreenComposables.clickable(fillModifier, ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
            
            float padding = 28;
            // The last value grows with navBarPadding and the current navBarInset on top of a base
            // of 170.
            Modifier innerColumn = androidx.compose.foundation.layout.a_2.o(
                clickableModifier, 
                padding, 
                26, 
                padding, 
                (float) 170 + LibraryScreenKt.navBarPadding + LibraryScreenKt.navBarInset(composer)
            );

            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int key2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, innerColumn);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Uses the same node factory as the outer box; this node is closed by the endNode
            // after audiobookPage, before the outer box's own endNode.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();

            Composer c2 = NodeSetup.initNode(composer, columnPolicy, NodeSetters.setMeasurePolicy, localMap2, NodeSetters.setLocalMap);
            if (c2.getInserting() || !Intrinsics.areEqual(c2.rememberedValue(), key2)) {
                Oscillator.applyKeyHash(key2, c2, key2, updateFunc);
            }
            Updater.set_impl_2(c2, columnModifier, NodeSetters.setModifier);

            composer.startReplaceGroup(1931440671);
            String pageTitle = currentPageData != null ? currentPageData.getTitle() : null;
            // A null or blank page title shows no title row at all.
            if (pageTitle != null && !StringsKt.isBlank(pageTitle)) {
                String shownTitle = currentPageData != null ? currentPageData.getTitle() : null;
                LibraryScreenKt.pageTitle(composer, 0, shownTitle == null ? "" : shownTitle);
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(1931445919);
            PlayerHolder callbacks = this.$callbacks; 
            // The seek handler is rebuilt only when the $callbacks instance changes.
            boolean changedCtx = composer.changedInstance(callbacks);
            Object seekIt = composer.rememberedValue();
            if (changedCtx || seekIt == Composer.Companion.getEmpty()) {
                seekIt = new SeekHandler(callbacks, 1);
                composer.updateRememberedValue(seekIt);
            }
            Function1 seekCallback = (Function1) seekIt;
            composer.endReplaceGroup();

            // Forwards only the flag bits under mask 112, the same bits that the text branch tests
            // for pageIndex.
            ArtImageKt.audiobookPage(this.$audiobook, pageIndex, this.$playingWordIdx, seekCallback, composer, (changedFlags & 112));
            
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2010678308);
            
            composer.startReplaceGroup(-489328080);
            PageModel currentBookInfo = this.$bookInfo;
            
            // The current index reuses $bookInfo; every other index parses its own model here.
            if (pageIndex != this.$curIdx) {
                String bookSlug = this.$book.getSlug();
                composer.startReplaceGroup(-489327057);
                
                // The single bars keep the slug and open-mode checks running on every pass, so the
                // composer reads its change slots in a stable order. For pageIndex, flags where
                // (flags & 112) ^ 48 is above 32 ask the composer; otherwise (flags & 48) == 32
                // means the caller already reported a change. For example, 32 gives 16, so the
                // composer is not asked and the second test is true.
                boolean stateChanged = composer.changed(bookSlug) | ((((changedFlags & 112) ^ 48) > 32 && composer.changed(pageIndex)) || (changedFlags & 48) == 32) | composer.changed(this.$isOpenMode);
                Object parsedIt = composer.rememberedValue();
                if (stateChanged || parsedIt == Composer.Companion.getEmpty()) {
                    String pTitle = currentPageData != null ? currentPageData.getTitle() : null;
                    String bTitle = this.$book.getTitle();
                    Intrinsics.checkNotNullParameter(bTitle, "bookTitle");
                    
                    // A blank page title falls back to the book title on the first page only.
                    String finalTitle;
                    if (pTitle != null && !StringsKt.isBlank(pTitle)) {
                        finalTitle = pTitle;
                    } else {
                        // For example, a blank title on page 0 shows the book title, while on page
                        // 2 no title is passed.
                        finalTitle = pageIndex == 0 ? bTitle : null;
                    }

                    String pBody = currentPageData != null ? currentPageData.getBody() : null;
                    // A missing page or body parses as an empty string, and $bookId is passed
                    // alongside it.
                    parsedIt = ScreenComposables.parseMarkdown(finalTitle, this.$bookId, pBody != null ? pBody : "");
                    composer.updateRememberedValue(parsedIt);
                }
                currentBookInfo = (PageModel) parsedIt;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            // Only the current page gets the index state, and only while the overlay is visible;
            // every other page receives null.
            PlayerStateHolder stateToUse = (pageIndex == this.$curIdx && this.$overlayVisible) ? this.$readerState.getIndexState() : null;

            composer.startReplaceGroup(-489314721);
            // Immersive mode uses a flat 28; otherwise the padding is 110 plus the nav bar padding
            // and inset, read inside this group.
            float topPadding = this.$readerState.isImmersive() 
                ? 28f 
                : (110f + LibraryScreenKt.navBarPadding + LibraryScreenKt.navBarInset(composer));
            composer.endReplaceGroup();

            composer.startReplaceGroup(-489311438);
            // The previous, next and close handlers are each remembered per ReaderState instance
            // and rebuilt when that instance changes.
            boolean prevChanged = composer.changedInstance(this.$readerState);
            Object prevAction = composer.rememberedValue();
            if (prevChanged || prevAction == Composer.Companion.getEmpty()) {
                prevAction = new ReaderEventHandler(this.$readerState, 1);
                composer.updateRememberedValue(prevAction);
            }
            Function1 onPrevClick = (Function1) prevAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-489309451);
            boolean nextChanged = composer.changedInstance(this.$readerState);
            Object nextAction = composer.rememberedValue();
            if (nextChanged || nextAction == Composer.Companion.getEmpty()) {
                nextAction = new ReaderEventHandler(this.$readerState, 2);
                composer.updateRememberedValue(nextAction);
            }
            Function1 onNextClick = (Function1) nextAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-489307366);
            boolean closeChanged = composer.changedInstance(this.$readerState);
            Object closeAction = composer.rememberedValue();
            if (closeChanged || closeAction == Composer.Companion.getEmpty()) {
                closeAction = new ReaderAction(this.$readerState, 2);
                composer.updateRememberedValue(closeAction);
            }
            Function0 onCloseClick = (Function0) closeAction;
            composer.endReplaceGroup();

            // The previous, next and close handlers follow the top padding in that order, and
            // MarkedPage gets 0 for its changed flags.
            ScreenComposables.MarkedPage(currentBookInfo, stateToUse, topPadding, onPrevClick, onNextClick, onCloseClick, composer, 0);
            composer.endReplaceGroup();
        }

        // Closes the outer box node opened before the branch, which both branches share.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
