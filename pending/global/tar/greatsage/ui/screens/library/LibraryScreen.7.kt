package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.theme.spaceMono

private val Paper = Color(0xFFF6F4EE)
private val Ink = Color(0xFF141814)
private val Moss = Color(0xFF1F7A4D)
/**
 * Quiet is Ink at 45% alpha. It is used for the hint and for the disabled button label.
 */
private val Quiet = Ink.copy(alpha = 0.45f)

// Bottom sheet asking for a written summary; submit is enabled once the trimmed text reaches 80 characters.
@Composable
private fun SummarySheet(
    title: String,
    text: String,
    onChange: (String) -> Unit,
    submitting: Boolean,
    onSubmit: () -> Unit,
    onLater: () -> Unit,
) {
    Box(
        Modifier.fillMaxSize().background(Ink.copy(alpha = 0.35f)),
    ) {
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(Paper).padding(22.dp),
        ) {
            Text("WHAT DID YOU TAKE", style = SageType.monoLabel, color = Moss)
            Spacer(Modifier.height(8.dp))
            Text(
                title, fontFamily = spaceGrotesk, fontSize = 24.sp,
                fontStyle = FontStyle.Italic, color = Ink,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Main idea, one concrete detail, one thing you will do differently.",
                fontFamily = spaceGrotesk, fontSize = 14.sp, color = Quiet,
            )
            Spacer(Modifier.height(12.dp))
            // The border comes before the padding, so it outlines the full 160.dp box and the text
            // sits 12.dp inside it.
            BasicTextField(
                value = text,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth().height(160.dp)
                    .border(1.dp, Ink.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
                    .padding(12.dp),
                textStyle = TextStyle(
                    color = Ink,
                    fontFamily = spaceGrotesk,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                ),
                cursorBrush = SolidColor(Moss),
            )
            Spacer(Modifier.height(14.dp))
            // Trimming keeps leading and trailing whitespace from counting toward the 80, so 79
            // letters padded with spaces stay disabled. Requiring !submitting blocks a second
            // submit while one is in flight.
            val ready = text.trim().length >= 80 && !submitting
            // A 999.dp corner radius is clamped to half the 50.dp height, which gives a pill
            // shape.
            Box(
                Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(999.dp))
                    .background(if (ready) Moss else Ink.copy(alpha = 0.15f))
                    .clickable(enabled = ready, onClick = onSubmit),
                contentAlignment = Alignment.Center,
            ) {
                // While submitting, the label reads JUDGING and the button stays disabled whatever
                // the text length.
                Text(
                    if (submitting) "JUDGING" else "SUBMIT SUMMARY",
                    color = if (ready) Paper else Quiet,
                    fontFamily = spaceGrotesk,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(10.dp))
            // The padding comes after clickable, so the tap area includes the 8.dp on each side
            // and not just the glyphs.
            Text(
                "Leave and finish later",
                fontFamily = spaceMono,
                fontSize = 11.sp,
                color = Quiet,
                modifier = Modifier.align(Alignment.CenterHorizontally).clickable(onClick = onLater).padding(8.dp),
            )
        }
    }
}
