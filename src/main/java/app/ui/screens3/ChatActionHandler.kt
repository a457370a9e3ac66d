package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.overlay.FlashcardOverlay
import app.overlay.ScenePlace
import app.reader.ReadBookJob
import app.tasks.BackgroundTaskJob
import global.tar.greatsage.data.FlashDeck
import global.tar.greatsage.data.LibraryBook
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action shared by several screens; [kind] selects which action runs and how the
 * other captured values are read.
 * Kind 9 (the music screen's add flow done: hide the sheet, reload the library), kind 4 (the voice page's
 * scene swipe ended: move to the neighbouring place, ActionRunner2) and kind 7 (the library book's flashcards
 * row: play the book's deck, or have the book read to make one) are built here; the other kinds, with the constructors that build them, wait in pending/ (ChatActionHandlerUnbuiltKinds.kt):
 * nothing in the build constructs them.
 */
class ChatActionHandler private constructor(
    val kind: Int,
    val source: Any?,
    val state: MutableState<Any?>,
    val host: Any?,
    val callback: Any?,
    val input: Any?,
    val sink: Any?,
) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        context: Context,
        visible: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
    ) : this(9, scope, visible, context, state2, state3, state1)

    constructor(
        dragTotal: Ref.FloatRef,
        scope: PointerInputScope,
        places: List<*>,
        onPlaceSelected: (String) -> Unit,
        selectedIndex: MutableIntState,
        swiped: MutableState<Any?>,
    ) : this(4, dragTotal, swiped, scope, onPlaceSelected, selectedIndex, places)

    constructor(
        deck: FlashDeck?,
        context: Context,
        book: LibraryBook,
        scope: CoroutineScope,
        status: MutableState<Any?>,
        error: MutableState<Any?>,
    ) : this(7, deck, status, context, book, scope, error)

    /**
     * Each constructor stores its values in the shared slots in a different order, so every
     * branch's casts must match the constructor that sets its kind.
     */
    override fun invoke() {
        when (kind) {
            4 -> {
                // A swipe longer than 56dp moves to the neighbouring place, wrapping around
                val dragTotal = source as Ref.FloatRef
                // 56dp is turned into pixels, e.g. 154px at density 2.75; shorter drags change
                // nothing.
                if (abs(dragTotal.element) > (host as PointerInputScope).density * 56) {
                    val selectedIndex = input as MutableIntState
                    // A left swipe (negative drag) moves forward, a right swipe moves back.
                    val next = selectedIndex.intValue + if (dragTotal.element < 0f) 1 else -1
                    val places = sink as List<ScenePlace>
                    // floorMod wraps both ways: index 0 swiped back with 4 places gives 3. An
                    // empty list throws ArithmeticException.
                    selectedIndex.intValue = Math.floorMod(next, places.size)
                    (callback as (String) -> Unit).invoke(places[selectedIndex.intValue].name)
                    state.value = true
                }
            }
            7 -> {
                val book = callback as LibraryBook
                val deck = source as FlashDeck?
                val context = host as Context
                // A book with a deck opens the flashcards; otherwise it is read to build one.
                if (deck != null) {
                    FlashcardOverlay.show(context, book.slug, book.title)
                } else {
                    // The status is set and the old error cleared before the job starts, so stale
                    // errors never show.
                    state.value = "Reading the book"
                    val error = sink as MutableState<Any?>
                    error.value = null
                    (input as CoroutineScope).launch(block = ReadBookJob(context, book, state, error))
                }
            }
            9 -> {
                // The dialog is hidden before the background task starts.
                state.value = false
                (source as CoroutineScope).launch(
                    block = BackgroundTaskJob(
                        host as Context,
                        sink as MutableState<Any?>,
                        callback as MutableState<Any?>,
                        input as MutableState<Any?>,
                    )
                )
            }
        }
    }
}
