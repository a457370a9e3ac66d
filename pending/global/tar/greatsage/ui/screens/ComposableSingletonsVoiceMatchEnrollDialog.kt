/*
 * Provides seven parameterless composable values. Each one renders a single fixed, centered button
 * label at 13sp inside a 12dp inset that spans the available width. None of them reads state or
 * takes arguments, so each lambda is one stored instance that callers can pass as content without
 * re-creating it. The labels come in two looks: plain weight in TextMuted or TextPrimary, and
 * SemiBold in BgInput.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors

// Button labels shared by the voice match enrollment dialog.
internal object `ComposableSingletons$VoiceMatchEnrollDialogKt` {
    /**
     * Padding wraps fillMaxWidth, so in a 300dp-wide parent the text gets 276dp, and
     * TextAlign.Center centers it within that inset rather than across the full width.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            "Continue",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.TextMuted,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            "Retake",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.TextMuted,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * This also reads "Continue", like lambda-1, but it uses SemiBold BgInput instead of muted
     * text, so the two are not interchangeable when choosing which lambda to pass.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Text(
            "Continue",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.BgInput,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Text(
            "Test match",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.TextPrimary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * lambda-5 and lambda-7 differ only in their string, so a style change to one has to be copied
     * by hand to the other.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        Text(
            "Done",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.BgInput,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        Text(
            "Retest",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.TextPrimary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }

    internal val `lambda-7`: @Composable () -> Unit = {
        Text(
            "Close",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.BgInput,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
