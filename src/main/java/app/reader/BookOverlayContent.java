/*
 * Builds, during composition, the content shown inside an animated-visibility scope for one
 * library book. It emits a scrollable glass panel holding a handle bar, the cover, title, optional
 * author, an ornament, the summary, a three-cell stats row, a read button, an audio button and a
 * flashcards row. The constructor captures the book, an optional assignment and audiobook, three
 * counts or flags and three callbacks, and invoke only reads them. The read button passes
 * readGoesTo as its click action, while the audio button uses a remembered lambda built from the
 * audiobook, handle and audioAction. Labels, colours and the enabled state come from comparing
 * slugs and from the audiobook's status string.
 */
package app.reader;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import app.math.UiUtilsKt;
import app.motion.Easing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.scene3.GlassDrawing;
import app.ui.screens2.ScreenComposables;
import app.shapes.DpConverter;
import app.text2.Strings;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.components3.Icons;
import app.ui.components3.TimeUtils;
import app.ui.screens.ActionLambda;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements a three-argument function so it can be passed where a composable content lambda over
 * an animated-visibility scope is expected; every input is fixed at construction.
 */
public final class BookOverlayContent implements Function3 {
    public final LibraryBook book;
    /**
     * Holds the constructor's assignment argument and may be null; invoke compares its slug with
     * the book's to decide whether the read button offers today's reading.
     */
    public final LibraryAssignment current;
    public final Function0 readGoesTo;
    /**
     * May be null or belong to a different book; invoke ignores it unless its slug equals the
     * book's.
     */
    public final LibraryAudiobook audiobook;
    public final Function0 handle;
    public final Function0 audioAction;
    /**
     * Shown as the Pages stat and doubled to estimate the Sitting time.
     */
    public final int pageCount;
    /**
     * When true, the Read stat shows "all", and the read button says "Read again" unless the book
     * is today's assignment.
     */
    public final boolean finished;
    public final int readCount;

    /**
     * Stores the arguments as given; assignment and audiobook may be null because invoke checks
     * both before using them.
     */
    public BookOverlayContent(LibraryBook book, LibraryAssignment assignment, Function0 readGoesTo, LibraryAudiobook audiobook,
            Function0 handle, Function0 audioAction, int pageCount, boolean finished, int readCount) {
        this.book = book;
        current = assignment;
        this.readGoesTo = readGoesTo;
        this.audiobook = audiobook;
        this.handle = handle;
        this.audioAction = audioAction;
        this.pageCount = pageCount;
        this.finished = finished;
        this.readCount = readCount;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // The receiver scope must be non-null; a null scope throws before anything is emitted.
        Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        // Trace events bracket the whole body, and the matching end call sits just before the
        // return.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(510466433, intValue, -1,
                    "global.tar.greatsage.ui.screens.library.BookOverlay.<anonymous>.<anonymous> (LibraryScreen.kt:748)");
        }
        Modifier.Companion base = Modifier.Companion;
        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
        // One value, 28, is used for both dimensions of the corner size, and the same size is
        // passed to the glass call and to the black, 60% alpha call wrapped around it.
        float sheetCorner = 28;
        Modifier sheet = androidx.compose.foundation.a_2.b(GlassDrawing.worldGlass(fullWidth, DpConverter.dpSize(sheetCorner, sheetCorner), null, 0.0F,
                0.0F, composer, 6, 30), Color2.withAlpha(Color2.black, 0.6F), DpConverter.dpSize(sheetCorner, sheetCorner));
        Unit unit = Unit.INSTANCE;
        // The pointer block is created only on first composition and then kept in the slot table;
        // because pointerInput is keyed on Unit, the handler is never restarted on recomposition.
        composer.startReplaceGroup(122222291);
        Object pointerBlock = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (pointerBlock == companion.getEmpty()) {
            pointerBlock = new PointerInputBlock(2, null);
            composer.updateRememberedValue(pointerBlock);
        }
        Function2 pointerHandler = (Function2) pointerBlock;
        composer.endReplaceGroup();
        Modifier content = LibraryScreenKt.aboveNav(1, composer, ScreenComposables.verticalScroll(
                SuspendingPointerInputFilterKt.pointerInput(sheet, unit, pointerHandler), ScreenComposables.rememberScrollState(0, 0, 1, composer), 14), false);
        // Side padding is 24, top 12 and bottom 20; topPadding and bottomPadding are reused later
        // in the stats row modifier and as the gap after the summary.
        float horizontalPadding = 24;
        float topPadding = 12;
        float bottomPadding = 20;
        Modifier padded = androidx.compose.foundation.layout.a_2.o(content, horizontalPadding, topPadding, horizontalPadding, bottomPadding);
        Horizontal columnAlignment = Alignments.columnAlignment;
        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, columnAlignment, composer, 48);
        // Starts the node emit sequence that is repeated for each layout in this method: read the
        // key hash and locals, materialize the modifier, then create or reuse the node and apply
        // measure policy, locals, key hash and modifier.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
        ComposeUiNode.Companion.getClass();
        Function0 factory = NodeSetters.nodeConstructor;
        // Nodes cannot be attached without an applier, so invalidApplier throws here instead of
        // emitting into nothing.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is built with the factory only while inserting; on recomposition the existing
        // node is reused and only the setters run.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl(composer);
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        Updater.set_impl(columnUpdater, columnPolicy, setMeasurePolicy);
        Function2 setLocals = NodeSetters.setLocals;
        Updater.set_impl(columnUpdater, currentCompositionLocalMap, setLocals);
        Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
        // The key hash is written only on insert or when it differs from the remembered value,
        // which avoids needless node updates.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
            Oscillator.initCompositeKey(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = NodeSetters.setModifier;
        Updater.set_impl(columnUpdater, columnModifier, setModifier);
        // 40 serves as the handle width here and later as the height of both stat separators.
        float dividerLength = 40;
        Modifier handleWidth = androidx.compose.foundation.layout.c_2.s(base, dividerLength);
        float smallGap = 4;
        Modifier handleSize = androidx.compose.foundation.layout.c_2.h(handleWidth, smallGap);
        ThemeColors.INSTANCE.getClass();
        Divider.horizontalDivider(androidx.compose.foundation.a_2.b(handleSize, ThemeColors.getWarningColor(), DpConverter.dp(99)), composer, 0);
        float coverGap = 22;
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, coverGap), composer, 6);
        LibraryBook book = this.book;
        // The cover sits between two equal spacers of 22.
        LibraryCoverKt.BookObject(book, 150, null, false, composer, 48, 12);
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, coverGap), composer, 6);
        String title = book.getTitle();
        FontFamily titleFamily = AppFonts.titleFamily;
        FontWeight emphasized = FontWeight.Companion.getSemiBold();
        long titleSize = TextUnitKt.getSp(28);
        long titleLineHeight = TextUnitKt.getSp(32);
        long titleSpacing = TextUnitKt.getEm(-0.015);
        TextComposable.text(title, null, ThemeColors.getErrorColor(), titleSize, null, emphasized, titleFamily, titleSpacing, null,
                r1.i_2.a(3), titleLineHeight, 0, false, 0, 0, null, null, composer, 1772544, 6, 129298);
        // The replace group wraps the optional author, so its appearing or disappearing does not
        // shift the slots of everything composed after it.
        composer.startReplaceGroup(1706624697);
        // An author that is empty or only whitespace gets neither the small spacer nor the text.
        if (!StringsKt.isBlank(book.getAuthor())) {
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, smallGap), composer, 6);
            String author = book.getAuthor();
            FontFamily bodyFamily = AppFonts.bodyFamily;
            long authorSize = TextUnitKt.getSp(16);
            TextComposable.text(author, null, ThemeColors.getSuccessColor(), authorSize, compat.compose.FontStyles.fontStyle(1), null, bodyFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130978);
        }
        composer.endReplaceGroup();
        float sectionGap = 16;
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, sectionGap), composer, 6);
        LibraryScreenKt.ornament(0.0F, 0, 3, composer, null);
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, sectionGap), composer, 6);
        String summary = book.getSummary();
        FontFamily bodyFamily = AppFonts.bodyFamily;
        long summarySize = TextUnitKt.getSp(17);
        long summaryLineHeight = TextUnitKt.getSp(27);
        TextComposable.text(summary, null, ThemeColors.getErrorColor(), summarySize, null, null, bodyFamily, 0L, null, r1.i_2.a(3),
                summaryLineHeight, 0, false, 0, 0, null, null, composer, 1575936, 6, 129458);
        // Reuses bottomPadding, 20, as the gap between the summary and the stats row.
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, bottomPadding), composer, 6);
        Modifier statsWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
        float hairline = 1;
        Modifier statsModifier = androidx.compose.foundation.layout.a_2.n(0.0F, topPadding, 1,
                ComposeHelpers.borderWithColor(statsWidth, hairline, ThemeColors.getWarningColor(), DpConverter.dp(14)));
        // The stats row holds three equal-weight cells separated by dividers that are 1 wide and
        // 40 high.
        MeasurePolicy statsPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.rowAlignment, composer, 0);
        int statsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
        Modifier statsNodeModifier = ComposedModifierKt.materializeModifier(composer, statsModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer statsUpdater = Easing.applyNodeDefaults(composer, statsPolicy, setMeasurePolicy, statsLocals, setLocals);
        if (statsUpdater.getInserting() || !Intrinsics.areEqual(statsUpdater.rememberedValue(), statsKeyHash)) {
            Oscillator.initCompositeKey(statsKeyHash, statsUpdater, statsKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl(statsUpdater, statsNodeModifier, setModifier);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        int pageCount = this.pageCount;
        // Weight 1 with fill true gives each of the three cells an equal share of the width left
        // after the two separators.
        LibraryScreenKt.showColophon("Pages", String.valueOf(pageCount), rowScope.weight(base, 1.0F, true), composer, 6);
        Modifier separator = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(base, hairline), dividerLength);
        long separatorColor = ThemeColors.getWarningColor();
        androidx.compose.ui.graphics.Shape rectangle = ColorFactory.defaultBrush;
        Divider.horizontalDivider(androidx.compose.foundation.a_2.b(separator, separatorColor, rectangle), composer, 0);
        boolean finished = this.finished;
        int readCount = this.readCount;
        // The finished flag takes priority over the count: finished with readCount 5 still shows
        // "all", and not finished with 0 shows "0".
        LibraryScreenKt.showColophon("Read", finished ? "all" : String.valueOf(readCount), rowScope.weight(base, 1.0F, true), composer, 6);
        Divider.horizontalDivider(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(base,
                hairline), dividerLength), ThemeColors.getWarningColor(), rectangle), composer, 0);
        // Estimates two minutes per page with a floor of 2: 0 pages gives 0, which is raised to 2
        // and shown with the suffix m, and 15 pages gives 30.
        int sittingMinutes = pageCount * 2;
        LibraryScreenKt.showColophon("Sitting", Easing.formatWithSuffix(sittingMinutes < 2 ? 2 : sittingMinutes, "m"), rowScope.weight(base, 1.0F, true),
                composer, 6);
        // Closes the stats row, so the buttons that follow are emitted into the column again.
        composer.endNode();
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, 18), composer, 6);
        LibraryAssignment assignment = current;
        // True when the assignment's slug equals the book's; with no assignment, the book's slug
        // is compared with null.
        boolean isToday = Intrinsics.areEqual(assignment != null ? assignment.getSlug() : null, book.getSlug());
        Modifier buttonSize = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 54);
        float pill = 999;
        // Clips to 999 dp corners, which rounds the 54-high button into a pill, and passes
        // readGoesTo as the click action.
        Modifier readButton = TimeUtils.clickableModifier(androidx.compose.foundation.a_2.b(ClipKt.clip(buttonSize, DpConverter.dp(pill)),
                ThemeColors.getErrorColor(), rectangle), false, 0.0F, readGoesTo, 7);
        HorizontalOrVertical center = Arrangements.center;
        Vertical buttonRowAlignment = Alignments.buttonRowAlignment;
        MeasurePolicy readPolicy = RowLayout.measurePolicy(center, buttonRowAlignment, composer, 54);
        int readKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap readLocals = composer.getCurrentCompositionLocalMap();
        Modifier readNodeModifier = ComposedModifierKt.materializeModifier(composer, readButton);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer readUpdater = Easing.applyNodeDefaults(composer, readPolicy, setMeasurePolicy, readLocals, setLocals);
        if (readUpdater.getInserting() || !Intrinsics.areEqual(readUpdater.rememberedValue(), readKeyHash)) {
            Oscillator.initCompositeKey(readKeyHash, readUpdater, readKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl(readUpdater, readNodeModifier, setModifier);
        // Labels are chosen in priority order: today's assignment, then finished, then any
        // progress, then the default. For example, a book that is not today's and not finished,
        // with readCount 3, gives "Continue reading".
        String readLabel = isToday ? "Begin today's reading" : finished ? "Read again" : readCount > 0 ? "Continue reading" : "Open the book";
        long labelSize = TextUnitKt.getSp(17);
        TextComposable.text(readLabel, null, ThemeColors.getTextSecondaryColor(), labelSize, null, emphasized, bodyFamily, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1772544, 0, 130962);
        composer.endNode();
        float buttonGap = 10;
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(base, buttonGap), composer, 6);
        LibraryAudiobook audiobook = this.audiobook;
        // An audiobook for another book is dropped, so all the code below treats it as absent.
        if (audiobook == null || !Intrinsics.areEqual(audiobook.getSlug(), book.getSlug())) {
            audiobook = null;
        }
        String status;
        if (audiobook != null) {
            status = audiobook.getStatus();
        } else {
            status = null;
        }
        // switch on the audiobook status, compiled to string hash codes
        String audioLabel;
        // Each branch compares the hash first and then confirms with equals, so any other status,
        // or a matching hash with different text, falls back to "Have it read aloud".
        if (status != null) {
            int hashCode = status.hashCode();
            if (hashCode != -1281977283) {
                if (hashCode != 108386723) {
                    if (hashCode == 305703154 && status.equals("generating")) {
                        // Formats the size of the audiobook's page list together with the two text
                        // pieces.
                        audioLabel = Strings.format(audiobook.getPages().size(), "Being read aloud\u2026 ", " pages so far");
                    } else {
                        audioLabel = "Have it read aloud";
                    }
                } else if (status.equals("ready")) {
                    // Whole minutes come from integer division with a floor of 1: 150000 ms gives
                    // 2, and 30000 ms gives 0, which is raised to 1.
                    audioLabel = "Listen, " + UiUtilsKt.maxLong(audiobook.getDurationMs() / 60000, 1L) + " minutes";
                } else {
                    audioLabel = "Have it read aloud";
                }
            } else if (status.equals("failed")) {
                audioLabel = "The reading failed. Try again";
            } else {
                audioLabel = "Have it read aloud";
            }
        } else {
            audioLabel = "Have it read aloud";
        }
        // The border uses TextPrimary when the status is ready and Warning otherwise, including
        // when no audiobook matches.
        Modifier audioButton = ComposeHelpers.borderWithColor(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base,
                1.0F), 48), DpConverter.dp(pill)), hairline,
                Intrinsics.areEqual(audiobook != null ? audiobook.getStatus() : null, "ready") ? ThemeColors.getTextPrimaryColor() : ThemeColors.getWarningColor(),
                DpConverter.dp(pill));
        // Clicks are disabled only while the status is generating; no audiobook, ready, failed or
        // any other status stays clickable.
        boolean audioEnabled = !Intrinsics.areEqual(audiobook != null ? audiobook.getStatus() : null, "generating");
        // The click lambda is rebuilt only when the audiobook instance or either callback changes;
        // the bitwise | makes every changed call run, so the slot sequence is the same in every
        // composition.
        composer.startReplaceGroup(1706730957);
        boolean changedInstance = composer.changedInstance(audiobook);
        Function0 handle = this.handle;
        boolean handleChanged = changedInstance | composer.changed(handle);
        Function0 audioAction = this.audioAction;
        boolean anyChanged = handleChanged | composer.changed(audioAction);
        Object remembered = composer.rememberedValue();
        if (anyChanged || remembered == companion.getEmpty()) {
            remembered = new ActionLambda(audiobook, handle, audioAction, 27);
            composer.updateRememberedValue(remembered);
        }
        Function0 onAudio = (Function0) remembered;
        composer.endReplaceGroup();
        Modifier audioClickable = TimeUtils.clickableModifier(audioButton, audioEnabled, 0.0F, onAudio, 6);
        MeasurePolicy audioPolicy = RowLayout.measurePolicy(center, buttonRowAlignment, composer, 54);
        int audioKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap audioLocals = composer.getCurrentCompositionLocalMap();
        Modifier audioNodeModifier = ComposedModifierKt.materializeModifier(composer, audioClickable);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer audioUpdater = Easing.applyNodeDefaults(composer, audioPolicy, setMeasurePolicy, audioLocals, setLocals);
        if (audioUpdater.getInserting() || !Intrinsics.areEqual(audioUpdater.rememberedValue(), audioKeyHash)) {
            Oscillator.initCompositeKey(audioKeyHash, audioUpdater, audioKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl(audioUpdater, audioNodeModifier, setModifier);
        ImageVector audioIcon;
        // The ready state switches the icon, tint and label colour together; every other state,
        // and no audiobook, uses the read-aloud icon with the success colour.
        if (Intrinsics.areEqual(audiobook != null ? audiobook.getStatus() : null, "ready")) {
            Icons.INSTANCE.getClass();
            audioIcon = Icons.listenIcon;
        } else {
            Icons.INSTANCE.getClass();
            audioIcon = Icons.readAloudIcon;
        }
        long iconTint = Intrinsics.areEqual(audiobook != null ? audiobook.getStatus() : null, "ready") ? ThemeColors.getTextPrimaryColor()
                : ThemeColors.getSuccessColor();
        ButtonHelper.icon(audioIcon, null, androidx.compose.foundation.layout.c_2.o(base, sectionGap), iconTint, composer, 432, 0);
        // The returned value is used as the label's text size.
        long audioTextSize = OverlayUtilsKt.spacerWithUnits(base, 8, composer, 6, 15);
        TextComposable.text(audioLabel, null,
                Intrinsics.areEqual(audiobook != null ? audiobook.getStatus() : null, "ready") ? ThemeColors.getErrorColor() : ThemeColors.getSuccessColor(),
                audioTextSize, compat.compose.FontStyles.fontStyle(1), null, bodyFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0,
                130978);
        OverlayUtilsKt.endRowWithSpacer(composer, base, buttonGap, composer, 6);
        // The flashcards row is emitted after the audio button.
        LibraryScreenKt.showFlashcardsRow(book, composer, 0);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Returns Unit as the function's result.
        return unit;
    }
}
