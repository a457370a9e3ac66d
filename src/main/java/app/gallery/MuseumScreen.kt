package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.GalleryState
import app.dashboard.GalleryViewModel
import coil.compose.AsyncImage
import global.tar.greatsage.data.GalleryHall
import global.tar.greatsage.data.GalleryItem
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The museum screen (MuseumScreenKt). The app's content lambda shows [GalleryScreen] for
 * the gallery destination with the app's GalleryViewModel; the other compiled screens read
 * [HEADER_HEIGHT] (the header's height, dp) and [spacing] (the gap between the pieces on a wall,
 * dp) as plain floats.
 */

/** Height of the museum's header bar, in dp. */
@JvmField
val HEADER_HEIGHT: Float = 56f

/** Gap between neighbouring pieces and halls, in dp. */
@JvmField
val spacing: Float = 8f

/**
 * The hall shown by [viewModel]: its name (the entrance when none) with a way back to the parent hall, the
 * child halls to walk into, and the hall's pieces as thumbnails. A tapped piece opens screening room
 * ([ScreeningRoom]) on it; the room's More opens the museum's sheet of that piece (sheet, SceneContentLambda
 * kind 2, over its scrim, ComposableSlot kind 5: a tap on the scrim closes it), and the sheet's Title it the
 * name prompt ([NameField]); a hall's long press opens that hall's sheet. Loading, upload progress, the last
 * notice and any error show above the wall.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalFoundationApi::class)
@Composable
fun GalleryScreen(viewModel: GalleryViewModel) {
    val state: GalleryState by viewModel.state.collectAsState()
    val context = LocalContext.current
    val hall: GalleryHall? = state.findHall()
    @Suppress("UNCHECKED_CAST")
    val halls = state.childHalls() as List<GalleryHall>
    @Suppress("UNCHECKED_CAST")
    val items = state.items as List<GalleryItem>
    // Notice timer: each new notice is cleared again after a short while (MessageDismissJob).
    LaunchedEffect(state.notice) { MessageDismissJob(viewModel, state.notice)() }
    // The piece the screening room shows (its place among the hall's pieces), null while the wall shows; the last
    // one is kept so the room keeps its page while it fades out.
    val screening = remember { mutableStateOf<Int?>(null) }
    val lastScreened = remember { mutableStateOf(0) }
    screening.value?.let { lastScreened.value = it }
    val sheet = remember { mutableStateOf<MuseumSheet?>(null) }
    val draft = remember { mutableStateOf<NameDraft?>(null) }
    // A hall's long press opens its sheet, as the corridor does (ResultForwarder kind 3: its HallSheet).
    val hallMenu = remember { app.ui.screens3.ResultForwarder(3) { next: Any? -> sheet.value = next as MuseumSheet } }

    SharedTransitionLayout { Box(Modifier.fillMaxSize()) {
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().height(HEADER_HEIGHT.dp).padding(horizontal = spacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (state.hallId != null) {
                TextButton(onClick = { viewModel.setSource(hall?.parentId) }) { Text("Back") }
            }
            Text(hall?.name ?: "Museum", fontSize = 20.sp, modifier = Modifier.weight(1f))
        }
        if (state.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        if (state.uploadTotal > 0) {
            Text("Uploading ${state.uploading} of ${state.uploadTotal}", Modifier.padding(spacing.dp))
        }
        state.notice?.let { Text(it, Modifier.padding(spacing.dp)) }
        state.error?.let { Text(it, Modifier.padding(spacing.dp)) }

        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(halls, key = { "hall:" + it.id }) { child ->
                hallTile(child, viewModel, Modifier.aspectRatio(1f)
                    .combinedClickable(onClick = { viewModel.setSource(child.id) }, onLongClick = { hallMenu.invoke(child) }))
            }
            itemsIndexed(items, key = { _, it -> "item:" + it.id }) { index, item ->
                AsyncImage(
                    model = viewModel.thumbUrl(item.id),
                    contentDescription = item.caption ?: item.filename,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.aspectRatio(1f).clickable { screening.value = index },
                )
            }
            if (!state.isLoading && halls.isEmpty() && items.isEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Text("This hall is empty.", Modifier.padding(spacing.dp))
                }
            }
        }
    }
    AnimatedVisibility(screening.value != null, enter = fadeIn(), exit = fadeOut()) {
        ScreeningRoom(
            items, lastScreened.value, viewModel, this@SharedTransitionLayout, this,
            onIndex = { screening.value = it },
            onMore = { sheet.value = PieceSheet(it) },
            onClose = { screening.value = null },
        )
    }
    val dismiss = remember { { sheet.value = null } }
    @Suppress("UNCHECKED_CAST")
    AnimatedVisibility(
        sheet.value != null, enter = fadeIn(), exit = fadeOut(),
        content = remember(dismiss) { app.ui.screens3.ComposableSlot(dismiss, 5) } as @Composable AnimatedVisibilityScope.() -> Unit,
    )
    AnimatedVisibility(
        sheet.value != null, Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it }, exit = slideOutVertically { it },
    ) {
        // A move hands on the next sheet, Title it and Rename a name draft (the sheet gives way to the prompt). A piece
        // leaving the hall needs nothing more here: the room keeps its page in range and leaves when the hall is empty.
        app.ui.screens3.SceneContentLambda(
            sheet.value,
            { next: Any? -> if (next is NameDraft) { sheet.value = null; draft.value = next } else sheet.value = next as MuseumSheet? },
            viewModel, context, dismiss, {}, state.halls,
        )(this)
    }
    draft.value?.let { prompt ->
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f))) {
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.Black.copy(alpha = 0.85f)).imePadding()) {
                NameField(prompt) { draft.value = null }
            }
        }
    }
    } }
}

/**
 * The museum's name prompt (a piece's title, a hall's name; used by its restart lambda and its Done action): the
 * draft's title, then a one-line field that starts from the draft's name, shows "A name" while empty and is
 * underlined, and takes the focus (the keyboard) as it shows through PlayerReleaseJob (120 ms on); Done saves
 * through [submitName] and [onDone] closes the prompt.
 */
@Composable
fun NameField(draft: NameDraft, onDone: () -> Unit) {
    val text = remember(draft) { mutableStateOf(draft.initial) }
    val focus = remember { FocusRequester() }
    LaunchedEffect(draft) { PlayerReleaseJob(focus)(this) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(draft.title, color = Color.White, fontSize = 20.sp)
        Spacer(Modifier.height(12.dp))
        Box {
            if (text.value.isEmpty()) Text("A name", color = Color.White.copy(alpha = 0.5f), fontSize = 19.sp)
            BasicTextField(
                value = text.value,
                onValueChange = { text.value = it },
                singleLine = true,
                textStyle = TextStyle(color = Color.White, fontSize = 19.sp),
                cursorBrush = SolidColor(Color.White),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submitName(draft, onDone, text) }),
                modifier = Modifier.fillMaxWidth().focusRequester(focus),
            )
        }
        Spacer(Modifier.height(8.dp))
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color.White.copy(alpha = 0.5f)))
    }
}

/**
 * The name field's Done: a name with text in it is saved (trimmed), then [onDone] closes the
 * prompt; an empty name only closes it.
 */
fun submitName(draft: NameDraft, onDone: () -> Unit, text: MutableState<String>) {
    val name = text.value.trim()
    if (name.isNotEmpty()) draft.save(name)
    onDone()
}

/**
 * The wall's header (MuseumScreen.kt:236, the grid's "header" item; also called by ComposableCall): the
 * hall shown (the museum at the entrance) with a way back to its parent, a menu that runs [onHallMenu]
 * (the hall's sheet) inside a hall, and Add, which runs [onAdd].
 */
@Composable
fun Header(state: GalleryState, viewModel: GalleryViewModel, onHallMenu: () -> Unit, onAdd: () -> Unit) {
    val hall: GalleryHall? = state.findHall()
    Row(
        Modifier.fillMaxWidth().height(HEADER_HEIGHT.dp).padding(horizontal = spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state.hallId != null) {
            TextButton(onClick = { viewModel.setSource(hall?.parentId) }) { Text("Back") }
        }
        Text(hall?.name ?: "Museum", fontSize = 20.sp, modifier = Modifier.weight(1f))
        if (hall != null) {
            TextButton(onClick = onHallMenu) { Text("Hall") }
        }
        TextButton(onClick = onAdd) { Text("Add") }
    }
}

/**
 * A header action of the museum: its drawable [iconRes] beside [label]; a tap runs [onClick]. Used by its
 * restart (RecomposeWrapper2).
 */
@Composable
fun HeaderButton(iconRes: Int, label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Icon(painterResource(iconRes), null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(label)
    }
}

/**
 * The corridor (MuseumScreen.kt:241, the grid's "corridor" item; also called by DeferredScreenLambda):
 * the child [halls] of the hall shown in a row, a tap walks into one, a long press runs [onHallMenu]
 * with it (its sheet); "Add pieces" picks images and videos and hands them to [onImport] (the upload
 * into the hall shown); inside a hall, "Move hall" runs [onMoveHall].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Corridor(
    halls: List<*>,
    viewModel: GalleryViewModel,
    onImport: (List<Uri>) -> Unit,
    onHallMenu: (GalleryHall) -> Unit,
    onMoveHall: () -> Unit,
) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris -> onImport(uris) }
    Column(Modifier.fillMaxWidth().padding(vertical = spacing.dp)) {
        if (halls.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                items(halls.size) { index ->
                    val child = halls[index] as GalleryHall
                    hallTile(child, viewModel, Modifier.size(110.dp)
                        .combinedClickable(onClick = { viewModel.setSource(child.id) }, onLongClick = { onHallMenu(child) }))
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            TextButton(onClick = { picker.launch("*/*") }) { Text("Add pieces") }
            if (viewModel.state.value.hallId != null) {
                TextButton(onClick = onMoveHall) { Text("Move hall") }
            }
        }
    }
}

/**
 * The corridor's entry (used by its restart in ComposableSlot, the corridor's item): a full-width
 * tile that runs [onClick].
 */
@Composable
fun corridorItem(onClick: () -> Unit) {
    androidx.compose.material3.Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        androidx.compose.material3.Text("Corridor", Modifier.padding(16.dp), style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
    }
}

/**
 * A hall's doorway in the halls list (used by the list's item and its restart): the hall's tile
 * across the row, shrinking and fading as [fraction] (how far the row sits from the list's scroll
 * position, 0 to 1) grows; a tap runs [onClick], a long press [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Doorway(hall: GalleryHall, viewModel: GalleryViewModel, fraction: () -> Float, onClick: () -> Unit, onLongClick: () -> Unit) {
    hallTile(
        hall, viewModel,
        Modifier.fillMaxWidth().aspectRatio(1.6f)
            .graphicsLayer {
                val away = fraction().coerceIn(0f, 1f)
                scaleX = 1f - 0.12f * away
                scaleY = 1f - 0.12f * away
                alpha = 1f - 0.5f * away
            }
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
    )
}

/** A hall's tile: its cover (when it has one) under its name and piece count, tapped as [modifier] says. */
@Composable
private fun hallTile(child: GalleryHall, viewModel: GalleryViewModel, modifier: Modifier) {
    Box(
        modifier.background(androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.25f)).padding(spacing.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        child.coverId?.let { cover ->
            AsyncImage(
                model = viewModel.thumbUrl(cover),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Text("${child.name} · ${child.items}")
    }
}

/**
 * The museum sheet's title (used by its restart lambda, ComposeRetryLambda kind 10): the [label] as the title over the [value] line.
 */
@Suppress("UNCHECKED_CAST")
fun SheetTitle(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
    val body: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
            androidx.compose.material3.Text(value, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
}
