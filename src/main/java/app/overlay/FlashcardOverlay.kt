package app.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.actions.LifecycleOwnerImpl
import app.animation4.FlashcardPlay
import app.glyph.StartupTask
import global.tar.greatsage.data.Flashcard
import global.tar.greatsage.data.FlashcardsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The flashcard window: one deck played over the other apps. ChatActionHandler's kind 7 (the library book's
 * flashcards row, for a book with a deck) shows it with the book's slug and title, and StartupTask's kind 2 takes it
 * down (FlashcardLauncher holds its view and lifecycle). The window hosts FlashcardPlay over the deck's sitting
 * (FlashcardsApi.sitting; a failed load plays an empty pile), the days being the overview's streak; each grade is
 * posted as it is given (FlashcardsApi.review), and the finish's Done takes the window down.
 */
object FlashcardOverlay {

    /** Grades are posted on a scope of their own, so the last one still goes out once the window is gone. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun show(context: Context, slug: String, title: String) {
        val ctx = context.applicationContext
        // One deck at a time: a window still up is taken down first.
        StartupTask(ctx, 2).run()
        val owner = LifecycleOwnerImpl(6)
        owner.savedStateController.performRestore(null)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val view = ComposeView(ctx)
        view.setViewTreeLifecycleOwner(owner)
        view.setViewTreeSavedStateRegistryOwner(owner)
        view.setContent {
            val cards = remember(slug) { mutableStateOf<List<Flashcard>?>(null) }
            val days = remember(slug) { mutableIntStateOf(0) }
            LaunchedEffect(slug) {
                days.intValue = FlashcardsApi.overview(ctx)?.streak ?: 0
                cards.value = FlashcardsApi.sitting(ctx, deck = slug) ?: emptyList()
            }
            cards.value?.let {
                FlashcardPlay(
                    it, title, days.intValue,
                    { card, grade -> scope.launch { FlashcardsApi.review(ctx, card.id, grade) } },
                    { Handler(Looper.getMainLooper()).post(StartupTask(ctx, 2)) },
                    WindowInsets.systemBars.asPaddingValues(),
                )
            }
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        )
        try {
            (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        } catch (e: Exception) {
            // Without the overlay permission the window cannot be added.
            owner.shutdown()
            return
        }
        FlashcardLauncher.bubbleView = view
        FlashcardLauncher.composeHost = owner
    }
}
