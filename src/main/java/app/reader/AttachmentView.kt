package app.reader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import coil.compose.AsyncImage

/**
 * A page's media block (lost from the first commit; written from its caller, the page body MarkedPageContent, which
 * shows a MEDIA block's [PageMedia] with it under 8 dp of bottom room).
 */
object AttachmentView {
    /**
     * The [media]'s picture across the page's column, its corners rounded (the poster when the media has one, as a
     * video's still; else the media itself), with its caption under it in the secondary text colour. Compiled call
     * form: (media, modifier, composer, changed, defaults).
     */
    @Composable
    @JvmStatic
    fun Attachment(media: PageMedia, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth()) {
            AsyncImage(
                model = media.poster ?: media.url,
                contentDescription = media.caption,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)),
            )
            if (media.caption.isNotBlank()) {
                Text(
                    media.caption,
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(ThemeColors.secondaryText().toULong()),
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
        }
    }
}
