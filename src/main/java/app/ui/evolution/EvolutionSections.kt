package app.ui.evolution

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloat
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SkillCategories
import app.theme.ThemeColors

/*
 * Sections of the evolution page that the page's items call under their compiled owners' names
 * (util.ListUtils.coreStack / heroPanel / coreRow, EvolutionScreens.traitDials / skillTree): used by
 * those calls (what each item hands over) with the evolution kit's own pieces (EvoCard, Eyebrow,
 * GradePill, PillMeter, ChunkBars, EvoBodyText, EvoCaption). Each is a card of the page's Stack
 * column.
 */

/** An EvoCard with its default modifier and padding around [content]. */
@Composable
internal fun EvoSectionCard(content: @Composable ColumnScope.() -> Unit) {
    // A composable lambda is already a ComposableLambda (the kit's EvoCard takes one).
    EvoKitKt.EvoCard(null, 0f, content as ComposableLambda, currentComposer, 0, 3)
}

/**
 * The six cores (Cores.kt's CoreWeb, the page's "web" item): an EvoCard whose body is SixCoresCard, the
 * "Six cores" header over the radar (RadarChart) of the cores by key, drawn in the evolution accent and
 * growing in with the screen's intro; a tap near a core's label hands its key to [onSelect]
 * (RadarTapHandler).
 */
@Composable
fun CoreWeb(cores: java.util.ArrayList<*>, overall: Int, grade: String?, onSelect: (String?) -> Unit) {
    val byKey = remember(cores) {
        java.util.LinkedHashMap<Any?, Any?>().apply { for (core in cores) if (core is CoreStat) put(core.key, core) }
    }
    // The intro value with its default delay and duration (mask 6), as the kit's bars read it.
    val scale = EvolutionParser.animatedIntroProgress(1f, 0L, 0, currentComposer, 6, 6)
    val measurer = rememberTextMeasurer()
    @Suppress("UNCHECKED_CAST")
    val body = rememberComposableLambda(
        203900556, true,
        SixCoresCard(overall, grade.orEmpty(), cores, onSelect as Function1<Any?, Any?>, app.chart.ArtImageKt.accentColor(),
            false, false, byKey, scale, ThemeColors.getSecondaryColor(), measurer),
    )
    EvoKitKt.EvoCard(null, 0f, body, currentComposer, 0, 3)
}

/** The cores as a grid of tiles, two to a row: label, score in chunks and grade; a tap hands the key on. */
@Composable
fun CoreGrid(sheet: EvolutionSheet, onSelect: (String?) -> Unit) {
    val scheme = ThemeColors.activeScheme
    EvoSectionCard {
        EvoKitKt.Eyebrow("Core grid", sheet.hero.grade, 0L, currentComposer, 6, 4)
        Spacer(Modifier.height(10.dp))
        val cores = sheet.cores.filterIsInstance<CoreStat>()
        for (pair in cores.chunked(2)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                for (core in pair) {
                    Column(Modifier.weight(1f).clickable { onSelect(core.key) }.padding(vertical = 6.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) { EvoCaption(core.label, scheme.textSecondary, 11f) }
                            EvoKitKt.GradePill(core.label, core.grade, false, currentComposer, 0)
                        }
                        EvoCaption(core.score.toString(), scheme.textPrimary, 22f)
                        EvoKitKt.ChunkBars(core.score / 100f, SkillCategories.getSkillColor(core.key), null, 10, 10, 6f, currentComposer, 0)
                    }
                }
                if (pair.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** The charisma band: charisma's score, grade and meter, and what raises it; a tap opens the core. */
@Composable
fun CharismaBand(charisma: CoreStat, onClick: () -> Unit) {
    val scheme = ThemeColors.activeScheme
    EvoSectionCard {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    EvoKitKt.Eyebrow(charisma.label, null, 0L, currentComposer, 0, 4)
                    EvoCaption(charisma.score.toString(), scheme.textPrimary, 26f)
                }
                EvoKitKt.GradePill(charisma.label, charisma.grade, true, currentComposer, 0)
            }
            Spacer(Modifier.height(8.dp))
            EvoKitKt.PillMeter(charisma.score / 100f, 6f, 0, 4, SkillCategories.getSkillColor(charisma.key), currentComposer, null)
            charisma.raise?.let {
                Spacer(Modifier.height(8.dp))
                EvoBodyText(it, scheme.textSecondary, 12f, 3)
            }
        }
    }
}

/**
 * One trait's dial (used by its restart, ContentLambda 0, which hands the trait and an accent): a
 * 270-degree gauge of the trait's value out of 100 in [accent] over a faint track, the value in its
 * middle; a locked trait shows an empty, muted dial.
 */
@Composable
fun TraitDial(trait: Trait, accent: Long) {
    val scheme = ThemeColors.activeScheme
    val color = androidx.compose.ui.graphics.Color(accent.toULong())
    val muted = androidx.compose.ui.graphics.Color(scheme.textSecondary.toULong())
    val share = if (trait.locked) 0f else (trait.value / 100f).coerceIn(0f, 1f)
    androidx.compose.foundation.layout.Box(Modifier.size(56.dp), contentAlignment = Alignment.Center) {
        androidx.compose.foundation.Canvas(Modifier.matchParentSize()) {
            val stroke = androidx.compose.ui.graphics.drawscope.Stroke(4.dp.toPx(), cap = androidx.compose.ui.graphics.StrokeCap.Round)
            drawArc(muted.copy(alpha = 0.2f), 135f, 270f, false, style = stroke)
            if (share > 0f) drawArc(color, 135f, 270f * share, false, style = stroke)
        }
        EvoCaption(if (trait.locked) "—" else trait.value.toString(), if (trait.locked) scheme.textSecondary else scheme.textPrimary, 14f)
    }
}

/**
 * A realm's traits (the page's "traits-" items): the realm and the open traits' average, a dial per trait
 * (EvolutionScreens.dial, the dial TraitDial draws) with its label, and for the tapped trait its rank, evidence and standard, or its locked note.
 */
@Composable
fun TraitDials(realm: String, traits: List<*>) {
    val scheme = ThemeColors.activeScheme
    val list = traits.filterIsInstance<Trait>()
    val open = list.filter { !it.locked }
    val trail = if (open.isEmpty()) null else "avg " + open.sumOf { it.value } / open.size
    val accent = EvolutionParser.getDomainColor(realm)
    val selected = remember(list) { androidx.compose.runtime.mutableStateOf(list.firstOrNull()?.key) }
    EvoSectionCard {
        EvoKitKt.Eyebrow(realm, trail, 0L, currentComposer, 0, 4)
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            for (trait in list) {
                Column(
                    Modifier.weight(1f).clickable { selected.value = trait.key }.padding(vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    EvolutionScreens.dial(trait, accent, currentComposer, 0)
                    Spacer(Modifier.height(6.dp))
                    EvoCaption(trait.label, if (trait.locked) scheme.textSecondary else scheme.textPrimary, 12f)
                }
            }
        }
        val picked = list.firstOrNull { it.key == selected.value } ?: return@EvoSectionCard
        Spacer(Modifier.height(8.dp))
        if (picked.locked) {
            picked.lockedNote?.let { EvoBodyText(it, scheme.textSecondary, 12f, 3) }
        } else {
            EvoCaption(picked.label + " \u00b7 " + picked.rank, scheme.textPrimary, 13f)
            picked.evidence?.let { EvoBodyText(it, scheme.textSecondary, 12f, 4) }
            picked.standard?.let { EvoBodyText(it, scheme.textSecondary, 11f, 3) }
        }
    }
}

/**
 * A skill tree (EvolutionStackContent3 1, the page's "tree-" items; the shell its card body shows): an
 * EvoCard whose body is EvoCardContent (the tree's header, the box of its skills, SkillTreeBoxContent,
 * with their connectors, and the tapped skill's panel), in the tree's colour. The tree is sealed when
 * every skill in it is locked; the connectors' dots run along them once every 3 s; no skill is selected
 * until one is tapped.
 */
@Composable
fun SkillTree(tree: String, skills: List<*>) {
    val list = skills.filterIsInstance<TreeSkill>()
    val accent = SkillCategories.getSkillColor(tree)
    val sealed = list.isNotEmpty() && list.all { it.locked != null }
    val selected = remember(tree) { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val phase = androidx.compose.animation.core.rememberInfiniteTransition(label = "tree").animateFloat(
        0f, 1f,
        androidx.compose.animation.core.infiniteRepeatable(
            androidx.compose.animation.core.tween(3000, easing = androidx.compose.animation.core.LinearEasing),
        ),
        label = "flow",
    )
    val body = rememberComposableLambda(-121386065, true, EvoCardContent(tree, sealed, list, accent, phase.value, selected))
    EvoKitKt.EvoCard(null, 0f, body, currentComposer, 0, 3)
}

/**
 * A skill's five tier pips under its node in the tree's box (used by SkillTreeBoxContent, which hands the
 * tier, the tree's colour and whether the skill is locked): the pips up to [tier] in [color], the rest
 * faint; a locked skill's pips all faint.
 */
@Composable
fun TierPips(tier: Int, color: Long, locked: Boolean) {
    val lit = androidx.compose.ui.graphics.Color(color.toULong())
    val faint = androidx.compose.ui.graphics.Color(ThemeColors.activeScheme.textSecondary.toULong()).copy(alpha = 0.25f)
    Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        for (i in 1..5) {
            androidx.compose.foundation.layout.Box(
                Modifier.size(5.dp).background(if (!locked && i <= tier) lit else faint, androidx.compose.foundation.shape.CircleShape),
            )
        }
    }
}

/**
 * The title codex (Titles.kt's Codex, the page's "codex" item): the title the hero holds (the last one
 * reached), the next one and the share of the way to it in XP; the Stack's body (ScreenContentLambda 2,
 * whose key this keeps) draws the held title's card (Ascension) and the ladder of every title (Ladder).
 */
@Composable
fun Codex(codex: List<*>, hero: HeroStats) {
    val rungs = java.util.ArrayList(codex.filterIsInstance<TitleRung>())
    if (rungs.isEmpty()) return
    val current = rungs.lastOrNull { it.reached } ?: rungs.first()
    val next = rungs.firstOrNull { !it.reached }
    val progress = if (next == null) 1f else {
        val span = (next.xp - current.xp).coerceAtLeast(1)
        ((hero.xp - current.xp).toFloat() / span).coerceIn(0f, 1f)
    }
    val body = rememberComposableLambda(2006099236, true, app.ui.screens3.ScreenContentLambda(current, next, rungs, hero, progress))
    EvoKitKt.Stack(body, currentComposer, 0)
}

/** The ladder of titles (Titles.kt's Ladder): an EvoCard whose body marks the held and the next rung. */
@Composable
fun TitleLadder(rungs: java.util.ArrayList<TitleRung>, current: TitleRung, next: TitleRung?, progress: Float) {
    val body = androidx.compose.runtime.internal.rememberComposableLambda(247275585, true, app.chart.SceneContentLambda(rungs, current, next, progress))
    EvoKitKt.EvoCard(null, 0f, body, currentComposer, 0, 3)
}

/**
 * The evolution page's skeleton while the board loads (Titles.kt's EvolutionSkeleton): a Stack whose body
 * (EvolutionCardContent's stack kind, whose key this keeps) lays out placeholder cards, their blocks in a
 * faint base colour with a highlight sweeping across every 1.2 s.
 */
@Composable
fun EvolutionSkeleton() {
    val transition = androidx.compose.animation.core.rememberInfiniteTransition(label = "skeleton")
    val shimmer = transition.animateFloat(
        0f, 1f,
        androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween(1200)),
        label = "shimmer",
    )
    val text = ThemeColors.activeScheme.textPrimary
    val base = androidx.compose.ui.graphics.Color(text.toULong()).copy(alpha = 0.06f)
    val highlight = androidx.compose.ui.graphics.Color(text.toULong()).copy(alpha = 0.10f)
    val body = rememberComposableLambda(
        484844534, true,
        EvolutionCardContent(base.value.toLong(), shimmer.value, highlight.value.toLong(), 3),
    )
    EvoKitKt.Stack(body, currentComposer, 0)
}
