/*
 * Builds the music room screen as a Compose content lambda that runs inside a host's BoxScope. It
 * lays out a full-size column. That column holds a header row (song count and title, an optional
 * duplicates chip, and playlists and add-music buttons), an optional notifications-off banner,
 * then either an empty-state message or the song dial, an optional now-playing bar, and a bottom
 * spacer. Every layout node repeats one sequence: measure policy, key hash, locals, modifier,
 * start or reuse the node, apply the setters, emit children, endNode. Optional sections sit inside
 * their own replace groups, so the slot table stays aligned when they appear or vanish.
 */
package app.music;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import app.chart.ArtImageKt;
import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.compose.util.RebuildScreenKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.text.ImageVectorBuilder;
import app.text2.Strings;
import app.theme.AppFonts;
import app.tls.ComposeHelpers;
import app.ui.components3.TimeUtils;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ShortcutAction;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import compose.canvas.SolidColorBrush;
import app.motion.Easing;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import icons.QueueMusicIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Captures every input the screen needs as final fields, so each recomposition of this lambda
 * reads the same values and callbacks until the owner creates a new instance.
 */
public final class MusicRoomScreen implements Function3 {
    public final Context context;
    /**
     * Drives two things: the count in the header label, and the choice between the empty-state
     * column and the dial.
     */
    public final List songs;
    /**
     * May be null; it is passed to the dial as is, with no check here.
     */
    public final Float progress;
    public final Function0 onSongClick;
    public final Function1 onSongAction;
    /**
     * When null, the now-playing bar is left out entirely and its replace group stays empty.
     */
    public final Song nowPlaying;
    public final boolean showPlaying;
    public final float cardWidth;
    public final Function0 onPlayClick;
    public final Function0 onRemoveClick;
    public final Function0 onShuffleClick;
    /**
     * The duplicates chip appears only when this is greater than zero; zero or a negative value
     * hides it and its trailing spacer.
     */
    public final int duplicateCount;
    public final Function0 onDuplicatesClick;
    public final Function0 onPlaylistsClick;
    public final Function0 onAddMusicClick;

    /**
     * Maps constructor names onto differently named fields: currentSong becomes nowPlaying,
     * isPlaying becomes showPlaying, and f becomes cardWidth.
     */
    public MusicRoomScreen(Context context, List songs, Float progress, Function0 onSongClick, Function1 onSongAction, Song currentSong, boolean isPlaying, float f, Function0 onPlayClick, Function0 onRemoveClick, Function0 onShuffleClick, int duplicateCount, Function0 onDuplicatesClick, Function0 onPlaylistsClick, Function0 onAddMusicClick) {
        this.context = context;
        this.songs = songs;
        this.progress = progress;
        this.onSongClick = onSongClick;
        this.onSongAction = onSongAction;
        this.nowPlaying = currentSong;
        this.showPlaying = isPlaying;
        this.cardWidth = f;
        this.onPlayClick = onPlayClick;
        this.onRemoveClick = onRemoveClick;
        this.onShuffleClick = onShuffleClick;
        this.duplicateCount = duplicateCount;
        this.onDuplicatesClick = onDuplicatesClick;
        this.onPlaylistsClick = onPlaylistsClick;
        this.onAddMusicClick = onAddMusicClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // Skips the whole body and keeps the previous output when the mask has bit 16 set and bit
        // 1 clear, and the composer allows skipping. For example, a mask of 16 gives 16 & 17 = 16,
        // so it may skip. A mask of 17 gives 17, so the body recomposes.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active. The matching traceEventEnd sits at the
            // end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1329048638, intValue, -1, "global.tar.greatsage.ui.screens.music.MusicRoom.<anonymous> (MusicRoom.kt:159)");
            }
            Modifier.Companion companion = Modifier.Companion;

            // outer column
            Modifier column$default = androidx.compose.foundation.layout.a_2.n(18, 0.0f, 2, ContentBox.withSafeInsets(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f)));
            Vertical verticalAlignment = Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal alignment = Alignments.start;
            // Top arrangement with start alignment. The same pair is reused later for the title
            // column inside the header row.
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(verticalAlignment, alignment, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, column$default);
            ComposeNodes.companion.getClass();
            Function0 constructor = ComposeNodes.constructor;
            // Compose needs an applier to emit nodes, so emission fails here if there is none.
            // This check repeats before every node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a fresh layout node comes from the shared constructor. On later
            // recompositions the node already in this slot is reused, and only its properties are
            // updated below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The updater writes the measure policy and the locals through their setters onto the
            // node just started or reused.
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set_impl(columnUpdater, measurePolicy, setMeasurePolicy);
            Function2 setLocals = ComposeNodes.setCompositionLocalMap;
            Updater.set_impl(columnUpdater, currentCompositionLocalMap, setLocals);
            Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
            // The key hash is written only when the node is new or when the stored value differs
            // from the current hash. This avoids a redundant write on every recomposition.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodes.setModifier;
            // The modifier is applied last, after the policy, locals and key hash, matching the
            // order used for every node in this method.
            Updater.set_impl(columnUpdater, columnModifier, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
            // This value of 14 serves twice: once for the spacer just below, and again as the size
            // argument of the duplicates icon.
            float partialOffset = 14;
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, partialOffset), composer, 6);

            // header row
            androidx.compose.ui.Alignment.Vertical verticalAlignment2 = Alignments.centerVertically;
            Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            // Centers children vertically, arranged from the start. The same policy inputs are
            // reused for the chip row and the banner row.
            MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment2, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Receives the measure policy, the locals and their setters in one call, in place of
            // the separate set_impl calls used for the outer column.
            Composer rowUpdater = Easing.initRowNode(composer, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash2, rowUpdater, currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl(rowUpdater, rowModifier, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            // Weight 1 with fill true lets the title column take all width left over, which pushes
            // the chip and the two buttons to the row's end.
            Modifier weightedModifier = rowScope.weight(companion, 1.0f, true);
            MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(verticalAlignment, alignment, composer, 0);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, weightedModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer titleUpdater = Easing.initColumnNode(composer, columnMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
            if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash3, titleUpdater, currentCompositeKeyHash3, setKeyHash);
            }
            Updater.set_impl(titleUpdater, titleModifier, setModifier);
            List list = songs;
            // Built from the current list size together with a prefix and a suffix string, so the
            // label always tracks how many songs are in the list.
            String countLabel = Strings.format(list.size(), "MUSIC \u00b7 ", " SONGS");
            TypographyStyles.INSTANCE.getClass();
            TextStyle captionStyle = TypographyStyles.caption;
            ColorPalette.INSTANCE.getClass();
            // Also reused as the colour of the empty-state subtitle further down.
            long secondaryColor = ColorPalette.strong;
            TextComposable.Text(countLabel, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            TextStyle headlineSmallStyle = TypographyStyles.headlineSmall;
            TextComposable.Text("The loft", null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmallStyle, composer, 6, 0, 65530);
            // Closes only the title column. The header row stays open for the chip and the
            // buttons.
            composer.endNode();
            // The chip is conditional, so it sits in its own replace group. endReplaceGroup must
            // run whether or not the chip was emitted.
            composer.startReplaceGroup(-815464267);
            // Serves as the shape argument of the fill call for both the chip and the banner,
            // while their borders use the pill and medium shapes.
            Shape rectangleShape = ColorFactory.rectangleShape;
            int duplicateCount = this.duplicateCount;
            // Example: with a duplicateCount of 3, the chip shows the copy icon and the text "3",
            // followed by an 8-unit gap. With 0, nothing in this block is emitted.
            if (duplicateCount > 0) {
                // duplicates chip
                Shape shape = music.MusicShapes.INSTANCE.getPill();
                // From the inside out: withShadowColor using the pill shape, then a call taking
                // the chip colour at 0.2 alpha with the rectangle shape, then an 0.8 border of the
                // same colour at 0.6 alpha in the pill shape, then clickable calling
                // onDuplicatesClick, then an outer wrapper taking 10 and 6.
                Modifier duplicatesChip = androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(ComposeHelpers.border(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(companion, shape), Color2.withAlpha(ColorKt.Color(4294955898L), 0.2f), rectangleShape), (float) 0.8, Color2.withAlpha(ColorKt.Color(4294955898L), 0.6f), shape), false, 0.0f, this.onDuplicatesClick, 7), 10, 6);
                MeasurePolicy rowMeasurePolicy2 = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment2, composer, 48);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier chipModifier = ComposedModifierKt.materializeModifier(composer, duplicatesChip);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer chipUpdater = Easing.initRowNode(composer, rowMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap4, setLocals);
                if (chipUpdater.getInserting() || !Intrinsics.areEqual(chipUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash4, chipUpdater, currentCompositeKeyHash4, setKeyHash);
                }
                Updater.set_impl(chipUpdater, chipModifier, setModifier);
                ImageVector duplicatesIcon = androidx.compose.material.icons.rounded.ContentCopyKt.getContentCopy(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                long chipColor = ColorKt.Color(4294955898L);
                // "Duplicates" is the icon's accessibility label, and its size comes from the
                // shared value of 14.
                ButtonHelper.Icon(duplicatesIcon, "Duplicates", androidx.compose.foundation.layout.c_2.o(companion, partialOffset), chipColor, composer, 3504, 0);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, 5), composer, 6);
                String countText = String.valueOf(duplicateCount);
                FontFamily numericFamily = AppFonts.numeric;
                long countSize = TextUnitKt.getSp(12);
                // The count uses the numeric font family at 12 sp, in the same colour as the icon.
                TextComposable.Text(countText, null, ColorKt.Color(4294955898L), countSize, null, null, numericFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                // Closes the chip row. The spacer after it is inside the branch, so no gap remains
                // when the chip is hidden.
                composer.endNode();
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, 8), composer, 6);
            }
            composer.endReplaceGroup();
            // The icon is built once and kept in a static field. Later compositions reuse the
            // cached vector and skip the path construction.
            ImageVector queueMusicIcon = QueueMusicIcon.cached;
            if (queueMusicIcon == null) {
                // A 24 by 24 viewport, with the default size equal to the viewport.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.QueueMusic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = L0.I_2.a;
                SolidColorBrush brush = new SolidColorBrush(Color2.iconFill);
                PathBuilder path = new PathBuilder();
                // Draws three rounded horizontal bars, two of width 10 and one of width 6, then a
                // note shape whose stem is at x 19.
                path.moveTo(14.0f, 6.0f);
                path.lineTo(4.0f, 6.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(10.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.close();
                path.moveTo(14.0f, 10.0f);
                path.lineTo(4.0f, 10.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(10.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.close();
                path.moveTo(4.0f, 16.0f);
                path.horizontalLineToRelative(6.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(4.0f, 14.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(19.0f, 6.0f);
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.verticalLineToRelative(6.18f);
                path.curveToRelative(-0.31f, -0.11f, -0.65f, -0.18f, -1.0f, -0.18f);
                path.curveToRelative(-1.84f, 0.0f, -3.28f, 1.64f, -2.95f, 3.54f);
                path.curveToRelative(0.21f, 1.21f, 1.2f, 2.2f, 2.41f, 2.41f);
                path.curveToRelative(1.9f, 0.33f, 3.54f, -1.11f, 3.54f, -2.95f);
                path.lineTo(19.0f, 8.0f);
                path.horizontalLineToRelative(2.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.horizontalLineToRelative(-2.0f);
                path.close();
                ImageVectorBuilder.addPath(builder, path.getNodes(), "", brush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                queueMusicIcon = builder.build();
                // Stored so later calls take the cached branch.
                QueueMusicIcon.cached = queueMusicIcon;
            }
            // Both glass buttons share the size of 46. The gap of 8 is reused for the space
            // between the buttons, before the banner, and between the banner's icon and text.
            float buttonSize = 46;
            MusicRoomKt.GlassButton(queueMusicIcon, "Playlists", buttonSize, this.onPlaylistsClick, 0L, 0L, composer, 432, 48);
            float gap = 8;
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, gap), composer, 6);
            MusicRoomKt.GlassButton(RebuildScreenKt.getRoundedAddIcon(), "Add music", buttonSize, this.onAddMusicClick, 0L, 0L, composer, 432, 48);
            // Closes the header row opened above.
            composer.endNode();
            // The outer group covers the notification check and the banner. The inner group wraps
            // the inlined permission check together with its own trace event.
            composer.startReplaceGroup(1197510210);
            composer.startReplaceGroup(1288734436);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1288734436, 0, -1, "global.tar.greatsage.ui.screens.music.notificationsOn (MusicRoom.kt:842)");
            }
            // Reads the context from the composition for this check only. The banner's click
            // action uses the captured context field instead.
            Context localContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-151126455);
            // Remembered in this slot, so the enabled state is read once on the first composition
            // and the stored Boolean is reused on every later recomposition.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedValue == composerCompanion.getEmpty()) {
                // below API 33 this still reflects the user's system setting for the app
                rememberedValue = Boolean.valueOf(androidx.core.app.NotificationManagerCompat.from(localContext).areNotificationsEnabled());
                composer.updateRememberedValue(rememberedValue);
            }
            boolean zBooleanValue = ((Boolean) rememberedValue).booleanValue();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The banner is shown only when notifications are reported as disabled.
            if (!zBooleanValue) {
                // notifications-off banner
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, gap), composer, 6);
                Modifier modifierHScrollLongList = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                Shape shape2 = MusicRoomKt.mediumShape;
                // Full width, with the same shadow, fill and 0.8 border pattern as the chip, but
                // using the medium shape and the banner's own colours.
                Modifier modifierS = ComposeHelpers.border(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(modifierHScrollLongList, shape2), ColorKt.Color(872395584), rectangleShape), (float) 0.8, ColorKt.Color(2583671616L), shape2);
                composer.startReplaceGroup(1197516700);
                Context context1 = this.context;
                // The click action is rebuilt only on first composition or when a different
                // context instance arrives. Otherwise the same remembered function is kept, so the
                // clickable modifier stays stable across recompositions.
                boolean zChangedInstance = composer.changedInstance(context1);
                Object rememberedValue2 = composer.rememberedValue();
                if (zChangedInstance || rememberedValue2 == composerCompanion.getEmpty()) {
                    rememberedValue2 = new ShortcutAction(context1, 15);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 function0 = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                // Clickable with the remembered action, then an outer wrapper taking 12 and 9.
                Modifier clickableModifier = androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(modifierS, false, 0.0f, function0, 7), 12, 9);
                MeasurePolicy rowMeasurePolicy3 = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment2, composer, 48);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier bannerModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer bannerUpdater = Easing.initRowNode(composer, rowMeasurePolicy3, setMeasurePolicy, currentCompositionLocalMap5, setLocals);
                if (bannerUpdater.getInserting() || !Intrinsics.areEqual(bannerUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash5, bannerUpdater, currentCompositeKeyHash5, setKeyHash);
                }
                Updater.set_impl(bannerUpdater, bannerModifier, setModifier);
                // Uses the same lazy static cache as the queue icon, but stores its vector in
                // RebuildScreenKt.cachedIconF.
                ImageVector oneVector = RebuildScreenKt.cachedIconF;
                if (oneVector == null) {
                    ImageVectorBuilder builderM = new ImageVectorBuilder("Rounded.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i2 = L0.I_2.a;
                    SolidColorBrush brush2 = new SolidColorBrush(Color2.iconFill);
                    PathBuilder pathBuilder = new PathBuilder();
                    // Draws a bell with a diagonal slash through it, in the 24 by 24 viewport.
                    pathBuilder.moveTo(12.0f, 22.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(18.0f, 11.0f);
                    pathBuilder.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                    pathBuilder.lineTo(13.5f, 4.0f);
                    pathBuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                    pathBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                    pathBuilder.verticalLineToRelative(0.68f);
                    pathBuilder.curveToRelative(-0.24f, 0.06f, -0.47f, 0.15f, -0.69f, 0.23f);
                    pathBuilder.lineTo(18.0f, 13.1f);
                    pathBuilder.lineTo(18.0f, 11.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(5.41f, 3.35f);
                    pathBuilder.lineTo(4.0f, 4.76f);
                    pathBuilder.lineToRelative(2.81f, 2.81f);
                    pathBuilder.curveTo(6.29f, 8.57f, 6.0f, 9.73f, 6.0f, 11.0f);
                    pathBuilder.verticalLineToRelative(5.0f);
                    pathBuilder.lineToRelative(-1.29f, 1.29f);
                    pathBuilder.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                    pathBuilder.horizontalLineToRelative(12.83f);
                    pathBuilder.lineToRelative(1.74f, 1.74f);
                    pathBuilder.lineToRelative(1.41f, -1.41f);
                    pathBuilder.lineTo(5.41f, 3.35f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builderM, pathBuilder.getNodes(), "", brush2, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                    oneVector = builderM.build();
                    RebuildScreenKt.cachedIconF = oneVector;
                }
                long warningColor = ColorKt.Color(4294947648L);
                // The null label leaves the icon without its own accessibility description, so the
                // text beside it carries the meaning.
                ButtonHelper.Icon(oneVector, null, androidx.compose.foundation.layout.c_2.o(companion, 16), warningColor, composer, 3504, 0);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, gap), composer, 6);
                FontFamily bodyFamily = AppFonts.body;
                long bannerTextSize = TextUnitKt.getSp(12.5);
                long brightText = Color2.brightText;
                // Weight 1 with fill lets the message wrap inside the width left after the icon
                // and the gap.
                TextComposable.Text("Notifications are off for Sage, so the shade and lock screen show nothing. Turn them on", rowScope.weight(companion, 1.0f, true), brightText, bannerTextSize, null, null, bodyFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130992);
                composer.endNode();
            }
            // Closes the outer group that wraps both the notification check and the banner.
            composer.endReplaceGroup();
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 10), composer, 6);
            // The two branches use different group keys, so switching between an empty and a
            // non-empty list drops the other branch's slots instead of reusing them. Both branches
            // take weight 1 at full width, so either one fills the space between the header and
            // the bottom of the column.
            if (list.isEmpty()) {
                composer.startReplaceGroup(1197535686);
                Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(columnScope.weight(companion, 1.0f, true), 1.0f);
                // Centered on both axes, so the two empty-state lines sit in the middle of the
                // weighted area.
                MeasurePolicy emptyMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignments.centerHorizontally, composer, 54);
                int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                Modifier emptyModifier = ComposedModifierKt.materializeModifier(composer, modifierF);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer emptyUpdater = Easing.initColumnNode(composer, emptyMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap6, setLocals);
                if (emptyUpdater.getInserting() || !Intrinsics.areEqual(emptyUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash6, emptyUpdater, currentCompositeKeyHash6, setKeyHash);
                }
                Updater.set_impl(emptyUpdater, emptyModifier, setModifier);
                FontFamily emptyFamily = AppFonts.body;
                androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.titleWeight;
                long titleSize = TextUnitKt.getSp(22);
                int i1 = Color2.defaultMode;
                TextComposable.Text("The loft is quiet", null, Color2.brightText, titleSize, null, titleWeight, emptyFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
                TextComposable.Text("Add songs from your files or paste a link", null, secondaryColor, OverlayUtilsKt.textSizeFor(companion, 6, composer, 6, 14), null, null, emptyFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1197549121);
                Modifier modifierF2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(columnScope.weight(companion, 1.0f, true), 1.0f);
                // Hands the list, the progress and both song callbacks straight to the dial. This
                // screen never reads progress or the callbacks itself.
                MusicRoomKt.Dial(list, progress, onSongClick, onSongAction, modifierF2, composer, 0);
                composer.endReplaceGroup();
            }
            // Has its own group, so the bar can appear or disappear without disturbing the spacer
            // that follows.
            composer.startReplaceGroup(1197551533);
            Song song = nowPlaying;
            if (song != null) {
                // Receives the playing flag, the card width and the three playback callbacks
                // exactly as captured in the constructor.
                MusicRoomKt.LensBar(song, showPlaying, cardWidth, onPlayClick, onRemoveClick, onShuffleClick, composer, 0);
            }
            composer.endReplaceGroup();
            // The last child pads the bottom of the column using the bottom-inset modifier and the
            // default bottom padding.
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(ContentBox.withBottomInset(companion), ChartDefaults.bottomPadding), composer, 0);
            // Closes the outer column. Every node started in this method has been closed by this
            // point, including the chip and banner nodes, which are closed only inside their
            // branches.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit on both the skipped path and the composed path.
        return Unit.INSTANCE;
    }
}
