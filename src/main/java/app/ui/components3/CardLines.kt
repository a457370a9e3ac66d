package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import coil.compose.AsyncImage
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * The tool cards' text lines, used by the worry screens' mail, journal, deposit, wallet and sleep
 * cards. Colours left unspecified follow the card's content colour.
 */

/** A small spaced capitals label over a card section. */
@Composable
fun sectionLabel(text: String, color: Color = Color.Unspecified) {
    Text(text.uppercase(Locale.ROOT), color = color, style = TextStyles.caps, maxLines = 1)
}

/** The card's heading line, up to two lines. */
@Composable
fun headline(text: String, color: Color = Color.Unspecified) {
    Text(text, color = color, style = TextStyles.tabularHeadlineStyle, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

/** One large figure (an amount, a countdown). */
@Composable
fun bigFigure(text: String, color: Color = Color.Unspecified) {
    Text(text, color = color, style = TextStyles.tabularTitleStyle.copy(fontSize = 30.sp), maxLines = 1)
}

/**
 * A round picture [sizeDp] across: the image at [url] when there is one, otherwise the first letter
 * of [name] on a tinted disc.
 */
@Composable
fun avatar(name: String, url: String?, sizeDp: Int) {
    val modifier = Modifier.size(sizeDp.dp).clip(CircleShape)
    if (!url.isNullOrBlank()) {
        AsyncImage(model = url, contentDescription = name, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier.background(Color.White.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
            Text(
                name.trim().take(1).uppercase(Locale.ROOT),
                style = TextStyles.tabularLabelStyle.copy(fontSize = (sizeDp * 0.42f).sp),
            )
        }
    }
}

/**
 * An ISO date or date-time as a short day: "Mar 7", with the year when it is not this year. Null
 * when there is no date or it does not parse.
 */
fun shortDate(iso: String?): String? {
    if (iso.isNullOrBlank()) return null
    val date = runCatching { OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate() }
        .recoverCatching { LocalDate.parse(iso.take(10)) }
        .getOrNull() ?: return null
    val pattern = if (date.year == LocalDate.now().year) "MMM d" else "MMM d, yyyy"
    return date.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
}
