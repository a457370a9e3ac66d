/*
 * Shows a list of gallery items full screen, one per page, and leaves the room when the list is
 * empty. Still images can be pinched, double-tapped and panned, and films play in place with their
 * own on-screen controls. ScreeningRoom owns the pager, the drag-to-dismiss gesture and the
 * caption and top bar. It picks ImagePage or VideoPage for each page and gets back zoom, scrub and
 * controls-visibility flags that lock paging and dismissal while a page is handling its own
 * gestures. VideoPage builds one ExoPlayer per item and polls it every 250 ms while its page is
 * settled, and those values drive Scrubber, SeekRipple and BufferingArc. Small helpers at the end
 * turn touch positions into times, keep pans in bounds and format durations.
 */
@file:JvmName("ScreeningRoomKt")

package app.gallery

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.view.TextureView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import app.theme.TextStyles as SageType
import app.dashboard.GalleryViewModel
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import global.tar.greatsage.R
import global.tar.greatsage.data.GalleryItem
import global.tar.greatsage.data.GalleryStrip
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * White is used for every text, icon, track and arc drawn in this file.
 */
@get:JvmName("getTextColor")
val textColor = Color.White
/**
 * The same white at 62% alpha, used only for the secondary error-code line under a failed film.
 */
@get:JvmName("getDimmedTextColor")
val dimmedTextColor = Color.White.copy(alpha = 0.62f)
/**
 * The speed button cycles through this list in order: 1 → 1.25 → 1.5 → 2 → 0.5 → 0.75 → 1.
 * VideoPage starts each film at 1f, which is index 0. A value not in the list gives indexOf −1,
 * and (−1 + 1) % 6 = 0 returns to 1f.
 */
@JvmField
val playbackSpeeds = listOf(1f, 1.25f, 1.5f, 2f, 0.5f, 0.75f)

/**
 * Full-screen pager over [items]: stills zoom and pan, films play in place. Dragging down
 * dismisses the room (disabled while zoomed, scrubbing or in picture-in-picture).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun ScreeningRoom(
    items: List<GalleryItem>,
    index: Int,
    viewModel: GalleryViewModel,
    shared: SharedTransitionScope,
    visibility: AnimatedVisibilityScope,
    onIndex: (Int) -> Unit,
    onMore: (GalleryItem) -> Unit,
    onClose: () -> Unit,
) {
    // The empty case returns before any state is created, so items.lastIndex (−1) never reaches
    // coerceIn below, which would throw when min > max. Using LaunchedEffect(Unit) calls onClose
    // once rather than on every recomposition.
    if (items.isEmpty()) {
        // Nothing left to show: leave the room.
        LaunchedEffect(Unit) { onClose() }
        return
    }
    val ctx = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The starting page is clamped, so an index past the end goes to the last page (index 7 with 5
    // items gives page 4) and a negative index goes to page 0. The page-count lambda reads
    // items.size each time, so the pager follows changes to the list.
    val pager = rememberPagerState(initialPage = index.coerceIn(0, items.lastIndex)) { items.size }
    // Shared by the caption, the top bar and VideoPage. VideoPage both toggles this flag and
    // clears it after 3 s of untouched playback.
    var controlsVisible by remember { mutableStateOf(true) }
    // Set by ImagePage once its scale passes 1.01. While it is true, pinch and pan own the touch
    // stream and paging and drag-to-dismiss are off.
    var zoomed by remember { mutableStateOf(false) }
    // True while the Scrubber drag is active. It disables paging and dismissal so a sideways drag
    // on the seek bar cannot also turn the page.
    var scrubbing by remember { mutableStateOf(false) }
    // Vertical offset of the dismiss drag in pixels, never below 0. It moves the pager, sets the
    // backdrop alpha and hides the overlays once it passes 4 px.
    val drag = remember { Animatable(0f) }
    // Read during composition, so gestures and overlays below follow picture-in-picture each time
    // this composable recomposes.
    val inPip = PipUtils.inPipState.value

    // Runs again on each page change. It reports the new index up and clears zoomed, so a flag
    // left over from the previous still cannot keep the pager locked.
    LaunchedEffect(pager.currentPage) {
        onIndex(pager.currentPage)
        zoomed = false
    }
    // Back always closes the room, even while a still is zoomed or a drag is in progress.
    BackHandler { onClose() }
    // Keyed on Unit, so the system bars stay hidden and the screen stays on for the whole life of
    // the room, and onDispose restores both. If the context is not an Activity, the window is null
    // and the bars are left alone, but keepScreenOn is still set and cleared.
    DisposableEffect(Unit) {
        val window = (ctx as? Activity)?.window
        val insets = window?.let { WindowCompat.getInsetsController(it, view) }
        insets?.hide(WindowInsetsCompat.Type.systemBars())
        view.keepScreenOn = true
        onDispose {
            insets?.show(WindowInsetsCompat.Type.systemBars())
            view.keepScreenOn = false
        }
    }

    // The dismiss threshold is 150 dp in pixels. The backdrop alpha is 1 − drag/(3 × threshold),
    // floored at 0.25. At density 3 the threshold is 450 px, so a 450 px drag gives alpha ≈ 0.67,
    // and from about 1013 px down the alpha stays at 0.25.
    val dismissAt = with(density) { 150.dp.toPx() }
    // The backdrop fades as the page is dragged down, never below a quarter.
    val backdrop = (1f - drag.value / (3f * dismissAt)).coerceIn(0.25f, 1f)

    // Each drag delta is snapped in a launched coroutine and clamped at 0, so dragging upward
    // cannot lift the page above its rest position. On release, a drag past dismissAt closes the
    // room; otherwise the offset animates back to 0 with the default spec.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = backdrop))
            .draggable(
                state = rememberDraggableState { delta ->
                    scope.launch { drag.snapTo((drag.value + delta).coerceAtLeast(0f)) }
                },
                orientation = Orientation.Vertical,
                enabled = !zoomed && !scrubbing && !inPip,
                onDragStopped = {
                    if (drag.value > dismissAt) onClose() else drag.animateTo(0f)
                },
            )
    ) {
        // The drag offset is applied through graphicsLayer, so following the finger never re-lays
        // out the pages. One page on each side is kept composed, so a neighbouring film already
        // has its player prepared, but paused because it is not settled. Pages are keyed by item
        // id, so each page's state stays with its item if the list changes.
        HorizontalPager(
            state = pager,
            modifier = Modifier.fillMaxSize().graphicsLayer { translationY = drag.value },
            beyondViewportPageCount = 1,
            userScrollEnabled = !zoomed && !scrubbing && !inPip,
            key = { items[it].id },
        ) { page ->
            val item = items[page]
            // settled is true only once the pager has come to rest on this page, and only then
            // does VideoPage play. Controls are forced off in picture-in-picture.
            if (item.isVideo) {
                VideoPage(
                    item = item,
                    viewModel = viewModel,
                    settled = pager.settledPage == page,
                    controlsVisible = controlsVisible && !inPip,
                    onControls = { controlsVisible = it },
                    onScrubbing = { scrubbing = it },
                    shared = shared,
                    visibility = visibility,
                )
            } else {
                // A single tap on a still toggles the shared controls, and zoom changes are
                // reported up to lock paging.
                ImagePage(
                    item = item,
                    viewModel = viewModel,
                    onTap = { controlsVisible = !controlsVisible },
                    onZoomChange = { zoomed = it },
                    shared = shared,
                    visibility = visibility,
                )
            }
        }

        // The page index is clamped again because currentPage can briefly point past the end after
        // the list shrinks.
        val current = items[pager.currentPage.coerceIn(0, items.lastIndex)]
        // The caption appears only for stills, since films draw their own bottom bar. It hides
        // while the still is zoomed, once the drag passes 4 px, and in picture-in-picture.
        AnimatedVisibility(
            visible = controlsVisible && !current.isVideo && !zoomed && drag.value < 4f && !inPip,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(tween(160)),
            exit = fadeOut(tween(220)),
        ) {
            // The text falls back from caption to sageSummary, then to the generic title from
            // displayTitle.
            Text(
                current.caption ?: current.sageSummary ?: displayTitle(current),
                Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .navigationBarsPadding()
                    .padding(16.dp),
                color = textColor,
                style = SageType.label,
            )
        }
        // The top bar appears for stills and films alike and follows the same drag and
        // picture-in-picture rules as the caption.
        AnimatedVisibility(
            visible = controlsVisible && drag.value < 4f && !inPip,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(tween(160)),
            exit = fadeOut(tween(220)),
        ) {
            Row(
                Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RoomButton(R.drawable.ic_close, "Close", onClick = onClose)
                Spacer(Modifier.weight(1f))
                // The counter is 1-based: page 0 of 12 shows "1 / 12".
                Text("${pager.currentPage + 1} / ${items.size}", color = textColor, style = SageType.numeric)
                Spacer(Modifier.weight(1f))
                // The button hands the item on the current page to onMore, with the same clamping
                // as the caption so a shrinking list cannot index out of range.
                RoomButton(R.drawable.ic_more, "More") {
                    onMore(items[pager.currentPage.coerceIn(0, items.lastIndex)])
                }
            }
        }
    }
}

/** Spinning arc shown while a settled film is buffering. */
@Composable
fun BufferingArc(modifier: Modifier) {
    // sweep turns from 0° to 360° linearly every 1100 ms, restarting from 0 rather than reversing.
    val sweep by rememberInfiniteTransition(label = "buffer").animateFloat(
        initialValue = 0f, targetValue = 360f, label = "turn",
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing), RepeatMode.Restart),
    )
    // A faint full ring is the track, and on top a 92° arc starts at sweep − 90°. Because drawArc
    // measures 0° at three o'clock, the −90° offset makes sweep 0 start the arc at twelve o'clock.
    Canvas(modifier.size(46.dp)) {
        val stroke = Stroke(width = 3.5.dp.toPx(), cap = StrokeCap.Round)
        drawArc(color = textColor.copy(alpha = 0.22f), startAngle = 0f, sweepAngle = 360f,
            useCenter = false, style = stroke)
        drawArc(color = textColor, startAngle = sweep - 90f, sweepAngle = 92f,
            useCenter = false, style = stroke)
    }
}

/**
 * A still: the cached thumbnail under the full file. Pinch or double-tap zooms, panning stays
 * inside the scaled bounds, a single tap is handed to [onTap].
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ImagePage(
    item: GalleryItem,
    viewModel: GalleryViewModel,
    onTap: () -> Unit,
    onZoomChange: (Boolean) -> Unit,
    shared: SharedTransitionScope,
    visibility: AnimatedVisibilityScope,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Zoom factor, kept between 1 and 5 by the gesture code.
    val scale = remember { mutableFloatStateOf(1f) }
    // Pan in pixels, always re-clamped by clampedPanOffset against the current scale.
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Unscaled laid-out size of the image box. onSizeChanged comes before graphicsLayer in the
    // modifier chain, so zoom does not change this value.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Keyed on the boolean, so the effect reruns only when the scale crosses 1.01 and not on every
    // pinch frame. The small margin keeps a scale that settles just above 1 from counting as
    // zoomed.
    LaunchedEffect(scale.floatValue > 1.01f) { onZoomChange(scale.floatValue > 1.01f) }
    // The tap pointerInput is keyed only on item.id and is not restarted when onTap changes, so it
    // calls the latest lambda through this updated state.
    val currentOnTap by rememberUpdatedState(onTap)

    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(item.id) {
                // Handles single taps and double-taps. Single taps go straight up to toggle the
                // controls.
                detectTapGestures(
                    onTap = { currentOnTap() },
                    onDoubleTap = {
                        scope.launch {
                            // A double-tap on a zoomed still returns it to 1×; otherwise it zooms
                            // to 2.5×.
                            val target = if (scale.floatValue > 1.01f) 1f else 2.5f
                            // The scale animates with the default spring, and each frame re-clamps
                            // the pan against the intermediate scale. When zooming out to 1 the
                            // allowed pan shrinks to 0, so the image glides back to centre.
                            animate(scale.floatValue, target) { value, _ ->
                                scale.floatValue = value
                                offset.value = clampedPanOffset(size, offset.value, value)
                            }
                        }
                    },
                )
            }
            .pointerInput(item.id) {
                // Raw multitouch loop for pinch and pan. requireUnconsumed = false lets it start
                // even when another handler has already consumed the down event.
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    // The loop keeps reading events until no pointer is pressed, so one iteration
                    // covers one whole gesture.
                    do {
                        val event = awaitPointerEvent()
                        val zoom = event.calculateZoom()
                        // Only pinches and pans of a zoomed still are taken from the pager.
                        if (zoom != 1f || scale.floatValue > 1.01f) {
                            // The scale is multiplied by this frame's zoom and clamped. For
                            // example, scale 4 with zoom 1.5 would be 6 and is capped at 5, and a
                            // pinch below 1× stops at 1.
                            val next = (scale.floatValue * zoom).coerceIn(1f, 5f)
                            scale.floatValue = next
                            // This frame's pan is added and then clamped for the new scale, so
                            // pinching out also pulls an off-edge pan back into range.
                            offset.value = clampedPanOffset(size, offset.value + event.calculatePan(), next)
                            // Consuming every change marks the gesture as handled, so parent
                            // scroll handling such as the pager's does not act on it.
                            event.changes.forEach { it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The box takes the item's aspect ratio and carries the shared-element key "piece-<id>",
        // the same key VideoPage uses for its poster. graphicsLayer comes after the shared element
        // and the size reporting, so zoom and pan do not change the bounds measured for clamping.
        Box(
            with(shared) {
                Modifier
                    .aspectRatio(item.aspect)
                    .onSizeChanged { size.value = it }
                    .sharedElement(rememberSharedContentState("piece-${item.id}"), visibility)
            }.graphicsLayer {
                scaleX = scale.floatValue
                scaleY = scale.floatValue
                translationX = offset.value.x
                translationY = offset.value.y
            }
        ) {
            // The thumbnail sits underneath and uses the same memory and disk cache keys as the
            // VideoPage poster ("museum-thumb-<id>"; the concatenated and templated forms give the
            // same string), so it appears as soon as the cache has it.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(viewModel.thumbUrl(item.id))
                    .memoryCacheKey("museum-thumb-" + item.id)
                    .diskCacheKey("museum-thumb-${item.id}")
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // The full file is drawn on top and crossfades in over 220 ms once loaded, covering
            // the thumbnail. Only this layer carries a content description, taken from caption or
            // sageSummary.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(viewModel.fileUrl(item.id))
                    .memoryCacheKey("museum-full-" + item.id)
                    .diskCacheKey("museum-full-${item.id}")
                    .crossfade(220)
                    .build(),
                contentDescription = item.caption ?: item.sageSummary,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/** Round tap target with a drawable icon. */
@Composable
@JvmName("RoomButton")
fun RoomButton(icon: Int, description: String, size: Dp = 22.dp, onClick: () -> Unit) {
    // A fixed 44 dp circular touch target around an icon that defaults to 22 dp. The tap detector
    // is keyed on Unit, so it keeps calling the onClick it had when its gesture scope started.
    Box(
        Modifier
            .size(44.dp)
            .clip(CircleShape)
            .pointerInput(Unit) { detectTapGestures { onClick() } },
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(icon), contentDescription = description, modifier = Modifier.size(size), tint = textColor)
    }
}

/**
 * Seek bar: a tap seeks at once, a drag reports the finger's position through [onScrub]
 * (null when released) and commits one seek on release. While dragging, the strip tile for
 * that moment and its time float above the finger.
 */
@Composable
fun Scrubber(
    position: Long, duration: Long, buffered: Long,
    strip: GalleryStrip?, stripImage: ImageBitmap?,
    onScrub: (Long?) -> Unit, onSeek: (Long) -> Unit,
) {
    // Other code scales by width, which starts at 1 so scaleByProgress never divides by zero
    // before the first layout pass.
    val density = LocalDensity.current
    val width = remember { mutableIntStateOf(1) }
    var dragging by remember { mutableStateOf(false) }
    // The thumb radius springs from 5 dp to 8 dp while dragging and back when released.
    val thumb = animateFloatAsState(if (dragging) 8f else 5f, spring(0.6f, 700f), label = "thumb")
    // For example, position 30 000 ms of 120 000 ms gives 0.25. A duration of 0 or less gives 0,
    // so an unknown length draws an empty track.
    val fraction = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    val bufferedFraction = if (duration > 0) (buffered.toFloat() / duration).coerceIn(0f, 1f) else 0f
    // Both pointerInput blocks below are keyed only on duration, so they read the current position
    // and callbacks through these updated states instead of stale captures.
    val currentPosition by rememberUpdatedState(position)
    val currentOnScrub by rememberUpdatedState(onScrub)
    val currentOnSeek by rememberUpdatedState(onSeek)

    Box(Modifier.fillMaxWidth()) {
        // The floating preview appears only while dragging and only when the duration is known.
        if (dragging && duration > 0) {
            val previewWidth = 132.dp
            // The preview uses the strip tile's height-to-width ratio, or 9:16 (0.5625) without a
            // strip, and its height is capped at 200 dp. A 132 dp preview at 0.5625 is 74.25 dp
            // tall.
            val ratio = if (strip != null) strip.tileH.toFloat() / strip.tileW else 0.5625f
            val previewHeight = (previewWidth * ratio).coerceAtMost(200.dp)
            val previewPx = with(density) { previewWidth.toPx() }
            // Centre the preview over the finger, kept inside the bar.
            val left = (width.intValue * fraction - previewPx / 2f)
                .coerceIn(0f, (width.intValue - previewPx).coerceAtLeast(0f))
            // The preview column is lifted above the bar by its own height plus 34 dp, so the
            // finger does not cover it.
            Column(
                Modifier
                    .offset { IntOffset(left.roundToInt(), -(previewHeight + 34.dp).roundToPx()) }
                    .width(previewWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (stripImage != null && strip != null) {
                    // The tile index is the position divided by the strip interval, clamped to the
                    // last tile. With a 2000 ms interval, 9500 ms gives tile 4.
                    val tile = (position / strip.intervalMs).toInt().coerceIn(0, strip.count - 1)
                    Canvas(
                        Modifier
                            .width(previewWidth)
                            .height(previewHeight)
                            .clip(RoundedCornerShape(6.dp))
                            .border(1.dp, textColor.copy(alpha = 0.85f), RoundedCornerShape(6.dp))
                    ) {
                        // The strip image is read as a grid with as many columns as whole tiles
                        // fit across it, floored at 1. With 3 columns, tile 4 is column 1, row 1,
                        // so the source offset is (tileW, tileH), scaled into the preview box.
                        val columns = (stripImage.width / strip.tileW).coerceAtLeast(1)
                        drawImage(
                            stripImage,
                            srcOffset = IntOffset(tile % columns * strip.tileW, tile / columns * strip.tileH),
                            srcSize = IntSize(strip.tileW, strip.tileH),
                            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    formatDuration(position),
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = textColor,
                    style = SageType.numeric.copy(fontSize = 12.sp),
                )
            }
        }
        // A 28 dp tall touch area around a 3 dp track, with its measured width stored for
        // converting taps and drags into times.
        Canvas(
            Modifier
                .fillMaxWidth()
                .height(28.dp)
                .onSizeChanged { width.intValue = it.width }
                .pointerInput(duration) {
                    // A tap seeks straight away to the time under the finger, without going
                    // through the scrub state.
                    detectTapGestures { currentOnSeek(scaleByProgress(duration, width, it.x)) }
                }
                .pointerInput(duration) {
                    // target holds the last dragged time. Only onDragEnd turns it into a single
                    // seek, so dragging itself never moves the player.
                    var target = currentPosition
                    detectHorizontalDragGestures(
                        onDragStart = {
                            dragging = true
                            target = scaleByProgress(duration, width, it.x)
                            currentOnScrub(target)
                        },
                        onDragEnd = {
                            currentOnSeek(target)
                            currentOnScrub(null)
                            dragging = false
                        },
                        onDragCancel = {
                            currentOnScrub(null)
                            dragging = false
                        },
                    ) { change, _ ->
                        change.consume()
                        // Each move recomputes the time from the finger's absolute x rather than
                        // adding deltas, so the preview always matches the point under the finger.
                        target = scaleByProgress(duration, width, change.position.x)
                        currentOnScrub(target)
                    }
                }
        ) {
            // Three layers share one line: the full track at 25% alpha, the buffered part at 45%,
            // and the played part at full white. The thumb is drawn on top at the played fraction.
            val y = size.height / 2f
            val track = 3.dp.toPx()
            drawLine(textColor.copy(alpha = 0.25f), Offset(0f, y), Offset(size.width, y), track, StrokeCap.Round)
            drawLine(textColor.copy(alpha = 0.45f), Offset(0f, y), Offset(size.width * bufferedFraction, y), track, StrokeCap.Round)
            drawLine(textColor, Offset(0f, y), Offset(size.width * fraction, y), track, StrokeCap.Round)
            drawCircle(textColor, thumb.value.dp.toPx(), Offset(size.width * fraction, y))
        }
    }
}

/**
 * Double-tap seek feedback on one side of the page: three chevrons light up in turn and the
 * accumulated seconds are shown, replayed each time [trigger] changes.
 */
@Composable
private fun BoxScope.SeekRipple(dir: Int, seconds: Int, trigger: Int) {
    // A direction of 0 means no recent double-tap, and nothing is drawn.
    if (dir == 0) return
    val progress = remember { Animatable(0f) }
    // Each new trigger restarts the animation from 0 to 1 over 600 ms. VideoPage clears the
    // direction 700 ms after the last trigger, which ends the ripple.
    LaunchedEffect(trigger) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(600))
    }
    // The feedback covers 42% of the width on the side that was tapped.
    Box(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.42f)
            .align(if (dir < 0) Alignment.CenterStart else Alignment.CenterEnd),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // The circle is centred on the outer edge of that side. Its radius grows from 0.3 to
            // 0.6 of the height as it fades to transparent.
            val center = Offset(if (dir < 0) 0f else size.width, size.height / 2f)
            drawCircle(
                textColor.copy(alpha = 0.18f * (1f - progress.value)),
                size.height * (0.3f + 0.3f * progress.value),
                center,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row {
                for (i in 0 until 3) {
                    // For example, at progress 0.5 the value progress × 3 is 1.5. Forward gives
                    // chevron 0 = 1, chevron 1 = 0.5, chevron 2 = 0. Backward uses 2 − i, so the
                    // lighting runs right to left. Alpha goes from 0.3 to 1.0.
                    val lit = (progress.value * 3f - (if (dir < 0) 2 - i else i)).coerceIn(0f, 1f)
                    // Chevrons are rotated 180° for a backward seek.
                    Icon(
                        painterResource(2131231251),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp).graphicsLayer { if (dir < 0) rotationZ = 180f },
                        tint = textColor.copy(alpha = lit * 0.7f + 0.3f),
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // A backward seek is labelled with the Unicode minus sign U+2212 rather than a hyphen,
            // for example "−20 s".
            Text(
                "${if (dir < 0) "\u2212" else "+"}$seconds s",
                color = textColor,
                style = SageType.numeric.copy(fontSize = 13.sp),
            )
        }
    }
}

/**
 * A film: an ExoPlayer (reading through the shared video cache) under the gallery thumbnail,
 * which fades out once the first frame is drawn. Tap toggles the controls, double-tap seeks
 * 10 s per side, a long press plays at 2× while held. Loop and mute are kept in preferences.
 */
@OptIn(ExperimentalSharedTransitionApi::class, UnstableApi::class)
@Composable
fun VideoPage(
    item: GalleryItem,
    viewModel: GalleryViewModel,
    settled: Boolean,
    controlsVisible: Boolean,
    onControls: (Boolean) -> Unit,
    onScrubbing: (Boolean) -> Unit,
    shared: SharedTransitionScope,
    visibility: AnimatedVisibilityScope,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Loop and mute settings are read from and written to the private "museum" preferences file.
    val prefs: SharedPreferences = remember { context.getSharedPreferences("museum", Context.MODE_PRIVATE) }
    // One player per item id. It reads through a CacheDataSource backed by
    // VideoCache.get(context), with an HTTP upstream that may follow redirects between HTTP and
    // HTTPS. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error. The
    // DisposableEffect below releases this player.
    val player = remember(item.id) {
        val upstream = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        val cached = CacheDataSource.Factory()
            .setCache(VideoCache.get(context))
            .setUpstreamDataSourceFactory(upstream)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cached, DefaultExtractorsFactory()))
            .build()
    }
    val playing = remember { mutableStateOf(false) }
    // Starts true so the first frame can show the arc before any state callback arrives.
    val buffering = remember { mutableStateOf(true) }
    val firstFrame = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val position = remember { mutableLongStateOf(0L) }
    // Seeded from item.durationMs so the bar and time label work before the player reports a
    // duration, or 0 when unknown.
    val duration = remember { mutableLongStateOf(item.durationMs ?: 0L) }
    val buffered = remember { mutableLongStateOf(0L) }
    val loop = remember { mutableStateOf(prefs.getBoolean("loop", true)) }
    val muted = remember { mutableStateOf(prefs.getBoolean("muted", false)) }
    val speed = remember { mutableFloatStateOf(1f) }
    val boosting = remember { mutableStateOf(false) }
    // The time currently under the scrub finger, or null when the user is not scrubbing.
    val scrub = remember { mutableStateOf<Long?>(null) }
    // 0 for none, −1 for backward and 1 for forward. Consecutive double-taps on the same side add
    // to rippleSeconds.
    val rippleDir = remember { mutableIntStateOf(0) }
    val rippleSeconds = remember { mutableIntStateOf(0) }
    val rippleTrigger = remember { mutableIntStateOf(0) }

    // The listener is attached before prepare, so no early state change is missed. playWhenReady =
    // settled lets neighbouring pages buffer while paused. onDispose detaches and releases the
    // player; since the player is remembered on the same key, a new item id gets a fresh player.
    DisposableEffect(item.id) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Buffering is true only in STATE_BUFFERING, so an error or STATE_ENDED also
                // clears the arc.
                buffering.value = playbackState == Player.STATE_BUFFERING
                // The duration is taken only once READY and positive, because the player reports a
                // negative unset value before that.
                if (playbackState == Player.STATE_READY && player.duration > 0) {
                    duration.longValue = player.duration
                }
            }

            override fun onRenderedFirstFrame() {
                firstFrame.value = true
            }

            override fun onPlayerError(e: PlaybackException) {
                // Stores the library's error code name, such as "ERROR_CODE_IO_UNSPECIFIED", which
                // the error panel shows in shortened form.
                error.value = e.errorCodeName
                buffering.value = false
            }
        }
        player.addListener(listener)
        player.repeatMode = if (loop.value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.volume = if (muted.value) 0f else 1f
        player.setMediaItem(MediaItem.fromUri(viewModel.fileUrl(item.id)))
        player.playWhenReady = settled
        player.prepare()
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // Settling on this page starts playback and leaving it pauses the film, alongside the
    // playWhenReady value set at prepare.
    LaunchedEffect(settled) {
        if (settled) player.play() else player.pause()
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val currentSettled by rememberUpdatedState(settled)
    // Pauses when the screen stops and resumes on start only if this page is still settled.
    // currentSettled gives the long-lived observer the latest value.
    DisposableEffect(lifecycle, item.id) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> player.pause()
                Lifecycle.Event.ON_START -> if (currentSettled) player.play()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Polls every 250 ms while settled; the key change cancels the loop. The position is not
    // overwritten during a scrub, so the bar stays under the finger.
    LaunchedEffect(settled) {
        while (settled) {
            if (scrub.value == null) position.longValue = player.currentPosition
            buffered.longValue = player.bufferedPosition
            if (player.duration > 0) duration.longValue = player.duration
            delay(250)
        }
    }
    // Controls hide themselves while the film plays untouched.
    LaunchedEffect(controlsVisible, playing.value, scrub.value) {
        // Reruns whenever visibility, playing or scrub changes. Only visible controls on a film
        // that is playing and not being scrubbed hide after 3 s, so pausing or scrubbing cancels
        // the countdown.
        if (controlsVisible && playing.value && scrub.value == null) {
            delay(3000)
            onControls(false)
        }
    }
    // Each double-tap restarts this effect, and 700 ms after the last one the direction and total
    // reset, so the next tap starts again at 10 s. The initial 0 is skipped.
    LaunchedEffect(rippleTrigger.intValue) {
        if (rippleTrigger.intValue == 0) return@LaunchedEffect
        delay(700)
        rippleDir.intValue = 0
        rippleSeconds.intValue = 0
    }
    val stripImage = rememberStrip(item, viewModel)
    val currentControls by rememberUpdatedState(controlsVisible)
    val currentOnControls by rememberUpdatedState(onControls)

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(Modifier.aspectRatio(item.aspect)) {
            // A TextureView is used so the video can sit under the poster and take alpha and
            // shared-element layers. update hands the view to the player.
            AndroidView(
                factory = { TextureView(it) },
                modifier = Modifier.fillMaxSize(),
                update = { player.setVideoTextureView(it) },
            )
            // The poster fades out over 260 ms once the player reports its first rendered frame.
            val posterAlpha = animateFloatAsState(if (firstFrame.value) 0f else 1f, tween(260), label = "poster")
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(viewModel.thumbUrl(item.id))
                    .memoryCacheKey("museum-thumb-" + item.id)
                    .diskCacheKey("museum-thumb-${item.id}")
                    .build(),
                contentDescription = null,
                modifier = with(shared) {
                    // The shared element sits on the poster rather than the TextureView, so the
                    // transition from the grid animates the thumbnail image.
                    Modifier.fillMaxSize().sharedElement(rememberSharedContentState("piece-${item.id}"), visibility)
                }.graphicsLayer { alpha = posterAlpha.value },
                contentScale = ContentScale.Fit,
            )
        }
        // In picture-in-picture, all gestures and overlays are left out, leaving only video and
        // poster.
        if (!PipUtils.inPipState.value) {
            Box(
                Modifier.fillMaxSize().pointerInput(item.id) {
                    // A double-tap on the left half seeks back 10 s and on the right half forward,
                    // clamped at 0. Repeated taps on the same side accumulate 10, 20, 30 s, and
                    // switching sides resets to 10.
                    detectTapGestures(
                        onTap = { currentOnControls(!currentControls) },
                        onDoubleTap = { tap ->
                            val dir = if (tap.x < size.width / 2f) -1 else 1
                            player.seekTo((player.currentPosition + dir * 10_000L).coerceAtLeast(0L))
                            rippleSeconds.intValue = if (rippleDir.intValue == dir) rippleSeconds.intValue + 10 else 10
                            rippleDir.intValue = dir
                            rippleTrigger.intValue += 1
                        },
                        onLongPress = {
                            boosting.value = true
                            player.setPlaybackSpeed(2f)
                        },
                        onPress = {
                            tryAwaitRelease()
                            if (boosting.value) {
                                // On release after a long press, the speed returns to the one
                                // chosen with the speed button, not to 1×.
                                boosting.value = false
                                player.setPlaybackSpeed(speed.floatValue)
                            }
                        },
                    )
                }
            )
            SeekRipple(rippleDir.intValue, rippleSeconds.intValue, rippleTrigger.intValue)
            AnimatedVisibility(
                visible = boosting.value,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 92.dp),
                enter = fadeIn(tween(120)),
                exit = fadeOut(tween(160)),
            ) {
                Text(
                    "2×",
                    Modifier
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = textColor,
                    style = SageType.numeric,
                )
            }
            // The arc shows only on the settled page, while buffering and without an error.
            if (buffering.value && settled && error.value == null) {
                BufferingArc(Modifier.align(Alignment.Center))
            }
            val failure = error.value
            if (failure != null) {
                Column(
                    Modifier.align(Alignment.Center).padding(horizontal = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        "This film will not play right now.",
                        color = textColor,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Italic,
                        fontFamily = FontFamily.Serif,
                    )
                    Spacer(Modifier.height(6.dp))
                    // For example, "ERROR_CODE_IO_UNSPECIFIED" becomes "IO UNSPECIFIED".
                    Text(failure.removePrefix("ERROR_CODE_").replace('_', ' '), color = dimmedTextColor, style = SageType.label)
                    Spacer(Modifier.height(14.dp))
                    Text(
                        "TRY AGAIN",
                        Modifier
                            .clip(CircleShape)
                            .background(textColor)
                            .pointerInput(Unit) {
                                // Retry clears the error, prepares the same media item again and
                                // starts playback.
                                detectTapGestures {
                                    error.value = null
                                    player.prepare()
                                    player.play()
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 9.dp),
                        color = Color.Black,
                        style = SageType.label,
                    )
                }
            }
            // The centre button shows when the controls are up or the film is paused, and hides
            // while buffering, after an error and during a scrub.
            AnimatedVisibility(
                visible = (controlsVisible || !playing.value) && !buffering.value && error.value == null && scrub.value == null,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(tween(140)),
                exit = fadeOut(tween(200)),
            ) {
                RoomButton(
                    if (playing.value) R.drawable.ic_pause else R.drawable.ic_play,
                    if (playing.value) "Pause" else "Play",
                    30.dp,
                ) {
                    // After the film ends with loop off, play first rewinds to 0, because playing
                    // from STATE_ENDED would not restart it.
                    if (player.isPlaying) player.pause() else {
                        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0L)
                        player.play()
                    }
                }
            }
            // The bottom bar stays visible during a scrub even if the controls have hidden
            // themselves.
            AnimatedVisibility(
                visible = controlsVisible || scrub.value != null,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(tween(140)),
                exit = fadeOut(tween(220)),
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.45f))
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // While dragging, the bar shows the scrub time. A seek also writes the
                    // position at once, so the bar does not jump back before the next 250 ms poll.
                    Scrubber(
                        position = scrub.value ?: position.longValue,
                        duration = duration.longValue,
                        buffered = buffered.longValue,
                        strip = item.strip,
                        stripImage = stripImage,
                        onScrub = {
                            scrub.value = it
                            onScrubbing(it != null)
                        },
                        onSeek = {
                            player.seekTo(it)
                            position.longValue = it
                        },
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The time label uses the polled position, so it stays on the playing time
                        // while the preview shows the scrub time.
                        Text(
                            "${formatDuration(position.longValue)} / ${formatDuration(duration.longValue)}",
                            color = textColor,
                            style = SageType.numeric.copy(fontSize = 12.sp),
                        )
                        Spacer(Modifier.weight(1f))
                        // Toggling loop updates the player's repeat mode and saves the choice, so
                        // later films start with it.
                        Text(
                            if (loop.value) "LOOP" else "ONCE",
                            Modifier
                                .clip(CircleShape)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        loop.value = !loop.value
                                        player.repeatMode = if (loop.value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                                        prefs.edit().putBoolean("loop", loop.value).apply()
                                    }
                                }
                                .padding(8.dp),
                            color = textColor,
                            style = SageType.label,
                        )
                        // Muting sets the volume to 0 and saves the choice for later films.
                        RoomButton(
                            if (muted.value) R.drawable.ic_volume_off else R.drawable.ic_volume_on,
                            if (muted.value) "Unmute" else "Mute",
                        ) {
                            muted.value = !muted.value
                            player.volume = if (muted.value) 0f else 1f
                            prefs.edit().putBoolean("muted", muted.value).apply()
                        }
                        // Shows the current speed, for example "1.25×". Speed is not saved and
                        // starts at 1× for each film.
                        Text(
                            "${speed.floatValue}×",
                            Modifier
                                .clip(CircleShape)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        // Steps to the next entry in playbackSpeeds, wrapping from
                                        // 0.75 back to 1.
                                        val next = playbackSpeeds[(playbackSpeeds.indexOf(speed.floatValue) + 1) % playbackSpeeds.size]
                                        speed.floatValue = next
                                        player.setPlaybackSpeed(next)
                                    }
                                }
                                .padding(8.dp),
                            color = textColor,
                            style = SageType.numeric,
                        )
                    }
                }
            }
        }
    }
}

/** Loads the item's seek-preview strip image, if it has a strip. */
@Composable
private fun rememberStrip(item: GalleryItem, viewModel: GalleryViewModel): ImageBitmap? {
    val context = LocalContext.current
    // Reset for each item, so a previous film's strip never shows under a new one.
    val image = remember(item.id) { mutableStateOf<ImageBitmap?>(null) }
    // Loads once per id and strip. allowHardware(false) asks Coil for a non-hardware bitmap for
    // the Canvas drawImage in Scrubber.
    LaunchedEffect(item.id, item.strip) {
        if (item.strip == null) return@LaunchedEffect
        val result = context.imageLoader.execute(
            ImageRequest.Builder(context)
                .data(viewModel.stripUrl(item.id))
                .allowHardware(false)
                .build()
        )
        // A failed load or a drawable that is not a BitmapDrawable leaves null, and the preview
        // then shows only the time label.
        image.value = (result.drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
    }
    return image.value
}

/** Keeps a zoomed still's pan inside the area its scale adds around the page. */
@JvmName("clampOffset")
fun clampedPanOffset(size: MutableState<IntSize>, offset: Offset, scale: Float): Offset {
    // The allowed pan on each axis is half the size added by scaling. A 1000 px wide box at 2.5×
    // may move 750 px either way, and at 1× the limit is 0, which recentres the image.
    val maxX = size.value.width * (scale - 1f) / 2f
    val maxY = size.value.height * (scale - 1f) / 2f
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

/** The time in [duration] under horizontal position [x] of a bar [width] pixels wide. */
fun scaleByProgress(duration: Long, width: MutableIntState, x: Float): Long =
    ((x / width.intValue).coerceIn(0f, 1f) * duration).toLong()

/** "1:02:03" for films past an hour, "2:03" below. */
fun formatDuration(ms: Long): String {
    // Negative times show as 0, and milliseconds are truncated to whole seconds. 3 723 000 ms
    // gives "1:02:03" and 123 000 ms gives "2:03".
    val total = maxOf(ms, 0L) / 1000
    return if (total >= 3600)
        String.format("%d:%02d:%02d", total / 3600, total / 60 % 60, total % 60)
    else
        String.format("%d:%02d", total / 60, total % 60)
}

/** Fallback title for an item without one. */
fun displayTitle(item: GalleryItem): String = if (item.isVideo) "Untitled film" else "Untitled"
