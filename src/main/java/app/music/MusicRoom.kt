package app.music

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.util.Locale

/*
 * Lost from the first commit; written from its callers (the music room's file class MusicRoomKt):
 * the song cover, the small source chip, and the duration and platform labels that the music dial,
 * the now-playing sheet, the islands and the reader call.
 */

/** Seconds as m:ss, e.g. 125 gives "2:05"; a negative count keeps its sign ("-0:05"). */
fun formatDuration(seconds: Int): String {
    val sign = if (seconds < 0) "-" else ""
    val total = Math.abs(seconds)
    return String.format(Locale.US, "%s%d:%02d", sign, total / 60, total % 60)
}

/** The platform a song came from, as the "from ..." labels show it ("youtube" gives "YouTube"). */
fun platformName(source: String): String = when (source.lowercase(Locale.ROOT)) {
    "youtube" -> "YouTube"
    "soundcloud" -> "SoundCloud"
    "tiktok" -> "TikTok"
    "file" -> "your files"
    "link" -> "a link"
    else -> source.replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/**
 * A song's cover in [shape]: its cover image when it has one, else a plain tile with the first
 * letter of its title.
 */
@Composable
fun SongCover(song: Song, modifier: Modifier, shape: Shape) {
    val cover = song.cover
    if (!cover.isNullOrBlank()) {
        AsyncImage(
            model = cover,
            contentDescription = song.title,
            modifier = modifier.clip(shape),
            contentScale = ContentScale.Crop,
        )
        return
    }
    Box(modifier.clip(shape).background(Color(0xFF2A2D33)), contentAlignment = Alignment.Center) {
        Text(
            song.title.take(1).uppercase(Locale.ROOT),
            color = Color(0xFFE8E6E1),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/** A small rounded label chip, with an optional [icon] or [leading] content before the label. */
@Composable
fun Chip(label: String, icon: ImageVector? = null, leading: (@Composable () -> Unit)? = null) {
    Row(
        Modifier
            .clip(RoundedCornerShape(50))
            .background(Color(0x1FFFFFFF))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(0xFFE8E6E1))
        }
        leading?.invoke()
        Text(label, color = Color(0xFFE8E6E1), fontSize = 12.sp)
    }
}

/** The small corner of the room's covers and chips (the song list's 8 dp cover corner). */
@JvmField
val SmallShapeRadius = RoundedCornerShape(8.dp)

/**
 * A round glass button of [size] (lost from the first commit; written from its restart): [icon] in
 * [content] on a [container] disc, [label] as its description; a tap runs [onClick].
 */
@JvmName("GlassButton")
@Composable
fun GlassButton(
    icon: ImageVector,
    label: String,
    size: androidx.compose.ui.unit.Dp,
    onClick: () -> Unit,
    container: Color = Color.White.copy(alpha = 0.12f),
    content: Color = Color.White,
) {
    Box(
        Modifier.size(size).clip(androidx.compose.foundation.shape.CircleShape).background(container)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = label, tint = content, modifier = Modifier.size(size * 0.5f))
    }
}
