package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject

/** One task line: a check box that fills in once the task is done, its title, deadline and priority tag. */
@Composable
fun TaskRow(call: JsonObject, liveNow: Boolean, seed: Int) {
    val done = call.getJsonBoolean("done")
    // History rows start fully checked, so no animation replays; only live rows start empty and
    // animate in.
    val sink = remember { Animatable(if (done && !liveNow) 1f else 0f) }
    LaunchedEffect(done) {
        // The animation only ever moves toward 1. The seed staggers rows, e.g. a seed of 40 waits
        // 160 ms before the 300 ms fill.
        if (done) { delay(120L + seed); sink.animateTo(1f, tween(300, easing = AppEase)) }
    }
    val sunk = sink.value
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The billow plays only for a task completed live, not for rows loaded already done.
            ProtagonistBillow(done && liveNow, Modifier.size(18.dp), seed + 560L)
            Box(
                Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(t.jade.copy(alpha = sunk), RectangleShape)
                    .border(1.5.dp, if (sunk > 0.5f) t.jade else t.line, RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The check mark appears once the fill passes 0.2 and fades in with it.
                if (sunk > 0.2f) Icon(painterResource(2131231054), null, Modifier.size(12.dp), tint = t.paper.copy(alpha = sunk))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Past half fill the title greys out and is struck through, the same point where the
            // border turns jade.
            Text(
                call.getJsonString("title").orEmpty(),
                color = if (sunk > 0.5f) t.line else t.ink,
                fontSize = 13.5.sp,
                textDecoration = if (sunk > 0.5f) TextDecoration.LineThrough else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            call.getJsonString("deadline")?.let { Text("due " + formatDueLabel(it), color = t.line, style = Typo.label) }
        }
        // Only "high" and "urgent" get a tag; other priorities show nothing.
        call.getJsonString("priority")?.let { p ->
            if (p == "high" || p == "urgent") Text(
                p.uppercase(),
                Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(t.alert.copy(alpha = 0.12f), RectangleShape)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = t.alert,
                style = Typo.label,
            )
        }
    }
}

/** A library book card; tapping it opens the book when the call names a slug. */
@Composable
fun BookCard(call: JsonObject) {
    val slug = call.getJsonString("slug") ?: call.getJsonString("title") ?: "book"
    val book = LibraryBook(
        slug = slug,
        title = call.getJsonString("title").orEmpty(),
        author = call.getJsonString("author").orEmpty(),
        kind = "essay",
        house = LibraryHouse(0xFF1F1F1F, 0xFF0A0A0A, 0xFFF6F4EE),
        blurb = call.getJsonString("summary").orEmpty(),
        motif = call.getJsonString("motif") ?: "mark",
        media = call.getJsonString("cover"),
        pages = call.getJsonDouble("pages")?.toInt() ?: 12,
    )
    val media = call["media"] as? JsonObject
    // Tapping is enabled only when the call names a slug itself. The title or "book" fallback for
    // the cover never makes the card tappable.
    val tapSlug = call.getJsonString("slug")
    Box(
        Modifier.clickable(enabled = tapSlug != null) { if (tapSlug != null) ThresholdState.summonBook(tapSlug) },
    ) {
        // For a non-negative seed the card tilts between -4 and 4 degrees, e.g. seed 20 gives 2 -
        // 4 = -2.
        ToolChrome { i ->
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .graphicsLayer { rotationZ = (i.seed % 9) - 4f },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Seeding by the slug's hash draws the same book's cover the same way each time.
                LibraryCover(book = book, size = 68.dp, seed = book.slug.hashCode(), settled = true,
                    modifier = Modifier.fillMaxWidth())
                ExpressiveMedia(media = media, width = 116.dp, biRevealed = i.biRevealed, seed = i.seed)
            }
        }
    }
}

@Composable
fun TasksCard(call: JsonObject) {
    val items = call.jsonObjectList("items")
    val verb = call.getJsonString("verb")
    ToolChrome { TaskBoard(items, verb) }
}

@Composable
fun BugCard(call: JsonObject) {
    // Any status other than "resolved", including a missing one, counts as open.
    val resolved = call.getJsonString("status") == "resolved"
    val open = !resolved
    val c = if (resolved) t.jade else t.vermilion
    ToolChrome { Column { BugPlate(call, open, c, localize = true) { ThresholdState.openBugDossier(ThresholdState.bugFocus) } } }
}

/** The three-Cs verdict card. */
@Composable
fun ThreeCsCard(call: JsonObject) {
    val ctx = LocalContext.current
    // Any verdict other than "no", including a missing one, shows in the passing colour.
    val no = call.getJsonString("verdict") == "no"
    ToolChrome { VerdictRow(call, no, if (no) t.vermilion else t.jade, ctx) { ThresholdState.openCheckDetail(call.getJsonString("id") ?: "") } }
}

/** The bugs ledger. */
@Composable
fun BugsCard(call: JsonObject) = ToolChrome { BugList(call, onOpen = ThresholdState::openBugDossier) }

/** The three-Cs ledger. */
@Composable
fun ThreeCsLogCard(call: JsonObject) = ToolChrome {
    GrantLog(call, caption = { Caption("good conduct & the three Cs") }, onOpen = ThresholdState::openCheckDetail)
}
