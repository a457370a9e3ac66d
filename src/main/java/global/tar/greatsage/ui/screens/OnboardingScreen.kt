/*
 * Renders a full-screen sign-in page with branding at the top, an optional error line, and a login
 * button with a footer at the bottom. The caller owns all state: it passes in isLoading and
 * errorMessage and receives taps through onLogin, so the screen keeps nothing of its own. While
 * isLoading is true, the button is disabled and shows a spinner in place of its label.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.SageLoadingIndicator
import global.tar.greatsage.ui.theme.SageColors

/**
 * Onboarding / Nexus login screen.
 *
 * Shows Great Sage branding and a "Sign in with Nexus" button.
 */
@Composable
fun OnboardingScreen(
    onLogin: () -> Unit,
    isLoading: Boolean = false,
    errorMessage: String? = null,
) {
    // The background is applied before the padding, so the color fills the whole screen while the
    // content is inset by 24dp on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A0A0F))
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This fixed gap places the branding block at a set distance from the top, whatever the
        // screen height.
        Spacer(Modifier.height(120.dp))

        // Gradient orb
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color.White,
                            SageColors.textMuted,
                        )
                    )
                ),
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = "GREAT SAGE",
            color = SageColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 4.sp,
        )
        // This second title line reuses the muted color at a smaller size, with a 4dp gap below
        // the main title.
        Text(
            text = "大賢者",
            color = SageColors.textMuted,
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 4.dp),
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = "Personal AI Assistant",
            color = SageColors.textMuted,
            fontSize = 14.sp,
        )

        // Error message
        AnimatedVisibility(
            visible = errorMessage != null,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut(),
        ) {
            // Text needs a non-null String, and while the exit fade runs errorMessage is already
            // null, so the fading text is empty; the 24dp top padding keeps the error clear of the
            // subtitle.
            Text(
                text = errorMessage ?: "",
                color = SageColors.red,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 24.dp),
            )
        }

        // The weight takes all leftover height in the Column, so the button and footer stay at the
        // bottom; when the error appears, this spacer shrinks instead of the button moving.
        Spacer(Modifier.weight(1f))

        // Nexus login button
        Button(
            onClick = onLogin,
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = SageColors.textPrimary,
                contentColor = Color.Black,
                disabledContainerColor = Color(0xFF333333),
                disabledContentColor = SageColors.textMuted,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
        ) {
            // Because enabled is !isLoading, onLogin cannot fire while a sign-in is in progress,
            // and the label is swapped for a spinner.
            if (isLoading) {
                // The spinner is given black explicitly rather than relying on the disabled
                // content color that the button sets for its contents.
                SageLoadingIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.Black,
                )
            } else {
                Text(
                    text = "SIGN IN WITH NEXUS",
                    letterSpacing = 2.sp,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        Text(
            text = "Powered by Nexus · Hexahedral",
            color = Color(0xFF444444),
            fontSize = 11.sp,
        )

        // This bottom margin keeps the footer off the bottom edge, adding to the Column's 24dp
        // padding.
        Spacer(Modifier.height(32.dp))
    }
}
