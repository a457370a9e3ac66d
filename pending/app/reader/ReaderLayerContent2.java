/*
 * Builds the reader screen's content as a Function2 that Compose calls with a Composer and change
 * flags. The constructor only captures the book, pager, audiobook, playback holder, shared session
 * and voice state, callbacks and layout flags. invoke then emits one full-size box. The box holds
 * a column with the top row, the progress ribbon, the pager and a recording block, followed by
 * overlays aligned to the bottom: the audio panel, a status notice, a gradient scrim, the bottom
 * row and an animated prompt. Each click handler is remembered under the instances it captures, so
 * it is rebuilt only when one of them changes. Every startReusableNode is closed by a matching
 * endNode, and every startReplaceGroup by an endReplaceGroup, in strict nesting order.
 */
package app.reader;

import app.ui.screens3.ScreenComposable;
import app.ui.screens3.ComposeLambda;
import app.ui.screens3.ActionLambda2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.LibraryViewModel;
import app.dashboard.LibraryUiState;

import app.chart.ArtImageKt;
import app.island.TaggedAction;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.PartnerPanelContent;
import app.ui.components3.Icons;
import app.ui.evolution.EvoCanvasDrawer;

import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the reader layer: the title bar, the pager of book pages, the voice panel,
 * the audio panel, recording notices and the bottom row.
 */
public final class ReaderLayerContent2 implements Function2 {
    /**
     * Its title is shown uppercased, and its slug is compared with the session audiobook's slug to
     * decide which status and notice apply to this reader.
     */
    public final LibraryBook book;
    /**
     * Passed both to P0.c_2.l and to each PagerPageContent; the top row shows pager.j() plus one
     * as text.
     */
    public final j0.d_2 pager;
    /**
     * The bottom panel needs both this and playback to be non-null, and when that holds the notice
     * sits at 150 instead of 70. A non-null value is also what lets statusMessage become the
     * notice.
     */
    public final LibraryAudiobook audiobook;
    public final PlayerHolder playback;
    /**
     * pageIndex, readerSettings and layoutMode are only forwarded to PagerPageContent.
     */
    public final int pageIndex;
    public final PageModel readerSettings;
    /**
     * Read twice: by the edge drawer and by every pager page.
     */
    public final boolean isCompact;
    public final int layoutMode;
    public final boolean isNarrow;
    /**
     * Controls the animated control in the bottom row, and is also forwarded to the recording
     * block.
     */
    public final boolean showVoiceControls;
    /**
     * isPaused and startTime go unchanged to ArtImageKt.artImage inside the bottom panel.
     */
    public final boolean isPaused;
    public final long startTime;
    public final Function0 onPlay;
    /**
     * Captured by three lambdas: the recording block, the bottom-row control and the prompt.
     */
    public final Function0 onSeek;
    /**
     * Read for its phase and recording flag. While it records and showAudioControls is true, the
     * recording block shows and the scrim and bottom row are left out.
     */
    public final ReaderState sidebarState;
    /**
     * When false, the orb button is skipped and the recording block, scrim and bottom row behave
     * as if not recording.
     */
    public final boolean showAudioControls;
    /**
     * When true, the prompt is hidden and the third argument to MeasureDots is forced to true.
     */
    public final boolean isOffline;
    public final long bookId;
    /**
     * Becomes the notice text only while audiobook is non-null; otherwise the session audiobook's
     * status decides the notice.
     */
    public final String statusMessage;
    /**
     * Null puts an empty spacer in place of MeasureDots and keeps the prompt hidden.
     */
    public final Long resumeTime;
    public final LibraryViewModel bookActions;
    /**
     * Shared state read during composition: its audiobook, audio mode, page counts, done flag and
     * prompt visibility.
     */
    public final LibraryUiState sessionState;
    public final int pageCount;
    /**
     * Its value is read during composition and cast to Number, so any other value type throws
     * ClassCastException.
     */
    public final State progress;
    public final String subtitle;
    public final Function0 onNavigate;
    public final Function2 content;

    /**
     * Parameter order differs from the field order. Several same-typed parameters sit next to each
     * other, such as isNarrow and showVoiceControls, or startTime and isPaused, so a swapped
     * argument still compiles; callers must follow this order exactly.
     */
    public ReaderLayerContent2(long bookId, boolean isCompact, LibraryAudiobook audiobook, PlayerHolder playback,
            LibraryUiState sessionState, String statusMessage, ReaderState sidebarState, boolean showAudioControls,
            Long resumeTime, boolean isOffline, j0.d_2 pager, LibraryViewModel bookActions, LibraryBook book,
            int pageCount, State progress, int pageIndex, PageModel readerSettings, int layoutMode, Function0 onPlay,
            boolean isNarrow, boolean showVoiceControls, Function0 onSeek, long startTime, boolean isPaused,
            String subtitle, Function0 onNavigate, Function2 content) {
        this.bookId = bookId;
        this.isCompact = isCompact;
        this.audiobook = audiobook;
        this.playback = playback;
        this.sessionState = sessionState;
        this.statusMessage = statusMessage;
        this.sidebarState = sidebarState;
        this.showAudioControls = showAudioControls;
        this.resumeTime = resumeTime;
        this.isOffline = isOffline;
        this.pager = pager;
        this.bookActions = bookActions;
        this.book = book;
        this.pageCount = pageCount;
        this.progress = progress;
        this.pageIndex = pageIndex;
        this.readerSettings = readerSettings;
        this.layoutMode = layoutMode;
        this.onPlay = onPlay;
        this.isNarrow = isNarrow;
        this.showVoiceControls = showVoiceControls;
        this.onSeek = onSeek;
        this.startTime = startTime;
        this.isPaused = isPaused;
        this.subtitle = subtitle;
        this.onNavigate = onNavigate;
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int intValue = ((Number) $changed).intValue();
        Unit unit = Unit.INSTANCE;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // body is skipped and the previous output stays in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1585046292, intValue, -1, "global.tar.greatsage.ui.screens.library.ReaderLayer.<anonymous> (LibraryScreen.kt:977)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            // This full-size modifier is used again later as the base of the column, so the column
            // does not carry the background, pointer input or edge drawing.
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.Modifier background = ReaderBackground.surface(6, 1, composer, fillMaxSize);
            composer.startReplaceGroup(-60931781);
            // Remembered without keys: the pointer block is created on the first composition and
            // reused on every later one.
            Object result = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (result == companion.getEmpty()) {
                result = new PointerInputBlock(2, null);
                composer.updateRememberedValue(result);
            }
            Function2 pointerBlock = (Function2) result;
            composer.endReplaceGroup();
            // Keyed on Unit, so recomposition never restarts the pointer block.
            androidx.compose.ui.Modifier withPointerInput = SuspendingPointerInputFilterKt.pointerInput(background, unit, pointerBlock);
            long edgeBookId = bookId;
            boolean edgeCompact = isCompact;
            // Draws the book edges behind the reader
            androidx.compose.ui.Modifier maybeDecorate = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(withPointerInput, new EvoCanvasDrawer(2, edgeBookId, edgeCompact));
            androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(topStart, false);
            // Same node sequence as each later layout node: read the key hash and locals, create
            // the node when inserting or reuse it otherwise, then set the measure policy, locals,
            // key hash and modifier.
            int key = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier forCompositeKey = z0.a_2.d(composer, maybeDecorate);
            kotlin.jvm.functions.Function0 node_CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
            // Aborts through invalidApplier when no applier is attached, before any node is
            // touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Composer composer3 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 set_measure_policy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composer3, boxPolicy, set_measure_policy);
            kotlin.jvm.functions.Function2 set_locals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composer3, compositionLocalMap, set_locals);
            kotlin.jvm.functions.Function2 set_key = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids redundant writes on recomposition.
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(key))) {
                L0.L_2.u(key, composer3, key, set_key);
            }
            kotlin.jvm.functions.Function2 set_modifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composer3, forCompositeKey, set_modifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            // Starts from the plain full-size modifier and adds status-bar padding, so the column
            // fills the box below the status bar.
            androidx.compose.ui.Modifier wrapContent = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(fillMaxSize);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier forCompositeKey2 = z0.a_2.d(composer, wrapContent);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Replaces the separate policy and locals updates used for the outer box; the key hash
            // and modifier are still set right after.
            Composer composer4 = app.text2.Strings.setUpNode(composer, columnPolicy, set_measure_policy, compositionLocalMap2, set_locals);
            if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(columnKey))) {
                L0.L_2.u(columnKey, composer4, columnKey, set_key);
            }
            Updater.set_impl_2(composer4, forCompositeKey2, set_modifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float innerPadding = 14;
            float sidePadding = 22;
            androidx.compose.ui.Modifier paddingLtrb = androidx.compose.foundation.layout.a_2.o(fillWidth, innerPadding, 6, sidePadding, 8);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(arrangementStart, centerVertically, composer, 48);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier forCompositeKey3 = z0.a_2.d(composer, paddingLtrb);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Composer composer5 = app.text2.Strings.setUpNode(composer, rowMeasurePolicy, set_measure_policy, compositionLocalMap3, set_locals);
            if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(rowKey))) {
                L0.L_2.u(rowKey, composer5, rowKey, set_key);
            }
            Updater.set_impl_2(composer5, forCompositeKey3, set_modifier);
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.graphics.vector.ImageVector icons_chevronDownIcon = Icons.chevronDownIcon;
            composer.startReplaceGroup(507571194);
            // The close action captures bookActions and is rebuilt only when that instance
            // changes.
            LibraryViewModel libraryViewModel = bookActions;
            boolean changedActions = composer.changedInstance(libraryViewModel);
            Object result3 = composer.rememberedValue();
            if (changedActions || result3 == companion.getEmpty()) {
                result3 = new NoticeAction(libraryViewModel, 2);
                composer.updateRememberedValue(result3);
            }
            Function0 function0 = (Function0) result3;
            composer.endReplaceGroup();
            LibraryScreenKt.paperGlyph(icons_chevronDownIcon, "Close book", function0, composer, 54);
            float gap = 12;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, gap), composer, 6);
            LibraryBook book = this.book;
            // Locale.ROOT keeps the uppercasing the same on every device locale, for example with
            // Turkish dotted and dotless i.
            String upperCase = book.getTitle().toUpperCase(Locale.ROOT);
            androidx.compose.ui.text.font.FontFamily titleFont = AppFonts.TITLE_FONT;
            long sp = TextUnitKt.getSp(11);
            long em = TextUnitKt.getEm(0.22);
            long successColor = ThemeColors.getSuccessColor();
            u3_2.b(upperCase, rowScope.a(modifierCompanion, 1.0F, true), successColor, sp, null, null, titleFont, em, null, r1.i_2.a(3), 0L, 2, false, 1, 0, null, null, composer, 14158848, 3120, 120112);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, gap), composer, 6);
            LibraryUiState libraryUiState = sessionState;
            // Only the audiobook of the open book counts
            LibraryAudiobook libraryAudiobook = libraryUiState.audiobook;
            // Example: with the session audiobook for slug "a" and this book's slug "b", status
            // stays null. With matching slugs, status is that audiobook's getStatus().
            String status;
            if (libraryAudiobook != null) {
                if (!Intrinsics.areEqual(libraryAudiobook.getSlug(), book.getSlug())) {
                    libraryAudiobook = null;
                }
                if (libraryAudiobook != null) {
                    status = libraryAudiobook.getStatus();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            boolean audioMode = libraryUiState.audioMode;
            composer.startReplaceGroup(507595455);
            // The three checks are combined with a non-short-circuit OR, so all three remembered
            // comparisons run on every pass, keeping the slot positions stable.
            boolean changedInstance = composer.changedInstance(libraryUiState) | composer.changedInstance(book) | composer.changedInstance(libraryViewModel);
            Object result4 = composer.rememberedValue();
            if (changedInstance || result4 == companion.getEmpty()) {
                result4 = new ActionLambda2(libraryUiState, libraryViewModel, book, 28);
                composer.updateRememberedValue(result4);
            }
            Function0 function02 = (Function0) result4;
            composer.endReplaceGroup();
            LibraryScreenKt.narrateButton(0, composer, status, function02, audioMode);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, gap), composer, 6);
            // The conditional orb button sits inside its own replace group, so switching
            // showAudioControls does not shift the slots that follow.
            composer.startReplaceGroup(507613216);
            ReaderState voiceSession = sidebarState;
            boolean audioControls = showAudioControls;
            if (audioControls) {
                // Phase and recording are read straight from the voice state on each composition
                // and passed to the orb button as values.
                ReadingState phase = voiceSession.getPhase();
                boolean recording = voiceSession.getRecording();
                composer.startReplaceGroup(507615721);
                boolean changedSession = composer.changedInstance(voiceSession);
                Object result5 = composer.rememberedValue();
                if (changedSession || result5 == companion.getEmpty()) {
                    result5 = new ReaderAction(voiceSession, 1);
                    composer.updateRememberedValue(result5);
                }
                Function0 function03 = (Function0) result5;
                composer.endReplaceGroup();
                PartnerPanelContent.PartnerOrbButton(phase, recording, function03, composer, 0);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, gap), composer, 6);
            }
            composer.endReplaceGroup();
            // This inner row has bottom vertical alignment, so the 15sp number and the 11sp total
            // share a bottom edge.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy2 = e0.p0_2.b(arrangementStart, androidx.compose.ui.Alignment.Companion.getBottom(), composer, 48);
            int key2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier forCompositeKey4 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Composer composer6 = app.text2.Strings.setUpNode(composer, rowMeasurePolicy2, set_measure_policy, compositionLocalMap4, set_locals);
            if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), Integer.valueOf(key2))) {
                L0.L_2.u(key2, composer6, key2, set_key);
            }
            Updater.set_impl_2(composer6, forCompositeKey4, set_modifier);
            j0.d_2 pager = this.pager;
            // Adds one before converting: a value of 0 from pager.j() gives "1".
            String valueOf = String.valueOf(pager.j() + 1);
            androidx.compose.ui.text.TextStyle textStyle = TextStyles.tabularLabelStyle;
            androidx.compose.ui.text.TextStyle pageStyle = g1.K_2.a(textStyle, 0L, TextUnitKt.getSp(15), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            u3_2.b(valueOf, null, ThemeColors.getErrorColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pageStyle, composer, 0, 0, 65530);
            // Example: pageCount 12 gives "/12". It is not clamped against the number shown before
            // it.
            String pageTotal = "/" + pageCount;
            androidx.compose.ui.text.TextStyle copy = g1.K_2.a(textStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            u3_2.b(pageTotal, null, ThemeColors.getSuccessColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, copy, composer, 0, 0, 65530);
            // The first endNode closes the number row and the second closes the top row; removing
            // either one shifts every later node.
            composer.endNode();
            composer.endNode();
            // Sits between the top row and the pager and receives the current float value of
            // progress.
            LibraryScreenKt.giltRibbon(((Number) progress.getValue()).floatValue(), 48, 0, composer, androidx.compose.foundation.layout.a_2.n(sidePadding, 0.0F, 2, modifierCompanion));
            // weight(1, fill) gives the pager all the column height left after the top row and
            // ribbon.
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(columnScope.weight(modifierCompanion, 1.0F, true), 1.0F);
            long pageBookId = bookId;
            LibraryAudiobook audiobook = this.audiobook;
            int pageIndex = this.pageIndex;
            PageModel readerSettings = this.readerSettings;
            boolean pageCompact = isCompact;
            int layoutMode = this.layoutMode;
            PlayerHolder playback = this.playback;
            // The page lambda is remembered under a fixed key and gets the pager plus every value
            // a page needs, including the voice state and the audio-controls flag.
            P0.c_2.l(pager, fillMaxWidth, null, null, 1, 0.0F, null, null, false, false, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-277081974, true,
                    new PagerPageContent(pager, book, audiobook, pageIndex, readerSettings, pageCompact, audioControls, voiceSession, layoutMode, playback, pageBookId), composer, 54), composer, 24576,
                    3072, 8172);
            // Example: recording true with showAudioControls false gives false, so the recording
            // block stays hidden.
            boolean recording2 = voiceSession.getRecording() && audioControls;
            androidx.compose.animation.core.Easing anim_ENTER = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
            // The enter value joins two parts built with 320 and 220 as their first arguments, and
            // the exit joins parts built with 260 and 160. Only the 320 and 260 parts get
            // fast-out-slow-in easing.
            androidx.compose.animation.EnterTransition plus = X.N_2.b(Y.f_2.s(320, 0, anim_ENTER, 2), 14).a(X.N_2.c(Y.f_2.s(220, 0, null, 6), 0.0F, 2));
            androidx.compose.animation.ExitTransition plus2 = X.N_2.h(Y.f_2.s(260, 0, anim_ENTER, 2), 14).a(X.N_2.d(Y.f_2.s(160, 0, null, 6), 2));
            Function0 onPlay = this.onPlay;
            boolean narrow = isNarrow;
            boolean voiceControls = showVoiceControls;
            Function0 onSeek = this.onSeek;
            // Hands the column scope, the recording2 flag and both transitions to
            // androidx.compose.animation.a_2.b along with a remembered lambda for the recording
            // block.
            androidx.compose.animation.a_2.b(columnScope, recording2, null, plus, plus2, null,
                    ComposableLambdaKt.rememberComposableLambda(-1738069824, true,
                    new ReaderLayerContent(voiceSession, onPlay, narrow, voiceControls, libraryUiState, onSeek, libraryViewModel, 1), composer, 54), composer, 1572870, 18);
            // Closes the column. Everything after this is a direct child of the outer box and is
            // placed with boxScope.align.
            composer.endNode();
            composer.startReplaceGroup(1347412574);
            androidx.compose.ui.Alignment bottomCenter = androidx.compose.ui.Alignment.Companion.getBottomCenter();
            androidx.compose.ui.graphics.Shape panelShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // Reads the local copies taken for the pager; if either one is null, the panel and its
            // two remembered handlers are skipped within the replace group.
            if (audiobook != null && playback != null) {
                // The panel is full width, aligned to the bottom centre, and has a bottom offset
                // of 70 above the nav area computed by aboveNav.
                androidx.compose.ui.Modifier panelModifier = androidx.compose.foundation.layout.a_2.p(LibraryScreenKt.aboveNav(1, composer,
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, bottomCenter), 1.0F), false), sidePadding, 0.0F, sidePadding, 70, 2);
                float cornerRadius = 16;
                androidx.compose.ui.Modifier clipped = ClipKt.clip(panelModifier, m0.f_2.b(cornerRadius));
                androidx.compose.ui.Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, ThemeColors.getTextTertiaryColor(), panelShape);
                // The panel outline and its clip both use the 16 corner radius, so the border
                // follows the clipped shape.
                androidx.compose.ui.Modifier paddingEdges = androidx.compose.foundation.layout.a_2.l(g8.k.S(withBackground, 1, ThemeColors.getWarningColor(), m0.f_2.b(cornerRadius)), gap);
                androidx.compose.ui.layout.MeasurePolicy panelPolicy = e0.r_2.e(topStart, false);
                int key3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap compositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier forCompositeKey5 = z0.a_2.d(composer, paddingEdges);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(node_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Composer composer7 = app.text2.Strings.setUpNode(composer, panelPolicy, set_measure_policy, compositionLocalMap5, set_locals);
                if (composer7.getInserting() || !Intrinsics.areEqual(composer7.rememberedValue(), Integer.valueOf(key3))) {
                    L0.L_2.u(key3, composer7, key3, set_key);
                }
                Updater.set_impl_2(composer7, forCompositeKey5, set_modifier);
                // Both panel handlers capture playback and are rebuilt only when that instance
                // changes.
                composer.startReplaceGroup(-65770541);
                boolean changedInstance3 = composer.changedInstance(playback);
                Object result7 = composer.rememberedValue();
                if (changedInstance3 || result7 == companion.getEmpty()) {
                    result7 = new TaggedAction(playback, 15);
                    composer.updateRememberedValue(result7);
                }
                Function0 function05 = (Function0) result7;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-65760000);
                boolean changedInstance4 = composer.changedInstance(playback);
                Object result8 = composer.rememberedValue();
                if (changedInstance4 || result8 == companion.getEmpty()) {
                    result8 = new SeekHandler(playback, 0);
                    composer.updateRememberedValue(result8);
                }
                Function1 seekAction = (Function1) result8;
                composer.endReplaceGroup();
                boolean paused = isPaused;
                ArtImageKt.artImage(audiobook, startTime, paused, function05, seekAction, null, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Repeats the slug match from the top row. An audiobook that belongs to another book
            // never produces a recording notice here.
            LibraryAudiobook release = libraryUiState.audiobook;
            if (release == null || !Intrinsics.areEqual(release.getSlug(), book.getSlug())) {
                release = null;
            }
            String string3 = statusMessage;
            String notice;
            // Precedence: the status message, then "generating", then "failed", then no notice.
            // Example: a message present while audiobook is null falls through to the session
            // status.
            if (string3 != null && audiobook != null) {
                notice = string3;
            } else if (Intrinsics.areEqual(release != null ? release.getStatus() : null, "generating")) {
                // A total of zero or less gives the text without page numbers.
                if (release.getPagesTotal() > 0) {
                    // The count is clamped to the total. Example: pagesDone 4 of 10 shows 5;
                    // pagesDone 10 of 10 would give 11 and shows 10.
                    int pageDone = release.getPagesDone() + 1;
                    int pagesTotal = release.getPagesTotal();
                    notice = A4.c_2.n("Sage is recording this book: page ", " of ", ". It plays by itself when done.",
                            pageDone > pagesTotal ? pagesTotal : pageDone, release.getPagesTotal());
                } else {
                    notice = "Sage is recording this book. It plays by itself when done.";
                }
            } else if (Intrinsics.areEqual(release != null ? release.getStatus() : null, "failed")) {
                // A null error goes straight to the default failure text.
                notice = release.getError();
                if (notice != null) {
                    // A blank error falls back to the default text
                    if (kotlin.text.StringsKt.isBlank(notice)) {
                        notice = null;
                    }
                    if (notice == null) {
                        notice = "The recording failed. Tap the voice button to try again.";
                    }
                } else {
                    notice = "The recording failed. Tap the voice button to try again.";
                }
            } else {
                notice = null;
            }
            // Wraps the optional notice so that its presence or absence does not move the groups
            // that follow.
            composer.startReplaceGroup(1347472068);
            if (notice != null) {
                androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.STATUS_FONT;
                long sp2 = TextUnitKt.getSp(12);
                long lineHeight = TextUnitKt.getSp(17);
                long noticeColor;
                // Example: generating with no message gives the error color; a failure, or any
                // notice while statusMessage is non-null, gives alertColor.
                if (string3 == null && !Intrinsics.areEqual(release != null ? release.getStatus() : null, "failed")) {
                    noticeColor = ThemeColors.getErrorColor();
                } else {
                    noticeColor = ThemeColors.activeScheme.alertColor;
                }
                // Bottom offset is 150 when the audio panel is shown and 70 otherwise, which keeps
                // the notice stacked above the panel.
                androidx.compose.ui.Modifier noticeModifier = ClipKt.clip(androidx.compose.foundation.layout.a_2.p(LibraryScreenKt.aboveNav(1, composer,
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, bottomCenter), 1.0F), false), sidePadding, 0.0F, sidePadding,
                        audiobook != null && playback != null ? 150 : 70, 2), m0.f_2.b(gap));
                androidx.compose.ui.Modifier noticeBackground = androidx.compose.foundation.a_2.b(noticeModifier, ThemeColors.getTextTertiaryColor(), panelShape);
                u3_2.b(notice, androidx.compose.foundation.layout.a_2.m(g8.k.S(noticeBackground, 1, ThemeColors.getWarningColor(), m0.f_2.b(gap)), innerPadding, 10),
                        noticeColor, sp2, null, null, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1575936, 6,
                        129968);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1347502006);
            // The scrim is composed whenever the voice state is not recording or audio controls
            // are off.
            if (!voiceSession.getRecording() || !audioControls) {
                androidx.compose.ui.Modifier align = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, bottomCenter), 1.0F);
                // The scrim size is 96 plus bottomChromeHeight plus the nav bar inset. Example:
                // with a chrome height of 60 and an inset of 24, the total is 180.
                float scrimHeight = 96 + LibraryScreenKt.bottomChromeHeight;
                androidx.compose.ui.Modifier scrimModifier = androidx.compose.foundation.layout.c_2.h(align, LibraryScreenKt.navBarInset(composer) + scrimHeight);
                // Gradient that fades the pages out behind the bottom controls
                Pair[] colorStops = new Pair[3];
                // Stops at 0, 0.38 and 1 use the secondary text color, with 0 and 0.94 as the
                // second argument for the first two stops and the plain color at the end.
                Float stop0 = 0.0F;
                long transparent = G0.v_2.c(ThemeColors.getTextSecondaryColor(), 0.0F);
                androidx.compose.ui.graphics.Color color0 = G0.v_2.a(transparent);
                colorStops[0] = new Pair(stop0, color0);
                Float stop1 = 0.38F;
                long almostOpaque = G0.v_2.c(ThemeColors.getTextSecondaryColor(), 0.94F);
                androidx.compose.ui.graphics.Color color1 = G0.v_2.a(almostOpaque);
                colorStops[1] = new Pair(stop1, color1);
                Float stop2 = 1.0F;
                long opaque = ThemeColors.getTextSecondaryColor();
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(opaque);
                colorStops[2] = new Pair(stop2, color2);
                e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(scrimModifier, G0.P_2.p(colorStops, 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
            }
            composer.endReplaceGroup();
            // Uses the same condition as the scrim, so the scrim and the bottom row always appear
            // and disappear together.
            composer.startReplaceGroup(1347518284);
            boolean recording3 = voiceSession.getRecording();
            Long resumeTime = this.resumeTime;
            boolean offline = isOffline;
            if (!recording3 || !audioControls) {
                // Bottom offset here is gap (12), lower than the panel at 70, so the row sits
                // under the panel and notice.
                androidx.compose.ui.Modifier modifierNarrow = androidx.compose.foundation.layout.a_2.p(LibraryScreenKt.aboveNav(1, composer,
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, bottomCenter), 1.0F), false), sidePadding, 0.0F, sidePadding, gap, 2);
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy3 = e0.p0_2.b(arrangementStart, centerVertically, composer, 48);
                int key4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap compositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier forCompositeKey6 = z0.a_2.d(composer, modifierNarrow);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(node_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Composer composer8 = app.text2.Strings.setUpNode(composer, rowMeasurePolicy3, set_measure_policy, compositionLocalMap6, set_locals);
                if (composer8.getInserting() || !Intrinsics.areEqual(composer8.rememberedValue(), Integer.valueOf(key4))) {
                    L0.L_2.u(key4, composer8, key4, set_key);
                }
                Updater.set_impl_2(composer8, forCompositeKey6, set_modifier);
                // Each branch has its own replace-group key, so switching between dots and spacer
                // replaces the content instead of reusing slots.
                if (resumeTime != null) {
                    composer.startReplaceGroup(-2035966259);
                    // Gets pages read, pages target and a flag that is true when offline or when
                    // the session is done.
                    LibraryScreenKt.MeasureDots(libraryUiState.pagesRead, libraryUiState.pagesTarget, offline || libraryUiState.done, rowScope.a(modifierCompanion, 1.0F, true), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2035692281);
                    e0.f_2.b(rowScope.a(modifierCompanion, 1.0F, true), composer, 0);
                    composer.endReplaceGroup();
                }
                // Visibility follows showVoiceControls. The lambda captures the session state,
                // onSeek and bookActions.
                androidx.compose.animation.a_2.c(voiceControls, null, X.N_2.c(null, 0.0F, 3), X.N_2.d(null, 3), null,
                        ComposableLambdaKt.rememberComposableLambda(2037673730, true, new ScreenComposable(libraryUiState, onSeek, libraryViewModel, 12), composer,
                        54), composer, 1600518);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Example: promptVisible true with resumeTime 0L while online gives true; a null
            // resumeTime or offline gives false.
            boolean showPrompt = libraryUiState.promptVisible && resumeTime != null && !offline;
            androidx.compose.animation.EnterTransition promptEnter = X.N_2.c(null, 0.0F, 3);
            androidx.compose.animation.ExitTransition promptExit = X.N_2.d(null, 3);
            Function0 onNavigate = this.onNavigate;
            Function2 content = this.content;
            String subtitle = this.subtitle;
            // The prompt lambda gets the book, shared state, actions, subtitle, voice state,
            // navigation callback, resume time, seek callback and the content slot.
            androidx.compose.animation.a_2.d(showPrompt, null, promptEnter, promptExit, null,
                    ComposableLambdaKt.rememberComposableLambda(-102186934, true,
                    new ComposeLambda(book, libraryUiState, libraryViewModel, subtitle, voiceSession, onNavigate, resumeTime, onSeek, content), composer, 54), composer, 200064, 18);
            // Closes the outer box that was opened at the start of invoke; this must be the last
            // node call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
