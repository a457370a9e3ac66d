package app.ui.screens3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.SceneHost
import app.dashboard.ContactItem
import app.dashboard.MealPlanIntent
import app.dashboard.MealPlanViewModel
import app.hash.fnvHash
import app.scene3d.ContactScene3D
import app.theme.ThemeColors
import kotlinx.coroutines.launch

val relationships: List<String> = listOf("family", "friend", "partner", "client", "colleague")

@Composable
fun ContactsScreen(
    viewModel: MealPlanViewModel,
    onBack: () -> Unit,
    contacts: List<ContactItem>? = null,
    query: String? = null,
) {
    val ui = viewModel.uiFlow.collectAsState().value
    var showNewForm by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<ContactItem?>(null) }
    var selectedId by remember { mutableStateOf<String?>(null) }
    var categoryFilter by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so this loop starts once per entry into composition and sends SyncTick every
    // 5 s; leaving composition cancels it inside delay.
    LaunchedEffect(Unit) {
        while (true) {
            viewModel.intent(MealPlanIntent.SyncTick)
            kotlinx.coroutines.delay(5000)
        }
    }

    // Looked up by id on every recomposition, so it follows contact updates and becomes null if
    // the id is no longer in the list.
    val selectedContact = ui.contacts.firstOrNull { it.id == selectedId }
    val q = ui.search

    // Recomputed only when the contact list or category filter changes; the sort ignores case, so
    // "bob" falls between "Alice" and "Carl".
    val filtered = remember(ui.contacts, categoryFilter) {
        ui.contacts
            .filter { c -> categoryFilter == null || categoryOf(c.relationship) == categoryFilter }
            .sortedBy { it.name.lowercase() }
    }

    val grouped = remember(filtered) {
        filtered
            .groupBy { c ->
                val ch = c.name.firstOrNull()?.uppercaseChar() ?: '#'
                // Empty names and names starting with a digit or symbol share the '#' bucket.
                if (ch.isLetter()) ch else '#'
            }
            .toSortedMap(compareBy<Char> { if (it == '#') 1 else 0 }.thenBy { it })
    }

    // Keeps only contacts with message activity: most messages first, ties broken by lastMessageAt
    // compared as strings, with null treated as "" and placed last. At most 10 are kept.
    val recentContacts = remember(ui.contacts) {
        ui.contacts.filter { it.lastMessageAt != null || it.messageCount > 0 }
            .sortedWith(compareByDescending<ContactItem> { it.messageCount }.thenByDescending { it.lastMessageAt ?: "" })
            .take(10)
    }
    val recentCounts = remember(ui.contacts) { ui.contacts.groupingBy { categoryOf(it.relationship) }.eachCount() }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Must stay the same test as the one that emits the recents items in the list below.
    val hasRecents = q.isBlank() && categoryFilter == null && recentContacts.size >= 2
    // Each letter group takes two list items, after three leading items (four with recents).
    val letterIndex = remember(grouped, hasRecents) {
        val m = mutableMapOf<Char, Int>()
        var idx = (if (hasRecents) 1 else 0) + 3
        for ((letter, items) in grouped) { m[letter] = idx; idx += 2 }
        m
    }

    val pad = SceneHost.LocalContentPadding.current
    // The list's top padding adds this height, so the first row starts under the 47% band.
    val heroHeight = (LocalConfiguration.current.screenHeightDp * 0.47f).dp
    // Created once per composition; its groups and recents are reassigned on every recomposition.
    val contactScene3D = remember { ContactScene3D() }
    // Slots 0–4 follow relationships and slot 5 is "other"; a category not in that list gives -1
    // from indexOf, which is coerced to slot 0.
    contactScene3D.groups = ui.contacts.map { c -> (relationships + "other").indexOf(categoryOf(c.relationship)).coerceIn(0, 5) }
    contactScene3D.recents = recentContacts.map { isRecent(it) }
    // With a contact selected, the scene shows only that contact and replaces the lists assigned
    // above.
    if (selectedContact != null) {
        contactScene3D.groups = listOf((relationships + "other").indexOf(categoryOf(selectedContact.relationship)).coerceIn(0, 5))
        contactScene3D.recents = listOf(isRecent(selectedContact))
    }
    SceneHost.show(
        scene = contactScene3D,
        scrimAlpha = 0.5f,
    ) {
        // The list, floating island and alphabet rail are shown only while no contact is selected.
        if (selectedContact == null) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = pad.calculateTopPadding() + heroHeight + 8.dp,
                    end = 28.dp,
                    bottom = pad.calculateBottomPadding() + 100.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Emits three items (header, strip, gap); hasRecents above uses the same test.
                if (q.isBlank() && categoryFilter == null && recentContacts.size >= 2) {
                    item("recents_header") { SectionHeader("RECENT") }
                    item("recents_strip") {
                        Row(
                            modifier = Modifier.height(92.dp).horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            recentContacts.forEach { c ->
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = Modifier.width(72.dp).clickable { editing = c },
                                ) {
                                    BarForceField(
                                        strokeWidth = 3.dp,
                                        contentModifier = Modifier.size(58.dp),
                                        content = {
                                            Box(
                                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                                                contentAlignment = Alignment.Center,
                                            ) {
                                                Text(
                                                    c.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercaseChar().toString() },
                                                    style = MaterialTheme.typography.titleMedium,
                                                    color = ThemeColors.primary,
                                                )
                                            }
                                        }
                                    )
                                    MarqueeText(c.name, style = MaterialTheme.typography.labelSmall, color = ThemeColors.onSurface)
                                }
                            }
                        }
                    }
                    item("recents_gap") { Box(Modifier.padding(bottom = 16.dp)) }
                }

                grouped.forEach { (letter, items) ->
                    item("header_$letter") {
                        Text(
                            letter.toString(),
                            style = MaterialTheme.typography.labelSmall,
                            color = ThemeColors.onSurfaceDim,
                            modifier = Modifier.padding(start = 0.dp, top = 12.dp, bottom = 4.dp),
                        )
                    }
                    items(items, key = { "contact_${it.id}" }) { contact ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { editing = contact }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier.size(44.dp).clip(CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    contact.name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercaseChar().toString() },
                                    style = MaterialTheme.typography.labelMedium,
                                    color = ThemeColors.onPrimary,
                                )
                            }
                            Spacer(Modifier.width(12.dp))
                            Column(modifier = Modifier.weight(1f)) {
                                MarqueeText(contact.name, style = MaterialTheme.typography.labelMedium, color = ThemeColors.onSurface, modifier = Modifier.fillMaxWidth())
                                Text(contact.relationship.replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.labelSmall, color = ThemeColors.onSurfaceDim)
                            }
                            if (contact.lastMessageAt != null) {
                                Text(
                                    formatTimestamp(contact.lastMessageAt),
                                    style = MaterialTheme.typography.labelSmall,
                                    color = ThemeColors.onSurfaceDim,
                                    modifier = Modifier.padding(end = 8.dp),
                                )
                            }
                            Icon(
                                Icons.Outlined.ChevronRight,
                                contentDescription = null,
                                tint = ThemeColors.onSurfaceDim,
                                modifier = Modifier.size(16.dp),
                            )
                        }
                    }
                }

                item("footer") {
                    Box(Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.Center) {
                        Text(
                            "Long hold a contact to see options.",
                            style = MaterialTheme.typography.labelSmall,
                            color = ThemeColors.onSurfaceDim,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 16.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                FloatingIsland(
                    viewModel = viewModel,
                    currentScreen = "contacts",
                    contacts = ui.contacts,
                    meals = emptyList(),
                    foods = emptyList(),
                    checkIns = emptyList(),
                    terraPhase = ui.terraPhase,
                    onIdle = {},
                    onOpenBinder = {},
                    showFabs = false,
                    showDictation = true,
                )
            }

            // Rail letters come from the grouped keys, so '#' comes last. A tap on a letter with
            // no index entry does nothing.
            AlphabetRail(
                letters = grouped.keys.toList(),
                onLetter = { letter ->
                    val idx = letterIndex[letter]
                    if (idx != null) {
                        // animateScrollToItem is a suspend function, so it runs in the
                        // composition's coroutine scope.
                        scope.launch { listState.animateScrollToItem(idx) }
                    }
                },
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }

    // A missing name is sent as an empty string, and a missing relationship defaults to "friend".
    if (showNewForm) {
        ContactFormSheet(
            title = "New contact",
            onDismiss = { showNewForm = false },
            onSave = { values ->
                viewModel.intent(
                    MealPlanIntent.AddContact(
                        name = values["name"] ?: "",
                        description = values["description"],
                        relationship = values["relationship"] ?: "friend",
                    ),
                )
                showNewForm = false
            },
        )
    }

    // Null optional fields are shown as empty strings. Dismissing or saving clears editing, which
    // closes the sheet.
    editing?.let { contact ->
        val initial = mapOf(
            "name" to contact.name,
            "description" to (contact.description ?: ""),
            "email" to (contact.email ?: ""),
            "phone" to (contact.phone ?: ""),
            "whatsapp" to (contact.whatsapp ?: ""),
            "instagram" to (contact.instagram ?: ""),
            "telegram" to (contact.telegram ?: ""),
            "relationship" to contact.relationship,
        )
        ContactFormSheet(
            title = "Edit contact",
            values = initial,
            onDismiss = { editing = null },
            onSave = { values ->
                viewModel.intent(
                    MealPlanIntent.UpdateContact(
                        id = contact.id,
                        name = values["name"] ?: contact.name,
                        description = values["description"],
                        instagram = values["instagram"],
                        telegram = values["telegram"],
                        whatsapp = values["whatsapp"],
                        phone = values["phone"],
                        email = values["email"],
                        relationship = values["relationship"] ?: contact.relationship,
                    ),
                )
                editing = null
            },
        )
    }
}

@Composable
fun ContourField(title: String, modifier: Modifier) {
    val intensity = ThemeColors.activeScheme.accent
    // Recomputed only when the title changes, so the same title always gives the same seed.
    val seed = remember(title) { title.fnvHash() }
    val borderColor = ThemeColors.getTertiaryColor()
    // The title's hash seeds the drawing, tinted with the theme's accent colour.
    Canvas(
        modifier = modifier.background(borderColor, RectangleShape),
        onDraw = remember(seed, intensity) { ParticleRingRenderer(seed, intensity) },
    )
}
