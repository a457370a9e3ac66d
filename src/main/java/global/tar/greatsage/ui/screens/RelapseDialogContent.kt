/*
 * Composable body of the relapse dialog that displays a headline, an optional block of kept stats,
 * two optional text fields and two action buttons. It holds no state of its own. Streak figures
 * come from CurseState, field text and lifetime XP come from CurseUiState, and every edit or
 * button press is passed to CurseViewModel. The text shown in the fields changes only after the
 * view model updates uiState and the screen recomposes.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.R
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.viewmodel.CurseState
import global.tar.greatsage.ui.viewmodel.CurseUiState
import global.tar.greatsage.ui.viewmodel.CurseViewModel

/**
 * Body of the relapse dialog.
 *
 * Frames what gets reset (Day 1 again) and what's kept (Level / kingdoms /
 * lifetime XP). Two text fields: a mood tag and a short note.
 */
@Composable
fun RelapseDialogContent(
    state: CurseState?,
    uiState: CurseUiState,
    viewModel: CurseViewModel,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        Text(
            "RESET. NOT ERASED.",
            color = SageColors.textPrimary,
            style = SageType.monoLabel,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "Day 1 again. Everything else stays.",
            color = SageColors.textSecondary,
            fontSize = 15.sp,
            fontFamily = spaceGrotesk,
        )
        // When state is null, the divider, the "What's kept" heading and all three kept rows are
        // skipped, but the headline, note fields and buttons still render.
        if (state != null) {
            Spacer(Modifier.height(16.dp))
            HorizontalDivider(thickness = 1.dp, color = SageColors.borderSubtle)
            Spacer(Modifier.height(12.dp))
            Text(
                "What's kept:",
                color = SageColors.textMuted,
                fontSize = 12.sp,
                fontFamily = spaceGrotesk,
            )
            Spacer(Modifier.height(6.dp))
            // RelapseKeptRow takes a label string and a drawable resource id; a state with level 7
            // renders the row "Level 7" with the star icon.
            RelapseKeptRow("Level ${state.level}", R.drawable.ic_star)
            Spacer(Modifier.height(4.dp))
            RelapseKeptRow("${state.kingdomsUnlocked} kingdoms", R.drawable.ic_sparkle)
            Spacer(Modifier.height(4.dp))
            // Unlike the two rows above, lifetime XP is read from uiState.liveLifetimeXp rather
            // than state, although the row only appears when state is non-null.
            RelapseKeptRow("${uiState.liveLifetimeXp} lifetime XP", R.drawable.ic_trophy)
        }

        // Relapse note fields: a mood tag and a free-text note.
        Spacer(Modifier.height(20.dp))
        // This divider always renders, so it separates the fields from the headline even when the
        // kept block is absent.
        HorizontalDivider(thickness = 1.dp, color = SageColors.borderSubtle)
        Spacer(Modifier.height(16.dp))
        // The field is controlled: its value is uiState.relapseMood, and each keystroke goes to
        // updateRelapseMood. If the view model does not write the new text back into uiState,
        // typing will appear to do nothing.
        OutlinedTextField(
            value = uiState.relapseMood,
            onValueChange = { viewModel.updateRelapseMood(it) },
            label = { Text("Mood (optional)", fontSize = 12.sp) },
            modifier = Modifier.fillMaxWidth(),
            shape = Ck.panel,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = SageColors.textPrimary,
                unfocusedTextColor = SageColors.textPrimary,
                cursorColor = SageColors.textPrimary,
                focusedBorderColor = SageColors.borderSubtle,
                unfocusedBorderColor = SageColors.borderSubtle,
                focusedLabelColor = SageColors.textMuted,
                unfocusedLabelColor = SageColors.textMuted,
            ),
        )
        Spacer(Modifier.height(8.dp))
        // This field follows the same controlled pattern through updateRelapseNote; singleLine =
        // false with minLines = 2 starts it two lines tall and lets it grow as the note wraps.
        OutlinedTextField(
            value = uiState.relapseNote,
            onValueChange = { viewModel.updateRelapseNote(it) },
            label = { Text("What happened? (optional)", fontSize = 12.sp) },
            singleLine = false,
            minLines = 2,
            modifier = Modifier.fillMaxWidth(),
            shape = Ck.panel,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = SageColors.textPrimary,
                unfocusedTextColor = SageColors.textPrimary,
                cursorColor = SageColors.textPrimary,
                focusedBorderColor = SageColors.borderSubtle,
                unfocusedBorderColor = SageColors.borderSubtle,
                focusedLabelColor = SageColors.textMuted,
                unfocusedLabelColor = SageColors.textMuted,
            ),
        )

        Spacer(Modifier.height(24.dp))
        // Both buttons use weight 1f, so they split the remaining width equally after the 8dp gap;
        // Alignment.Top keeps their tops level if one label wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Dismissing is handed entirely to the view model through a method reference, because
            // this composable has no local flag or callback of its own.
            TextButton(
                onClick = viewModel::dismissRelapse,
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    "MAYBE LATER",
                    color = SageColors.textSecondary,
                    fontSize = 12.sp,
                    letterSpacing = 1.5.sp,
                    fontFamily = spaceGrotesk,
                )
            }
            // confirmRelapse takes no arguments, so the mood and note reach it only through
            // whatever the view model stored from the update calls above.
            Button(
                onClick = viewModel::confirmRelapse,
                modifier = Modifier.weight(1f),
                shape = Ck.panel,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CurseRed,
                    contentColor = Color.White,
                ),
            ) {
                Text(
                    "I RELAPSED",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp,
                    fontFamily = spaceGrotesk,
                )
            }
        }
    }
}
