/*
 * Runs a flashcard review session. FlashcardPlay keeps a queue of due cards and shows the front
 * one as a PlayCard; each grade takes that card off the front, and a card graded "again" goes to
 * the back, until the queue is empty and Finish shows a summary. A PlayCard must be tapped to turn
 * over before it can be graded, by dragging or flicking past a threshold or by its two buttons;
 * fling plays the exit animation and only then reports the grade. Each grade updates the counters,
 * the pip bar, the run badge and a spark burst, and goes out through onReview.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.Flashcard
import kotlinx.coroutines.launch
import scene.SessionBackdrop
import session.SessionStats
import app.theme.AppFonts as Fonts
import theme.Type
import java.util.Random
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Shared palette: correctColor marks success (answer label, pips, ring, run badge, GOT IT tint),
 * wrongColor only tints the AGAIN swipe, and pageColor also fills the NEW text and the dimmer
 * sparks.
 */
val pageColor = Color(0xFFF7F6F1)
val ruleColor = Color(0xFFDAD8CF)
val surfaceColor = Color(0xFFE4E2DA)
val inkColor = Color(0xFF111114)
val hintColor = Color(0xFF7C7B76)
val correctColor = Color(0xFF2F9E5B)
val wrongColor = Color(0xFFD08A1E)

/** A single face of the card. */
@Composable
fun CardFace(card: Flashcard, showBack: Boolean, modifier: Modifier = Modifier) {
    // Draws whichever side showBack selects, unrotated; turning and mirroring the face is left to
    // the caller.
    Box(
        modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(pageColor, Color(0xFFF1EFE8))))
            .drawBehind {
                // Ruled lines behind the answer, a plain edge around every face.
                if (showBack) {
                    val step = 28.dp.toPx()
                    // Rules start four steps down, below the header row, and stop a step short of
                    // the bottom: with a 28 px step and a 500 px face they fall at 112, 140, …
                    // 448.
                    var y = step * 4
                    while (y < size.height - step) {
                        drawLine(ruleColor, Offset(0f, y), Offset(size.width, y), 1.dp.toPx())
                        y += step
                    }
                }
                // Drawn after the rules, so the border sits on top of them on both faces.
                drawRect(surfaceColor, style = Stroke(2.dp.toPx()))
            }
            .padding(horizontal = 26.dp),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(top = 30.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back always reads ANSWER; on the front any kind not listed falls through to THE
            // SITUATION.
            val label = if (showBack) {
                "ANSWER"
            } else {
                when (card.kind) {
                    "why" -> "WHY"
                    "line" -> "BY HEART"
                    "rule" -> "THE RULE"
                    "term" -> "MEANING"
                    else -> "THE SITUATION"
                }
            }
            Text(
                label,
                Modifier.weight(1f),
                color = if (showBack) correctColor else inkColor,
                style = Type.eyebrow,
            )
            // The badge appears only on the front of a new card, and the spacer keeps it off the
            // page number.
            if (card.isNew && !showBack) {
                Text(
                    "NEW",
                    Modifier
                        .clip(CircleShape)
                        .background(inkColor)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = pageColor,
                    style = Type.tag,
                )
                Spacer(Modifier.width(8.dp))
            }
            // Adds one to card.page for display, so a page value of 0 reads "p. 1".
            Text(
                "p. ${card.page + 1}",
                color = hintColor,
                style = Type.small.copy(fontSize = 12.sp),
            )
        }

        val text = if (showBack) card.back else card.front
        // Longer cards step down in size so they still fit the face.
        val textSize = when {
            // Sizes go by character count: a 59-character text gets 28 sp, a 130-character text 21
            // sp, and 160 or more 18 sp.
            text.length < 60 -> 28
            text.length < 110 -> 24
            text.length < 160 -> 21
            else -> 18
        }
        // Line height scales with the size: 28 sp text gets 35.84 sp lines.
        Text(
            text,
            Modifier.align(Alignment.CenterStart).padding(top = 30.dp),
            color = inkColor,
            fontSize = textSize.sp,
            fontWeight = if (showBack) FontWeight.SemiBold else FontWeight.Bold,
            lineHeight = (textSize * 1.28f).sp,
        )
        Text(
            card.deckTitle,
            Modifier.align(Alignment.BottomStart).padding(bottom = 22.dp),
            color = hintColor,
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}

/**
 * Summary screen. The ring fills to the share of cleared that did not also need another pass, and
 * the heading, message and chips are chosen from cleared and again. FlashcardPlay passes, in
 * order, the session total, the cleared count and the number of distinct missed cards.
 */
@Composable
fun Finish(
    cleared: Int,
    correct: Int,
    again: Int,
    bestRun: Int,
    days: Int,
    onClose: () -> Unit,
) {
    val ring = remember { Animatable(0f) }
    // Cards that never needed a second pass.
    val firstTime = cleared - minOf(cleared, again)
    LaunchedEffect(Unit) {
        // minOf keeps firstTime at zero or above, and the cleared > 0 check avoids dividing by
        // zero. With cleared 10 and again 3, firstTime is 7 and the ring animates to 0.7, a 252
        // degree sweep, over 900 ms; with nothing cleared it stays empty.
        if (cleared > 0) ring.animateTo(firstTime / cleared.toFloat(), tween(900))
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Box(Modifier.size(168.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) {
                val stroke = 10.dp.toPx()
                // Both arcs are inset by half the stroke so the stroke stays inside the 168 dp
                // box; the faint full circle is the track.
                val inset = Offset(stroke / 2f, stroke / 2f)
                val arcSize = Size(size.width - stroke, size.height - stroke)
                drawArc(
                    Color.White.copy(alpha = 0.12f), 0f, 360f, false,
                    topLeft = inset, size = arcSize, style = Stroke(stroke),
                )
                // The green arc starts at -90 degrees, the top, and sweeps clockwise in proportion
                // to ring.value.
                drawArc(
                    correctColor, -90f, 360f * ring.value, false,
                    topLeft = inset, size = arcSize, style = Stroke(stroke, cap = StrokeCap.Round),
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "$cleared",
                    color = Color.White,
                    fontSize = 46.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Fonts.display,
                )
                // The singular is used for exactly 1 only.
                Text(
                    text = if (cleared == 1) "CARD" else "CARDS",
                    color = Color.White.copy(alpha = 0.55f),
                    style = Type.tag,
                )
            }
        }
        // cleared == 0 is tested first, so when both counts are zero the heading reads "Nothing
        // owed".
        Text(
            text = when {
                cleared == 0 -> "Nothing owed"
                again == 0 -> "Every one, first time"
                else -> "Pile cleared"
            },
            color = Color.White,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
        )
        // The pronoun follows the count: one card gives "it", more give "them".
        Text(
            text = when {
                cleared == 0 -> "No cards are due. Make a deck from a book in the Library."
                again == 0 -> "They come back later now, further apart each time."
                else -> "$again came round again before you had ${if (again == 1) "it" else "them"}. Those return tomorrow."
            },
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Color.White.copy(alpha = 0.65f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        // FIRST TIME always shows; BEST RUN shows only above 1 and DAYS only above 0.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (bestRun > 1) {
                Stat("BEST RUN", "\u00d7$bestRun")
            }
            Stat("FIRST TIME", "$firstTime")
            if (days > 0) {
                Stat("DAYS", "$days")
            }
        }
        Spacer(Modifier.height(6.dp))
        // A tap on Done calls onClose directly, with no ripple.
        Text(
            "Done",
            Modifier
                .fillMaxWidth(0.7f)
                .clip(CircleShape)
                .background(Color.White)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose,
                )
                .padding(vertical = 16.dp),
            color = Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun FlashcardPlay(
    cards: List<Flashcard>,
    deckTitle: String,
    days: Int,
    onReview: (Flashcard, String) -> Unit,
    onClose: () -> Unit,
    contentPadding: PaddingValues,
) {
    // Keyed on cards, so a new list builds a fresh queue; a snapshot list makes every removal and
    // re-add recompose the screen.
    val queue = remember(cards) { mutableStateListOf<Flashcard>().apply { addAll(cards) } }
    // Fixed at the original size, so cards that are re-queued never grow the pip count.
    val total = remember(cards) { cards.size }
    var cleared by remember { mutableIntStateOf(0) }
    var again by remember { mutableIntStateOf(0) }
    var run by remember { mutableIntStateOf(0) }
    var bestRun by remember { mutableIntStateOf(0) }
    // Cards that were missed at least once this session.
    val missed = remember { mutableStateListOf<Flashcard>() }
    val scope = rememberCoroutineScope()
    // Counts "good" grades; each increment gives Sparks a new key and so a new burst.
    var burst by remember { mutableIntStateOf(0) }
    val showSparks = remember { mutableStateOf(true) }
    val stats = remember { SessionStats() }
    // The remembered stats object is refreshed from the current counters on every recomposition,
    // before SessionBackdrop receives it.
    stats.total = total
    stats.cleared = cleared
    stats.again = again
    stats.remaining = queue.size
    stats.run = run
    stats.days = days

    SessionBackdrop(stats, headerHeight = 216, scrim = 0.35f) {
        Box(Modifier.fillMaxSize().padding(contentPadding)) {
            Column(
                Modifier.fillMaxSize().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        deckTitle,
                        Modifier.weight(1f),
                        color = Color.White,
                        style = Type.eyebrow,
                        maxLines = 1,
                    )
                    RunCount(run)
                }
                // One pip span per card in the original deck, filled as cleared grows.
                Pips(count = total, filled = cleared)
                Spacer(Modifier.height(24.dp))

                // An empty queue is the only path to Finish; an empty cards list goes straight
                // there with zeros.
                val card = queue.firstOrNull()
                if (card == null) {
                    Finish(total, cleared, missed.size, bestRun, days, onClose)
                } else {
                    // Every grade changes cleared or again, so the key changes and PlayCard starts
                    // over with fresh offsets, flip and reveal state. Without it, the remembered
                    // offset from the fling would carry over, even when a lone missed card comes
                    // straight back.
                    key(cleared, again) {
                        PlayCard(card) { grade ->
                            queue.remove(card)
                            // Any grade other than "good" takes the miss path; PlayCard only ever
                            // sends "good" or "again".
                            if (grade == "good") {
                                cleared++
                                run++
                                if (run > bestRun) bestRun = run
                                burst++
                            } else {
                                again++
                                run = 0
                                // The containment check keeps missed free of duplicates when a
                                // card is missed again later.
                                if (card !in missed) missed.add(card)
                                // A missed card goes to the back of the pile.
                                queue.add(card)
                            }
                            // Hands the grade out in a coroutine on this composable's scope, after
                            // the local state has changed, so the job is cancelled if the screen
                            // leaves composition first.
                            scope.launch { onReview(card, grade) }
                        }
                    }
                }
            }
            // Placed after the column, so the burst draws on top of the card.
            Sparks(count = burst, active = showSparks.value)
        }
    }
}

@Composable
fun Pips(count: Int, filled: Int) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // Caps the bar at 40 segments and keeps at least one.
        val pips = count.coerceIn(1, 40)
        for (i in 0 until pips) {
            val fill by animateFloatAsState(
                if (i < filled * pips / (if (count < 1) 1 else count)) 1f else 0f,
                tween(260),
                label = "pip",
            )
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.14f)),
            ) {
                // The inner bar's width fraction animates between 0 and 1 over 260 ms.
                Box(Modifier.fillMaxWidth(fill).fillMaxHeight().background(correctColor))
            }
        }
    }
}

@Composable
fun PlayCard(card: Flashcard, onResult: (String) -> Unit) {
    // All state here is remembered without keys, so one PlayCard instance serves one card; the
    // caller resets it through key.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    val flip = remember { Animatable(0f) }
    val enter = remember { Animatable(0f) }
    var revealed by remember { mutableStateOf(false) }
    var leaving by remember { mutableStateOf(false) }
    // How far a drag has to go before it counts as an answer.
    val threshold = with(density) { 96.dp.toPx() }
    // Fed only during drags that move the card, and reset at each drag start.
    val velocity = remember { VelocityTracker() }

    // Fades the card in while it rises from one threshold below its place.
    LaunchedEffect(Unit) { enter.animateTo(1f, tween(320)) }

    val idle = rememberInfiniteTransition(label = "idle")
    // Loops from 0 to about 2π every 5.2 s and drives a 3 dp vertical bob.
    val t = idle.animateFloat(
        0f,
        6.283f,
        infiniteRepeatable(tween(5200, easing = LinearEasing), RepeatMode.Restart),
        label = "t",
    )

    // One threshold of horizontal travel equals 1, clamped to ±1.4 so the overlay stops growing.
    val swipe = (offsetX.value / threshold).coerceIn(-1.4f, 1.4f)

    // Throws the card off to one side, then reports the grade.
    fun fling(grade: String, direction: Float) {
        // The guard stops a second grade, for example a button tap during a drag's exit.
        if (leaving) return
        leaving = true
        scope.launch {
            // Y rises by 8% of 640 dp (51.2 dp) while X travels the full distance, both over 260
            // ms; onResult runs only after the X animation ends.
            val distance = with(density) { 640.dp.toPx() }
            launch { offsetY.animateTo(offsetY.value - distance * 0.08f, tween(260)) }
            offsetX.animateTo(direction * distance, tween(260))
            onResult(grade)
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier
                .fillMaxWidth(0.94f)
                .aspectRatio(0.72f)
                .graphicsLayer {
                    translationX = offsetX.value
                    translationY = offsetY.value + (1f - enter.value) * threshold + sin(t.value) * 3.dp.toPx()
                    // Tilts 6 degrees per threshold of travel, in the drag's direction.
                    rotationZ = offsetX.value / threshold * 6f
                    // A flip value of 0 to 1 turns the card 0 to 180 degrees around the vertical
                    // axis.
                    rotationY = flip.value * 180f
                    alpha = enter.value
                    // A larger camera distance flattens the perspective, so the turning card does
                    // not bulge toward the viewer.
                    cameraDistance = 14f * this.density
                }
                .pointerInput(card.id) {
                    detectDragGestures(
                        onDragStart = { velocity.resetTracking() },
                        onDragEnd = {
                            // A quick flick counts even if the card has not travelled far.
                            val projected = offsetX.value + velocity.calculateVelocity().x * 0.1f
                            when {
                                // velocity.x is in px per second, so 0.1 projects 100 ms ahead. At
                                // a 288 px threshold, 150 px of travel plus 1500 px/s gives 300
                                // and counts as "good". An unrevealed drag has no samples, so it
                                // projects 0 and springs back.
                                projected > threshold -> fling("good", 1f)
                                projected < -threshold -> fling("again", -1f)
                                else -> scope.launch {
                                    // Both axes spring home in parallel.
                                    launch { offsetY.animateTo(0f, spring()) }
                                    offsetX.animateTo(0f, spring())
                                }
                            }
                        },
                        onDrag = { change, amount ->
                            if (revealed && !leaving) {
                                // Before the reveal, or once leaving, drags are left unconsumed
                                // and the card does not move.
                                change.consume()
                                velocity.addPosition(change.uptimeMillis, change.position)
                                // Each drag event snaps the offsets instead of animating, so the
                                // card tracks the finger exactly.
                                scope.launch {
                                    offsetX.snapTo(offsetX.value + amount.x)
                                    offsetY.snapTo(offsetY.value + amount.y)
                                }
                            }
                        },
                    )
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Any tap reveals the card for good; later taps only turn it back and forth.
                    if (!leaving) {
                        revealed = true
                        // The target comes from the current value, so a tap mid-turn reverses the
                        // turn.
                        scope.launch { flip.animateTo(if (flip.value > 0.5f) 0f else 1f, tween(420)) }
                    }
                },
        ) {
            // The face switches at the halfway point, when the card is edge-on at 90 degrees.
            val showBack = flip.value > 0.5f
            // The turned face is mirrored back so it reads the right way round.
            Box(Modifier.fillMaxSize().graphicsLayer { rotationY = if (showBack) 180f else 0f }) {
                CardFace(card, showBack)
            }
            if (revealed && abs(swipe) > 0.15f) {
                val right = swipe > 0f
                val tint = if (right) correctColor else wrongColor
                // The tint grows with swipe: at swipe 1 its alpha is 0.22, and at 1.4 it reaches
                // 0.308, capped to 0.3.
                Box(
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer { rotationY = if (showBack) 180f else 0f }
                        .background(tint.copy(alpha = (abs(swipe) * 0.22f).coerceAtMost(0.3f))),
                )
                // On the back the outer box is mirrored, so TopEnd lands on the same screen side
                // that TopStart gives on the front. The stamp keeps its side whichever face shows.
                Text(
                    if (right) "GOT IT" else "AGAIN",
                    Modifier
                        .align(if (right != showBack) Alignment.TopStart else Alignment.TopEnd)
                        .padding(22.dp)
                        .graphicsLayer {
                            rotationY = if (showBack) 180f else 0f
                            rotationZ = if (right) -12f else 12f
                            // The stamp starts fading in at swipe 0.15 and is fully opaque at
                            // about 0.48.
                            alpha = ((abs(swipe) - 0.15f) * 3f).coerceIn(0f, 1f)
                        }
                        .border(3.dp, tint, RoundedCornerShape(10.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = tint,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Black,
                )
            }
        }

        Spacer(Modifier.height(88.dp))
        // Animates from 0 to 1 once the card is revealed, fading the hint out as the buttons fade
        // in.
        val buttons = animateFloatAsState(if (revealed) 1f else 0f, tween(260), label = "btns")

        Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.Center) {
            // The hint is dropped from composition once the buttons are fully shown.
            if (buttons.value < 1f) {
                Text(
                    "Tap the card to turn it over",
                    color = Color.White.copy(alpha = (1f - buttons.value) * 0.55f),
                    fontSize = 14.sp,
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        alpha = buttons.value
                        // The buttons rise 12 dp into place as they appear.
                        translationY = (1f - buttons.value) * 12.dp.toPx()
                    },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Both buttons stay disabled until the reveal, then share fling with the swipe
                // path.
                Text(
                    "Again",
                    Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .border(1.dp, Color.White.copy(alpha = 0.3f), CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = revealed,
                        ) { fling("again", -1f) }
                        .padding(vertical = 16.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    "Got it",
                    Modifier
                        .weight(1.4f)
                        .clip(CircleShape)
                        .background(Color.White)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = revealed,
                        ) { fling("good", 1f) }
                        .padding(vertical = 16.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun RunCount(run: Int) {
    // Starts at rest; each new run above 1 restarts the effect, cancelling any pop still running.
    val pop = remember { Animatable(1f) }
    LaunchedEffect(run) {
        if (run > 1) {
            pop.snapTo(1.3f)
            // The badge jumps to 1.3 and springs back with damping 0.45, which overshoots before
            // settling.
            pop.animateTo(1f, spring(dampingRatio = 0.45f))
        }
    }
    // A run of 0 or 1 shows nothing.
    if (run > 1) {
        Row(
            Modifier
                .graphicsLayer {
                    scaleX = pop.value
                    scaleY = pop.value
                }
                .clip(CircleShape)
                .background(correctColor.copy(alpha = 0.16f))
                .border(1.dp, correctColor, CircleShape)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "\u00d7$run",
                color = correctColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.display,
            )
        }
    }
}

@Composable
fun Sparks(count: Int, active: Boolean) {
    // Nothing is drawn until the first "good" grade.
    if (count == 0) return
    val progress = remember(count) { Animatable(0f) }
    // Seeded by the count, so the same burst always scatters the same way.
    val sparks = remember(count) {
        val random = Random(count * 7919L)
        // Twenty-six sparks: angle 0 to about 2π, speed 0.55 to 1.3, radius 2.5 to 6.5 dp, and
        // about 55% of them bright.
        List(26) {
            Spark(
                random.nextFloat() * 6.283f,
                random.nextFloat() * 0.75f + 0.55f,
                random.nextFloat() * 4f + 2.5f,
                random.nextFloat() > 0.45f,
            )
        }
    }
    // Each new count restarts the burst from 0 and runs it for 900 ms.
    LaunchedEffect(count) { progress.animateTo(1f, tween(900)) }
    // Once progress reaches 1 the canvas leaves composition until the next burst.
    if (!active || progress.value >= 1f) return

    Canvas(Modifier.fillMaxSize()) {
        val p = progress.value
        val reach = size.minDimension * 0.45f
        sparks.forEach { spark ->
            val travel = reach * spark.speed * p
            drawCircle(
                color = if (spark.bright) correctColor else pageColor,
                radius = spark.radius.dp.toPx() * (1f - p * 0.5f),
                center = center + Offset(cos(spark.angle) * travel, sin(spark.angle) * travel),
                alpha = 1f - p,
            )
        }
    }
}

/**
 * A dark rounded chip showing a large value above a small label.
 */
@Composable
fun Stat(label: String, value: String) {
    Column(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black.copy(alpha = 0.38f))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            value,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = Fonts.display,
        )
        Text(label, color = Color.White.copy(alpha = 0.5f), style = Type.tag)
    }
}
