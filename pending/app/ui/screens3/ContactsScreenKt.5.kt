package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.kit.Dimensions
import app.ui.kit.surfaceCard

// ─────────────────────── Empty state ───────────────────────

@Composable
fun EmptyPeople(filtered: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Circular outlined frame around the illustration
        Box(
            modifier = Modifier.size(120.dp)
                .clip(CircleShape)
                .border(Dimensions.hairline, ThemeColors.palette.outline, CircleShape)
        ) {
            ContourField("empty-people", Modifier.fillMaxSize())
        }
        Spacer(modifier = Modifier.height(20.dp))
        // filtered picks the no-match copy over the empty-list copy, in both the title and the
        // body.
        val title = if (filtered) "No one by that name" else "No one here yet"
        Text(
            text = title,
            color = ThemeColors.palette.textPrimary,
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
            color = ThemeColors.palette.textMuted,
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
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 50dp height keeps rows even; singleLine on the field stops long input from growing
        // it.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.width(92.dp),
                color = ThemeColors.palette.textSecondary,
                fontSize = 15.sp
            )
            // Label has a fixed 92dp width so fields in stacked rows start at the same x.
            Box(modifier = Modifier.weight(1f)) {
                // Placeholder drawn beneath the field while it is empty
                if (value.length == 0) {
                    Text(
                        text = hint,
                        color = ThemeColors.palette.textMuted,
                        fontSize = 16.sp
                    )
                }
                // Declared after the hint, so the field draws on top of it and takes the touches;
                // the hint only shows while value is empty.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = ThemeColors.palette.textPrimary, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeColors.palette.textPrimary)
                )
            }
        }
        // When filtered is true, a hairline divider goes under the row, inset 16dp so it starts in
        // line with the label rather than the card edge.
        if (filtered) {
            Box(
                modifier = Modifier.padding(start = 16.dp)
                    .fillMaxWidth()
                    .height(Dimensions.hairline)
                    .background(ThemeColors.palette.outline)
            )
        }
    }
}

@Composable
fun GroupedCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().surfaceCard(Dimensions.cardCorner),
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
