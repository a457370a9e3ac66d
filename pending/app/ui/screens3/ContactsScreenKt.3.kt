package app.ui.screens3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.dashboard.ContactItem
import app.theme.ThemeColors
import app.ui.components3.DesignTokens
import app.ui.components3.Icons
import app.ui.components3.SurfaceTokens
import app.ui.components3.formatTimestamp
import app.ui.components3.tappable
import app.ui.effects.cardSurface

/** Relationship categories. */
val relationships = listOf("family", "friend", "partner", "client", "colleague")


/** Full-screen contact poster: avatar header, quick actions, stats, about text, details on file and the remove/edit controls. */
@Composable
fun ContactPoster(
    contact: ContactItem,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onRemove: () -> Unit
) {
    // System back calls onBack, the same as the Close button.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    // Keyed on contact.id so an armed removal resets when the poster switches to another contact.
    // Otherwise one tap on the next contact would remove it.
    var confirmDelete by remember(contact.id) { mutableStateOf(false) }

    val scrollState = rememberScrollState(0)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = 0.5f),
                    0.26f to Color.Black.copy(alpha = 0.18f),
                    0.50f to Color.Black.copy(alpha = 0.30f),
                    0.62f to Color.Black.copy(alpha = 0.62f),
                    1f to Color.Black.copy(alpha = 0.78f),
                )
            )
            // Consumes taps without a ripple
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The header has a fixed 250dp height. Its content is bottom-aligned, so a shorter
            // name leaves the extra space above the avatar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    personAvatar(contact, 112f, 3f, isRecent(contact))
                    Spacer(modifier = Modifier.height(14.dp))
                    // Long names wrap to two lines and are then ellipsized. The 34sp line height
                    // keeps the two lines close at 30sp.
                    Text(
                        text = contact.name,
                        color = ThemeColors.palette.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = l1.C_2.Y,
                        letterSpacing = (-0.03).em,
                        textAlign = TextAlign.Center,
                        lineHeight = 34.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val category = categoryOf(contact.category)
                        Icon(
                            iconForCategory(category),
                            null,
                            Modifier.size(13.dp),
                            tint = ThemeColors.palette.textSecondary,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // An unrecognised category falls back to the raw value with its first
                        // letter uppercased, so "neighbor" shows "Neighbor". The raw value
                        // "unknown" shows "Contact" instead.
                        val categoryLabel = if (category == "other") {
                            contact.category.replaceFirstChar { it.uppercase() }
                                .takeUnless { contact.category == "unknown" } ?: "Contact"
                        } else {
                            // removeSuffix drops a single trailing "s" if present, so a plural
                            // label reads as singular.
                            labelForCategory(category).removeSuffix("s")
                        }
                        Text(
                            text = categoryLabel,
                            color = ThemeColors.palette.textSecondary,
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            // The gap scales with screen height at 30% of it, e.g. 240dp on an 800dp-tall screen.
            // This pushes the actions and stats well below the header.
            Spacer(modifier = Modifier.height((LocalConfiguration.current.screenHeightDp * 0.3f).dp))

            val actions = buildList<ActionItem> {
                // trimStart('@') makes "@name" and "name" open the same t.me/name link.
                contact.telegram?.let { handle ->
                    add(ActionItem(
                        "Message",
                        null, 2131231012,
                        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + handle.trimStart('@')))) },
                    ))
                }
                contact.phone?.let { phone ->
                    add(ActionItem(
                        "Call",
                        DesignTokens.phone,
                        null,
                        { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
                    ))
                }
                // wa.me takes digits only, so "+1 (555) 010-0000" becomes "15550100000".
                contact.whatsapp?.let { number ->
                    add(ActionItem(
                        "WhatsApp",
                        null, 2131231013,
                        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() }))) },
                    ))
                }
                contact.email?.let { email ->
                    add(ActionItem(
                        "Mail",
                        DesignTokens.mail,
                        null,
                        { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) },
                    ))
                }
                contact.instagram?.let { handle ->
                    add(ActionItem(
                        "Instagram",
                        Icons.instagram, null,
                        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + handle.trimStart('@')))) },
                    ))
                }
            }

            // With no channel on file, the action row and its spacer are left out entirely.
            if (actions.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // At most four tiles are shown, in the order built above. With all five
                    // channels on file, the Instagram tile is dropped. Only the first tile passes
                    // true as its second argument.
                    actions.take(4).forEachIndexed { index, item ->
                        actionTile(item, index == 0, Modifier.weight(1f))
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .cardSurface(SurfaceTokens.cardShape)
            ) {
                ledgerCell("Messages", contact.messageCount.toString(), Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(SurfaceTokens.borderWidth)
                        .height(64.dp)
                        .background(ThemeColors.hairline)
                )
                // A null result from formatTimestamp shows "never".
                ledgerCell("Last word", formatTimestamp(contact.lastMessageAt) ?: "never", Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(SurfaceTokens.borderWidth)
                        .height(64.dp)
                        .background(ThemeColors.hairline)
                )
                // Counts every non-null channel, so this can read 5 while only four action tiles
                // appear. Blank strings are not null and still count.
                val channelCount = listOf(
                    contact.telegram, contact.phone, contact.whatsapp,
                    contact.email, contact.instagram,
                ).count { it != null }
                ledgerCell("Channels", channelCount.toString(), Modifier.weight(1f))
            }

            val aboutText = contact.description
            // Blank or whitespace-only descriptions skip the whole About block, including its
            // spacers.
            if (!aboutText.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(22.dp))
                sectionKicker("About", null, Modifier.padding(horizontal = 20.dp))
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = aboutText,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = ThemeColors.body,
                    fontSize = 17.sp,
                    lineHeight = 25.sp,
                )
            }

            // Label, shown value and link for each channel on file
            val channelItems = buildList<Triple<String, String, String>> {
                contact.telegram?.let {
                    add(Triple("Telegram", "@" + it.trimStart('@'), "https://t.me/" + it.trimStart('@')))
                }
                contact.phone?.let {
                    add(Triple("Mobile", it, "tel:$it"))
                }
                contact.whatsapp?.let {
                    add(Triple("WhatsApp", it, "https://wa.me/" + it.filter { c -> c.isDigit() }))
                }
                contact.email?.let {
                    add(Triple("Email", it, "mailto:$it"))
                }
                contact.instagram?.let {
                    add(Triple("Instagram", "@" + it.trimStart('@'), "https://instagram.com/" + it.trimStart('@')))
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The header and card are shown even when channelItems is empty.
            sectionKicker("On file", "hold to copy", Modifier.padding(horizontal = 20.dp))
            Spacer(modifier = Modifier.height(8.dp))
            GroupedCard(modifier = Modifier.padding(horizontal = 16.dp)) {
                channelItems.forEach { (label, value, link) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerInput(link) {
                                detectTapGestures(
                                    onTap = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) },
                                    onLongPress = {
                                        context.getSystemService(ClipboardManager::class.java)
                                            ?.setPrimaryClip(ClipData.newPlainText(label, value))
                                    },
                                )
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = label, color = ThemeColors.palette.textSecondary, fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = value, color = ThemeColors.body, fontSize = 15.sp)
                    }
                }
            }

            // Destructive tail
            Spacer(modifier = Modifier.height(28.dp))
            // Removal takes two taps. The first only sets confirmDelete, which rewords the text
            // and draws the danger border. The second calls onRemove. The prompt names only the
            // text before the first space, or the whole name if it has none.
            Text(
                text = if (confirmDelete) "Tap again to remove ${contact.name.substringBefore(' ')}"
                        else "Remove contact",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .cardSurface(SurfaceTokens.cardShape)
                    .border(
                        SurfaceTokens.borderWidth,
                        if (confirmDelete) ThemeColors.danger else Color.Transparent,
                        SurfaceTokens.cardShape,
                    )
                    .tappable(onClick = {
                        if (confirmDelete) onRemove() else confirmDelete = true
                    })
                    .padding(vertical = 15.dp),
                color = ThemeColors.danger,
                fontSize = 15.sp,
                fontWeight = o5.c_2.e0(),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(120.dp))
        }

        // This row is drawn after the scrolling Column inside the same Box. It sits on top of the
        // content and stays pinned under the status bar while the poster scrolls.
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            roundGlyph(
                size = 38f,
                icon = Icons.close,
                label = "Close",
                onClick = onBack,
                selected = true,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The half-transparent background keeps the Edit text readable over content scrolling
            // underneath.
            Text(
                text = "Edit",
                modifier = Modifier
                    .clip(SurfaceTokens.buttonShape)
                    .background(ThemeColors.surface.copy(alpha = 0.55f))
                    .border(SurfaceTokens.borderWidth, ThemeColors.hairline, SurfaceTokens.buttonShape)
                    .tappable(onClick = onEdit)
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                color = ThemeColors.body,
                fontSize = 15.sp,
                fontWeight = o5.c_2.g0(),
            )
        }
    }
}
