/*
 * Builds a playlist screen inside a box scope: a gradient backdrop tinted from a given color, a
 * column with a header of glass buttons, a cover, title and summary line, a row of save and play
 * actions, and a list of song rows, plus a bottom bar while picking songs. All inputs come through
 * the constructor and are read on each invoke. The selection flag and the picked-id list are
 * snapshot state, so reading them here makes the screen recompose when they change. Clicks go
 * either to the constructor's callbacks or to small action objects remembered in the composition
 * and rebuilt when their keys change. Layout nodes are opened and closed in strict nesting order,
 * and each conditional part sits in its own keyed replace group.
 */
package app.music;

import app.borders.ComposeHelpers;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.SolidColorBrush;
import app.helpers.Lerp;
import androidx.compose.ui.draw.ClipKt;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import app.math.UiUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import app.node.NodeSetters;
import app.node.NodeUpdater;
import app.overlay.MusicBatchState;
import app.overlay.OverlayUtilsKt;
import app.overlay.SongDownloadState;
import app.player.PlayerBarMetrics;
import app.pledge.StateSetterAction;
import app.selection.SelectAllAction;
import app.shapes.DpConverter;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.ImageVectorBuilder;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.text2.Strings;
import app.theme.AppFonts;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.TimeUtils;
import app.ui.compose.UiHelpers;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.ActionDispatcher;
import app.ui.screens3.AnswerSubmitAction;
import app.ui.screens3.ListActionCallback;
import app.ui.screens3.CallbackAction;
import app.ui.screens3.ShortcutAction;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.MoreVertKt;
import androidx.compose.material.icons.rounded.PhoneAndroidKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import androidx.compose.material.icons.rounded.CheckKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Acts as the three-argument composable lambda given to a scene host: the first argument is the
 * host's BoxScope, the second the Composer and the third the change mask. All fields are final, so
 * an instance holds no mutable state of its own; everything that varies lives in the snapshot
 * state passed in or in values remembered by the composer.
 */
public final class PlaylistPageContent implements Function3 {
    /**
     * Packed base color for the backdrop gradient; only its alpha is changed, to 0.96 for the
     * first stop and 0.82 for the second.
     */
    public final long $color;
    /**
     * Compared with each song's id to choose that row's title color; a null value matches no song
     * unless a song id is also null.
     */
    public final String $currentSongId;
    /**
     * Used only by the selection bar: it is a remembered key for the Stop and Save actions and is
     * captured by both.
     */
    public final Context $context;
    /**
     * Selection-mode flag. It decides the header buttons, each row's leading tile, whether the
     * trailing per-song item appears and whether the bottom bar is drawn; each read inside the
     * composition subscribes it to changes.
     */
    public final MutableState<Boolean> $selectionMode;
    /**
     * Ids of the picked songs. Rows test membership with contains, while the select-all pill
     * compares only its size with the song count, so that pill depends on counts and not on which
     * ids are present.
     */
    public final SnapshotStateList<String> $selectedSongs;
    /**
     * Source of the name, songs, download flags and saved count; the select-all and save actions
     * are keyed on this instance through changedInstance, which compares by identity.
     */
    public final Playlist $playlist;
    /**
     * Number of the playlist's songs counted as local; it is only compared with the song count to
     * build the location part of the summary line.
     */
    public final int $localSongCount;
    /**
     * Runs when the Back glass button in the header is pressed.
     */
    public final Function0<Unit> $onBackClick;
    /**
     * Runs when the download pill in the action row is pressed.
     */
    public final Function0<Unit> $onSaveClick;
    /**
     * Runs when the round white Play button is pressed; the Shuffle icon next to it has no click
     * handler of its own.
     */
    public final Function0<Unit> $onShuffleClick;
    /**
     * Receives a song id; it is one of the keys of each row's remembered click action and is
     * captured by that action.
     */
    public final Function1<? super String, Unit> $onItemToggle;

    /**
     * Parameters arrive in a different order from the field declarations: the long color, then
     * playlist and local count, the back callback, the picked list and selection flag, the save,
     * shuffle and toggle callbacks, the current song id and finally the context. Three parameters
     * share the Function0 type, so swapping them at a call site would compile without complaint
     * and wire the wrong buttons.
     */
    public PlaylistPageContent(long j, Playlist playlist, int i, Function0<Unit> function0, SnapshotStateList<String> snapshotStateList, MutableState<Boolean> mutableState, Function0<Unit> function02, Function0<Unit> function03, Function1<? super String, Unit> function1, String str, Context context) {
        this.$color = j;
        this.$playlist = playlist;
        this.$localSongCount = i;
        this.$onBackClick = function0;
        this.$selectedSongs = snapshotStateList;
        this.$selectionMode = mutableState;
        this.$onSaveClick = function02;
        this.$onShuffleClick = function03;
        this.$onItemToggle = function1;
        this.$currentSongId = str;
        this.$context = context;
    }

    /**
     * Builds the whole page in one pass. The arguments are cast to BoxScope, Composer and Number,
     * and the scope is checked non-null because the selection bar later aligns itself through it.
     * After the change mask is widened, the body either skips to the group's end or emits the
     * backdrop, the main column and, in selection mode, the bottom bar.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // When the caller's mask does not already report the scope's state (bits 2 and 4 both
        // clear), the composer is asked: 4 is added if the scope changed, 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(sceneHostScope) ? 4 : 2;
        }
        // Skipping needs the masked bits to equal exactly 18 and the composer to allow it.
        // Example: a caller mask of 16 with an unchanged scope becomes 18, so the body is skipped;
        // a mask of 0 becomes 2, which fails the test, so the body runs.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A trace section is opened only while tracing is active; the matching end call sits
            // at the bottom of this branch under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(725589868, intValue, -1, "global.tar.greatsage.ui.screens.music.PlaylistPage.<anonymous> (MusicLibrary.kt:369)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The backdrop Box fills the host and is emitted before the column, so inside the box
            // scope it lies beneath everything emitted after it.
            Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            // Three gradient stops run from top to bottom: at 0.0 the base color with alpha 0.96,
            // at 0.45 the same color at 0.82, and at 1.0 a fixed color constant that does not
            // depend on the base color. A different base color therefore only changes the upper
            // part of the gradient.
            Pair[] gradientStops = new Pair[3];
            Float gradientStart = 0.0f;
            long j = this.$color;
            gradientStops[0] = TuplesKt.to(gradientStart, Color2.box(Color2.withAlpha(j, 0.96f)));
            gradientStops[1] = TuplesKt.to(0.45f, Color2.box(Color2.withAlpha(j, 0.82f)));
            gradientStops[2] = TuplesKt.to(1.0f, Color2.box(ColorKt.Color(4060744208L)));
            Divider.Box(androidx.compose.foundation.BackgroundKt.background(e, Brush.verticalGradient(gradientStops, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
            // The main column fills the host below the status bar inset; the result is then passed
            // through a_2.n with 18 before it becomes the column's modifier.
            Modifier paddedTop = ContentBox.statusBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0f));
            float dp18 = 18;
            Modifier n = androidx.compose.foundation.layout.a_2.n(dp18, 0.0f, 2, paddedTop);
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.top;
            Horizontal start = Alignments.start;
            // Top arrangement with start alignment stacks children downward from the top-left; the
            // same pair of values is reused later for the scrolling song list.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
            // Node emission sequence, repeated for each layout node in this method: read the
            // composite key hash and local map, materialize the modifier, check the applier, start
            // a reusable node, create it on first insertion or reuse it otherwise, then set
            // policy, locals and modifier. Each start must be matched by exactly one endNode
            // later, in nesting order, or every later node attaches to the wrong parent.
            int keyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, n);
            ComposeUiNode.Companion.getClass();
            Function0 factory1 = NodeSetters.nodeFactory();
            // A null applier means there is no node tree to emit into; invalidApplier is called to
            // report that before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory1);
            } else {
                composer.useNode();
            }
            // Updater.constructor_impl is given the same composer, and its result is used only for
            // setting this node's properties.
            Composer composer1 = Updater.constructor_impl(composer);
            NodeUpdater updater1 = Lerp.initColumn(composer1, columnPolicy, composer1, localMap1);
            // The key-hash step runs on insertion, or when the stored value differs from the
            // current hash, so a reused node whose hash is unchanged skips it.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), keyHash1)) {
                Oscillator.initNode(keyHash1, composer1, keyHash1, updater1);
            }
            // The materialized modifier is set last, after the measure policy and locals, through
            // the setModifier setter.
            Updater.set_impl_2(composer1, materialized1, NodeSetters.setModifier());
            androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.Instance;
            float dp10 = 10;
            // 10 dp of vertical space above the header row; dp10 is reused later for spacers and
            // tile corner values.
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, dp10), composer, 6);
            Vertical centerVertically = Alignments.centerVertically;
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = Arrangement.start;
            // Header row: Back button, a weighted spacer, then either the select-all pill and Stop
            // picking button or the Pick songs button, and finally the More button. Vertical
            // centering keeps the 42 dp buttons on one line.
            MeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 factory2 = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            NodeUpdater updater2 = Lerp.initRow(composer2, headerPolicy, composer2, localMap2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                Oscillator.initNode(keyHash2, composer2, keyHash2, updater2);
            }
            Updater.set_impl_2(composer2, materialized2, NodeSetters.setModifier());
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.Instance;
            // Rounded.ArrowBack icon, built once and cached.
            ImageVector imageVector = android.support.v4.media.session.b_2.b;
            // The shared static slot is checked for null, and the vector is built and stored only
            // by the first composition that finds it empty; later compositions of any instance
            // reuse the stored vector. The builder declares a 24 by 24 size and viewport.
            if (imageVector == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = L0.I_2.a;
                SolidColorBrush fill = new SolidColorBrush(Color2.black);
                PathBuilder pathBuilder = new PathBuilder();
                // From (19, 11) the outline runs left to x 7.83, goes up-right to the upper barb
                // near (12.71, 6.12), rounds its end, runs down-left to the tip near x 4.71,
                // rounds it, runs down-right to the lower barb near (12.71, 19.29), rounds it,
                // returns to (7.83, 13), then runs along y 13 back to x 19 and closes with a
                // rounded cap of radius 1.
                pathBuilder.moveTo(19.0f, 11.0f);
                pathBuilder.horizontalLineTo(7.83f);
                pathBuilder.lineToRelative(4.88f, -4.88f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineToRelative(-6.59f, 6.59f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineToRelative(6.59f, 6.59f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.lineTo(7.83f, 13.0f);
                pathBuilder.horizontalLineTo(19.0f);
                pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                pathBuilder.close();
                // The finished path is added under an empty name with the black solid brush as
                // fill at alpha 1.
                ImageVectorBuilder.addPath(builder, pathBuilder.getNodes(), "", fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                imageVector = builder.build();
                android.support.v4.media.session.b_2.b = imageVector;
            }
            float dp42 = 42;
            // Back glass button at 42 dp, wired straight to the back callback; dp42 also sizes the
            // other header buttons and the select-all pill.
            MusicRoomKt.GlassButton(imageVector, "Back", dp42, this.$onBackClick, 0L, 0L, composer, 432, 48);
            // A weighted spacer with fill true takes all leftover width, pushing every button
            // after it to the right edge of the row.
            ContentBox.Spacer(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
            // The flag is read here and again for each row, for the trailing items and for the
            // bottom bar, so toggling selection mode recomposes all of them.
            MutableState<Boolean> mutableState = this.$selectionMode;
            boolean booleanValue = mutableState.getValue();
            Playlist playlist = this.$playlist;
            Alignment center = Alignments.center;
            SnapshotStateList<String> snapshotStateList = this.$selectedSongs;
            // Selection mode and normal mode each live in their own keyed replace group, so
            // switching modes drops one branch's remembered actions and creates the other's
            // instead of reusing mismatched slots.
            if (booleanValue) {
                composer.startReplaceGroup(1204918220);
                Modifier clipped = ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp42), DpConverter.defaultShadow());
                long vibrantColor;
                // All songs count as selected when the number of picked ids equals the song count.
                // Example: 12 songs with 12 picked give a solid white pill; with 7 picked it is
                // white at alpha 0.14. An empty playlist with nothing picked also counts as all
                // selected, since 0 equals 0.
                if (snapshotStateList.size() == playlist.getSongs().size()) {
                    vibrantColor = Brush.white();
                } else {
                    vibrantColor = Color2.withAlpha(Brush.white(), 0.14f);
                }
                Modifier c2 = androidx.compose.foundation.a_2.c(clipped, vibrantColor);
                composer.startReplaceGroup(454515169);
                // The select-all action is rebuilt only when the picked list or the playlist
                // instance changes; otherwise the stored one is reused. The bitwise or evaluates
                // both checks, so the composer records both keys on every pass.
                boolean changed = composer.changed(snapshotStateList) | composer.changedInstance(playlist);
                Object rememberedSelectAll = composer.rememberedValue();
                if (changed || rememberedSelectAll == Composer.Companion.getEmpty()) {
                    rememberedSelectAll = new SelectAllAction(5, snapshotStateList, playlist);
                    composer.updateRememberedValue(rememberedSelectAll);
                }
                Function0 onSelectAll = (Function0) rememberedSelectAll;
                composer.endReplaceGroup();
                // The pill's click runs the remembered select-all action on the clipped, colored
                // modifier, so the whole 42 dp pill responds.
                Modifier clickableModifier = TimeUtils.clickableModifier(c2, false, 0.0f, onSelectAll, 7);
                MeasurePolicy selectAllPolicy = Divider.measurePolicy(center, false);
                int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                Function0 factory3 = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory3);
                } else {
                    composer.useNode();
                }
                Composer composer3 = Updater.constructor_impl(composer);
                NodeUpdater updater3 = Lerp.initBox(composer3, selectAllPolicy, composer3, localMap3);
                if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash3)) {
                    Oscillator.initNode(keyHash3, composer3, keyHash3, updater3);
                }
                Updater.set_impl_2(composer3, materialized3, NodeSetters.setModifier());
                // Label and text color come from the same size comparison as the fill: None in
                // black on the white pill when all are picked, All in white on the translucent one
                // otherwise.
                String str = snapshotStateList.size() == playlist.getSongs().size() ? "None" : "All";
                FontFamily selectAllFamily = AppFonts.defaultFamily();
                androidx.compose.ui.text.font.FontWeight regularWeight = FontWeight.regular;
                androidx.compose.ui.text.font.FontWeight selectAllWeight = UiUtilsKt.getSecondaryColor();
                long selectAllSize = TextUnitKt.getSp(12);
                TextComposable.Text(str, null, snapshotStateList.size() == playlist.getSongs().size() ? Brush.black() : Brush.white(), selectAllSize, null, selectAllWeight, selectAllFamily, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);
                // Closes the select-all box; the 8 dp spacer and the Stop picking button that
                // follow are siblings in the header row.
                composer.endNode();
                ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer, 6);
                ImageVector imageVector2 = UiHelpers.getRoundedCloseIcon();
                composer.startReplaceGroup(454533410);
                // Keyed on both the selection flag and the picked list, since ListActionCallback
                // receives both of them.
                boolean changed2 = composer.changed(mutableState) | composer.changed(snapshotStateList);
                Object rememberedStop = composer.rememberedValue();
                if (changed2 || rememberedStop == Composer.Companion.getEmpty()) {
                    rememberedStop = new ListActionCallback(snapshotStateList, mutableState, 3);
                    composer.updateRememberedValue(rememberedStop);
                }
                Function0 function0 = (Function0) rememberedStop;
                composer.endReplaceGroup();
                // Stop picking glass button, with the same size and flags as the Back button.
                MusicRoomKt.GlassButton(imageVector2, "Stop picking", dp42, function0, 0L, 0L, composer, 432, 48);
                composer.endReplaceGroup();
            } else {
                // Normal-mode branch: a single checklist glass button whose action is remembered
                // against the selection flag alone.
                composer.startReplaceGroup(454535134);
                ImageVector imageVector3 = UiUtilsKt.getChecklistIcon();
                composer.startReplaceGroup(454537489);
                boolean changedMode = composer.changed(mutableState);
                Object rememberedPick = composer.rememberedValue();
                if (changedMode || rememberedPick == Composer.Companion.getEmpty()) {
                    // StateSetterAction receives the selection state and the value 27; the button
                    // it serves is labeled Pick songs to save.
                    rememberedPick = new StateSetterAction(mutableState, 27);
                    composer.updateRememberedValue(rememberedPick);
                }
                Function0 function02 = (Function0) rememberedPick;
                composer.endReplaceGroup();
                MusicRoomKt.GlassButton(imageVector3, "Pick songs to save", dp42, function02, 0L, 0L, composer, 432, 48);
                composer.endReplaceGroup();
            }
            float dp8 = 8;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp8), composer, 6);
            ImageVector moreIcon = MoreVertKt.getMoreVert(Icons.Rounded.INSTANCE);
            composer.startReplaceGroup(454541217);
            Object rememberedMore = composer.rememberedValue();
            // No keys are checked, so this action is created once for this position in the
            // composition and kept for as long as the position exists.
            if (rememberedMore == Composer.Companion.getEmpty()) {
                rememberedMore = new ActionDispatcher(26);
                composer.updateRememberedValue(rememberedMore);
            }
            Function0 function03 = (Function0) rememberedMore;
            composer.endReplaceGroup();
            // More button after an 8 dp gap; it is the last child of the header row.
            MusicRoomKt.GlassButton(moreIcon, "More", dp42, function03, 0L, 0L, composer, 3504, 48);
            // No plain endNode balances the header row's start, so this call has to end it, and
            // the cover and text that follow land in the main column. It receives the base
            // modifier and 10 dp.
            OverlayUtilsKt.endNodeWithPadding(composer, modifierCompanion, dp10, composer, 6);
            List songs = playlist.getSongs();
            // The call below gets the full song list, a modifier centered horizontally through the
            // column scope and given 208 through c_2.o, and the 20 dp value from
            // DpConverter.dpValue.
            Modifier coverModifier = androidx.compose.foundation.layout.c_2.o(columnScope.align(modifierCompanion, Alignments.centerHorizontally), 208);
            float dp20 = 20;
            androidx.glance.appwidget.protobuf.a0_2.C(songs, coverModifier, DpConverter.dpValue(dp20), composer, 0, 0);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, dp18), composer, 6);
            // Playlist name shown in white at 28 sp with a letter spacing of -0.02 em.
            String str2 = playlist.name;
            FontFamily titleFamily = AppFonts.defaultFamily();
            androidx.compose.ui.text.font.FontWeight titleRegularWeight = FontWeight.regular;
            androidx.compose.ui.text.font.FontWeight titleWeight = UiUtilsKt.getHighlightColor();
            long titleSize = TextUnitKt.getSp(28);
            long titleLetterSpacing = TextUnitKt.getEm(-0.02);
            TextComposable.Text(str2, null, Brush.white(), titleSize, null, titleWeight, titleFamily, titleLetterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    200064, 0, 130834);
            // The song count is taken from the same list that the duration loop walks, so both
            // parts of the summary describe the same songs.
            int songCount = playlist.getSongs().size();
            // The duration sums the playlist's songs' seconds, like songCount and the text below.
            // Example: songs of 200, 180 and 240 seconds give i = 620 before
            // formatting. The sum is an int.
            Iterator it = playlist.getSongs().iterator();
            int i = 0;
            while (it.hasNext()) {
                i += ((Song) it.next()).seconds;
            }
            // The summed seconds go through a0_2.z0, and the returned string sits between the
            // count and the location part of the summary.
            String formatTotalDuration = androidx.glance.appwidget.protobuf.a0_2.z0(i);
            int i2 = this.$localSongCount;
            // Summary: count, duration, then location. An empty playlist reads on the server;
            // otherwise a local count at least equal to the song count reads all on this phone;
            // otherwise concatMixed gets the remote and local counts. Example: 10 songs with 3
            // local passes 7 and 3. The empty check comes first, so 0 songs with 0 local never
            // reaches the all on this phone case.
            String str3 = songCount + " songs · " + formatTotalDuration + " · " + (playlist.getSongs().isEmpty() ? "on the server" : i2 >= playlist.getSongs().size() ? "all on this phone" : OverlayUtilsKt.concatMixed(" on the server, ", playlist.getSongs().size() - i2, i2, " here"));
            FontFamily infoFamily = AppFonts.defaultFamily();
            long infoSize = TextUnitKt.getSp(13);
            TextComposable.Text(str3, null, Color2.withAlpha(Brush.white(), 0.72f), infoSize, null, null, infoFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 130994);
            float dp14 = 14;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, dp14), composer, 6);
            // Action row: download pill, weighted spacer, Shuffle icon, a 16 dp gap and the round
            // Play button.
            MeasurePolicy actionsPolicy = RowLayout.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 factory4 = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory4);
            } else {
                composer.useNode();
            }
            Composer composer4 = Updater.constructor_impl(composer);
            NodeUpdater updater4 = Lerp.initRow(composer4, actionsPolicy, composer4, localMap4);
            if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), keyHash4)) {
                Oscillator.initNode(keyHash4, composer4, keyHash4, updater4);
            }
            Updater.set_impl_2(composer4, materialized4, NodeSetters.setModifier());
            // Pill fill is white at alpha 0.14 clipped to the medium shape; borderWidth of 0.8 is
            // reused later for the bottom bar's border.
            Modifier c3 = androidx.compose.foundation.a_2.c(ClipKt.clip(modifierCompanion, MusicRoomKt.mediumShape), Color2.withAlpha(Brush.white(), 0.14f));
            float borderWidth = (float) 0.8;
            // The border uses white at alpha 0.24 in the same medium shape, and the click is added
            // after it so the whole bordered pill calls the save callback; the values 8, 8, 14 and
            // 8 go to a_2.o last.
            Modifier downloadPill = androidx.compose.foundation.layout.a_2.o(TimeUtils.clickableModifier(ComposeHelpers.borderWithColor(c3, borderWidth, Color2.withAlpha(Brush.white(), 0.24f),
                    MusicRoomKt.mediumShape), false, 0.0f, this.$onSaveClick, 7), dp8, dp8, dp14, dp8);
            MeasurePolicy pillPolicy = RowLayout.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier materialized5 = ComposedModifierKt.materializeModifier(composer, downloadPill);
            Function0 factory5 = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory5);
            } else {
                composer.useNode();
            }
            Composer composer5 = Updater.constructor_impl(composer);
            NodeUpdater updater5 = Lerp.initRow(composer5, pillPolicy, composer5, localMap5);
            if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), keyHash5)) {
                Oscillator.initNode(keyHash5, composer5, keyHash5, updater5);
            }
            Updater.set_impl_2(composer5, materialized5, NodeSetters.setModifier());
            // The fully-downloaded flag and the nullable progress value are passed to a0_2.L with
            // 24 dp; the same two values choose the label next to it.
            boolean fullyDownloaded = playlist.isFullyDownloaded();
            float dp24 = 24;
            // The downloading field is read once into a local, so the indicator and the label
            // below see the same value within this pass.
            Float downloading = playlist.downloading;
            androidx.glance.appwidget.protobuf.a0_2.L(fullyDownloaded, downloading, dp24, composer, 384);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp8), composer, 6);
            // Fully downloaded wins even if a progress value is present; next, a non-null progress
            // gives the Saving text built from the saved and total counts; otherwise the label is
            // Download. Example: 4 of 10 saved with progress set passes 4 and 10 to formatSaving.
            String str4 = playlist.isFullyDownloaded() ? "On this phone" : downloading != null ? Strings.formatSaving("Saving ", playlist.saved, playlist.getSongs().size(), " of ") : "Download";
            FontFamily downloadFamily = AppFonts.defaultFamily();
            androidx.compose.ui.text.font.FontWeight downloadWeight = UiUtilsKt.getSecondaryColor();
            long downloadSize = TextUnitKt.getSp(14);
            TextComposable.Text(str4, null, Brush.white(), downloadSize, null, downloadWeight, downloadFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    200064, 0, 130962);
            composer.endNode();
            // A weighted spacer pushes Shuffle and Play to the right end of the action row.
            ContentBox.Spacer(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
            ImageVector shuffle = TaskScreenKt.getShuffle();
            long shuffleTint = Brush.white();
            float dp26 = 26;
            // Shuffle is drawn as a plain white icon with no click modifier; the shuffle callback
            // is attached to the Play button instead.
            ButtonHelper.Icon(shuffle, "Shuffle", androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp26), shuffleTint, composer, 3504, 0);
            float dp16 = 16;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp16), composer, 6);
            // Play button: given 58 through c_2.o, clipped to DpConverter.defaultShadow(), filled
            // white and clickable with the shuffle callback; its Play icon inside is black.
            Modifier playButton = TimeUtils.clickableModifier(androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion,
                    58), DpConverter.defaultShadow()), Brush.white()), false, 0.0f, this.$onShuffleClick, 7);
            MeasurePolicy playPolicy = Divider.measurePolicy(center, false);
            int keyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
            Modifier materialized6 = ComposedModifierKt.materializeModifier(composer, playButton);
            Function0 factory6 = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory6);
            } else {
                composer.useNode();
            }
            Composer composer6 = Updater.constructor_impl(composer);
            NodeUpdater updater6 = Lerp.initBox(composer6, playPolicy, composer6, localMap6);
            if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), keyHash6)) {
                Oscillator.initNode(keyHash6, composer6, keyHash6, updater6);
            }
            Updater.set_impl_2(composer6, materialized6, NodeSetters.setModifier());
            ImageVector playIcon = PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
            long playTint = Brush.black();
            ButtonHelper.Icon(playIcon, "Play", androidx.compose.foundation.layout.c_2.o(modifierCompanion, 34), playTint, composer, 3504, 0);
            // The first endNode closes the Play box and the second closes the action row,
            // returning to the main column.
            composer.endNode();
            composer.endNode();
            float dp12 = 12;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, dp12), composer, 6);
            // The song list gets weight 1 with fill true, so it takes the column's remaining
            // height; a scroll state starting at 0 is remembered and passed with the modifier
            // through ScreenComposables.clickable.
            Modifier clickable = ScreenComposables.clickable(columnScope.weight(modifierCompanion, 1.0f, true), ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
            MeasurePolicy listPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
            int keyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap7 = composer.getCurrentCompositionLocalMap();
            Modifier materialized7 = ComposedModifierKt.materializeModifier(composer, clickable);
            Function0 factory7 = NodeSetters.nodeFactory();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory7);
            } else {
                composer.useNode();
            }
            Composer composer7 = Updater.constructor_impl(composer);
            NodeUpdater updater7 = Lerp.initColumn(composer7, listPolicy, composer7, localMap7);
            if (composer7.getInserting() || !Intrinsics.areEqual(composer7.rememberedValue(), keyHash7)) {
                Oscillator.initNode(keyHash7, composer7, keyHash7, updater7);
            }
            Updater.set_impl_2(composer7, materialized7, NodeSetters.setModifier());
            // One replace group wraps the whole loop; inside it each row's remembered slots are
            // matched by position, so reordered songs depend on the per-row keys below to rebuild
            // their actions.
            composer.startReplaceGroup(454611445);
            // Each song emits one row node holding a leading tile, a text column and, outside
            // selection mode, a trailing item.
            for (Song song : (List<Song>) playlist.getSongs()) {
                // Membership is looked up by song id in the picked list; the result feeds the row
                // action's key, the tile color and the check icon.
                boolean contains = snapshotStateList.contains(song.id);
                Modifier rowClip = ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), DpConverter.dpValue(dp12));
                composer.startReplaceGroup(454615119);
                // Five keys guard the row's click action: selection flag, membership, picked list,
                // song and toggle callback. If a different song moves into this position,
                // changed(song) is true and the action is rebuilt rather than still pointing at
                // the old song.
                boolean changed = composer.changed(mutableState) | composer.changed(contains) | composer.changed(snapshotStateList)
                        | composer.changed(song);
                Function1<? super String, Unit> function1 = this.$onItemToggle;
                boolean changed2 = changed | composer.changed(function1);
                Object rememberedRowClick = composer.rememberedValue();
                if (changed2 || rememberedRowClick == Composer.Companion.getEmpty()) {
                    rememberedRowClick = new AnswerSubmitAction(contains, snapshotStateList, song, function1, mutableState, 2);
                    composer.updateRememberedValue(rememberedRowClick);
                }
                Function0 function06 = (Function0) rememberedRowClick;
                composer.endReplaceGroup();
                // The row is full width, clipped with the 12 dp value and clickable with the
                // remembered action; that modifier then goes to a_2.n with 6.
                Modifier n2 = androidx.compose.foundation.layout.a_2.n(0.0f, 6, 1, TimeUtils.clickableModifier(rowClip, false, 0.0f, function06, 7));
                androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = Arrangement.start;
                MeasurePolicy songRowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
                int keyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap8 = composer.getCurrentCompositionLocalMap();
                Modifier materialized8 = ComposedModifierKt.materializeModifier(composer, n2);
                ComposeUiNode.Companion.getClass();
                Function0 factory8 = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory8);
                } else {
                    composer.useNode();
                }
                Composer composer8 = Updater.constructor_impl(composer);
                NodeUpdater updater8 = Lerp.initRow(composer8, songRowPolicy, composer8, localMap8);
                if (composer8.getInserting() || !Intrinsics.areEqual(composer8.rememberedValue(), keyHash8)) {
                    Oscillator.initNode(keyHash8, composer8, keyHash8, updater8);
                }
                Updater.set_impl_2(composer8, materialized8, NodeSetters.setModifier());
                boolean selecting = mutableState.getValue();
                String songId = song.id;
                // In selection mode the leading tile is a check box; otherwise it is the song's
                // cover, and each choice sits in a differently keyed group.
                if (selecting) {
                    composer.startReplaceGroup(-1397816341);
                    // The check box gets 48 through c_2.o, and the 10 dp value is used both for
                    // its clip and for the a_2.b call below.
                    Modifier checkClip = ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 48), DpConverter.dpValue(dp10));
                    long checkColor;
                    // A picked song's box takes the same fixed color constant that marks the
                    // current song's title; an unpicked one is white at alpha 0.12.
                    if (contains) {
                        checkColor = ColorKt.Color(4286374050L);
                    } else {
                        int packedFlag = Color2.packedFlag;
                        checkColor = Color2.withAlpha(Brush.white(), 0.12f);
                    }
                    Modifier b = androidx.compose.foundation.a_2.b(checkClip, checkColor, DpConverter.dpValue(dp10));
                    MeasurePolicy checkPolicy = Divider.measurePolicy(center, false);
                    int keyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap9 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized9 = ComposedModifierKt.materializeModifier(composer, b);
                    Function0 factory9 = NodeSetters.nodeFactory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory9);
                    } else {
                        composer.useNode();
                    }
                    Composer composer9 = Updater.constructor_impl(composer);
                    NodeUpdater updater9 = Lerp.initBox(composer9, checkPolicy, composer9, localMap9);
                    if (composer9.getInserting() || !Intrinsics.areEqual(composer9.rememberedValue(), keyHash9)) {
                        Oscillator.initNode(keyHash9, composer9, keyHash9, updater9);
                    }
                    Updater.set_impl_2(composer9, materialized9, NodeSetters.setModifier());
                    // A picked song shows a black Check icon; an unpicked one shows a dimmed phone
                    // icon only when its entry in SongDownloadState.localSongIds is exactly TRUE,
                    // and a missing or FALSE entry leaves the box empty.
                    if (contains) {
                        composer.startReplaceGroup(350808877);
                        ImageVector checkIcon = CheckKt.getCheck(Icons.Rounded.INSTANCE);
                        int packedFlag = Color2.packedFlag;
                        long checkTint = Brush.black();
                        ButtonHelper.Icon(checkIcon, "Picked", androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp26), checkTint, composer, 3504, 0);
                        composer.endReplaceGroup();
                    } else {
                        SongDownloadState.INSTANCE.getClass();
                        if (Intrinsics.areEqual(SongDownloadState.localSongIds.get(songId), Boolean.TRUE)) {
                            composer.startReplaceGroup(350953895);
                            ImageVector onPhoneIcon = PhoneAndroidKt.getPhoneAndroid(Icons.Rounded.INSTANCE);
                            int packedFlag = Color2.packedFlag;
                            long onPhoneTint = Color2.withAlpha(Brush.white(), 0.6f);
                            ButtonHelper.Icon(onPhoneIcon, "Already on this phone", androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp20), onPhoneTint,
                                    composer, 3504, 0);
                        } else {
                            // The empty case still opens its own keyed group, so the shared
                            // endReplaceGroup below has a start on both paths.
                            composer.startReplaceGroup(351074981);
                        }
                        // Closes whichever of the two groups above was opened.
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(786212027);
                    // Outside selection mode SongCover receives the song, 48 through c_2.o and the
                    // 10 dp corner value.
                    MusicRoomKt.SongCover(song, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 48), DpConverter.dpValue(dp10), composer, 48);
                    composer.endReplaceGroup();
                }
                ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp12), composer, 6);
                Modifier weight = rowScope.weight(modifierCompanion, 1.0f, true);
                MeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, start, composer, 0);
                int keyHash10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap10 = composer.getCurrentCompositionLocalMap();
                Modifier materialized10 = ComposedModifierKt.materializeModifier(composer, weight);
                Function0 factory10 = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory10);
                } else {
                    composer.useNode();
                }
                Composer composer10 = Updater.constructor_impl(composer);
                NodeUpdater updater10 = Lerp.initColumn(composer10, textPolicy, composer10, localMap10);
                if (composer10.getInserting() || !Intrinsics.areEqual(composer10.rememberedValue(), keyHash10)) {
                    Oscillator.initNode(keyHash10, composer10, keyHash10, updater10);
                }
                Updater.set_impl_2(composer10, materialized10, NodeSetters.setModifier());
                long titleColor;
                // The row whose id equals the current song id gets the fixed highlight color;
                // every other row is white. Example: a current id of s7 colors only the row whose
                // song id is s7.
                if (Intrinsics.areEqual(songId, this.$currentSongId)) {
                    titleColor = ColorKt.Color(4286374050L);
                } else {
                    int packedFlag = Color2.packedFlag;
                    titleColor = Brush.white();
                }
                long songTitleSize = TextUnitKt.getSp(15);
                androidx.compose.ui.text.font.FontWeight songRegularWeight = FontWeight.regular;
                androidx.compose.ui.text.font.FontWeight songTitleWeight = UiUtilsKt.getSecondaryColor();
                // The title is drawn through MarqueeText at 15 sp with the weight value from
                // UiUtilsKt.getSecondaryColor().
                app.marquee.TextComposables.MarqueeText(song.title, titleColor, songTitleSize, modifierCompanion, null, songTitleWeight, 0.0f, 0, composer, 196992);
                MeasurePolicy detailsPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
                int keyHash11 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap11 = composer.getCurrentCompositionLocalMap();
                Modifier materialized11 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 factory11 = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory11);
                } else {
                    composer.useNode();
                }
                Composer composer11 = Updater.constructor_impl(composer);
                NodeUpdater updater11 = Lerp.initRow(composer11, detailsPolicy, composer11, localMap11);
                if (composer11.getInserting() || !Intrinsics.areEqual(composer11.rememberedValue(), keyHash11)) {
                    Oscillator.initNode(keyHash11, composer11, keyHash11, updater11);
                }
                // This call receives the modifier and a group key; the endReplaceGroup after the
                // video badge has no other start here, so it depends on this call opening that
                // group.
                Lerp.setModifierAndGroup(composer11, materialized11, composer, -514825682);
                // Only songs with hasVideo get the badge: a0_2.R receives the title and a 14 by 10
                // size, followed by a 5 dp gap before the artist text.
                if (song.hasVideo) {
                    Modifier badgeSize = androidx.compose.foundation.layout.c_2.p(modifierCompanion, dp14, dp10);
                    androidx.glance.appwidget.protobuf.a0_2.R(song.title, badgeSize, composer, 48);
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 5), composer, 6);
                }
                composer.endReplaceGroup();
                // Artist and formatted duration share one line in white at alpha 0.6 and 12.5 sp.
                String formatDuration = MusicRoomKt.formatDuration(song.seconds);
                String str5 = song.artist + " · " + formatDuration;
                FontFamily artistFamily = AppFonts.defaultFamily();
                long artistSize = TextUnitKt.getSp(12.5);
                int packedFlag = Color2.packedFlag;
                TextComposable.Text(str5, null, Color2.withAlpha(Brush.white(), 0.6f), artistSize, null, null, artistFamily, 0L, null, null, 0L, 2, false, 1, 0,
                        null, null, composer, 3456, 3120, 120754);
                // Closes the details row and then the text column.
                composer.endNode();
                composer.endNode();
                composer.startReplaceGroup(786237762);
                // The trailing item is shown only outside selection mode, inside its own keyed
                // group so that toggling modes does not shift the slots that follow.
                if (!mutableState.getValue()) {
                    androidx.glance.appwidget.protobuf.a0_2.N(song, dp20, false, composer, 48);
                }
                composer.endReplaceGroup();
                // Ends this song's row node.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // After the last row a spacer combines the navigation bar inset with
            // PlayerBarMetrics.height, adding room at the end of the list; the bottom bar below
            // uses the same height in its layout.
            Modifier bottomInset = ContentBox.navigationBarsPadding(modifierCompanion);
            float barHeight = PlayerBarMetrics.height;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(bottomInset, barHeight), composer, 0);
            // Closes the song list column and then the main column; anything after this belongs
            // directly to the host box.
            composer.endNode();
            composer.endNode();
            // Selection bar shown at the bottom while picking songs.
            if (mutableState.getValue()) {
                // The bar aligns to the host's bottom center through the BoxScope, fills the width
                // above the navigation bar and is drawn over the list because it is emitted after
                // the column. The four values passed to a_2.o are 18, 8, 18 and barHeight minus
                // 24; a bar height of 80 would give 56. It is clipped to the medium shape and
                // filled with a fixed color.
                Modifier barBackground = androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.a_2.o(ContentBox.navigationBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(sceneHostScope.align(modifierCompanion,
                        Alignments.bottomCenter), 1.0f)), dp18, dp8, dp18, barHeight - dp24), MusicRoomKt.mediumShape), ColorKt.Color(4061139224L));
                int packedFlag = Color2.packedFlag;
                // The border is 0.8 dp of white at alpha 0.2 in the medium shape, and then 12 and
                // 8 are passed to a_2.m.
                Modifier barModifier = androidx.compose.foundation.layout.a_2.m(ComposeHelpers.borderWithColor(barBackground, borderWidth, Color2.withAlpha(Brush.white(), 0.2f),
                        MusicRoomKt.mediumShape), dp12, dp8);
                MeasurePolicy barPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                int keyHash12 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap12 = composer.getCurrentCompositionLocalMap();
                Modifier materialized12 = ComposedModifierKt.materializeModifier(composer, barModifier);
                ComposeUiNode.Companion.getClass();
                Function0 factory12 = NodeSetters.nodeFactory();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory12);
                } else {
                    composer.useNode();
                }
                Composer composer12 = Updater.constructor_impl(composer);
                NodeUpdater updater12 = Lerp.initRow(composer12, barPolicy, composer12, localMap12);
                if (composer12.getInserting() || !Intrinsics.areEqual(composer12.rememberedValue(), keyHash12)) {
                    Oscillator.initNode(keyHash12, composer12, keyHash12, updater12);
                }
                Updater.set_impl_2(composer12, materialized12, NodeSetters.setModifier());
                // The picked count comes from the list's size; formatCount receives an empty
                // prefix and the suffix picked.
                String pickedText = Strings.formatCount(snapshotStateList.size(), "", " picked");
                FontFamily pickedFamily = AppFonts.defaultFamily();
                long pickedSize = TextUnitKt.getSp(14);
                TextComposable.Text(pickedText, null, Brush.white(), pickedSize, null, null, pickedFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 130994);
                ContentBox.Spacer(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
                MusicBatchState.INSTANCE.getClass();
                // Batch saving counts as active whenever MusicBatchState.totalCount is above zero;
                // this shared counter, not the selection, chooses between the progress and Stop
                // controls and the Save button.
                int saving = MusicBatchState.totalCount.getIntValue() > 0 ? 1 : 0;
                Alignment topStart = Alignments.topStart;
                Context context = this.$context;
                if (saving != 0) {
                    composer.startReplaceGroup(-575520121);
                    // The progress text joins the completed and total counts with a slash through
                    // concatMixed; for example 3 done of 8 passes 3 and 8.
                    String progress = OverlayUtilsKt.concatMixed("/", MusicBatchState.completedCount.getIntValue(), MusicBatchState.totalCount.getIntValue(), "");
                    FontFamily progressFamily = AppFonts.secondaryFamily();
                    long progressSize = TextUnitKt.getSp(12);
                    TextComposable.Text(progress, null, Color2.withAlpha(Brush.white(), 0.8f), progressSize, null, null, progressFamily, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3456, 0, 130994);
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp10), composer, 6);
                    Modifier stopBackground = androidx.compose.foundation.a_2.c(ClipKt.clip(modifierCompanion, MusicRoomKt.mediumShape), Color2.withAlpha(Brush.white(), 0.16f));
                    composer.startReplaceGroup(258537751);
                    // The Stop action is keyed on the context instance only; ShortcutAction
                    // receives the context and 14.
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedStopSaving = composer.rememberedValue();
                    if (changedInstance || rememberedStopSaving == Composer.Companion.getEmpty()) {
                        rememberedStopSaving = new ShortcutAction(context, 14);
                        composer.updateRememberedValue(rememberedStopSaving);
                    }
                    Function0 function07 = (Function0) rememberedStopSaving;
                    composer.endReplaceGroup();
                    // The Stop box's click runs the remembered action, and 14 and 9 are passed to
                    // a_2.m afterwards.
                    Modifier stopButton = androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(stopBackground, false, 0.0f, function07, 7), dp14, 9);
                    // Stop and Save boxes both use top-start alignment for their single text
                    // child.
                    MeasurePolicy stopPolicy = Divider.measurePolicy(topStart, false);
                    int keyHash13 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap13 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized13 = ComposedModifierKt.materializeModifier(composer, stopButton);
                    Function0 factory13 = NodeSetters.nodeFactory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory13);
                    } else {
                        composer.useNode();
                    }
                    Composer composer13 = Updater.constructor_impl(composer);
                    NodeUpdater updater13 = Lerp.initBox(composer13, stopPolicy, composer13, localMap13);
                    if (composer13.getInserting() || !Intrinsics.areEqual(composer13.rememberedValue(), keyHash13)) {
                        Oscillator.initNode(keyHash13, composer13, keyHash13, updater13);
                    }
                    Updater.set_impl_2(composer13, materialized13, NodeSetters.setModifier());
                    FontFamily stopFamily = AppFonts.defaultFamily();
                    long stopSize = TextUnitKt.getSp(13);
                    TextComposable.Text("Stop", null, Brush.white(), stopSize, null, null, stopFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3462, 0, 130994);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(258543941);
                    // Save fill is solid white when at least one song is picked and white at alpha
                    // 0.25 when none are; the label is black on either.
                    Modifier saveBackground = androidx.compose.foundation.a_2.c(ClipKt.clip(modifierCompanion, MusicRoomKt.mediumShape),
                            !snapshotStateList.isEmpty() ? Brush.white() : Color2.withAlpha(Brush.white(), 0.25f));
                    composer.startReplaceGroup(258548044);
                    // The Save action is rebuilt when the picked list, context, playlist or
                    // selection flag changes; CallbackAction receives all four along with 29.
                    boolean changedSave = composer.changed(snapshotStateList) | composer.changedInstance(context) | composer.changedInstance(playlist)
                            | composer.changed(mutableState);
                    Object rememberedSave = composer.rememberedValue();
                    if (changedSave || rememberedSave == Composer.Companion.getEmpty()) {
                        rememberedSave = new CallbackAction(29, mutableState, snapshotStateList, context, playlist);
                        composer.updateRememberedValue(rememberedSave);
                    }
                    Function0 function08 = (Function0) rememberedSave;
                    composer.endReplaceGroup();
                    // The Save box's click runs the remembered action, and 16 and 9 are passed to
                    // a_2.m afterwards.
                    Modifier saveButton = androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(saveBackground, false, 0.0f, function08, 7), dp16, 9);
                    MeasurePolicy savePolicy = Divider.measurePolicy(topStart, false);
                    int keyHash14 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap14 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized14 = ComposedModifierKt.materializeModifier(composer, saveButton);
                    Function0 factory14 = NodeSetters.nodeFactory();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory14);
                    } else {
                        composer.useNode();
                    }
                    Composer composer14 = Updater.constructor_impl(composer);
                    NodeUpdater updater14 = Lerp.initBox(composer14, savePolicy, composer14, localMap14);
                    if (composer14.getInserting() || !Intrinsics.areEqual(composer14.rememberedValue(), keyHash14)) {
                        Oscillator.initNode(keyHash14, composer14, keyHash14, updater14);
                    }
                    Updater.set_impl_2(composer14, materialized14, NodeSetters.setModifier());
                    // The label is built from the picked count; 3 picked passes 3 with the prefix
                    // Save and the suffix to this phone.
                    String formatCount = Strings.formatCount(snapshotStateList.size(), "Save ", " to this phone");
                    FontFamily saveFamily = AppFonts.defaultFamily();
                    androidx.compose.ui.text.font.FontWeight saveRegularWeight = FontWeight.regular;
                    androidx.compose.ui.text.font.FontWeight saveWeight = UiUtilsKt.getSecondaryColor();
                    long saveSize = TextUnitKt.getSp(13);
                    TextComposable.Text(formatCount, null, Brush.black(), saveSize, null, saveWeight, saveFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200064, 0, 130962);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                // Closes the bottom bar row; the bar and its contents are emitted only while
                // selection mode is on.
                composer.endNode();
            }
            // Ends the trace section opened at the top, under the same tracing check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
