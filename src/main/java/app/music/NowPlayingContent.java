/*
 * Builds the full-screen now-playing view inside a box scope and returns Unit once it has emitted
 * the nodes. It first adds a gradient backdrop tinted with baseColor. It then adds a padded column
 * holding a header row (close button, caption and source text, and an optional video button), a
 * weighted gap, an optional pending-song message, and a bordered card. The card holds the cover
 * and text, rename, progress, the time labels, the transport controls and a slider row with a
 * level label. All data comes from the twelve final constructor fields; clicks and seeks are
 * passed on to the function fields, and nothing here changes them. Layout nodes are emitted
 * straight through the Composer, so each startReusableNode and its closing call must keep their
 * nesting order.
 */
package app.music;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.AppFonts;
import app.overlay.MusicPlayer;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.ui.components3.TimeUtils;
import app.ui.screens3.SceneContentLambda2;
import app.scene3.GlassDrawing;

import w0.k1_2;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Each instance holds one immutable snapshot of the screen's inputs. invoke rebuilds the whole
 * tree from that snapshot and the current MusicPlayer.pendingSongs value; it keeps no state of its
 * own between calls.
 */
public final class NowPlayingContent implements Function3 {
    /**
     * Sets the tint at three points: the backdrop stops at 0.55 and 0.92 and the card background
     * at 0.5.
     */
    public final long baseColor;
    public final Function0 onClose;
    public final Song song;
    public final Function0 onSourceClick;
    /**
     * Elapsed seconds. Feeds both the playback fraction and the elapsed and remaining time texts,
     * so all of them move together.
     */
    public final int position;
    public final boolean isPlaying;
    /**
     * Despite its name, this value is not the playback fraction. It feeds the slider row between
     * the two volume icons and the percentage label below it.
     */
    public final float progress;
    public final Function0 onRename;
    public final Function0 onPrevious;
    public final Function0 onPlayPause;
    public final Function0 onNext;
    /**
     * The only reader is the pair of remembered pointer blocks in the slider row. A change
     * detected by composer.changed rebuilds both blocks.
     */
    public final Function1 onSeek;

    /**
     * Stores every argument as given, with no checks. invoke reads song.source, hasVideo, title,
     * artist and seconds with no null test, so song must not be null.
     */
    public NowPlayingContent(long baseColor, Function0 onClose, Song song, Function0 onSourceClick, int position, boolean isPlaying, float progress, Function0 onRename, Function0 onPrevious, Function0 onPlayPause, Function0 onNext, Function1 onSeek) {
        this.baseColor = baseColor;
        this.onClose = onClose;
        this.song = song;
        this.onSourceClick = onSourceClick;
        this.position = position;
        this.isPlaying = isPlaying;
        this.progress = progress;
        this.onRename = onRename;
        this.onPrevious = onPrevious;
        this.onPlayPause = onPlayPause;
        this.onNext = onNext;
        this.onSeek = onSeek;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope $this$SceneHost = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer $composer = (Composer) obj2;
        int $dirty = ((Number) obj3).intValue();
        // Kotlin's intrinsic check throws before any node is emitted if the receiver is null, so a
        // failed call leaves no half-built group.
        Intrinsics.checkNotNullParameter($this$SceneHost, "$this$SceneHost");
        Unit unit = Unit.INSTANCE;
        // Skips only when the masked flags equal exactly 16 and the composer reports it may skip.
        // For example, flags of 16 give 16 & 17 = 16, so an unchanged call jumps to
        // skipToGroupEnd; flags of 17 mask to 17 and always run the body.
        if (($dirty & 17) != 16 || !$composer.getSkipping()) {
            // Tracing is opt-in. The traceEventStart here is matched by traceEventEnd just before
            // the full path returns; the skip path starts no trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-634270912, $dirty, -1, "global.tar.greatsage.ui.screens.music.NowPlaying.<anonymous> (MusicRoom.kt:378)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            // One fillMaxSize modifier is the base for both the backdrop and the content column,
            // so both cover the same area of the host box.
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Backdrop gradient that fades into the song's base color towards the bottom
            Pair[] gradientStops = new Pair[4];
            // The first two stops share this same value, so nothing changes from 0 to 0.42. The
            // color moves toward baseColor only after that, passing the 0.55 weighting at 0.7 and
            // reaching 0.92 at the bottom. Stop positions must stay in rising order.
            long transparent = G0.v_2.g;
            gradientStops[0] = new Pair<>(0.0F, G0.v_2.a(transparent));
            gradientStops[1] = new Pair<>(0.42F, G0.v_2.a(transparent));
            gradientStops[2] = new Pair<>(0.7F, G0.v_2.a(G0.v_2.c(this.baseColor, 0.55F)));
            gradientStops[3] = new Pair<>(1.0F, G0.v_2.a(G0.v_2.c(this.baseColor, 0.92F)));
            // Emitted before the column because later children of a box are stacked on top; moving
            // this call below the column would cover the content.
            e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(fillMaxSize, G0.P_2.p(gradientStops, 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), $composer, 0);
            // The column starts below the status bar inset while the backdrop above runs under it.
            androidx.compose.ui.Modifier matchParent = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(fillMaxSize);
            float dp16 = 16;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.n(dp16, 0.0F, 2, matchParent);
            androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            // The outer column stacks its children from the top, aligned to the start edge. The
            // weighted gap added later is what pushes the card down.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(top, start, $composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, columnModifier);
            // The single node factory and the four setter functions below are fetched once and
            // reused for every nested node in this method.
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Guard from the Compose runtime: a composer without an applier cannot emit layout
            // nodes, so it fails at once instead of building a broken tree.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition getInserting is true and a fresh node is created; on later
            // passes the existing node is reused in place. Every startReusableNode here needs
            // exactly one matching close, or the slot table goes out of step.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are applied in this
            // order on the node just opened, before any child is emitted.
            Composer updater = Updater.constructor_impl($composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(updater, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(updater, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only when the node is new or the remembered hash differs,
            // which saves a write on plain recompositions.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                L0.L_2.u(keyHash, updater, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(updater, materialized, setModifier);
            // Kept so the weighted gap added after the header can claim the column's leftover
            // height.
            androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
            float dp10 = 10;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, dp10), $composer, 6);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // The header row centers its children vertically, so the 42 dp buttons and the
            // two-line title column share a center line.
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.p0_2.b(startArrangement, centerVertically, $composer, 48);
            int headerHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerMaterialized = z0.a_2.d($composer, modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // Each nested node repeats the outer sequence. The measure-policy and local-map
            // setters go to app.text2.Strings.setUpNode, and the key hash and modifier follow
            // inline, as here.
            Composer headerUpdater = app.text2.Strings.setUpNode($composer, headerPolicy, setMeasurePolicy, headerLocals, setLocalMap);
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), Integer.valueOf(headerHash))) {
                L0.L_2.u(headerHash, headerUpdater, headerHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
            e0.s0 rowScope = e0.s0.a;
            // Lazily built and cached in a static field. The path is built only when the field is
            // null; every later composition reuses the stored ImageVector.
            androidx.compose.ui.graphics.vector.ImageVector closeIcon = Q3.a_2.d;
            if (closeIcon == null) {
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Rounded.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                androidx.compose.ui.graphics.SolidColor fill = compat.compose.Brushes.solidColor(G0.v_2.b);
                PathBuilder path = new PathBuilder();
                path.moveTo(8.12F, 9.29F);
                path.lineTo(12.0F, 13.17F);
                path.lineToRelative(3.88F, -3.88F);
                path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                path.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                path.lineToRelative(-4.59F, 4.59F);
                path.curveToRelative(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                path.lineTo(6.7F, 10.7F);
                path.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                path.curveToRelative(0.39F, -0.38F, 1.03F, -0.39F, 1.42F, 0.0F);
                path.close();
                app.text.ImageVectorBuilder.a(builder, path.getNodes(), "", fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F, 14336);
                // The chained assignment writes the built vector to both the cache and the local
                // in one step.
                closeIcon = Q3.a_2.d = builder.b();
            }
            float dp42 = 42;
            // The close button is 42 dp wide and invokes onClose. The same 42 dp appears on the
            // row's other end in both branches below.
            MusicRoomKt.GlassButton(closeIcon, "Close", dp42, this.onClose, 0L, 0L, $composer, 432, 48);
            // Weighted with fill, so the title column takes whatever width the two 42 dp ends
            // leave and centers its texts in it.
            androidx.compose.ui.Modifier titleModifier = rowScope.a(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy titlePolicy = e0.y_2.a(top, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), $composer, 48);
            int titleHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap titleLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier titleMaterialized = z0.a_2.d($composer, titleModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer titleUpdater = app.text2.Strings.setUpNode($composer, titlePolicy, setMeasurePolicy, titleLocals, setLocalMap);
            if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), Integer.valueOf(titleHash))) {
                L0.L_2.u(titleHash, titleUpdater, titleHash, setKeyHash);
            }
            Updater.set_impl_2(titleUpdater, titleMaterialized, setModifier);
            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
            long strong = ColorPalette.strong;
            u3_2.b("NOW PLAYING", null, strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 6, 0, 65530);
            Song song = this.song;
            // The source line is built by putting the prefix "from " before whatever platformName
            // returns for song.source.
            String sourceLabel = "from ".concat(MusicRoomKt.platformName(song.source));
            androidx.compose.ui.text.font.FontFamily bodyFont = AppFonts.body;
            long sourceSize = TextUnitKt.getSp(13);
            long textColor = G0.v_2.d;
            u3_2.b(sourceLabel, null, textColor, sourceSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 130994);
            // Closes the title column. It has to close before the video branch so the trailing
            // element becomes a sibling in the header row rather than a child of the title column.
            $composer.endNode();
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            // Each branch sits in its own replace group with a distinct key, so switching hasVideo
            // between compositions replaces the subtree instead of trying to reuse the other
            // branch's slots.
            if (song.hasVideo) {
                $composer.startReplaceGroup(-1846135098);
                androidx.compose.ui.Modifier videoSize = androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp42);
                androidx.compose.foundation.shape.RoundedCornerShape circle = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                // Builds the video button modifier: circle shape, textColor at 0.1 and 0.26 for
                // its fill and edge, and onSourceClick as the click action.
                androidx.compose.ui.Modifier videoModifier = TimeUtils.clickableModifier(g8.k.S(androidx.compose.foundation.a_2.b(GlassDrawing.worldGlass(videoSize, circle, null, 0.0F, 0.0F, $composer, 6, 30), G0.v_2.c(textColor, 0.1F), circle), (float) 0.8, G0.v_2.c(textColor, 0.26F), circle), false, 0.0F, this.onSourceClick, 7);
                androidx.compose.ui.layout.MeasurePolicy videoPolicy = e0.r_2.e(center, false);
                int videoHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap videoLocals = $composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier videoMaterialized = z0.a_2.d($composer, videoModifier);
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                Composer videoUpdater = app.text2.Strings.setUpNode($composer, videoPolicy, setMeasurePolicy, videoLocals, setLocalMap);
                if (videoUpdater.getInserting() || !Intrinsics.areEqual(videoUpdater.rememberedValue(), Integer.valueOf(videoHash))) {
                    L0.L_2.u(videoHash, videoUpdater, videoHash, setKeyHash);
                }
                Updater.set_impl_2(videoUpdater, videoMaterialized, setModifier);
                androidx.compose.ui.Modifier badgeSize = androidx.compose.foundation.layout.c_2.p(modifierCompanion, 22, 17);
                // The video box holds one child, made from song.title at a 22 by 17 size.
                androidx.glance.appwidget.protobuf.a0_2.R(song.title, badgeSize, $composer, 48);
                // The node closes before its replace group ends, because groups must nest strictly
                // around the nodes emitted inside them.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1846124462);
                // Without video, the same 42 dp value goes through the same sizing call, so the
                // header's right end has the same size in both branches and the title stays
                // centered.
                e0.f_2.b(androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp42), $composer, 6);
                $composer.endReplaceGroup();
            }
            // Closes the header row.
            $composer.endNode();
            // Weight 1 with fill takes all remaining height in the outer column, which pins the
            // message and card to the bottom above the bottom padding.
            e0.f_2.b(columnScope.weight(modifierCompanion, 1.0F, true), $composer, 0);
            // Read during composition on every pass. A null value emits no text, while a non-null
            // one shows the message above the card.
            String pendingMessage = (String) MusicPlayer.pendingSongs.getValue();
            // The group is entered even when nothing is emitted, so the slots that follow keep the
            // same place whether or not a message is shown.
            $composer.startReplaceGroup(-1679681174);
            if (pendingMessage != null) {
                long messageSize = TextUnitKt.getSp(12);
                long messageColor = androidx.compose.ui.graphics.ColorKt.Color(4294941322L);
                u3_2.b(pendingMessage, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, 8, 7), messageColor, messageSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3504, 0, 130992);
            }
            $composer.endReplaceGroup();
            // The card is full width. Its modifier stacks the shaped base, a baseColor tint at
            // 0.5, and a 0.9 border whose two colors come from textColor at 0.42 and 0.06.
            androidx.compose.ui.Modifier cardWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            androidx.compose.foundation.shape.RoundedCornerShape cardShape = MusicRoomKt.largeShape;
            androidx.compose.ui.Modifier cardBackground = androidx.compose.foundation.a_2.b(GlassDrawing.worldGlass(cardWidth, cardShape, null, 0.0F, 0.0F, $composer, 54, 30), G0.v_2.c(this.baseColor, 0.5F), cardShape);
            androidx.compose.ui.graphics.Color[] borderColors = new androidx.compose.ui.graphics.Color[2];
            borderColors[0] = G0.v_2.a(G0.v_2.c(textColor, 0.42F));
            borderColors[1] = G0.v_2.a(G0.v_2.c(textColor, 0.06F));
            androidx.compose.ui.Modifier cardBorder = g8.k.T(cardBackground, (float) 0.9, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(borderColors), 0.0F, 0.0F, 14), cardShape);
            float dp20 = 20;
            float dp18 = 18;
            androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.a_2.m(cardBorder, dp20, dp18);
            androidx.compose.ui.layout.MeasurePolicy cardPolicy = e0.y_2.a(top, start, $composer, 0);
            int cardHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap cardLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier cardMaterialized = z0.a_2.d($composer, cardModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer cardUpdater = app.text2.Strings.setUpNode($composer, cardPolicy, setMeasurePolicy, cardLocals, setLocalMap);
            if (cardUpdater.getInserting() || !Intrinsics.areEqual(cardUpdater.rememberedValue(), Integer.valueOf(cardHash))) {
                L0.L_2.u(cardHash, cardUpdater, cardHash, setKeyHash);
            }
            Updater.set_impl_2(cardUpdater, cardMaterialized, setModifier);
            // The cover row centers the 54 dp cover, the 14 dp gap, the weighted text column, the
            // song element and the rename button on one line.
            androidx.compose.ui.layout.MeasurePolicy coverRowPolicy = e0.p0_2.b(startArrangement, centerVertically, $composer, 48);
            int coverRowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap coverRowLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier coverRowMaterialized = z0.a_2.d($composer, modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer coverRowUpdater = app.text2.Strings.setUpNode($composer, coverRowPolicy, setMeasurePolicy, coverRowLocals, setLocalMap);
            if (coverRowUpdater.getInserting() || !Intrinsics.areEqual(coverRowUpdater.rememberedValue(), Integer.valueOf(coverRowHash))) {
                L0.L_2.u(coverRowHash, coverRowUpdater, coverRowHash, setKeyHash);
            }
            Updater.set_impl_2(coverRowUpdater, coverRowMaterialized, setModifier);
            MusicRoomKt.SongCover(song, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 54), m0.f_2.b(12), $composer, 48);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 14), $composer, 6);
            // The text column is weighted, so long titles and artists take the spare width instead
            // of pushing the rename button off the row.
            androidx.compose.ui.Modifier infoModifier = rowScope.a(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy infoPolicy = e0.y_2.a(top, start, $composer, 0);
            int infoHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap infoLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier infoMaterialized = z0.a_2.d($composer, infoModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer infoUpdater = app.text2.Strings.setUpNode($composer, infoPolicy, setMeasurePolicy, infoLocals, setLocalMap);
            if (infoUpdater.getInserting() || !Intrinsics.areEqual(infoUpdater.rememberedValue(), Integer.valueOf(infoHash))) {
                L0.L_2.u(infoHash, infoUpdater, infoHash, setKeyHash);
            }
            Updater.set_impl_2(infoUpdater, infoMaterialized, setModifier);
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long titleSize = TextUnitKt.getSp(22);
            long titleLineHeight = TextUnitKt.getSp(26);
            long titleLetterSpacing = TextUnitKt.getEm(-0.02);
            // The title uses 22 sp with a 26 sp line height and -0.02 em spacing; the artist below
            // it uses 14 sp in the strong color.
            u3_2.b(song.title, null, textColor, titleSize, null, bold, bodyFont, titleLetterSpacing, null, null, titleLineHeight, 2, false, 2, 0, null, null, $composer, 200064, 3126, 119570);
            long artistSize = TextUnitKt.getSp(14);
            u3_2.b(song.artist, null, strong, artistSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 3072, 3072, 122802);
            // Closes the text column, so the next two elements are laid out in the cover row.
            $composer.endNode();
            // Placed between the text column and the rename button, so it sits just before the
            // button in the row.
            androidx.glance.appwidget.protobuf.a0_2.N(song, 19, false, $composer, 48);
            androidx.compose.ui.Modifier renameSize = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 34);
            androidx.compose.foundation.shape.RoundedCornerShape circleShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // The rename target is 34 dp and clipped to a circle before onRename is attached, so
            // the click area matches the circle.
            androidx.compose.ui.Modifier renameModifier = TimeUtils.clickableModifier(ClipKt.clip(renameSize, circleShape), false, 0.0F, this.onRename, 7);
            androidx.compose.ui.layout.MeasurePolicy renamePolicy = e0.r_2.e(center, false);
            int renameHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap renameLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier renameMaterialized = z0.a_2.d($composer, renameModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer renameUpdater = app.text2.Strings.setUpNode($composer, renamePolicy, setMeasurePolicy, renameLocals, setLocalMap);
            if (renameUpdater.getInserting() || !Intrinsics.areEqual(renameUpdater.rememberedValue(), Integer.valueOf(renameHash))) {
                L0.L_2.u(renameHash, renameUpdater, renameHash, setKeyHash);
            }
            Updater.set_impl_2(renameUpdater, renameMaterialized, setModifier);
            k1_2.b(androidx.compose.material.icons.filled.EditKt.getEdit(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Rename", androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp18), strong, $composer, 432, 0);
            // The first close ends the rename box and the second ends the cover row. Both must
            // come before the spacing and progress below, which belong to the card column.
            $composer.endNode();
            $composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, dp18), $composer, 6);
            // The cast to float comes before the division, so integer division cannot truncate.
            // For example, position 75 and seconds 200 give 0.375 rather than 0.
            int elapsedSeconds = this.position;
            int totalSeconds = song.seconds;
            // Playback fraction; a length below one second counts as one
            float fraction = (float) elapsedSeconds / (totalSeconds < 1 ? 1 : totalSeconds);
            boolean playing = this.isPlaying;
            // Receives the fraction and the playing flag, so the playback indicator follows both
            // elapsed time and play state.
            androidx.glance.appwidget.protobuf.a0_2.S(fraction, playing, null, 0.0F, 0.0F, false, $composer, 0, 60);
            androidx.compose.ui.Modifier timeRowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 6, 0.0F, 0.0F, 13);
            androidx.compose.ui.layout.MeasurePolicy timeRowPolicy = e0.p0_2.b(startArrangement, androidx.compose.ui.Alignment.Companion.getTop(), $composer, 0);
            int timeRowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap timeRowLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier timeRowMaterialized = z0.a_2.d($composer, timeRowModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer timeRowUpdater = app.text2.Strings.setUpNode($composer, timeRowPolicy, setMeasurePolicy, timeRowLocals, setLocalMap);
            if (timeRowUpdater.getInserting() || !Intrinsics.areEqual(timeRowUpdater.rememberedValue(), Integer.valueOf(timeRowHash))) {
                L0.L_2.u(timeRowHash, timeRowUpdater, timeRowHash, setKeyHash);
            }
            Updater.set_impl_2(timeRowUpdater, timeRowMaterialized, setModifier);
            // The left label is weighted to push the right one to the row's end. For example, 75
            // elapsed of 200 total gives formatDuration(75) on the left and "-" plus
            // formatDuration(125) on the right.
            String formatDuration = MusicRoomKt.formatDuration(elapsedSeconds);
            androidx.compose.ui.text.font.FontFamily monoFont = AppFonts.mono;
            long timeSize = TextUnitKt.getSp(11);
            long muted = ColorPalette.soft;
            u3_2.b(formatDuration, rowScope.a(modifierCompanion, 1.0F, true), muted, timeSize, null, null, monoFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 130992);
            u3_2.b("-".concat(MusicRoomKt.formatDuration(totalSeconds - elapsedSeconds)), null, muted, TextUnitKt.getSp(11), null, null, monoFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 130994);
            // The time row ends through this helper, which also receives the 10 dp value, instead
            // of a bare endNode.
            app.overlay.OverlayUtilsKt.endNodeWithPadding($composer, modifierCompanion, dp10, $composer, 6);
            androidx.compose.ui.Modifier controlsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // SpaceBetween spreads the five controls (shuffle, previous, play box, next, repeat)
            // with equal gaps and the outer two at the edges.
            androidx.compose.ui.layout.MeasurePolicy controlsPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), centerVertically, $composer, 54);
            int controlsHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap controlsLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier controlsMaterialized = z0.a_2.d($composer, controlsModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer controlsUpdater = app.text2.Strings.setUpNode($composer, controlsPolicy, setMeasurePolicy, controlsLocals, setLocalMap);
            if (controlsUpdater.getInserting() || !Intrinsics.areEqual(controlsUpdater.rememberedValue(), Integer.valueOf(controlsHash))) {
                L0.L_2.u(controlsHash, controlsUpdater, controlsHash, setKeyHash);
            }
            Updater.set_impl_2(controlsUpdater, controlsMaterialized, setModifier);
            androidx.compose.ui.graphics.vector.ImageVector shuffleIcon = androidx.compose.material.icons.filled.ShuffleKt.getShuffle(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            float dp22 = 22;
            k1_2.b(shuffleIcon, "Shuffle", androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp22), muted, $composer, 432, 0);
            androidx.compose.ui.graphics.vector.ImageVector previousIcon = androidx.compose.material.icons.filled.SkipPreviousKt.getSkipPrevious(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            float dp40 = 40;
            k1_2.b(previousIcon, "Previous", TimeUtils.clickableModifier(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp40), circleShape), false, 0.0F, this.onPrevious, 7), textColor, $composer, 3120, 0);
            // Clip comes first so the fill and the click area both follow the 74 dp circle;
            // onPlayPause is attached last, on the outermost layer.
            androidx.compose.ui.Modifier playModifier = TimeUtils.clickableModifier(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 74), circleShape), textColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), false, 0.0F, this.onPlayPause, 7);
            androidx.compose.ui.layout.MeasurePolicy playPolicy = e0.r_2.e(center, false);
            int playHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap playLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier playMaterialized = z0.a_2.d($composer, playModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer playUpdater = app.text2.Strings.setUpNode($composer, playPolicy, setMeasurePolicy, playLocals, setLocalMap);
            if (playUpdater.getInserting() || !Intrinsics.areEqual(playUpdater.rememberedValue(), Integer.valueOf(playHash))) {
                L0.L_2.u(playHash, playUpdater, playHash, setKeyHash);
            }
            Updater.set_impl_2(playUpdater, playMaterialized, setModifier);
            // The icon and its label switch together on isPlaying: Pause when playing, PlayArrow
            // and "Play" otherwise.
            androidx.compose.ui.graphics.vector.ImageVector playIcon = playing ? androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            String playLabel = playing ? "Pause" : "Play";
            long iconTint = G0.v_2.b;
            k1_2.b(playIcon, playLabel, androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp40), iconTint, $composer, 3456, 0);
            // Closes the play box, so next and repeat become siblings in the controls row rather
            // than children of the play button.
            $composer.endNode();
            k1_2.b(SkipNextKt.getSkipNext(Icons.Filled.INSTANCE), "Next", TimeUtils.clickableModifier(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp40), circleShape), false, 0.0F, this.onNext, 7), textColor, $composer, 3120, 0);
            // Same lazy cache pattern as the close icon, kept in its own static field and built
            // only on first use.
            androidx.compose.ui.graphics.vector.ImageVector repeatIcon = u8.b_2.a0;
            if (repeatIcon == null) {
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Rounded.Repeat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                androidx.compose.ui.graphics.SolidColor fill = compat.compose.Brushes.solidColor(G0.v_2.b);
                PathBuilder path = new PathBuilder();
                path.moveTo(7.0F, 7.0F);
                path.horizontalLineToRelative(10.0F);
                path.verticalLineToRelative(1.79F);
                path.curveToRelative(0.0F, 0.45F, 0.54F, 0.67F, 0.85F, 0.35F);
                path.lineToRelative(2.79F, -2.79F);
                path.curveToRelative(0.2F, -0.2F, 0.2F, -0.51F, 0.0F, -0.71F);
                path.lineToRelative(-2.79F, -2.79F);
                path.curveToRelative(-0.31F, -0.31F, -0.85F, -0.09F, -0.85F, 0.36F);
                path.lineTo(17.0F, 5.0F);
                path.lineTo(6.0F, 5.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(4.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                path.lineTo(7.0F, 7.0F);
                path.close();
                path.moveTo(17.0F, 17.0F);
                path.lineTo(7.0F, 17.0F);
                path.verticalLineToRelative(-1.79F);
                path.curveToRelative(0.0F, -0.45F, -0.54F, -0.67F, -0.85F, -0.35F);
                path.lineToRelative(-2.79F, 2.79F);
                path.curveToRelative(-0.2F, 0.2F, -0.2F, 0.51F, 0.0F, 0.71F);
                path.lineToRelative(2.79F, 2.79F);
                path.curveToRelative(0.31F, 0.31F, 0.85F, 0.09F, 0.85F, -0.36F);
                path.lineTo(7.0F, 19.0F);
                path.horizontalLineToRelative(11.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(-4.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(3.0F);
                path.close();
                app.text.ImageVectorBuilder.a(builder, path.getNodes(), "", fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F, 14336);
                repeatIcon = builder.b();
                u8.b_2.a0 = repeatIcon;
            }
            k1_2.b(repeatIcon, "Repeat", androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp22), textColor, $composer, 3504, 0);
            // The controls row ends through the same helper, this time given 16 dp.
            app.overlay.OverlayUtilsKt.endNodeWithPadding($composer, modifierCompanion, dp16, $composer, 6);
            androidx.compose.ui.layout.MeasurePolicy volumePolicy = e0.p0_2.b(startArrangement, centerVertically, $composer, 48);
            int volumeHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap volumeLocals = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier volumeMaterialized = z0.a_2.d($composer, modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer volumeUpdater = app.text2.Strings.setUpNode($composer, volumePolicy, setMeasurePolicy, volumeLocals, setLocalMap);
            if (volumeUpdater.getInserting() || !Intrinsics.areEqual(volumeUpdater.rememberedValue(), Integer.valueOf(volumeHash))) {
                L0.L_2.u(volumeHash, volumeUpdater, volumeHash, setKeyHash);
            }
            Updater.set_impl_2(volumeUpdater, volumeMaterialized, setModifier);
            // Third lazily cached vector; it shares the builder settings of the two icons above.
            androidx.compose.ui.graphics.vector.ImageVector volumeIcon = w6.h0_2.a;
            if (volumeIcon == null) {
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Rounded.VolumeDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                androidx.compose.ui.graphics.SolidColor fill = compat.compose.Brushes.solidColor(G0.v_2.b);
                PathBuilder path = new PathBuilder();
                path.moveTo(18.5F, 12.0F);
                path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                path.verticalLineToRelative(8.05F);
                path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                path.close();
                path.moveTo(5.0F, 10.0F);
                path.verticalLineToRelative(4.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.horizontalLineToRelative(3.0F);
                path.lineToRelative(3.29F, 3.29F);
                path.curveToRelative(0.63F, 0.63F, 1.71F, 0.18F, 1.71F, -0.71F);
                path.verticalLineTo(6.41F);
                path.curveToRelative(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                path.lineTo(9.0F, 9.0F);
                path.horizontalLineTo(6.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.close();
                app.text.ImageVectorBuilder.a(builder, path.getNodes(), "", fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F, 14336);
                volumeIcon = builder.b();
                w6.h0_2.a = volumeIcon;
            }
            // A null content description is passed for both volume icons, while the transport
            // icons above pass text labels.
            k1_2.b(volumeIcon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp20), strong, $composer, 432, 0);
            float dp8 = 8;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp8), $composer, 6);
            // The slider area is weighted, so it takes the row width left between the two volume
            // icons and the 8 dp gaps around it.
            androidx.compose.ui.Modifier sliderModifier = androidx.compose.foundation.layout.c_2.h(rowScope.weight(modifierCompanion, 1.0F, true), 26);
            // Slider input: two pointer handlers, each remembered per callback
            $composer.startReplaceGroup(-465434700);
            // The slider area gets two pointer blocks, each remembered in its own replace group. A
            // block is rebuilt only when the composer reports onSeek changed or the slot is still
            // empty, which is the case on first composition.
            Function1 onSeek = this.onSeek;
            boolean changed = $composer.changed(onSeek);
            Object dragHandler = $composer.rememberedValue();
            if (changed || dragHandler == Composer.Companion.getEmpty()) {
                dragHandler = new HomeRetryCoroutine(onSeek, null);
                $composer.updateRememberedValue(dragHandler);
            }
            Function2 dragBlock = (Function2) dragHandler;
            $composer.endReplaceGroup();
            // Both pointerInput calls use Unit as their key, a constant, so the key alone never
            // changes between compositions. The first block is applied before the second, and the
            // second wraps the first.
            androidx.compose.ui.Modifier dragModifier = SuspendingPointerInputFilterKt.pointerInput(sliderModifier, unit, dragBlock);
            $composer.startReplaceGroup(-465430051);
            boolean changed2 = $composer.changed(onSeek);
            Object tapHandler = $composer.rememberedValue();
            if (changed2 || tapHandler == Composer.Companion.getEmpty()) {
                tapHandler = new StateCollectCoroutine(onSeek, null);
                $composer.updateRememberedValue(tapHandler);
            }
            Function2 tapBlock = (Function2) tapHandler;
            $composer.endReplaceGroup();
            float level = this.progress;
            // BoxWithConstraints centers its content. The content lambda is remembered under a
            // fixed key and built from SceneContentLambda2 with the current progress, so a new
            // level reaches it on each recomposition.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(SuspendingPointerInputFilterKt.pointerInput(dragModifier, unit, tapBlock), center, false, (Function3) ComposableLambdaKt.rememberComposableLambda(1841993601, true, new SceneContentLambda2(2, level), $composer, 54), $composer, 3120, 4);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, dp8), $composer, 6);
            k1_2.b(androidx.compose.material.icons.filled.VolumeUpKt.getVolumeUp(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, dp22), textColor, $composer, 3504, 0);
            // Closes the slider row before the level label, so the label spans the card width
            // below it.
            $composer.endNode();
            // The percent is rounded from progress times 100, and the word is picked by fixed
            // thresholds. For example, 0.456 gives 46 and "dancing"; exactly 0.15 is not below
            // 0.15, so it gets "swaying".
            String levelLabel = L0.L_2.o(kotlin.math.MathKt.roundToInt(100 * level), "% \u00b7 ",
                    level < 0.15F ? "the cat is asleep"
                    : level < 0.45F ? "swaying" : level < 0.78F ? "dancing" : "the cat spins");
            androidx.compose.ui.text.font.FontFamily labelFont = AppFonts.monoFont();
            long labelSize = TextUnitKt.getSp(10.5);
            long labelLetterSpacing = TextUnitKt.getEm(0.06);
            long ghost = ColorPalette.ghost();
            u3_2.b(levelLabel, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 4, 0.0F, 0.0F, 13), ghost, labelSize, null, null, labelFont, labelLetterSpacing, null, null, 0L, 0, false, 0, 0, null, null, $composer, 12586032, 0, 130864);
            // Closes the card, so the bottom padding element below is a child of the outer column.
            $composer.endNode();
            // Reserves app.chart.ChartDefaults.bottomPadding at the foot of the outer column, below the card.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(modifierCompanion), app.chart.ChartDefaults.bottomPadding), $composer, 0);
            // Closes the outer column that was opened with columnPolicy; this is the last of the
            // nested closes.
            $composer.endNode();
            // Ends the trace opened at the start of the full path, only when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return unit;
        }
        // Skip path: the runtime keeps the previously emitted subtree unchanged, and nothing above
        // is evaluated.
        $composer.skipToGroupEnd();
        return unit;
    }
}
