/*
 * Renders one BibleVerse as a rounded, tappable card whose header row shows the book name and
 * version badge, followed by the quoted verse text and the right-aligned reference. The card's
 * optional callbacks get that same verse, and a study button appears only when the caller both
 * enables it and supplies a study handler.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.BibleVerse

/**
 * Displays a Bible verse in a styled card with reference and optional study action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BibleCardComponent(
    verse: BibleVerse,
    modifier: Modifier = Modifier,
    onTap: ((BibleVerse) -> Unit)? = null,
    onLongPress: ((BibleVerse) -> Unit)? = null,
    showStudyButton: Boolean = false,
    onStudy: ((BibleVerse) -> Unit)? = null,
) {
    // Modifier order matters here: clip comes before background and combinedClickable, so both the
    // fill and the press ripple follow the 16dp rounded corners. Padding comes last, so the 20dp
    // inset is still part of the tap area. The card stays clickable even when onTap and
    // onLongPress are both null; those presses just invoke nothing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(SageColors.bgCard)
            .combinedClickable(
                onClick = { onTap?.invoke(verse) },
                onLongClick = { onLongPress?.invoke(verse) },
            )
            .padding(20.dp),
    ) {
        // Children stack top to bottom: the header row, then spacing, the decorative marker, the
        // verse text, more spacing, the reference and the optional study button.
        Column {
            // Header: book name + NIV badge
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The book name is uppercased only for display; the verse object itself is not
                // changed. SpaceBetween on the row pushes it to the left edge and the badge to the
                // right.
                Text(
                    text = verse.book.uppercase(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = SageColors.textSecondary,
                    letterSpacing = 2.sp,
                )
                // Version badge
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(SageColors.bgElevated)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                ) {
                    // The version string is shown exactly as stored, with no case change, inside a
                    // small elevated pill.
                    Text(
                        text = verse.version,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        color = SageColors.textMuted,
                        letterSpacing = 1.sp,
                    )
                }
            }

            // Leaves 14dp between the header row and the decorative marker below it.
            Spacer(modifier = Modifier.height(14.dp))

            // A literal two-slash glyph drawn as a decorative mark above the verse, with 10dp of
            // bottom padding separating it from the text.
            Text(
                text = "//",
                fontSize = 14.sp,
                color = SageColors.textSecondary,
                modifier = Modifier.padding(bottom = 10.dp),
            )

            // Verse text
            Text(
                text = "\"${verse.text}\"",
                fontSize = 16.sp,
                fontStyle = FontStyle.Italic,
                color = SageColors.textPrimary,
                lineHeight = 26.sp,
            )

            // Leaves 14dp between the quoted verse and the reference line.
            Spacer(modifier = Modifier.height(14.dp))

            // Reference
            Text(
                text = verse.reference,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                color = SageColors.textSecondary,
                modifier = Modifier.align(Alignment.End),
            )

            // Study button (optional)
            if (showStudyButton && onStudy != null) {
                // This spacer sits inside the condition, so when the button is hidden the card
                // ends directly at the reference with no extra gap. Because onStudy is a parameter
                // checked non-null here, Kotlin smart-casts it, which is why it can be called
                // below without a safe call.
                Spacer(modifier = Modifier.height(16.dp))
                // This inner box only handles a single click, so a long press on the button has no
                // handler of its own.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(SageColors.bgElevated)
                        .combinedClickable(
                            onClick = { onStudy(verse) },
                        )
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The row is centered inside the full-width button, so the label and arrow
                    // stay together in the middle.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Study This Verse",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = SageColors.textPrimary,
                        )
                        // Leaves a 6dp gap between the label and the arrow glyph.
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "→",
                            fontSize = 13.sp,
                            color = SageColors.textSecondary,
                        )
                    }
                }
            }
        }
    }
}
