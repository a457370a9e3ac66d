/*
 * Builds the bottom sheets and inline prompts for the forge screen in Jetpack Compose: a model
 * picker, a permission prompt, a multi-part question form and a changed-files viewer. ForgeSheet
 * is the shared shell that slides a panel up over a dimming scrim, and ForgeModelSheet and
 * ForgeChangesSheet pass their bodies into it as content, while ForgeAsk and ForgeQuestion draw
 * without it. Each composable keeps its own state in remember blocks, and results leave only
 * through callbacks such as onPick, onReply, onAnswer, onSkip and onDismiss. SheetTitle,
 * GlassField and AskButton are private pieces that the public composables reuse.
 */
package app.ui.forge

import app.ui.forge.compose.ForgeTheme
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.code.CodeModel
import global.tar.greatsage.data.code.CodePermission
import global.tar.greatsage.data.code.CodeQuestion
import global.tar.greatsage.data.code.CodeState
import global.tar.greatsage.data.code.SageCode
import glyphs.LivingIcon
import app.animation2.IconMapper

/**
 * A header row whose leading slot shows either a round back button, when onBack is given, or the
 * icon looked up from emoji; emoji is ignored whenever onBack is set.
 */
@Composable
private fun SheetTitle(
    emoji: String,
    title: String,
    subtitle: String?,
    color: Color = Color.White,
    onBack: (() -> Unit)? = null
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .clickableGlass(onBack),
                contentAlignment = Alignment.Center
            ) {
                // The end and bottom padding shift the glyph left and up inside the centred 34dp
                // circle.
                Text(
                    "‹",
                    modifier = Modifier.padding(end = 2.dp, bottom = 3.dp),
                    style = ForgeTheme.buildTextStyle(22.sp, ForgeTheme.surfaceColor, lineHeight = 22.sp).copy(shadow = null)
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
        } else {
            // When lookupEntry returns null no icon is drawn, but the spacer below still is, so
            // the title is indented by 10dp anyway.
            val icon = IconMapper.lookupEntry(emoji)
            if (icon != null) {
                LivingIcon(icon, size = 26.dp, secondaryTint = color)
            }
            Spacer(modifier = Modifier.width(10.dp))
        }

        // weight(1f) gives the text column the rest of the row, so a long title is cut to one line
        // with an ellipsis instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                style = ForgeTheme.buildTextStyle(18.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Only a null subtitle removes the line; an empty string still takes a row.
            if (subtitle != null) {
                Text(
                    subtitle,
                    style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor),
                )
            }
        }
    }
}

/**
 * A rounded, bordered text input that draws its own placeholder, because BasicTextField has none;
 * the optional icon is resolved through IconMapper like the other icons here.
 */
@Composable
private fun GlassField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    icon: String? = null,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black.copy(alpha = 0.3f))
            .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            val icName = IconMapper.lookupEntry(icon)
            if (icName != null) {
                LivingIcon(icName, size = 18.dp, tint = ForgeTheme.glassColor, secondaryTint = Color(0xFF64A8FF))
            }
            // The spacer sits inside the icon branch, so with no icon the field starts flush at
            // the row padding. If the lookup fails, a 9dp gap is still left.
            Spacer(modifier = Modifier.width(9.dp))
        }

        Box(modifier = Modifier.weight(1f)) {
            // The placeholder and the text field share one Box and overlap, so the hint shows
            // under the empty field and vanishes as soon as value has any character.
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    style = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.dimColor),
                )
            }
            // singleLine is false, so the field grows with typed line breaks; its height is
            // bounded only by whatever contains it.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.surfaceColor).copy(shadow = null),
                singleLine = false,
                cursorBrush = SolidColor(ForgeTheme.cursorColor),
            )
        }
    }
}

/**
 * Shared shell for full-screen sheets: a scrim that dismisses on tap, and a bottom-aligned panel
 * that hosts content. visible starts false at runtime and is set true by a LaunchedEffect after
 * the first composition, so AnimatedVisibility sees a false-to-true change and plays its enter
 * animations.
 */
@Composable
fun ForgeSheet(
    onDismiss: () -> Unit,
    fullHeight: Boolean = true,
    content: @Composable () -> Unit
) {
    // While the sheet is composed, the system back gesture goes to onDismiss, the same callback
    // the scrim uses.
    BackHandler(onBack = onDismiss)
    // Previews start with the sheet already shown
    val inPreview = LocalInspectionMode.current
    // In inspection mode visible starts true, so the panel is drawn at its final position instead
    // of waiting for an effect that previews do not run.
    var visible by remember { mutableStateOf(inPreview) }
    LaunchedEffect(Unit) { visible = true }

    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The scrim fades in and covers the whole screen; any tap on it outside the panel
            // calls onDismiss.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ForgeTheme.scrimColor)
                    .clickable(onClick = onDismiss)
            )
        }

        // The offsets return the panel's own height, so it enters from just below the bottom edge
        // and leaves the same way. The spring's damping of 0.84 gives a slight settle at the end
        // of the slide.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = spring(dampingRatio = 0.84f, stiffness = 420f),
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                targetOffsetY = { it }
            )
        ) {
            // With fullHeight the panel fills the width up to 620dp and its height cap is far
            // above any screen. Without it, it takes 90% of the width, still capped at 620dp, and
            // at most 460dp of height. The empty tap detector covers the whole panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (fullHeight) 1f else 0.9f)
                    .widthIn(max = 620.dp)
                    .heightIn(max = if (fullHeight) 10000.dp else 460.dp)
                    .shadow(56.dp, ForgeTheme.noCorner, ambientColor = Color.Black.copy(alpha = 0.6f))
                    .cornerGradient(ForgeTheme.noCorner)
                    .border(1.dp, ForgeTheme.surfaceColor.copy(alpha = 0.08f), ForgeTheme.noCorner)
                    .pointerInput(Unit) { detectTapGestures {} } // Block clicks
            ) {
                // content is placed in the panel as-is; any scrolling must be supplied by the
                // caller, as the two sheets below do.
                content()
            }
        }
    }
}

/**
 * Model picker for one engine: it filters the models by a search query, groups them by provider
 * into cards laid out in a staggered grid, and reports a tap as "engine::modelID" through onPick.
 */
@Composable
fun ForgeModelSheet(
    state: CodeState,
    engine: String,
    current: String,
    onPick: (String) -> Unit, // "engine::modelID"
    onDismiss: () -> Unit
) {
    // The query lives only as long as the sheet is composed, so reopening the picker starts with
    // an empty search.
    var query by remember { mutableStateOf("") }
    // Ranks the provider groups below. The sort key is each group's providerID, so only provider
    // IDs spelled exactly like one of these strings get a rank.
    val engineOrder = listOf("deepseek-direct", "cursor", "grok", "openai", "google", "anthropic", "deepseek", "local", "lmstudio", "opencode", "openrouter")

    // Recomputed only when models, query or engine changes. Models of other engines are dropped
    // first. A blank query, spaces included, keeps all of them; otherwise name, modelID or
    // providerName must contain it, ignoring case. Groups are sorted by rank: with providerIDs
    // "acme" and "openai", openai gets index 3 and acme, which is not listed, gets Int.MAX_VALUE
    // and goes last. Being a stable sort, unlisted groups keep their first-seen order.
    val listState = remember(state.models, query, engine) {
        state.models.filter { it.engine == engine }
            .filter { m ->
                query.isBlank() ||
                    m.name.contains(query, ignoreCase = true) ||
                    m.modelID.contains(query, ignoreCase = true) ||
                    m.providerName.contains(query, ignoreCase = true)
            }.groupBy { it.providerID }
            .toList()
            .sortedWith(compareBy<Pair<String, List<CodeModel>>> { engineOrder.indexOf(it.first).let { i -> if (i < 0) Int.MAX_VALUE else i } })
    }

    val inPreview = LocalInspectionMode.current

    ForgeSheet(onDismiss) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                GlassField(
                    value = query,
                    onValueChange = { query = it },
                    placeholder = "Search models…",
                    icon = "search"
                )
            }

            // Previews use one column and the running app uses two.
            val providerColumns = if (inPreview) 1 else 2

            // The grid scrolls as a whole; weight(1f) gives it the height left under the search
            // row, which is what lets verticalScroll measure against a bounded height.
            StaggeredVerticalGrid(
                columns = providerColumns,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 14.dp),
                verticalSpacing = 0.dp,
            ) {
                // One card per provider group, in the ranked order built above.
                listState.forEach { (pid, models) ->
                    Box(modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color(0xFF48456C), ForgeTheme.noCorner)
                                .border(1.dp, Color.White.copy(alpha = 0.04f), ForgeTheme.noCorner)
                                .padding(top = 5.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 12.dp, vertical = 9.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The header shows the provider name of the group's first model
                                // and falls back to the provider ID when the list has no first
                                // model.
                                Text(
                                    models.firstOrNull()?.providerName ?: pid,
                                    style = ForgeTheme.buildLabelStyle(ForgeTheme.surfaceColor),
                                    modifier = Modifier.weight(1f),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )

                                // Every model here already passed the engine filter, so this list
                                // holds the single value engine and the chip is always drawn in
                                // its highlighted colours.
                                val groupEngines = models.map { it.engine }.distinct()
                                groupEngines.forEach { eng ->
                                    Row(
                                        modifier = Modifier
                                            .clip(ForgeTheme.noCorner)
                                            .background(if (engine == eng) ForgeTheme.warningColor.copy(alpha = 0.25f) else ForgeTheme.surfaceColor.copy(alpha = 0.06f)),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                                    ) {
                                        // Maps an engine key to an icon name, with "spark" for any
                                        // key not listed; when the lookup returns null, only the
                                        // engine name is shown.
                                        val engIcon = IconMapper.lookupEntry(when (eng) {
                                            "openai" -> "openai"; "anthropic" -> "anthropic"; "openrouter" -> "grid"
                                            "grok" -> "sparkles"; "cursor" -> "cursor"; "google" -> "sparkles"
                                            else -> "spark"
                                        })
                                        if (engIcon != null) {
                                            LivingIcon(engIcon, size = 12.dp, tint = if (engine == eng) Color(0xFFFFD59A) else ForgeTheme.surfaceColor.copy(alpha = 0.8f), secondaryTint = ForgeTheme.glassColor)
                                        }
                                        Text(
                                            ForgeServices.engineName(eng),
                                            style = ForgeTheme.buildTextStyle(10.sp, ForgeTheme.surfaceColor, FontWeight.Bold)
                                        )
                                    }
                                }
                            }
                            // A row counts as selected when its engine matches and current either
                            // equals the model ID or ends with it. For example, current
                            // "openai::x" selects the model whose ID is "x", since the pick format
                            // puts the ID last.
                            models.forEach { model ->
                                val isSelected = engine == model.engine && (current == model.modelID || current.endsWith(model.modelID))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(if (isSelected) ForgeTheme.warningColor.copy(alpha = 0.16f) else Color.Transparent)
                                        .clickable { onPick("${model.engine}::${model.modelID}") }
                                        .padding(horizontal = 10.dp, vertical = 9.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // A 16dp check box that is filled with warningColor and shows
                                    // a check icon only on the selected row.
                                    Box(
                                        modifier = Modifier
                                            .size(16.dp)
                                            .clip(ForgeTheme.noCorner)
                                            .border(1.5.dp, if (isSelected) ForgeTheme.warningColor else ForgeTheme.dimColor, ForgeTheme.noCorner)
                                            .background(if (isSelected) ForgeTheme.warningColor else Color.Transparent),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        if (isSelected) {
                                            val check = IconMapper.lookupEntry("check")
                                            if (check != null) {
                                                LivingIcon(check, size = 9.dp, tint = Color(0xFF25170B))
                                            }
                                        }
                                    }

                                    Text(
                                        model.name,
                                        style = ForgeTheme.buildTextStyle(10.sp, ForgeTheme.surfaceColor, FontWeight.Normal),
                                        modifier = Modifier.weight(1f),
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )

                                    // The context label appears only for a positive size; zero or
                                    // negative values show no label.
                                    if (model.context > 0) {
                                        Text(
                                            forgeContextLabel(model.context),
                                            style = ForgeTheme.buildTextStyle(10.sp, ForgeTheme.surfaceColor.copy(alpha = 0.85f), FontWeight.Bold)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Permission prompt. A request counts as dangerous when RISKY flags any of its patterns. That
 * switches the accent to errorColor, the icon to "bolt" and the headline text, turns "Allow once"
 * into the danger style and removes the "Always" choice.
 */
@Composable
fun ForgeAsk(
    perm: CodePermission,
    onReply: (CodePermission, String) -> Unit
) {
    val isDangerous = perm.patterns.any { ForgeServices.RISKY.isRisky(it) }
    val accent = if (isDangerous) ForgeTheme.errorColor else ForgeTheme.warningColor

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val icon = IconMapper.lookupEntry(if (isDangerous) "bolt" else "key")
            if (icon != null) {
                LivingIcon(icon, size = 20.dp, tint = accent, secondaryTint = Color.White, intensity = 0.6f)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                if (isDangerous) "This one destroys something. Read it first." else "The agent asks leave",
                modifier = Modifier.weight(1f),
                style = ForgeTheme.buildTextStyle(13.5.sp, accent, FontWeight.SemiBold)
            )
            ForgeTag(perm.permission, color = ForgeTheme.glassColor)
        }
        // The patterns are listed one per line in a code block; an empty list draws no block.
        if (perm.patterns.isNotEmpty()) {
            Text(
                perm.patterns.joinToString("\n"),
                modifier = Modifier.fillMaxWidth().codeSurface().padding(11.dp),
                style = ForgeTheme.buildDetailStyle(12.sp, ForgeTheme.surfaceColor)
            )
        }
        // Each button passes perm back with one of the reply strings "once", "always" or "reject";
        // no state is kept here after the reply.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AskButton("Allow once", if (isDangerous) 2 else 1, onClick = { onReply(perm, "once") })
            if (!isDangerous) {
                AskButton("Always", onClick = { onReply(perm, "always") })
            }
            AskButton("Reject", onClick = { onReply(perm, "reject") })
        }
    }
}

/**
 * A form that asks one or more items at once. picks holds the chosen option labels and customs the
 * written text, both indexed by item position. Both are rebuilt only when question.id changes,
 * sized to the item count at that moment, so indexing by item position assumes the same id keeps
 * the same number of items.
 */
@Composable
fun ForgeQuestion(
    question: CodeQuestion,
    onAnswer: (List<List<String>>) -> Unit,
    onSkip: () -> Unit
) {
    val picks = remember(question.id) {
        mutableStateListOf<Set<String>>().apply {
            repeat(question.items.size) { add(emptySet()) }
        }
    }
    val customs = remember(question.id) {
        mutableStateListOf<String>().apply {
            repeat(question.items.size) { add("") }
        }
    }
    // Every item needs a picked option or some written text
    val ready = question.items.indices.all { picks[it].isNotEmpty() || customs[it].isNotBlank() }
    // Starts at 18 and animates to 0 each time a new question id arrives. It is read as a dp
    // offset in translationY, so the card slides up 18dp into place.
    val appear = remember(question.id) { Animatable(18f) }
    LaunchedEffect(question.id) { appear.animateTo(0f) }
    val accent = Color(0xFF64A8FF)

    // heightIn comes before glassPanel and verticalScroll, so the panel stops at 460dp and its
    // content scrolls inside it; the last padding applies inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .graphicsLayer { translationY = appear.value.dp.toPx() }
            .heightIn(max = 460.dp)
            .glassPanel(ForgeTheme.cardShape, 0.4f, accent)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val icon = IconMapper.lookupEntry("chat")
            if (icon != null) {
                LivingIcon(icon, size = 22.dp, secondaryTint = accent, intensity = 0.5f)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                "The smith asks",
                modifier = Modifier.weight(1f),
                style = ForgeTheme.buildTextStyle(14.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold)
            )
            Text(
                "Skip",
                modifier = Modifier.clickableGlass(onSkip).padding(4.dp),
                style = ForgeTheme.buildTextStyle(13.sp, ForgeTheme.accentColor)
            )
        }

        // Each item shows its header in upper case when it is not blank, then its question, then a
        // "Pick any" hint when several options may be chosen.
        question.items.forEachIndexed { index, item ->
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (item.header.isNotBlank()) {
                    Text(item.header.uppercase(), style = ForgeTheme.buildLabelStyle(ForgeTheme.accentColor))
                }
                Text(
                    item.question,
                    style = ForgeTheme.buildTextStyle(15.sp, ForgeTheme.surfaceColor, FontWeight.Medium, 21.sp)
                )
                if (item.multiple) {
                    Text("Pick any", style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.accentColor))
                }
                for (option in item.options) {
                    // Options are matched by label, so two options with the same label select and
                    // clear together.
                    val selected = picks[index].contains(option.label)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (selected) accent.copy(alpha = 0.16f) else Color.White.copy(alpha = 0.05f))
                            .border(1.dp, if (selected) accent.copy(alpha = 0.7f) else Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
                            .clickableGlass {
                                // In multiple mode a tap adds or removes one label, and the set
                                // keeps tap order. In single mode a tap replaces the set with just
                                // this label, or clears it when the label was already chosen, and
                                // also empties the written text. For example, picks {"A"} plus a
                                // tap on "B" gives {"B"} and customs "".
                                if (item.multiple) {
                                    picks[index] = if (selected) picks[index] - option.label else picks[index] + option.label
                                } else {
                                    picks[index] = if (selected) emptySet() else setOf(option.label)
                                    customs[index] = ""
                                }
                            }
                            .padding(horizontal = 12.dp, vertical = 11.dp)
                    ) {
                        // The indicator is a rounded square for multiple-choice items and a circle
                        // for single-choice ones, filled with the accent when selected.
                        Box(
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp)
                                .clip(if (item.multiple) RoundedCornerShape(5.dp) else CircleShape)
                                .border(1.5.dp, if (selected) accent else ForgeTheme.dimColor, if (item.multiple) RoundedCornerShape(5.dp) else CircleShape)
                                .background(if (selected) accent else Color.Transparent)
                        )
                        Spacer(modifier = Modifier.width(11.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                option.label,
                                style = ForgeTheme.buildTextStyle(13.5.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold)
                            )
                            if (option.description.isNotBlank()) {
                                Text(
                                    option.description,
                                    style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.accentColor, lineHeight = 17.sp)
                                )
                            }
                        }
                    }
                }
                // Free text is offered only when item.custom is true. In single mode, typing
                // non-blank text clears the picked option, so only one kind of answer remains. In
                // multiple mode, picks and text are kept side by side.
                if (item.custom) {
                    GlassField(
                        customs[index],
                        { text ->
                            customs[index] = text
                            if (!item.multiple && text.isNotBlank()) {
                                picks[index] = emptySet()
                            }
                        },
                        "Or write your own"
                    )
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The button uses the primary style when ready and the soft style otherwise, and a tap
            // is ignored until ready. Each item's answer is its picked labels followed by the
            // trimmed text when that is non-empty: picks {"A"} with text " B " gives ["A", "B"],
            // and text alone gives just ["B"].
            AskButton("Send answer", if (ready) 1 else 0, onClick = {
                if (ready) {
                    onAnswer(question.items.indices.map { i ->
                        val custom = customs[i].trim()
                        if (custom.isEmpty()) picks[i].toList() else picks[i].toList() + custom
                    })
                }
            })
            Spacer(modifier = Modifier.width(10.dp))
            // The hint names every item when there are several and a single pick otherwise.
            if (!ready) {
                Text(
                    if (question.items.size > 1) "Answer each one" else "Pick one",
                    style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.accentColor)
                )
            }
        }
    }
}

/**
 * A pill button whose kind picks the colours: 1 is white with black text, 2 is errorColor with
 * white text, and 0 or any other value is a faint fill with a thin border.
 */
@Composable
private fun AskButton(
    label: String,
    kind: Int = 0, // 0: soft, 1: primary, 2: danger
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val (bg, fg) = when (kind) {
        1 -> Color.White to Color.Black
        2 -> ForgeTheme.errorColor to Color.White
        else -> Color.White.copy(alpha = 0.08f) to ForgeTheme.surfaceColor
    }

    Box(
        modifier = modifier
            .clip(ForgeTheme.noCorner)
            .background(bg)
            .then(if (kind == 0) Modifier.border(1.dp, Color.White.copy(alpha = 0.14f), ForgeTheme.noCorner) else Modifier)
            .clickableGlass { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            maxLines = 1,
            style = ForgeTheme.buildTextStyle(13.sp, fg, FontWeight.SemiBold).copy(shadow = null)
        )
    }
}

/**
 * Lists the files changed in a session and shows the diff of the path last tapped. changes stays
 * null while loading, becomes empty when there is nothing to show, and selected drives which diff
 * is fetched.
 */
@Composable
fun ForgeChangesSheet(
    sessionID: String?,
    onDismiss: () -> Unit,
    files: List<String>? = null
) {
    var changes by remember { mutableStateOf<List<String>?>(null) }
    var selected by remember { mutableStateOf<String?>(null) }
    var diff by remember { mutableStateOf("") }

    val inPreview = LocalInspectionMode.current

    // Previews skip both loads, so a preview always shows the "Reading changes…" state.
    if (!inPreview) {
        // Keyed on sessionID, so the file list reloads whenever the sheet is given another
        // session.
        LaunchedEffect(sessionID) {
            changes = ForgeServices.changedFiles(sessionID)
        }
        // Keyed on selected: tapping another path fetches its diff, and a null selection clears
        // it. The old diff stays on screen until the new one arrives, because diff is only
        // assigned after fileDiff returns.
        LaunchedEffect(selected) {
            val path = selected
            diff = if (path == null) "" else ForgeServices.fileDiff(sessionID, path)
        }
    }

    ForgeSheet(onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The subtitle shows the selected path and is absent until a path is tapped.
            SheetTitle(
                emoji = "diff",
                title = "Everything the agent changed",
                subtitle = selected
            )

            val list = changes
            if (list == null) {
                Text("Reading changes…", style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.surfaceColor.copy(alpha = 0.85f)))
            } else if (list.isEmpty()) {
                Text("No file changes yet.", style = ForgeTheme.buildTextStyle(12.sp, ForgeTheme.accentColor))
            } else {
                // Tapping a path stores it in selected, which starts the diff load above. The
                // chosen path is drawn in glassColor. Tapping it again does not change the state,
                // so nothing reloads.
                list.forEach { path ->
                    Text(
                        path,
                        style = ForgeTheme.buildDetailStyle(12.sp, if (path == selected) ForgeTheme.glassColor else ForgeTheme.surfaceColor),
                        modifier = Modifier.fillMaxWidth().clickableGlass { selected = path }
                    )
                }
            }

            // A blank diff draws nothing, so the block stays hidden until a selected file returns
            // some text.
            if (diff.isNotBlank()) {
                Text(diff, style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.surfaceColor), modifier = Modifier.fillMaxWidth())
            }

            // "Done" uses the soft button style and calls the same onDismiss as the scrim and the
            // back gesture.
            AskButton("Done", onClick = onDismiss)
        }
    }
}
