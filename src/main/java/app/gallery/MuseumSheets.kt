package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.GalleryViewModel
import global.tar.greatsage.data.GalleryHall
import global.tar.greatsage.data.GalleryItem
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * The museum's bottom sheets used by the gallery sheet of app.ui.screens3.SceneContentLambda (kind 2): which sheet
 * is shown (a piece, a hall, a move of either, a notice), its header and action rows, the two-tap confirm row and
 * the hall picker, and the actions that open the next step (the rows take the compiled actions of the museum as
 * well: any function0 or function of the picked id).
 */

/** What the museum's sheet shows. */
sealed class MuseumSheet

/** The actions of one piece (title it, move, download, take down). */
class PieceSheet(val piece: GalleryItem) : MuseumSheet()

/** The actions of one hall (rename, move, take down). */
class HallSheet(val hall: GalleryHall) : MuseumSheet()

/** Picks the hall a piece moves to. */
class MovePieceSheet(val piece: GalleryItem) : MuseumSheet()

/** Picks the hall a hall moves into. */
class MoveHallSheet(val hall: GalleryHall) : MuseumSheet()

/** A short message with a close button. */
class NoticeSheet(val title: String, val message: String) : MuseumSheet()

/** The caption a piece shows when it has none: its file name. */
fun defaultCaption(piece: GalleryItem): String = piece.filename

/** A count with its noun, plural unless one: "1 piece", "3 pieces". */
fun countLabel(count: Int, noun: String): String = if (count == 1) "1 $noun" else "$count ${noun}s"

/** The day a piece was taken ("12 MAR 2024"); a time the parser does not read is shown as given. */
fun formatTakenAt(takenAt: String): String = try {
    OffsetDateTime.parse(takenAt).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)).uppercase(Locale.ROOT)
} catch (e: Exception) {
    takenAt
}

/** Move (kind 0 a piece, kind 1 a hall): hands [onPrompt] the move sheet of the same piece or hall. */
class MovePromptAction(
    private val onPrompt: (Any?) -> Unit,
    private val sheet: MuseumSheet,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) onPrompt(MovePieceSheet((sheet as PieceSheet).piece))
        else onPrompt(MoveHallSheet((sheet as HallSheet).hall))
    }
}

/** The sheet's title and its small spaced caption. */
@Composable
fun SheetHeader(title: String, subtitle: String) {
    Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
    Spacer(Modifier.height(4.dp))
    Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp, letterSpacing = 1.4.sp)
    Spacer(Modifier.height(14.dp))
}

/** One action of the sheet: the drawable [icon] and [label], running [onClick] when tapped. */
@Composable
fun SheetActionRow(icon: Int, label: String, onClick: () -> Any?) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { onClick() }.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
        Text(label, color = Color.White, fontSize = 15.sp)
    }
}

/** A destructive action: the first tap shows [confirmHint], the second runs [onConfirm]. */
@Composable
fun ConfirmActionRow(label: String, confirmHint: String, onConfirm: () -> Any?) {
    var armed by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .clickable { if (armed) onConfirm() else armed = true }
            .padding(vertical = 12.dp),
    ) {
        Text(label, color = Color(0xFFFF6961), fontSize = 15.sp, fontWeight = FontWeight.Medium)
        if (armed) Text(confirmHint, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
    }
}

/**
 * The halls to move into: [currentId] (where it is now) is marked, [excludeId] (a hall moved into itself) is left out;
 * [onPick] gets the chosen hall's id (move jobs, GalleryMoveJob and HallMover, take a hall id, never none).
 */
@Composable
fun HallPicker(halls: List<*>, currentId: String?, excludeId: String?, onPick: (String?) -> Any?) {
    Column {
        for (hall in halls.filterIsInstance<GalleryHall>()) {
            if (hall.id == excludeId) continue
            HallChoice(hall.name, hall.id == currentId) { onPick(hall.id) }
        }
    }
}

@Composable
private fun HallChoice(name: String, current: Boolean, onClick: () -> Unit) {
    Text(
        name,
        color = Color.White.copy(alpha = if (current) 0.45f else 1f),
        fontSize = 15.sp,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(if (current) Color.White.copy(alpha = 0.06f) else Color.Transparent)
            .clickable(enabled = !current, onClick = onClick).padding(horizontal = 8.dp, vertical = 12.dp),
    )
}

/** A notice: its title and message, and a close button. */
@Composable
fun NoticeSheetContent(sheet: NoticeSheet, onDismiss: () -> Unit) {
    SheetHeader(sheet.title, "NOTICE")
    Text(sheet.message, color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp)
    Spacer(Modifier.height(16.dp))
    Text(
        "Close", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium,
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onDismiss).padding(vertical = 10.dp),
    )
}
