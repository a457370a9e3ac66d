/*
 * Shows a bottom card that asks the user for a secret value on behalf of a pending SecretBox.Ask,
 * plus the sheet that hosts it. SecretSheet takes the first entry of SecretBox.pending and fades
 * the card in while that entry exists. SecretCard keeps the typed value, the reveal flag, the
 * saving flag, the error text and the saved destination in remembered state. The user types or
 * pastes a value, and Save passes it to SecretBox.save in a coroutine. The destination that save
 * returns switches the card to a success row, which then calls SecretBox.dismiss; Decline calls
 * SecretBox.decline instead.
 */
@file:JvmName("SecretSheetKt")
package app.ui.components3

import android.content.ClipboardManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import global.tar.greatsage.R
import global.tar.greatsage.data.SecretBox
import kotlinx.coroutines.launch

/**
 * Takes the ask to show, plus a label that acts as the remember key and so decides when the card's
 * local state starts over.
 */
@Composable
@JvmName("secretCard")
fun SecretCard(ask: SecretBox.Ask, label: String) {
    val context = LocalContext.current
    // This scope is remembered across recompositions and is cancelled when the card leaves
    // composition, so the save and decline coroutines keep running while the card recomposes.
    val coroutineScope = rememberCoroutineScope()

    // Each piece of state is remembered against label. A new label drops the typed value, the
    // error and the saved destination and starts the card over, while the same label keeps them
    // across recompositions.
    val text = remember(label) { mutableStateOf("") }
    // Starts false, which makes the field below use PasswordVisualTransformation, so the value is
    // hidden until the eye button flips it to true.
    val isMasked = remember(label) { mutableStateOf(false) }
    // True only while a save coroutine runs; it disables both buttons and changes the Save label.
    val isSaving = remember(label) { mutableStateOf(false) }
    val errorText = remember(label) { mutableStateOf<String?>(null) }
    // Null until SecretBox.save returns; a non-null value is the only thing that switches the card
    // to its success state.
    val savedAtDest = remember(label) { mutableStateOf<String?>(null) }

    // Only the top corners are rounded; navigationBarsPadding and imePadding are applied before
    // the inner 20dp padding, so the content stays above the system bar and the keyboard.
    val cardShape = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0F)
            .clip(cardShape)
            .background(ThemeColors.getBackgroundColor())
            .border(1.dp, ThemeColors.activeScheme.border, cardShape)
            .navigationBarsPadding()
            .imePadding()
            .padding(20.dp),
    ) {
        // Header: key icon + title
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.getSurfaceColor()),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_key),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.activeScheme.textPrimary,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1.0F)) {
                // Only a room that is exactly "keel" gets the KEEL title; any other room,
                // including an empty one, gets the generic title.
                Text(
                    text = if (ask.room == "keel") "KEEL needs a secret" else "An agent needs a secret",
                    color = ThemeColors.activeScheme.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                )
                Text(
                    text = "It never sees what you paste.",
                    color = ThemeColors.activeScheme.textMuted,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.fontFamily,
                )
            }

            // The card always shows the head of the queue, so the counter reads "1 of N", and it
            // appears only when two or more asks are waiting.
            if (SecretBox.pending.size > 1) {
                Text(
                    text = "1 of " + SecretBox.pending.size,
                    color = ThemeColors.activeScheme.textMuted,
                    style = TextStyles.tabularBodyStyle,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Name + purpose
        Text(
            text = ask.name,
            color = ThemeColors.activeScheme.textPrimary,
            style = TextStyles.tabularLabelStyle.copy(fontSize = 15.sp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = ask.purpose,
            color = ThemeColors.activeScheme.textSecondary,
            fontSize = 13.5.sp,
            fontFamily = AppFonts.fontFamily,
            lineHeight = 19.sp,
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Destination row
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the exact string "vault" picks the lock icon; every other kind shows the bolt.
            val destIcon = if (ask.kind == "vault") {
                R.drawable.ic_lock
            } else {
                R.drawable.ic_bolt
            }
            Icon(
                painter = painterResource(destIcon),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = ThemeColors.activeScheme.textMuted,
            )
            // The two leading spaces give the gap after the icon in place of a Spacer, and
            // maxLines = 2 caps a long destination.
            Text(
                text = "  Saves to " + ask.destination,
                color = ThemeColors.activeScheme.textMuted,
                maxLines = 2,
                style = TextStyles.tabularBodyStyle,
            )
        }

        Spacer(modifier = Modifier.height(14.dp))

        // Once save has returned a destination, the input, error and buttons are no longer
        // composed, so nothing more can be typed or saved on this card.
        if (savedAtDest.value != null) {
            // Success state
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0F)
                    .clip(RoundedCornerShape(14.dp))
                    .background(ThemeColors.getSurfaceColor())
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.activeScheme.success,
                )
                Text(
                    text = "  Saved to " + savedAtDest.value,
                    color = ThemeColors.activeScheme.textPrimary,
                    fontSize = 13.5.sp,
                    fontFamily = AppFonts.fontFamily,
                )
            }

            // Because the effect is keyed on the saved value, it runs once when the success row
            // first appears rather than on every recomposition, and it is cancelled if this branch
            // leaves composition.
            LaunchedEffect(savedAtDest.value) {
                SecretBox.dismiss(ask)
            }
        } else {
            // Value input
            val fieldShape = RoundedCornerShape(14.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0F)
                    .clip(fieldShape)
                    .background(ThemeColors.getFieldColor())
                    .border(
                        1.dp,
                        if (errorText.value != null) ThemeColors.activeScheme.error else ThemeColors.activeScheme.border,
                        fieldShape,
                    )
                    .padding(start = 14.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val valueStr = text.value
                // When isMasked is true the field shows the plain characters; when it is false,
                // which is the starting value, it shows dots.
                val visualTransform = if (isMasked.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                }

                // Every edit clears errorText, so the red border and the message from a failed
                // save go away as soon as the user changes the value.
                BasicTextField(
                    value = valueStr,
                    onValueChange = {
                        text.value = it
                        errorText.value = null
                    },
                    modifier = Modifier.weight(1.0F).padding(vertical = 8.dp),
                    textStyle = TextStyles.tabularLabelStyle.copy(
                        color = ThemeColors.activeScheme.textPrimary,
                        fontSize = 14.sp,
                    ),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Password,
                    ),
                    singleLine = true,
                    visualTransformation = visualTransform,
                    cursorBrush = SolidColor(ThemeColors.activeScheme.textPrimary),
                    // The compiled decoration (SecretCardContent): the hint while the field is empty.
                    decorationBox = { innerTextField ->
                        SecretCardContent(text).invoke(innerTextField, currentComposer, 0)
                    },
                )

                // The icon follows the same flag as the transformation and shows eye_off while the
                // value is readable.
                val maskToggleIcon = if (isMasked.value) {
                    R.drawable.ic_eye_off
                } else {
                    R.drawable.ic_eye
                }
                // The content parameter here is the click handler, not composable content; it
                // flips isMasked.
                SmallIcon(
                    content = { isMasked.value = !isMasked.value },
                    iconRes = maskToggleIcon,
                )

                // Reads the first clip item as text and replaces the whole field with it rather
                // than inserting at the cursor. If the clipboard service, the clip or the text is
                // null, nothing changes and any error stays.
                val pasteLambda = {
                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                    val pasted = clipboard?.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
                    if (pasted != null) {
                        text.value = pasted
                        errorText.value = null
                    }
                }
                SmallIcon(
                    content = pasteLambda,
                    iconRes = R.drawable.ic_paste,
                )
            }

            // Error message
            val err = errorText.value
            if (err != null) {
                Text(
                    text = err,
                    modifier = Modifier.padding(top = 6.dp),
                    color = ThemeColors.activeScheme.error,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.fontFamily,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // launch returns a Job, so the trailing Unit makes this lambda a () -> Unit that
                // clickable accepts; the same pattern is used for saveAction.
                val declineHandler = {
                    coroutineScope.launch {
                        SecretBox.decline(context, ask)
                    }
                    Unit
                }
                Text(
                    text = "Decline",
                    modifier = Modifier
                        .weight(1.0F)
                        .clip(CircleShape)
                        .border(1.dp, ThemeColors.activeScheme.border, CircleShape)
                        .clickable(enabled = !isSaving.value, onClick = declineHandler)
                        .padding(vertical = 14.dp),
                    color = ThemeColors.activeScheme.textSecondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center,
                )

                val saveLabel = if (isSaving.value) "Saving…" else "Save"
                // isSaving is set before the coroutine starts, so the button is disabled at once
                // and a quick second tap cannot start another save. On success, the returned
                // destination switches the card to the success row. On an Exception, its message,
                // or a fallback text, fills the error line.
                val saveAction = {
                    isSaving.value = true
                    errorText.value = null
                    coroutineScope.launch {
                        try {
                            savedAtDest.value = SecretBox.save(context, ask, text.value)
                        } catch (e: Exception) {
                            // An exception with a null message shows a generic error line, so the
                            // failure is always visible. The field becomes editable again.
                            errorText.value = e.message ?: "Couldn't save the secret. Try again."
                        }
                        // Reached after both the success path and the caught-error path. It
                        // re-enables Decline, and it re-enables Save if the value is still
                        // non-blank.
                        isSaving.value = false
                    }
                    Unit
                }
                // Save is enabled only when no save is running and the value contains a
                // non-whitespace character. For "   ", isBlank is true, so the button is muted and
                // ignores taps. " a " enables it, and the surrounding spaces are saved too.
                Text(
                    text = saveLabel,
                    modifier = Modifier
                        .weight(1.0F)
                        .clip(CircleShape)
                        .background(
                            if (text.value.isBlank()) {
                                ThemeColors.activeScheme.textMuted
                            } else {
                                ThemeColors.activeScheme.textPrimary
                            },
                        )
                        .clickable(
                            enabled = !isSaving.value && !text.value.isBlank(),
                            onClick = saveAction,
                        )
                        .padding(vertical = 14.dp),
                    color = ThemeColors.activeScheme.onAccent,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
@JvmName("secretSheet")
fun SecretSheet() {
    // Only the head of SecretBox.pending is shown; later asks wait until the head leaves the list.
    val current = SecretBox.pending.firstOrNull()

    // visible follows whether an ask exists, so an empty queue fades the sheet out.
    AnimatedVisibility(
        visible = current != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // During the fade-out, current is already null, so the content is empty rather than
        // showing a stale card. the compiled content (AskSheetContent) keys the card on the ask's
        // id, so the next ask starts with a fresh card even when it has the same name.
        AskSheetContent(current).invoke(this, currentComposer, 0)
    }
}

/**
 * Draws a 17dp muted icon centred in a 36dp circular tap area. The clip comes before clickable, so
 * the press indication is bounded to the circle. contentDescription is null, so these buttons have
 * no spoken label.
 */
@Composable
@JvmName("smallIcon")
fun SmallIcon(content: () -> Unit, iconRes: Int) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .clickable(onClick = content),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = ThemeColors.activeScheme.textMuted,
        )
    }
}
