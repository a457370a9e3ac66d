package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import dimens.Dimens
import app.dashboard.ContactItem
import theme.LocalScheme
import app.theme.TextStyles
import java.security.MessageDigest

// Contact-card composables: the ledger cell, the person avatar and the person banner.
@Composable
fun LedgerCell(label: String, value: String, modifier: Modifier) {
    Column(
        modifier = modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            color = LocalScheme.current.textPrimary,
            style = TextStyles.tabularLabelStyle.copy(fontSize = 20.sp),
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = label.uppercase(),
            color = LocalScheme.current.textSecondary,
            style = TextStyles.tabularCaptionStyle,
        )
    }
}

/**
 * The size is in dp; the initials and the status dot scale from it.
 */
@Composable
fun PersonAvatar(contact: ContactItem, size: Float, ringWidth: Float = 0f, showDot: Boolean = false) {
    val sizeModifier = Modifier.size(size.dp)
    Box(modifier = sizeModifier) {
        val clipped = Modifier
            .fillMaxSize()
            .clip(CircleShape)
        val ringModifier = if (ringWidth > 0f) {
            Modifier.border(ringWidth.dp, LocalScheme.current.secondary, CircleShape)
        } else {
            Modifier
        }
        // The clip comes before the border, so the ring stays inside the circle; the ring is added
        // only when ringWidth is positive.
        val container = clipped.then(ringModifier)
        val pfp = contact.pfpUrl
        if (!pfp.isNullOrBlank()) {
            val ctx = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(ctx)
                    .data(pfp)
                    .crossfade(true)
                    .build(),
                contentDescription = contact.name,
                modifier = container.background(LocalScheme.avatarBackground),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                modifier = container.background(Color(0xFFE4E4E7)),
                contentAlignment = Alignment.Center,
            ) {
                // Initials from the first and last word of the name.
                val words = contact.name.trim().split(Regex("\\s+")).filter { it.isNotBlank() }
                // A blank name gives "?"; one word gives its first letter; otherwise the first and
                // last words are used, so "x y z" gives "XZ".
                val initials = when {
                    words.isEmpty() -> "?"
                    words.size == 1 -> words[0].take(1).uppercase()
                    else -> (words.first().take(1) + words.last().take(1)).uppercase()
                }
                // The text scales with the avatar: size 40 gives 14.4sp.
                Text(
                    text = initials,
                    color = Color(0xFF3F3F46),
                    fontSize = (0.36f * size).sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.02).em,
                )
                // Generated SVG avatar keyed by a hash of the contact's id (or name), drawn over the initials.
                val ctx = LocalContext.current
                // Falls back to the name when the id is blank; trimming and lowercasing make "Ann
                // " and "ann" share an avatar.
                val avatarKey = contact.id.ifBlank { contact.name }.trim().lowercase()
                // The key is prefixed, SHA-1 hashed and cut to its first 20 hex characters (10
                // bytes), so the same id or name always yields the same avatar file.
                val digest = MessageDigest.getInstance("SHA-1").digest("notionists:$avatarKey".toByteArray())
                // This is drawn after the initials, so it covers them once loaded; the initials
                // stay visible while loading or if the load fails.
                AsyncImage(
                    model = ImageRequest.Builder(ctx)
                        .data(
                            "https://api.avatars.example/avatar/n/" +
                                digest.joinToString("") { "%02x".format(it) }.take(20) + ".svg"
                        )
                        .crossfade(true)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = contact.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Outline drawn over the avatar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(Dimens.outlineWidth, LocalScheme.current.outline, CircleShape)
        )
        // status dot (bottom-right with ring)
        if (showDot) {
            // 24% of the avatar, clamped to 9–18dp: size 40 gives 9.6, size 100 gives 18, size 20
            // gives 9.
            val dotSize = (size * 0.24f).coerceIn(9f, 18f)
            // Modifier order builds the ring: the secondary fill covers the whole dot, and the 2dp
            // padding shrinks the primary fill inside it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(dotSize.dp)
                    .background(LocalScheme.current.secondary, CircleShape)
                    .padding(2.dp)
                    .background(LocalScheme.current.primary, CircleShape)
            )
        }
    }
}

@Composable
fun PersonBanner(contact: ContactItem, modifier: Modifier, overlayAlpha: Float, tintStop: Float) {
    // Keeps the cropped image and the overlays inside the banner bounds.
    val clipped = modifier.clip(androidx.compose.ui.graphics.RectangleShape)
    Box(modifier = clipped) {
        val pfp = contact.pfpUrl
        if (!pfp.isNullOrBlank()) {
            val ctx = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(ctx)
                    .data(pfp)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().graphicsLayer { clip = true }.alpha(overlayAlpha),
                contentScale = ContentScale.Crop,
            )
            // Secondary-tinted shade over the image.
            Box(
                modifier = Modifier.fillMaxSize().background(LocalScheme.current.secondary.copy(alpha = 0.28f)),
            )
        } else {
            // Keyed by the id, or by the name when the id is blank, without the trimming and
            // lowercasing the avatar key gets.
            ContourField(
                contact.id.ifBlank { contact.name },
                Modifier.fillMaxSize(),
            )
        }
        // transparent -> secondary gradient band at the bottom.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            tintStop to Color.Transparent,
                            1f to LocalScheme.current.secondary,
                        ),
                    ),
                ),
        )
    }
}
