/*
 * Builds the contacts list screen and the single-contact detail view from contact records,
 * together with the shared pieces both draw with: avatars, banners, channel rows, stat cells,
 * chips, form lines and letter scrubbers. ContactsScreen collects the view model's state, filters
 * and groups contacts by first letter, and emits a lazy list whose item positions are computed
 * ahead of time so a letter rail can jump to any group. Tapping a contact stores it as the one
 * being edited, which opens ContactFormSheet; submitting that sheet sends an add or update intent
 * back to the view model. ContactPoster turns one contact's channel fields into action tiles, stat
 * cells and a list you tap to open and hold to copy. categoryOf maps free-text relationships onto
 * the fixed relationships list, and labels, icons, chips and the 3D scene's group indices are all
 * derived from its answer.
 */
@file:JvmName("ContactsScreenKt")

package app.ui.screens3

import global.tar.greatsage.R

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.compose.ThemeColors
import app.ui.theme.SageShapes as AppShapes
import widgets.pressable as pressClickable
import app.ui.effects.cardSurface as themedSurface
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import app.dashboard.ContactItem
import app.ui.components3.DesignTokens
import app.ui.components3.Icons
import app.ui.theme.SageShapes
import app.ui.components3.formatTimestamp
import app.ui.kit.tappable
import app.ui.effects.cardSurface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import app.chart.forms.SceneHost
import app.dashboard.MealPlanIntent
import app.dashboard.MealPlanViewModel
import app.ui.components3.TimeUtils.fnvHash
import app.scene3d.ContactScene3D
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components3.Dimens as Dimensions
import app.ui.components3.Dimens as AppDimens
import app.ui.effects.cardSurface as surfaceCard
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.ui.components3.Dimens
import app.theme.compose.ThemeColors as LocalScheme
import app.theme.TextStyles
import java.security.MessageDigest
import app.ui.components3.OrbDefaults
import widgets.pressable as clickableNoRipple
import app.ui.components3.timeAgo
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.ui.components3.HapticShortcuts
import app.ui.components3.LazyIcons
import app.modifier.bounceClick
import app.ui.components3.TimeUtils.daysSince
import app.scene3.worldGlass as glassSurface

// Contacts screen pieces: the action tile, the letter scrubber and the
// relationship chip row.

@JvmField val relationships = listOf("family", "friend", "partner", "client", "colleague")

/**
 * Draws one quick-action tile. The selected flag swaps the tint to the highlight colour and
 * replaces the card surface with a filled highlight container, and a press anywhere on the tile
 * calls the item's onGo.
 */
@Composable
fun actionTile(item: ActionItem, selected: Boolean, modifier: Modifier) {
    // A small icon (20dp) with a caption beneath, in a 64dp tall tile.
    // Selected state uses a brighter tint and a filled background.
    val tint = if (selected) ThemeColors.activeScheme.highlight else ThemeColors.activeScheme.primary
    val itemModifier = modifier.height(64.dp)
    // The decoration is chosen on its own and chained after the fixed height, so both states share
    // the same size and the same press handling.
    val itemDecor = if (selected) {
        Modifier.clip(AppShapes.iconShape).background(ThemeColors.activeScheme.highlightContainer)
    } else {
        Modifier.themedSurface(AppShapes.iconShape)
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = itemModifier.then(itemDecor).pressClickable(onClick = { item.onGo.invoke() })
    ) {
        // A drawable resource id in index wins over the vector in modifier. When both are null
        // only the caption is drawn, still set 5dp below the empty icon space.
        if (item.index != null) {
            Icon(
                painter = painterResource(item.index),
                contentDescription = item.label,
                modifier = Modifier.size(20.dp),
                tint = tint
            )
        } else if (item.modifier != null) {
            Icon(
                item.modifier,
                contentDescription = item.label,
                modifier = Modifier.size(20.dp),
                tint = tint
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = item.label,
            color = tint,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/** Letter scrubber. Dragging highlights and jumps to a letter.
 *  Renders a floating letter bubble at the drag position for feedback. */
@Composable
fun alphaScrubber(
    letters: List<Char>,
    modifier: Modifier,
    onJump: (Char) -> Unit
) {
    // active is the letter under the finger, or null while nothing is being dragged. barTop holds
    // the clamped touch y in pixels and is reused to place the bubble. barHeight starts at 1 so
    // that no division by zero can happen before onSizeChanged reports the real height.
    var active by remember { mutableStateOf<Char?>(null) }
    var barTop by remember { mutableFloatStateOf(0f) }
    var barHeight by remember { mutableFloatStateOf(1f) }
    // pointerInput is keyed on Unit, so its gesture coroutine starts only once. Reading the
    // callback and the letters through rememberUpdatedState lets that long-lived coroutine see the
    // newest values without restarting the drag detector.
    val jump by rememberUpdatedState(onJump)
    val lettersNow by rememberUpdatedState(letters)
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(vertical = 120.dp)
    ) {
        // column of letters spread over the full strip height.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight()
                .width(28.dp)
                .onSizeChanged { barHeight = it.height.toFloat() }
                .pointerInput(Unit) {
                    // Maps the touch position on the strip to a letter.
                    fun pick(y: Float) {
                        val list = lettersNow
                        if (list.isEmpty()) return
                        barTop = y.coerceIn(0f, barHeight)
                        // The index is the touch's fraction of the strip scaled by the letter
                        // count. With 26 letters on a 520px strip, y = 130 gives 130 / 520 * 26 =
                        // 6.5, which truncates to 6. A touch at the very bottom gives 26, which
                        // coerceIn pulls back to 25.
                        val index = (barTop / barHeight * list.size).toInt().coerceIn(0, list.size - 1)
                        val ch = list[index]
                        // jump fires only when the letter changes, so dragging within one letter's
                        // band causes one jump rather than one per move event.
                        if (active != ch) {
                            active = ch
                            jump(ch)
                        }
                    }
                    // The first touch and every later move both go through pick. End and cancel
                    // clear active, which hides the bubble and removes the letter highlight.
                    detectVerticalDragGestures(
                        onDragStart = { pick(it.y) },
                        onDragEnd = { active = null },
                        onDragCancel = { active = null },
                        onVerticalDrag = { change, _ -> pick(change.position.y) }
                    )
                }
        ) {
            // Every letter's colour is recomputed from active on each recomposition, so the
            // highlight follows the drag.
            for (ch in letters) {
                val isActive = active == ch
                Text(
                    text = ch.toString(),
                    color = if (isActive) ThemeColors.activeScheme.primary else ThemeColors.activeScheme.textMuted,
                    fontSize = 11.sp, fontWeight = FontWeight.Medium
                )
            }
        }
        // active-letter bubble floats left of the strip
        val bubbleLetter = active
        if (bubbleLetter != null) {
            // The pixel position is converted to dp. Subtracting 28dp, half of the 56dp bubble,
            // centres the bubble on the touch point, and the -68dp x offset places it to the left
            // of the 28dp strip.
            val bubbleY = with(LocalDensity.current) { barTop.toDp() }
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .offset(x = (-68).dp, y = bubbleY - 28.dp)
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.activeScheme.primary)
            ) {
                Text(text = bubbleLetter.toString(), color = ThemeColors.activeScheme.onPrimary, fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

@Composable
fun bondRow(counts: Map<String, Int>, total: Int, selected: String?, onSelect: (String?) -> Unit) {
    // "other" is appended so that contacts whose relationship matches none of the five listed
    // categories still get a chip, and that chip always comes last.
    val all = relationships + "other"
    // Only categories with a positive count get a chip, and they keep list order. counts is read
    // by category name, the same names categoryOf returns.
    val rel = all.filter { (counts[it] ?: 0) > 0 }
    // With zero or one non-empty category no chips are drawn, and a 16dp spacer takes the row's
    // place.
    if (rel.size < 2) {
        Spacer(modifier = Modifier.height(16.dp))
        return
    }
    LazyRow(
        contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Example: counts {friend=3, other=2, client=0} gives the chips "Friend (3)" and "Other
        // (2)". Tapping the chip that is already selected passes null, which clears the filter.
        items(rel) { r ->
            val l = r.replaceFirstChar { ch -> ch.uppercase() }
            FilterChip(
                selected = selected == r,
                onClick = { onSelect(if (selected == r) null else r) },
                label = { Text(text = l + " (" + (counts[r] ?: 0) + ")") }
            )
        }
    }
}


/*
 * Part of the contacts screen's composables. This section holds the channel
 * line row, the channel marks row and the contact form sheet.
 */
@Composable
fun ChannelLine(
    label: String,
    value: String,
    showDivider: Boolean,
    onCopy: () -> Unit,
    onOpen: () -> Unit
) {
    // A tap copies and a long press opens. The gesture detector is keyed on value, so it restarts
    // when the shown value changes.
    Column(
        modifier = Modifier.fillMaxWidth().pointerInput(value) {
                detectTapGestures(
                    onLongPress = { onOpen() },
                    onTap = { onCopy() }
                )
            }
    ) {
        Column(modifier = Modifier.padding(end = 16.dp)) {
            Text(text = label, fontSize = 12.sp, color = ThemeColors.getTextSecondaryColor())
            Spacer(Modifier.height(1.dp))
            Text(
                text = value,
                fontSize = 16.sp,
                color = ThemeColors.getTextPrimaryColor(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (showDivider) {
            // Thin separator line, indented from the start edge
            Spacer(
                Modifier.padding(start = 16.dp).fillMaxWidth()
                    .height(AppDimens.dividerThickness)
                    .background(ThemeColors.getBorderColor())
            )
        }
    }
}
@Composable
fun ChannelMarks(contact: ContactItem) {
    // A mark appears only for a channel that is non-null, in the order Telegram, WhatsApp, phone,
    // email; Instagram gets no mark here. All marks use the secondary text colour and a 12dp size,
    // and none carries a content description.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        val color = ThemeColors.getTextSecondaryColor()
        if (contact.telegram != null) Icon(painterResource(id = R.drawable.icon_telegram), null, tint = color, modifier = Modifier.size(12.dp))
        if (contact.whatsapp != null) Icon(painterResource(id = R.drawable.ic_whatsapp), null, tint = color, modifier = Modifier.size(12.dp))
        if (contact.phone != null) Icon(ContactsDefaults.phoneIcon, null, tint = color, modifier = Modifier.size(12.dp))
        if (contact.email != null) Icon(ContactsDefaults.emailIcon, null, tint = color, modifier = Modifier.size(12.dp))
    }
}
/* ========= Bottom-sheet form ========= */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactFormSheet(
    title: String,
    initial: Map<String, String> = emptyMap(),
    onDismiss: () -> Unit,
    onSubmit: (Map<String, String>) -> Unit
) {
    // Each field is seeded from initial only on the first composition, because remember has no key
    // here. A different initial map passed later does not reset text the user has already typed. A
    // missing key becomes an empty string.
    val name = remember { mutableStateOf(initial["name"].orEmpty()) }
    val desc = remember { mutableStateOf(initial["description"].orEmpty()) }
    val email = remember { mutableStateOf(initial["email"].orEmpty()) }
    val phone = remember { mutableStateOf(initial["phone"].orEmpty()) }
    val whatsapp = remember { mutableStateOf(initial["whatsapp"].orEmpty()) }
    val instagram = remember { mutableStateOf(initial["instagram"].orEmpty()) }
    val telegram = remember { mutableStateOf(initial["telegram"].orEmpty()) }
    // The relationship defaults to "unknown" rather than an empty string; categoryOf files that
    // under "other".
    val relationship = remember { mutableStateOf(initial["relationship"] ?: "unknown") }
    val backgroundColor = Color(G0.v_2.g.toULong())
    val textColor = ThemeColors.getTextPrimaryColor()
    // The scrim behind the sheet is the primary colour at 72% alpha. dragHandle is an empty
    // lambda, so no handle is drawn above the form.
    val shadowColor = ThemeColors.getPrimaryColor().copy(alpha = 0.72f)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
        containerColor = backgroundColor,
        contentColor = textColor,
        scrimColor = shadowColor,
        dragHandle = {}
    ) {
        // The sheet's body is built from the state holders created above, together with the title,
        // the initial map and both callbacks.
        ContactFormSheetLambda(initial, onDismiss, title, onSubmit, name, desc, email, phone, whatsapp, instagram, telegram, relationship, 1,
        ).invoke(this, androidx.compose.runtime.currentComposer, 0) }
}




/** Full-screen contact poster: avatar header, quick actions, stats, about text, details on file and the remove/edit controls. */
@Composable
fun ContactPoster(
    contact: ContactItem,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onRemove: () -> Unit
) {
    // While the poster is composed, the system back gesture calls onBack. The most recently
    // composed BackHandler takes precedence over handlers registered earlier.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    // The flag is keyed by contact.id, so switching to a different contact starts with the remove
    // control disarmed again.
    var confirmDelete by remember(contact.id) { mutableStateOf(false) }

    val scrollState = rememberScrollState(0)
    // The gradient darkens the whole screen behind the scrolling content. It is lightest around
    // the top quarter, at 18% black, and heaviest at the bottom, at 78%.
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
            // The header is a fixed 250dp box with the avatar, name and category pinned to its
            // bottom. A name that wraps to its two-line limit therefore pushes the avatar upward
            // instead of moving the content below.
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
                    // The avatar is 112dp with a 3dp ring, and its status dot is shown only when
                    // the contact wrote within the last week.
                    personAvatar(contact, 112f, 3f, isRecent(contact))
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = contact.name,
                        color = ThemeColors.activeScheme.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.03).em,
                        textAlign = TextAlign.Center,
                        lineHeight = 34.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val category = categoryOf(contact.relationship)
                        Icon(
                            iconForCategory(category),
                            null,
                            Modifier.size(13.dp),
                            tint = ThemeColors.activeScheme.textSecondary,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // For the "other" category the raw relationship is shown capitalised, so
                        // "neighbour" becomes "Neighbour", except that "unknown" reads "Contact".
                        // Known categories use their plural label with the trailing s removed, so
                        // "Friends" becomes "Friend" and "Family" stays unchanged.
                        val categoryLabel = if (category == "other") {
                            contact.relationship.replaceFirstChar { it.uppercase() }
                                .takeUnless { contact.relationship == "unknown" } ?: "Contact"
                        } else {
                            labelForCategory(category).removeSuffix("s")
                        }
                        Text(
                            text = categoryLabel,
                            color = ThemeColors.activeScheme.textSecondary,
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            // The gap is 30% of the screen height, for example 240dp on an 800dp-tall screen,
            // which leaves that much backdrop visible before the action tiles.
            Spacer(modifier = Modifier.height((LocalConfiguration.current.screenHeightDp * 0.3f).dp))

            // One tile is built for each channel on file, in the order Telegram, phone, WhatsApp,
            // email, Instagram. Each tile carries either a vector icon or a numeric drawable id.
            // Every launch catches ActivityNotFoundException and plays an error haptic instead, so
            // a device without a matching app does not crash.
            val actions = buildList<ActionItem> {
                // Leading @ characters are stripped before the link is built, so "@ada" and "ada"
                // open the same profile.
                contact.telegram?.let { handle ->
                    add(ActionItem(
                        "Message",
                        null, 2131231012,
                        { try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + handle.trimStart('@')))) } catch (e: ActivityNotFoundException) { HapticShortcuts.error() } },
                    ))
                }
                contact.phone?.let { phone ->
                    add(ActionItem(
                        "Call",
                        DesignTokens.phone,
                        null,
                        { try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) } catch (e: ActivityNotFoundException) { HapticShortcuts.error() } },
                    ))
                }
                // Only digits are kept in the WhatsApp link, so "+44 20 7946" becomes "44207946".
                contact.whatsapp?.let { number ->
                    add(ActionItem(
                        "WhatsApp",
                        null, 2131231013,
                        { try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() }))) } catch (e: ActivityNotFoundException) { HapticShortcuts.error() } },
                    ))
                }
                contact.email?.let { email ->
                    add(ActionItem(
                        "Mail",
                        DesignTokens.mail,
                        null,
                        { try { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) } catch (e: ActivityNotFoundException) { HapticShortcuts.error() } },
                    ))
                }
                contact.instagram?.let { handle ->
                    add(ActionItem(
                        "Instagram",
                        Icons.instagram, null,
                        { try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + handle.trimStart('@')))) } catch (e: ActivityNotFoundException) { HapticShortcuts.error() } },
                    ))
                }
            }

            if (actions.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // At most four tiles are drawn, and the first one is shown as selected. With
                    // all five channels on file, the Instagram tile is the one left out. Each tile
                    // takes an equal share of the row's width.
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
                    .cardSurface(SageShapes.card)
            ) {
                ledgerCell("Messages", contact.messageCount.toString(), Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(SageShapes.borderWidth)
                        .height(64.dp)
                        .background(ThemeColors.hairline)
                )
                // When formatTimestamp returns null, including when no message time is recorded,
                // the cell reads "never".
                ledgerCell("Last word", formatTimestamp(contact.lastMessageAt) ?: "never", Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(SageShapes.borderWidth)
                        .height(64.dp)
                        .background(ThemeColors.hairline)
                )
                // Channels counts the non-null fields among the five, so a channel stored as an
                // empty string still counts while a null one does not.
                val channelCount = listOf(
                    contact.telegram, contact.phone, contact.whatsapp,
                    contact.email, contact.instagram,
                ).count { it != null }
                ledgerCell("Channels", channelCount.toString(), Modifier.weight(1f))
            }

            val aboutText = contact.description
            // The About section and its spacing appear only when the description contains text
            // other than whitespace.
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
                // Telegram and Instagram handles are shown with exactly one leading @, whatever
                // the stored form, because all leading @ characters are trimmed first; "@@ada"
                // shows as "@ada".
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
            sectionKicker("On file", "hold to copy", Modifier.padding(horizontal = 20.dp))
            Spacer(modifier = Modifier.height(8.dp))
            // Each channel row opens its link on tap and, on long press, puts the shown value on
            // the clipboard with the channel name as its label. The detector restarts when the
            // link changes. With no channels on file the card is drawn empty under its heading.
            GroupedCard(modifier = Modifier.padding(horizontal = 16.dp)) {
                channelItems.forEach { (label, value, link) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerInput(link) {
                                detectTapGestures(
                                    onTap = { try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) } catch (e: ActivityNotFoundException) { HapticShortcuts.error() } },
                                    onLongPress = {
                                        context.getSystemService(ClipboardManager::class.java)
                                            ?.setPrimaryClip(ClipData.newPlainText(label, value))
                                    },
                                )
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = label, color = ThemeColors.activeScheme.textSecondary, fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = value, color = ThemeColors.body, fontSize = 15.sp)
                    }
                }
            }

            // Destructive tail
            Spacer(modifier = Modifier.height(28.dp))
            // Removal takes two taps. The first tap arms confirmDelete, which turns the border to
            // the danger colour and names the contact by the first word of the name ("Ada
            // Lovelace" gives "Tap again to remove Ada"). Only the second tap calls onRemove.
            Text(
                text = if (confirmDelete) "Tap again to remove ${contact.name.substringBefore(' ')}"
                        else "Remove contact",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .cardSurface(SageShapes.card)
                    .border(
                        SageShapes.borderWidth,
                        if (confirmDelete) ThemeColors.danger else Color.Transparent,
                        SageShapes.card,
                    )
                    .tappable(onClick = {
                        if (confirmDelete) onRemove() else confirmDelete = true
                    })
                    .padding(vertical = 15.dp),
                color = ThemeColors.danger,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(120.dp))
        }

        // The top bar is declared after the scrolling column, so it draws on top of it and stays
        // fixed while the content scrolls. Status-bar insets keep it below the system bar.
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close uses the highlighted, accent-filled glyph and calls the same onBack as the
            // system back gesture.
            roundGlyph(
                size = 38.dp,
                icon = Icons.closeIcon,
                description = "Close",
                onClick = onBack,
                highlighted = true,
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Edit",
                modifier = Modifier
                    .clip(SageShapes.pill)
                    .background(ThemeColors.surface.copy(alpha = 0.55f))
                    .border(SageShapes.borderWidth, ThemeColors.hairline, SageShapes.pill)
                    .tappable(onClick = onEdit)
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                color = ThemeColors.body,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}



@Composable
fun ContactsScreen(
    viewModel: MealPlanViewModel,
    onBack: () -> Unit,
    contacts: List<ContactItem>? = null,
    query: String? = null,
) {
    // Reads the latest UI state; the composable recomposes each time uiFlow emits.
    val ui = viewModel.uiFlow.collectAsState().value
    var showNewForm by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<ContactItem?>(null) }
    var selectedId by remember { mutableStateOf<String?>(null) }
    var categoryFilter by remember { mutableStateOf<String?>(null) }

    // Sends a SyncTick intent at once and then every five seconds for as long as the screen stays
    // composed. Leaving composition cancels the loop while it waits in delay.
    LaunchedEffect(Unit) {
        while (true) {
            viewModel.intent(MealPlanIntent.SyncTick)
            kotlinx.coroutines.delay(5000)
        }
    }

    // The selected contact is looked up by id on every recomposition. If that contact disappears
    // from the list, the lookup yields null and the list view returns.
    val selectedContact = ui.contacts.firstOrNull { it.id == selectedId }
    val q = ui.search

    // Filters by category only and sorts by lowercased name, so "Bob" and "alice" come out as
    // alice, then Bob. The result is recomputed only when the contact list or the filter changes.
    val filtered = remember(ui.contacts, categoryFilter) {
        ui.contacts
            .filter { c -> categoryFilter == null || categoryOf(c.relationship) == categoryFilter }
            .sortedBy { it.name.lowercase() }
    }

    // Groups contacts by the uppercased first character of the name, and sends non-letters and
    // empty names to '#'. The comparator puts '#' after every letter and orders letters naturally,
    // so "bob", "Ann" and "42" give the groups A, B, #.
    val grouped = remember(filtered) {
        filtered
            .groupBy { c ->
                val ch = c.name.firstOrNull()?.uppercaseChar() ?: '#'
                if (ch.isLetter()) ch else '#'
            }
            .toSortedMap(compareBy<Char> { if (it == '#') 1 else 0 }.thenBy { it })
    }

    // Recents are contacts with any messages or a last-message time. They are ordered by message
    // count, highest first, with ties broken by lastMessageAt compared as strings in descending
    // order (null counts as empty and sorts last), and the list is capped at ten.
    val recentContacts = remember(ui.contacts) {
        ui.contacts.filter { it.lastMessageAt != null || it.messageCount > 0 }
            .sortedWith(compareByDescending<ContactItem> { it.messageCount }.thenByDescending { it.lastMessageAt ?: "" })
            .take(10)
    }
    val recentCounts = remember(ui.contacts) { ui.contacts.groupingBy { categoryOf(it.relationship) }.eachCount() }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // This condition must match the one used when emitting the recents items below; if the two
    // disagree, every letter index points at the wrong row.
    val hasRecents = q.isBlank() && categoryFilter == null && recentContacts.size >= 2
    // Each letter group takes a header item plus one item per contact, after three leading
    // items when recents are shown.
    val letterIndex = remember(grouped, hasRecents) {
        val m = mutableMapOf<Char, Int>()
        // Worked example: with recents shown, the groups A (2 contacts), B (3) and # (1) map to
        // A=3, B=6 and #=10. The three recents items come first, and each group takes a header
        // plus one row per contact.
        var idx = if (hasRecents) 3 else 0
        for ((letter, items) in grouped) { m[letter] = idx; idx += 1 + items.size }
        m
    }

    val pad = SceneHost.LocalContentPadding.current
    // The list's top padding reserves this height, 47% of the screen (376dp on an 800dp screen),
    // on top of the host's own padding, so the first row starts that far down.
    val heroHeight = (LocalConfiguration.current.screenHeightDp * 0.47f).dp
    // A single scene instance is kept for the screen's lifetime; its groups and recents are
    // overwritten on every recomposition.
    val contactScene3D = remember { ContactScene3D() }
    // Each contact's category becomes an index into the six-entry list of the five relationships
    // plus "other", so family is 0 and other is 5. categoryOf returns only those names, and
    // coerceIn keeps the result within 0..5.
    contactScene3D.groups = ui.contacts.map { c -> (relationships + "other").indexOf(categoryOf(c.relationship)).coerceIn(0, 5) }
    contactScene3D.recents = ui.contacts.map { isRecent(it) }
    // When a contact is selected, the scene gets only that contact's group and recent flag.
    if (selectedContact != null) {
        contactScene3D.groups = listOf((relationships + "other").indexOf(categoryOf(selectedContact.relationship)).coerceIn(0, 5))
        contactScene3D.recents = listOf(isRecent(selectedContact))
    }
    SceneHost.show(
        scene = contactScene3D,
        scrimAlpha = 0.5f,
    ) {
        // The list, the floating island and the letter rail are composed only when no contact is
        // selected; otherwise the scene host's content is empty.
        if (selectedContact == null) {
            // The end padding of 28dp is wider than the 16dp start. The bottom padding adds 100dp
            // to the host's padding, so the last rows can scroll up past the floating island at
            // the bottom.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = pad.calculateTopPadding() + heroHeight + 8.dp,
                    end = 28.dp,
                    bottom = pad.calculateBottomPadding() + 100.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The three items emitted here (header, strip and gap) are exactly the three that
                // letterIndex skips when hasRecents is true.
                if (q.isBlank() && categoryFilter == null && recentContacts.size >= 2) {
                    item("recents_header") { SectionHeader("RECENT") }
                    item("recents_strip") {
                        Row(
                            modifier = Modifier.height(92.dp).horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            recentContacts.forEach { c ->
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = Modifier.width(72.dp).clickable { editing = c },
                                ) {
                                    BarForceField(
                                        strokeWidth = 3.dp,
                                        contentModifier = Modifier.size(58.dp),
                                        content = {
                                            Box(
                                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                                                contentAlignment = Alignment.Center,
                                            ) {
                                                // The initials take the first letter of up to two
                                                // words: "mary jane watson" gives "MJ", and a blank
                                                // name gives an empty string.
                                                Text(
                                                    c.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercaseChar().toString() },
                                                    style = MaterialTheme.typography.titleMedium,
                                                    color = ThemeColors.primary,
                                                )
                                            }
                                        }
                                    )
                                    MarqueeText(c.name, style = MaterialTheme.typography.labelSmall, color = ThemeColors.onSurface)
                                }
                            }
                        }
                    }
                    item("recents_gap") { Box(Modifier.padding(bottom = 16.dp)) }
                }

                grouped.forEach { (letter, items) ->
                    item("header_$letter") {
                        Text(
                            letter.toString(),
                            style = MaterialTheme.typography.labelSmall,
                            color = ThemeColors.onSurfaceDim,
                            modifier = Modifier.padding(start = 0.dp, top = 12.dp, bottom = 4.dp),
                        )
                    }
                    // Rows are keyed by contact id, so ids must be unique, because a lazy list
                    // rejects two items with the same key. Tapping a row opens the edit sheet for
                    // that contact.
                    items(items, key = { "contact_${it.id}" }) { contact ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { editing = contact }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier.size(44.dp).clip(CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    contact.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercaseChar().toString() },
                                    style = MaterialTheme.typography.labelMedium,
                                    color = ThemeColors.onPrimary,
                                )
                            }
                            Spacer(Modifier.width(12.dp))
                            Column(modifier = Modifier.weight(1f)) {
                                MarqueeText(contact.name, style = MaterialTheme.typography.labelMedium, color = ThemeColors.onSurface, modifier = Modifier.fillMaxWidth())
                                // The raw relationship text is shown with its first letter
                                // capitalised, not the category label.
                                Text(contact.relationship.replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.labelSmall, color = ThemeColors.onSurfaceDim)
                            }
                            // A timestamp is shown only when lastMessageAt is non-null.
                            if (contact.lastMessageAt != null) {
                                Text(
                                    formatTimestamp(contact.lastMessageAt),
                                    style = MaterialTheme.typography.labelSmall,
                                    color = ThemeColors.onSurfaceDim,
                                    modifier = Modifier.padding(end = 8.dp),
                                )
                            }
                            Icon(
                                androidx.compose.material.icons.Icons.Outlined.ChevronRight,
                                contentDescription = null,
                                tint = ThemeColors.onSurfaceDim,
                                modifier = Modifier.size(16.dp),
                            )
                        }
                    }
                }

                item("footer") {
                    Box(Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.Center) {
                        Text(
                            "Long hold a contact to see options.",
                            style = MaterialTheme.typography.labelSmall,
                            color = ThemeColors.onSurfaceDim,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 16.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                FloatingIsland(
                    viewModel = viewModel,
                    currentScreen = "contacts",
                    contacts = ui.contacts,
                    meals = emptyList(),
                    foods = emptyList(),
                    checkIns = emptyList(),
                    terraPhase = ui.terraPhase,
                    onIdle = {},
                    onOpenBinder = {},
                    showFabs = false,
                    showDictation = true,
                )
            }

            // The rail gets the group letters in display order. Picking a letter looks up its item
            // position and animates the list there in a coroutine tied to this composable, and a
            // letter with no entry is ignored.
            AlphabetRail(
                letters = grouped.keys.toList(),
                onLetter = { letter ->
                    val idx = letterIndex[letter]
                    if (idx != null) {
                        scope.launch { listState.animateScrollToItem(idx) }
                    }
                },
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }

    // In the new-contact sheet, a missing name becomes an empty string and a missing relationship
    // defaults to "friend". The sheet closes once the intent has been sent.
    if (showNewForm) {
        ContactFormSheet(
            title = "New contact",
            onDismiss = { showNewForm = false },
            onSubmit = { values ->
                viewModel.intent(
                    MealPlanIntent.AddContact(
                        name = values["name"] ?: "",
                        description = values["description"],
                        relationship = values["relationship"] ?: "friend",
                    ),
                )
                showNewForm = false
            },
        )
    }

    // The edit sheet stays open while editing is non-null, and null fields are seeded as empty
    // strings.
    editing?.let { contact ->
        val initial = mapOf(
            "name" to contact.name,
            "description" to (contact.description ?: ""),
            "email" to (contact.email ?: ""),
            "phone" to (contact.phone ?: ""),
            "whatsapp" to (contact.whatsapp ?: ""),
            "instagram" to (contact.instagram ?: ""),
            "telegram" to (contact.telegram ?: ""),
            "relationship" to contact.relationship,
        )
        // On submit, the name and relationship fall back to the contact's current values when the
        // form returns no key for them. The other fields are passed on as returned, possibly null.
        // Setting editing to null closes the sheet.
        ContactFormSheet(
            title = "Edit contact",
            initial = initial,
            onDismiss = { editing = null },
            onSubmit = { values ->
                viewModel.intent(
                    MealPlanIntent.UpdateContact(
                        id = contact.id,
                        name = values["name"] ?: contact.name,
                        description = values["description"],
                        instagram = values["instagram"],
                        telegram = values["telegram"],
                        whatsapp = values["whatsapp"],
                        phone = values["phone"],
                        email = values["email"],
                        relationship = values["relationship"] ?: contact.relationship,
                    ),
                )
                editing = null
            },
        )
    }
}

/**
 * Draws a pattern seeded by a hash of the title on a rectangle in the tertiary colour. The same
 * title always yields the same seed, so a given key always draws the same field.
 */
@Composable
fun ContourField(title: String, modifier: Modifier) {
    val intensity = ThemeColors.activeScheme.accent
    // The hash is recomputed only when the title changes.
    val seed = remember(title) { fnvHash(title) }
    // The draw lambda is rebuilt only when the seed or the accent colour changes. The accent goes
    // in as its packed colour value converted to Long.
    val borderColor = ThemeColors.getTertiaryColor()
    // The title's hash seeds the drawing, tinted with the theme's accent colour.
    Canvas(
        modifier = modifier.background(borderColor, RectangleShape),
        onDraw = remember(seed, intensity) { ParticleRingRenderer(seed, intensity.value.toLong()) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit },
    )
}


// ─────────────────────── Empty state ───────────────────────

@Composable
fun EmptyPeople(filtered: Boolean) {
    // filtered chooses between the no-match wording and the first-run wording. The illustration is
    // a ContourField with a fixed title, so it looks the same every time.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Circular outlined frame around the illustration
        Box(
            modifier = Modifier.size(120.dp)
                .clip(CircleShape)
                .border(Dimensions.hairline, ThemeColors.activeScheme.outline, CircleShape)
        ) {
            ContourField("empty-people", Modifier.fillMaxSize())
        }
        Spacer(modifier = Modifier.height(20.dp))
        val title = if (filtered) "No one by that name" else "No one here yet"
        Text(
            text = title,
            color = ThemeColors.activeScheme.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(6.dp))
        val body = if (filtered) {
            "Try a first name, a handle, or clear the filter."
        } else {
            "People arrive on their own when they write to Sage on Telegram. " +
                "Add anyone else with +."
        }
        Text(
            text = body,
            color = ThemeColors.activeScheme.textMuted,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    }
}

// ─────────────────────── Form primitives ───────────────────────

@Composable
fun FormLine(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    filtered: Boolean
) {
    // The label sits in a fixed 92dp column, so stacked fields line up. When filtered is true, a
    // hairline divider indented 16dp is drawn under the row.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.width(92.dp),
                color = ThemeColors.activeScheme.textSecondary,
                fontSize = 15.sp
            )
            // The hint is drawn beneath the text field in the same box and disappears as soon as
            // the value has any character. The field itself is single-line and uses the requested
            // keyboard type.
            Box(modifier = Modifier.weight(1f)) {
                // Placeholder drawn beneath the field while it is empty
                if (value.length == 0) {
                    Text(
                        text = hint,
                        color = ThemeColors.activeScheme.textMuted,
                        fontSize = 16.sp
                    )
                }
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = ThemeColors.activeScheme.textPrimary, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeColors.activeScheme.textPrimary)
                )
            }
        }
        if (filtered) {
            Box(
                modifier = Modifier.padding(start = 16.dp)
                    .fillMaxWidth()
                    .height(Dimensions.hairline)
                    .background(ThemeColors.activeScheme.outline)
            )
        }
    }
}

/**
 * The caller's modifier is applied before the full width and the card surface, so any padding it
 * carries sits outside the card's rounded surface.
 */
@Composable
fun GroupedCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().surfaceCard(Dimensions.cardCorner),
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}


// Contact-card composables: the ledger cell, the person avatar and the person banner.
@Composable
fun ledgerCell(label: String, value: String, modifier: Modifier) {
    // Shows the value in large tabular digits above its uppercased label. The caller's modifier
    // gets 12dp of vertical padding added, and ContactPoster passes a weight so the three cells
    // share the row equally.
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
 * Draws a circular avatar size dp across. It uses the network picture when pfpUrl is non-blank;
 * otherwise it draws a grey disc with initials and a generated image on top. The outline is always
 * drawn, the ring depends on ringWidth, and the status dot depends on showDot.
 */
@Composable
fun personAvatar(contact: ContactItem, size: Float, ringWidth: Float = 0f, showDot: Boolean = false) {
    val sizeModifier = Modifier.size(size.dp)
    Box(modifier = sizeModifier) {
        val clipped = Modifier
            .fillMaxSize()
            .clip(CircleShape)
        // The ring is added only for a positive width and is drawn in the secondary colour.
        val ringModifier = if (ringWidth > 0f) {
            Modifier.border(ringWidth.dp, LocalScheme.current.secondary, CircleShape)
        } else {
            Modifier
        }
        val container = clipped.then(ringModifier)
        val pfp = contact.pfpUrl
        // A URL of only whitespace is treated as missing.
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
                // Example: "  Ada   King Lovelace " splits into three words and gives "AL", "ada"
                // gives "A", and a blank name gives "?".
                val initials = when {
                    words.isEmpty() -> "?"
                    words.size == 1 -> words[0].take(1).uppercase()
                    else -> (words.first().take(1) + words.last().take(1)).uppercase()
                }
                // The initials scale with the avatar at 36% of its size, so a 112dp avatar gets
                // about 40sp text.
                Text(
                    text = initials,
                    color = Color(0xFF3F3F46),
                    fontSize = (0.36f * size).sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.02).em,
                )
                // Generated SVG avatar keyed by a hash of the contact's id (or name), drawn over the initials.
                val ctx = LocalContext.current
                // The key is the id, or the name when the id is blank, trimmed and lowercased so
                // that differences in case or surrounding spaces give the same image.
                val avatarKey = contact.id.ifBlank { contact.name }.trim().lowercase()
                // SHA-1 runs over the prefixed key. Each byte becomes two hex characters, and the
                // first 20 characters (10 bytes) name the image, which is decoded with SvgDecoder.
                val digest = MessageDigest.getInstance("SHA-1").digest("notionists:$avatarKey".toByteArray())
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
            // Example: a 112dp avatar gives 26.88, clamped to 18; a 42dp avatar gives 10.08; a
            // 30dp avatar gives 7.2, raised to 9.
            val dotSize = (size * 0.24f).coerceIn(9f, 18f)
            // A secondary-coloured circle, 2dp of padding, then a primary circle inside give a 2dp
            // secondary ring around a primary dot pinned to the bottom-end corner.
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

/** Used by ForwardingComposable kinds 14/15: each person's initials, one under another. */
@Composable
fun Initials(items: List<*>) { Column(verticalArrangement = Arrangement.spacedBy(4.dp)) { items.forEach { Text(initialsOf(it), fontWeight = FontWeight.Medium) } } }

/** Used by ForwardingComposable kinds 16/17: the same initials side by side. */
@Composable
fun InitialsRow(items: List<*>) { Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items.forEach { Text(initialsOf(it), fontWeight = FontWeight.Medium) } } }

/** A person (or a plain name) as personAvatar letters it: "?" when blank, else the first letters of the first and last words. */
private fun initialsOf(item: Any?): String {
    // A non-contact value goes through toString, and null becomes empty, so a null item gives "?".
    // A single word gives one letter.
    val words = ((item as? ContactItem)?.name ?: item?.toString().orEmpty()).trim().split(Regex("\\s+")).filter { it.isNotBlank() }
    return if (words.isEmpty()) "?" else (words.first().take(1) + if (words.size > 1) words.last().take(1) else "").uppercase()
}

/**
 * Fills the given bounds with the picture at overlayAlpha under a 28% secondary shade. Without a
 * picture it draws a ContourField keyed by the id, or by the name when the id is blank. A gradient
 * then runs from transparent at tintStop to secondary at the bottom; with tintStop 0.2 the top
 * fifth stays clear.
 */
@Composable
fun personBanner(contact: ContactItem, modifier: Modifier, overlayAlpha: Float, tintStop: Float) {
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


/**
 * personRow uses this for its horizontal padding and for the gap after the avatar, with 2dp less
 * vertically.
 */
internal val CONTACT_ROW_PADDING = 12.dp
/**
 * The poster card is 138 by 186dp, and its banner takes the top 112dp.
 */
internal val CONTACT_POSTER_BANNER_HEIGHT = 112.dp
internal val CONTACT_POSTER_WIDTH = 138.dp
internal val CONTACT_POSTER_HEIGHT = 186.dp

@Composable
internal fun personRow(p: ContactItem, showDiv: Boolean, onClick: () -> Unit) {
    // Subtitle falls back from description to handle, email, phone and finally the singular category label.
    val sub = p.description?.takeIf { it.isNotBlank() } ?: p.telegram?.let { "@$it" }
        ?: p.email ?: p.phone ?: labelForCategory(categoryOf(p.relationship)).removeSuffix("s")
    // The whole row, divider included, is the press target and scales to 98.5% while pressed.
    Column(modifier = Modifier.fillMaxWidth().clickableNoRipple(pressedScale = 0.985f, onClick = onClick)) {
        Row(
            modifier = Modifier.padding(horizontal = CONTACT_ROW_PADDING, vertical = CONTACT_ROW_PADDING - 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            personAvatar(p, size = 42f, showDot = isRecent(p))
            Spacer(Modifier.width(CONTACT_ROW_PADDING))
            Column(modifier = Modifier.weight(1f)) {
                Text(p.name, color = ThemeColors.activeScheme.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, letterSpacing = (-0.01).em, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(sub, color = ThemeColors.activeScheme.textSecondary, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            Spacer(Modifier.width(8.dp))
            Column(horizontalAlignment = Alignment.End) {
                // The time-ago line and its 4dp gap appear only when timeAgo returns text; the
                // channel marks are always drawn.
                val t = timeAgo(p.lastMessageAt)
                if (t != null) { Text(t, color = ThemeColors.activeScheme.textTertiary, style = TextStyles.labelStyle.copy(fontSize = 11.sp)); Spacer(Modifier.height(4.dp)) }
                ChannelMarks(p)
            }
        }
        // The 66dp start inset equals 12dp padding + 42dp avatar + 12dp gap, so the divider begins
        // under the text column.
        if (showDiv) Box(Modifier.padding(start = 66.dp).fillMaxWidth().height(OrbDefaults.unitSize.dp).background(ThemeColors.activeScheme.borderColor))
    }
}

@Composable
internal fun posterCard(p: ContactItem, onClick: () -> Unit) {
    // The card has a fixed size and is clipped to the card shape, so the banner's corners follow
    // the card. Its content column is bottom-aligned over the banner.
    Box(modifier = Modifier.width(CONTACT_POSTER_WIDTH).height(CONTACT_POSTER_HEIGHT).cardSurface(OrbDefaults.cardShape).clip(OrbDefaults.cardShape).clickableNoRipple(onClick = onClick)) {
        personBanner(p, modifier = Modifier.fillMaxWidth().height(CONTACT_POSTER_BANNER_HEIGHT), overlayAlpha = 20f, 0.2f)
        Column(modifier = Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.Bottom) {
            personAvatar(p, size = 46f, ringWidth = 2f, showDot = isRecent(p))
            Spacer(Modifier.height(10.dp))
            // Only the first word of the name is shown. A name that starts with a space yields a
            // blank first word, so the full name is used instead.
            val first = p.name.substringBefore(' ').ifBlank { p.name }
            Text(first, color = ThemeColors.activeScheme.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, letterSpacing = (-0.01).em, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The singular category label takes the remaining width, and the time-ago text,
                // when present, sits at the end of the line.
                Text(labelForCategory(categoryOf(p.relationship)).removeSuffix("s"), modifier = Modifier.weight(1f), color = ThemeColors.activeScheme.textSecondary, fontSize = 12.sp, maxLines = 1)
                val t = timeAgo(p.lastMessageAt)
                if (t != null) Text(t, color = ThemeColors.activeScheme.textTertiary, style = TextStyles.labelStyle.copy(fontSize = 11.sp))
            }
        }
    }
}

// Picks the first known relationship contained in the label, "other" if none matches.
fun categoryOf(relationship: String): String {
    // Matching is a substring test on the lowercased text, checked in list order. "Best Friend"
    // and "girlfriend" both give "friend", "family friend" gives "family" because family is
    // checked first, and "unknown" gives "other".
    val normalized = relationship.lowercase()
    return relationships.firstOrNull { normalized.contains(it) } ?: "other"
}

/**
 * Recent means the last message came less than seven days ago: an age of 6 days is recent and an
 * age of 7 is not. When daysSince returns null the contact is not recent.
 */
fun isRecent(contact: ContactItem): Boolean {
    val age = daysSince(contact.lastMessageAt) ?: return false
    return age < 7L
}

/**
 * Any category outside the five, including "other", gets the generic person icon.
 */
fun iconForCategory(category: String): ImageVector =
    when (category) {
        "family" -> LazyIcons.familyIcon.value
        "friend" -> LazyIcons.friendIcon.value
        "partner" -> LazyIcons.partnerIcon.value
        "client" -> LazyIcons.clientIcon.value
        "colleague" -> LazyIcons.colleagueIcon.value
        else -> Icons.personIcon
    }

/**
 * Labels are plural, and callers strip a trailing "s" for the singular. "Family" has no trailing
 * s, so it passes through unchanged.
 */
fun labelForCategory(category: String): String =
    when (category) {
        "family" -> "Family"
        "friend" -> "Friends"
        "partner" -> "Partners"
        "client" -> "Clients"
        "colleague" -> "Colleagues"
        else -> "Other"
    }

fun openUrl(context: android.content.Context, url: String) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an activity. Any
        // exception, not only a missing app, becomes an error haptic.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        HapticShortcuts.error()
    }
}

@Composable
fun roundGlyph(
    icon: ImageVector,
    description: String,
    size: Dp,
    highlighted: Boolean = false,
    subdued: Boolean = false,
    onClick: () -> Unit,
) {
    // highlighted takes precedence over subdued: it gives an accent fill and border with an
    // onAccent icon. subdued gives a translucent surface, and neither gives the secondary colour.
    // The icon is half the circle, so a 38dp glyph has a 19dp icon.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(if (highlighted) ThemeColors.activeScheme.accent else if (subdued) ThemeColors.activeScheme.surface.copy(alpha = 0.55f) else ThemeColors.getSecondaryColor())
            .border(DesignTokens.pulseExtra, if (highlighted) ThemeColors.activeScheme.accent else ThemeColors.activeScheme.outline, CircleShape)
            .bounceClick(pressedScale = 0.9f, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, description, modifier = Modifier.size(size * 0.5f), tint = if (highlighted) ThemeColors.activeScheme.onAccent else ThemeColors.activeScheme.textPrimary)
    }
}

@Composable
fun searchPill(query: String, onQueryChange: (String) -> Unit, modifier: Modifier) {
    // The pill holds no state of its own. The hint shows while the query is empty, and the clear
    // icon appears only for a non-empty query and sends "" through onQueryChange.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .glassSurface(DesignTokens.pillRadius)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.searchIcon, contentDescription = null, modifier = Modifier.size(17.dp), tint = ThemeColors.activeScheme.textTertiary)
        Spacer(Modifier.width(10.dp))
        Box(Modifier.weight(1f)) {
            if (query.isEmpty()) Text("Search people", color = ThemeColors.activeScheme.textTertiary, fontSize = 16.sp)
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = ThemeColors.activeScheme.textPrimary, fontSize = 16.sp),
                cursorBrush = SolidColor(ThemeColors.activeScheme.textPrimary),
            )
        }
        if (query.isNotEmpty()) {
            Icon(
                Icons.closeIcon,
                "Clear",
                modifier = Modifier.size(18.dp).bounceClick(pressedScale = 0.85f, onClick = { onQueryChange("") }),
                tint = ThemeColors.activeScheme.textTertiary,
            )
        }
    }
}

@Composable
fun sectionKicker(kicker: String, detail: String?, modifier: Modifier) {
    // The uppercased kicker sits at the start and the optional detail is pushed to the end by the
    // weighted spacer.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(kicker.uppercase(), color = ThemeColors.activeScheme.textSecondary, style = TextStyles.kicker)
        Spacer(Modifier.weight(1f))
        if (detail != null) Text(detail, color = ThemeColors.activeScheme.textTertiary, fontSize = 11.sp)
    }
}

// Maps a drag position on the letter rail to a letter and reports it once it changes.
fun scrubLetter(
    letters: State<List<Char>>,
    railHeight: MutableFloatState,
    scrubY: MutableFloatState,
    selected: MutableState<Char?>,
    onLetterChange: State<(Char) -> Unit>,
    y: Float,
) {
    val list = letters.value
    if (list.isEmpty()) return
    // The index is computed from the raw y and then clamped: with 26 letters on a 520px rail, y =
    // 300 gives 15, and y = -10 gives 0. At zero height the ratio becomes infinite or NaN, and
    // toInt followed by coerceIn still lands on the first or last index.
    val index = ((y / railHeight.floatValue * list.size).toInt()).coerceIn(0, list.lastIndex)
    // The stored indicator position is clamped to the rail separately, so it stays within the rail
    // even when the finger moves beyond it.
    scrubY.floatValue = y.coerceIn(0f, railHeight.floatValue)
    val letter = list[index]
    // The haptic tick and the callback run only when the letter changes, once per letter crossed.
    if (letter != selected.value) {
        selected.value = letter
        HapticShortcuts.tick()
        onLetterChange.value(letter)
    }
}
