/*
 * Shows one page media item as either a video or a still picture, with an optional centred caption
 * below it. PageMediaView chooses between them by the URL's extension. PagePicture loads the image
 * through Coil, while PageVideo shows a poster and a play button until tapped and only then builds
 * an ExoPlayer. Both keep a per-URL aspect ratio in remembered state. It starts at a default and
 * is replaced once the image, poster or video reports its real size, so the box reflows after
 * loading.
 */
@file:JvmName("PageMediaView")
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.theme.compose.ThemeColors
import app.ui.components3.AppIcons
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import java.util.regex.Pattern

/**
 * Shared by the picture frame and the video box so that clipping and borders use the same 6 dp
 * rounding.
 */
val cornerShape = RoundedCornerShape(6.dp)

@Composable
fun PageMediaView(media: PageMedia, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        // Video URLs are recognised by their file extension
        if (Pattern.compile("\\.(mp4|webm|mov|m4v)(\\?|\$)", 66).matcher(media.url).find()) {
            PageVideo(media)
        } else {
            PagePicture(media)
        }
        // Blank captions, including whitespace-only ones, are not shown at all.
        if (!media.caption.isBlank()) {
            Text(
                text = media.caption,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = ThemeColors.getSuccessColor(),
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
    }
}

@Composable
fun PagePicture(media: PageMedia) {
    val url = media.url
    // Keyed on the URL, so a new URL restarts at the 4:3 default and the ink flag is read again.
    // Otherwise both values survive recomposition.
    val aspect = remember(url) { mutableFloatStateOf(1.3333334f) }
    // Any URL containing "#ink" switches the picture to the tinted, frameless style below.
    val ink = remember(url) { mutableStateOf(url.contains("#ink")) }
    val context = LocalContext.current
    val inkColor = ThemeColors.getErrorColor()
    // Rebuilt only when the URL changes. Hardware bitmaps are turned off for this request.
    val request = remember(url) {
        ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
    }
    val caption = media.caption.takeUnless { it.isBlank() }
    val contentScale = ContentScale.Fit
    // For a black source pixel the alpha row gives 255, which is fully opaque ink. For white it
    // gives 255 − 0.299·255 − 0.587·255 − 0.114·255 = 0, which is fully transparent. The RGB rows
    // ignore the source and output inkColor scaled to the 0–255 range.
    val inkFilter = if (ink.value) {
        remember(inkColor) {
            // Paints every pixel in inkColor, with darker source pixels more opaque
            ColorFilter.colorMatrix(
                ColorMatrix(
                    floatArrayOf(
                        0f, 0f, 0f, 0f, inkColor.red * 255f,
                        0f, 0f, 0f, 0f, inkColor.green * 255f,
                        0f, 0f, 0f, 0f, inkColor.blue * 255f,
                        -0.299f, -0.587f, -0.114f, 0f, 255f
                    )
                )
            )
        }
    } else {
        null
    }
    // Ink pictures get no clip, border or background, so the tinted strokes sit directly on
    // whatever is behind them. All other pictures get the rounded, bordered frame.
    var frame: Modifier = Modifier
    if (!ink.value) {
        frame = Modifier
            .clip(cornerShape)
            .border(1.dp, ThemeColors.getWarningColor(), cornerShape)
            .background(ThemeColors.getTextTertiaryColor())
    }
    // Height is the full width divided by aspect. An 800×600 image is first laid out at the
    // default and then settles at 800/600 ≈ 1.33 once loading succeeds.
    AsyncImage(
        model = request,
        contentDescription = caption,
        modifier = Modifier.fillMaxWidth().aspectRatio(aspect.floatValue).then(frame),
        onState = { state ->
            if (state is AsyncImagePainter.State.Success) {
                val size = state.painter.intrinsicSize
                // An unspecified intrinsic size has NaN dimensions, which fail these comparisons,
                // so the previous ratio is kept instead of becoming invalid.
                if (size.width > 0f && size.height > 0f) {
                    aspect.floatValue = size.width / size.height
                }
            }
        },
        contentScale = contentScale,
        colorFilter = inkFilter
    )
}

@Composable
fun PageVideo(media: PageMedia) {
    val url = media.url
    val playing = remember(url) { mutableStateOf(false) }
    // Starts at 16:9 and is overwritten by the poster's size, and later by the size the player
    // reports for the video.
    val aspect = remember(url) { mutableFloatStateOf(1.7777778f) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspect.floatValue.coerceIn(1f, 2.4f))
            .clip(cornerShape)
            .border(1.dp, ThemeColors.getWarningColor(), cornerShape)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The player exists only after the user taps play. Until then only the poster and the
        // overlay are composed.
        if (playing.value) {
            val context = LocalContext.current
            // Remembered per URL, the player is prepared and set to start as soon as it is ready.
            // Its listener writes the decoded video size into aspect, which resizes the box.
            val player = remember(url) {
                ExoPlayer.Builder(context).build().apply {
                    setMediaItem(MediaItem.fromUri(url))
                    addListener(object : Player.Listener {
                        override fun onVideoSizeChanged(videoSize: VideoSize) {
                            if (videoSize.width > 0 && videoSize.height > 0) {
                                aspect.floatValue = videoSize.width.toFloat() / videoSize.height
                            }
                        }
                    })
                    prepare()
                    playWhenReady = true
                }
            }
            // Releases the player when this branch leaves composition or the player instance
            // changes, freeing its resources.
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            // The factory runs once per view, so the PlayerView is bound to the player that was
            // remembered at that time.
            AndroidView(
                factory = { viewContext -> PlayerView(viewContext).also { it.player = player } },
                modifier = Modifier.fillMaxSize()
            )
        } else {
            val poster = media.poster
            // Without a poster the box stays black behind the play button.
            if (poster != null) {
                val caption = media.caption.takeUnless { it.isBlank() }
                val contentScale = ContentScale.Crop
                // Crop fills the box. The poster's size also sets aspect, so the box matches the
                // poster before playback starts.
                AsyncImage(
                    model = poster,
                    contentDescription = caption,
                    modifier = Modifier.fillMaxSize(),
                    onState = { state ->
                        if (state is AsyncImagePainter.State.Success) {
                            val size = state.painter.intrinsicSize
                            if (size.width > 0f && size.height > 0f) {
                                aspect.floatValue = size.width / size.height
                            }
                        }
                    },
                    contentScale = contentScale
                )
            }
            // Covers the whole box, so a tap anywhere, not just on the icon, sets playing and
            // swaps in the player.
            Box(
                modifier = Modifier.fillMaxSize().clickable { playing.value = true },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(Color.Black.copy(alpha = 0.55f), CircleShape)
                        .border(1.dp, Color.White.copy(alpha = 0.7f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = AppIcons.play,
                        contentDescription = "Play",
                        modifier = Modifier.size(22.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
