/*
 * Draws the library's book visuals in Compose: front-facing covers, spines on a shelf, the shelf
 * ledge and a tiled paper texture. paletteFor turns a book's text fields and slug hash into one
 * palette, which BookSpine and LibraryCoverArt both read, so a given book gets the same colours in
 * both views. BookObject stacks a drawn page block under LibraryCoverArt. LibraryCoverArt either
 * shows the cover image or lays out typography whose size shrinks across recompositions.
 * drawDoubleRule is the shared rule painter for spines, covers and the ledge, and Modifier.paper
 * tiles a seeded grain bitmap cached per dark/light scheme.
 */
@file:JvmName("LibraryCoverKt")
package app.reader

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import global.tar.greatsage.data.LibraryBook
import kotlin.random.Random
import app.theme.AppFonts
import app.theme.compose.ThemeColors
import util.stableHash

// Cover palettes: base / shade / ink.
private val palette1  = BookPalette(Color(0xFF6E1F24), Color(0xFF4A1216), Color(0xFFF3E6D6))
private val palette2  = BookPalette(Color(0xFF5B1A33), Color(0xFF3B0F21), Color(0xFFF4E5EA))
private val palette3  = BookPalette(Color(0xFF1F2F55), Color(0xFF121C36), Color(0xFFE9E3D2))
private val palette4  = BookPalette(Color(0xFF4F78A8), Color(0xFF33547C), Color(0xFFF5F8FF))
private val palette5  = BookPalette(Color(0xFF1E5C63), Color(0xFF103A3F), Color(0xFFE8F1EE))
private val palette7  = BookPalette(Color(0xFF1F4A35), Color(0xFF122E20), Color(0xFFEDE6CF))
private val palette8  = BookPalette(Color(0xFF8FA58A), Color(0xFF62785E), Color(0xFF16200F))
private val palette9  = BookPalette(Color(0xFFC99A2E), Color(0xFF8E6A1C), Color(0xFF1E1608))
private val palette10 = BookPalette(Color(0xFFD8B35A), Color(0xFFA5842F), Color(0xFF20180A))
private val palette11 = BookPalette(Color(0xFFB5553A), Color(0xFF7E3825), Color(0xFFFFF0E6))
private val palette12 = BookPalette(Color(0xFF4E2A57), Color(0xFF321A38), Color(0xFFF0E4F2))
private val palette13 = BookPalette(Color(0xFFC9788E), Color(0xFF93505F), Color(0xFF2A0E16))
private val palette14 = BookPalette(Color(0xFF2E2F6B), Color(0xFF1C1D45), Color(0xFFEDEBFA))
private val palette15 = BookPalette(Color(0xFF161616), Color(0xFF080808), Color(0xFFE8E8E8))
private val palette16 = BookPalette(Color(0xFFE3DED2), Color(0xFFBDB7A8), Color(0xFF1A1712))

/**
 * The first pattern that matches wins, in list order, and each pattern matches a substring of the
 * lowercased text. For example, "data science" matches the science entry before the code entry, so
 * it draws from palette3, palette4 and palette14.
 */
val topicPalettes = listOf(
    Regex("money|financ|invest|wealth|econom|market|trad|crypto|defi|business|startup|sales|revenue") to listOf(palette7, palette9, palette10),
    Regex("scien|physic|chem|biolog|space|astro|math|engineer")                        to listOf(palette3, palette4, palette14),
    Regex("code|coding|program|software|comput|tech|ai\\b|machine|data|algorithm")          to listOf(palette5, palette3, palette4),
    Regex("histor|war|empire|ancient|civiliz|biograph")                                    to listOf(palette1, palette11, palette2),
    Regex("faith|bible|god|christ|spirit|pray|scripture|theolog")                          to listOf(palette2, palette1, palette16),
    Regex("mind|psych|philos|stoic|think|habit|discipline|focus")                      to listOf(palette12, palette14, palette15),
    Regex("health|nutri|diet|fitness|body|sleep|medic")                      to listOf(palette8, palette7, palette5),
    Regex("japan|language|nihongo|culture|travel")                                     to listOf(palette13, palette14, palette11),
    Regex("story|novel|fiction|poem|poetry|myth")                    to listOf(palette14, palette13, palette12),
    Regex("leader|people|social|speak|communicat|negotiat")                                to listOf(palette11, palette9, palette1),
)

// Fallback when no topic pattern matches - spans the whole palette set.
val defaultPalettes = listOf(
    palette1, palette3, palette7, palette9, palette5,
    palette12, palette11, palette8, palette4, palette13,
    palette10, palette14, palette2, palette15, palette16,
)

/**
 * Defaults to null; accentOr reads it and falls back to the theme accent when nothing is provided.
 */
val accentLocal: ProvidableCompositionLocal<Color?> = staticCompositionLocalOf { null }

/**
 * Corners run top-start, top-end, bottom-end, bottom-start, so the right-hand edge is rounder than
 * the spine side.
 */
val bookShape = RoundedCornerShape(2.dp, 5.dp, 5.dp, 2.dp)

/** A standing book: a page block peeking out behind the cover art. */
@Composable
fun BookObject(book: LibraryBook, spine: Float, modifier: Modifier = Modifier, glowing: Boolean = spine < 100f) {
    // A book counts as finished only when progress exists and has a non-null completedAt.
    val done = book.progress?.completedAt != null
    val paperCream = ThemeColors.paper
    val inkWarmLow = ThemeColors.paperShade
    val accent = ThemeColors.accent

    // Width is spine+5 dp and height is spine/0.68+4 dp. For spine 68 that gives 73 by 104 dp. The
    // extra 5 dp and 4 dp match the cover's end and bottom padding, so the page block shows along
    // the right and bottom edges.
    Box(modifier.width((spine + 5).dp).aspectRatio((spine + 5.0f) / (spine / 0.68f + 4.0f))) {
        // The start and top inset pushes the page block right and down, so it sits behind the
        // cover and sticks out past its padded edges.
        Canvas(Modifier.padding(start = 6.dp, top = 3.dp).fillMaxSize()) {
            // The shade fills the whole area, then the cream sits 2 dp smaller, leaving a 2 dp
            // shaded edge on the right and bottom.
            drawRoundRect(inkWarmLow, cornerRadius = CornerRadius(3.dp.toPx()))
            drawRoundRect(
                paperCream,
                size = Size(size.width - 2.dp.toPx(), size.height - 2.dp.toPx()),
                cornerRadius = CornerRadius(2.dp.toPx()),
            )
            // Finished books get a 3×10 dp accent tab on the page block's right edge, starting 20%
            // down.
            if (done) {
                drawRect(
                    accent,
                    topLeft = Offset(size.width - 3.dp.toPx(), size.height * 0.2f),
                    size = Size(3.dp.toPx(), 10.dp.toPx()),
                )
            }
        }
        // Declared after the Canvas so it draws on top. glowing is passed as smooth, so by default
        // books with a spine under 100 get the smaller title and no author line.
        LibraryCoverArt(
            book,
            Modifier.padding(end = 5.dp, bottom = 4.dp).fillMaxSize()
                .shadow(10.dp, bookShape, ambientColor = Color.Black, spotColor = Color.Black)
                .clip(bookShape)
                .border(1.dp, ThemeColors.ink.copy(alpha = if (ThemeColors.activeScheme.isDark) 0.1f else 0.12f), bookShape),
            glowing,
        )
    }
}

/** A book standing on the shelf, seen from its spine. */
@Composable
fun BookSpine(book: LibraryBook, focused: Boolean, lifted: Boolean, modifier: Modifier) {
    val base = paletteFor(book).base
    val shade = paletteFor(book).shade
    val ink = paletteFor(book).ink
    val accent = ThemeColors.accent
    val border = ThemeColors.ink.copy(alpha = if (ThemeColors.activeScheme.isDark) 0.1f else 0.14f)
    val done = book.progress?.completedAt != null
    // Null progress counts as zero pages, and a finished book is never marked in progress.
    val inProgress = !done && (book.progress?.pagesDone ?: 0) > 0
    // lifted takes priority over focused. A damping ratio below 1 makes the spring overshoot
    // before settling.
    val lift = animateDpAsState(
        targetValue = if (lifted) (-18).dp else if (focused) (-6).dp else 0.dp,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 400f),
        label = "lift",
    )
    // Thicker books get wider spines; the slug picks a stable height.
    val thickness = book.pageCount.coerceIn(4, 48) * 0.55f + 22
    // ushr 1 clears the sign bit so the modulo is non-negative. The spine height therefore falls
    // between 148 and 191 dp, and the clamped page count keeps thickness between 24.2 and 48.4 dp
    // (20 pages gives 33 dp).
    val spineHeight = ((stableHash(book.slug) ushr 1) % 44 + 148).toFloat()

    // The outer box is 14 dp taller than the spine, leaving room for the ribbon to hang below it.
    // The offset comes before the sizes, so the lift moves spine and ribbon together.
    Box(modifier.offset(y = lift.value).width(thickness.dp).height((14 + spineHeight).dp)) {
        Box(
            Modifier.width(thickness.dp).height(spineHeight.dp)
                .shadow(4.dp, RoundedCornerShape(3.dp), ambientColor = Color.Black, spotColor = Color.Black)
                .clip(RoundedCornerShape(3.dp))
                .drawBehind {
                    // Shade at both edges and base across the middle, drawn before the rules so
                    // they sit on top.
                    drawRect(Brush.horizontalGradient(listOf(shade, base, base, shade)))
                    // Rule 10 dp from the top, at half the palette ink's alpha.
                    drawDoubleRule(1.dp.toPx(), 10.dp.toPx(), ink.copy(alpha = 0.5f), this)
                    // Finished books get a small ink dot centred 16 dp above the spine's foot.
                    if (done) {
                        drawCircle(
                            ink,
                            radius = 2.dp.toPx(),
                            center = Offset(size.width / 2, size.height - 16.dp.toPx()),
                        )
                    }
                    // The outline is drawn last so neither the gradient nor the marks cover it.
                    drawRect(border, style = Stroke(1.dp.toPx()))
                },
        ) {
            // The top and bottom padding keep the title clear of the top rule and the finish dot.
            Box(
                Modifier.align(Alignment.Center)
                    .padding(top = 20.dp, bottom = 38.dp)
                    .fillMaxHeight()
                    .layout { measurable, constraints ->
                        // Measure with swapped bounds so the rotated title runs along the spine.
                        val placeable = measurable.measure(
                            Constraints(maxWidth = constraints.maxHeight, maxHeight = constraints.maxWidth)
                        )
                        // The reported size is the swapped one, so the parent sees the rotated
                        // footprint. For a 150×16 px title the box is 16×150, and placing it at
                        // (-67, 67) puts its centre at (8, 75). That is the box centre, around
                        // which the following rotate turns it.
                        layout(placeable.height, placeable.width) {
                            placeable.place(
                                (placeable.height - placeable.width) / 2,
                                (placeable.width - placeable.height) / 2,
                            )
                        }
                    }
                    .rotate(-90f),
                contentAlignment = Alignment.Center,
            ) {
                // The title is held to one line and ellipsized where the spine is too short.
                Text(
                    text = book.title,
                    color = ink,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.display,
                    letterSpacing = 0.02.em,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The ribbon shows for in-progress or focused books, set at 62% of the spine's thickness
        // from its left edge.
        if (inProgress || focused) {
            Canvas(
                Modifier.align(Alignment.BottomStart).offset(x = (thickness * 0.62f).dp).width(6.dp).height(22.dp)
            ) {
                // The outline is a rectangle whose bottom edge rises 3 dp to a point in the
                // middle, cutting a notch into the ribbon's tail.
                val ribbon = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    lineTo(size.width / 2, size.height - 3.dp.toPx())
                    lineTo(0f, size.height)
                    close()
                }
                // Fully opaque when focused and 70% otherwise.
                drawPath(ribbon, accent.copy(alpha = if (focused) 1f else 0.7f))
            }
        }
    }
}

/** [drawDoubleRule] for the compiled Java draw lambdas, which pass the colour as its packed long (CardBorderDraw). */
@JvmName("drawDoubleRule")
fun drawDoubleRuleRaw(strokeWidth: Float, y: Float, color: Long, scope: DrawScope) =
    drawDoubleRule(strokeWidth, y, Color(color.toULong()), scope)

/** Draws a full-width rule at [y] with a fainter, thinner rule 3dp below it. */
fun drawDoubleRule(strokeWidth: Float, y: Float, color: Color, scope: DrawScope) {
    // The with block makes dp.toPx and size resolve against the scope's density and bounds.
    with(scope) {
        drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth)
        // copy sets alpha to 0.6 outright, whatever alpha the passed colour had. The second line
        // is also 70% as thick.
        val faded = color.copy(alpha = 0.6f)
        drawLine(
            faded,
            Offset(0f, y + 3.dp.toPx()),
            Offset(size.width, y + 3.dp.toPx()),
            strokeWidth * 0.7f,
        )
    }
}

/** The hinge where the cover bends, shading off the left edge. */
@Composable
@JvmName("hinge")
fun Hinge(shade: Color, ink: Color) {
    // Sits at the start edge of its parent Box. The gradient runs from strong shade through faint
    // shade and faint ink to transparent across 14 dp.
    Box(
        Modifier.fillMaxHeight().width(14.dp).background(
            Brush.horizontalGradient(
                listOf(shade.copy(alpha = 0.85f), shade.copy(alpha = 0.25f), ink.copy(alpha = 0.1f), Color.Transparent)
            )
        )
    )
}

/**
 * The book cover. If the book has a cover image URL, paint it.
 * Otherwise fall back to typography - title and, unless [smooth], the
 * author - on the palette colours.
 */
@Composable
fun LibraryCoverArt(book: LibraryBook, modifier: Modifier, smooth: Boolean) {
    val p = paletteFor(book)
    val base = p.base
    val shade = p.shade
    val ink = p.ink

    // With a non-blank URL the image fills the cover, cropped, with the hinge drawn over it. The
    // early return skips the typography state entirely.
    if (!book.coverUrl.isNullOrBlank()) {
        Box(modifier) {
            AsyncImage(
                model = book.coverUrl,
                contentDescription = book.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Hinge(shade, ink)
        }
        return
    }

    // Bottom edge of the title block, measured inside the cover.
    val titleBottom = remember(book.slug) { mutableStateOf(0f) }
    // Smooth covers start at 12 sp and others at 19 sp. This value is also the reference for the
    // shrink floor below.
    val baseTitleSize = if (smooth) 12f else 19f
    // Starts at the base size and shrinks while the title does not fit.
    val titleSize = remember(book.slug, smooth) { mutableStateOf(baseTitleSize) }

    Box(modifier) {
        Canvas(Modifier.fillMaxSize()) {
            // Base at the top shading to shade at the bottom.
            drawRect(Brush.verticalGradient(listOf(base, shade)))
            // The inset frame is drawn at 30% ink, 6 dp in for smooth covers and 10 dp otherwise.
            val inset = (if (smooth) 6.dp else 10.dp).toPx()
            drawRect(
                ink.copy(alpha = 0.3f),
                topLeft = Offset(inset, inset),
                size = Size(size.width - inset * 2, size.height - inset * 2),
                style = Stroke(1.dp.toPx()),
            )
            // titleBottom stays 0 until the Column is first positioned, so the rule appears only
            // after that. It then sits 8 dp below the title block.
            if (titleBottom.value > 0f) {
                drawDoubleRule(1.dp.toPx(), titleBottom.value + 8.dp.toPx(), ink.copy(alpha = 0.5f), this)
            }
            // A small slug-seeded mark near the foot of the cover.
            val dots = 1 + (stableHash(book.slug) ushr 1) % 3
            repeat(dots) { i ->
                drawCircle(
                    ink.copy(alpha = 0.6f),
                    radius = 1.5.dp.toPx(),
                    center = Offset(
                        size.width / 2 + (i - (dots - 1) / 2f) * 6.dp.toPx(),
                        size.height - inset - 8.dp.toPx(),
                    ),
                )
            }
        }
        // Declared after the Canvas so the hinge shades over the gradient but stays under the
        // text.
        Hinge(shade, ink)

        // There is no bottom padding, so the title block grows downward. Its measured bottom feeds
        // titleBottom, and that state change redraws the Canvas rule.
        Column(
            Modifier.fillMaxWidth()
                .padding(
                    start = if (smooth) 16.dp else 24.dp,
                    top = if (smooth) 14.dp else 22.dp,
                    end = if (smooth) 10.dp else 16.dp,
                )
                .onGloballyPositioned { titleBottom.value = it.boundsInParent().bottom },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each overflowing layout lowers titleSize by 1 sp. That recomposes and lays the text
            // out again, so the size steps down until it fits or reaches the floor.
            Text(
                text = book.title,
                color = ink,
                fontSize = titleSize.value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.display,
                letterSpacing = (-0.01).em,
                textAlign = TextAlign.Center,
                lineHeight = (titleSize.value * 1.16f).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onTextLayout = { result ->
                    // Shrink while the title overflows or breaks inside a word.
                    val brokeWord = result.lineCount > book.title.split(' ').size
                    if ((result.hasVisualOverflow || brokeWord) && titleSize.value > baseTitleSize * 0.6f) {
                        // The floor check is strict. From 19 sp the smallest size reached is 11
                        // sp, since 12 > 11.4 but 11 is not. From 12 sp it stops at 7 sp. A
                        // two-word title laid out on three lines counts as a broken word.
                        titleSize.value = titleSize.value - 1f
                    }
                },
            )
            // The author line is omitted on smooth covers and for blank authors. It is uppercased
            // and limited to one line.
            if (!smooth && !book.author.isBlank()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = book.author.uppercase(),
                    color = ink.copy(alpha = 0.75f),
                    fontSize = 8.sp,
                    fontFamily = AppFonts.body,
                    letterSpacing = 0.2.em,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

/** The shelf: a ledge the books stand on, with a rule along its front edge. */
@Composable
fun ShelfLedge(modifier: Modifier) {
    val shade = ThemeColors.paperShade
    val paper = ThemeColors.paper
    val ink = ThemeColors.ink
    Canvas(modifier.fillMaxWidth().height(22.dp)) {
        // A 6 dp shade band forms the ledge top, and paper fills the remaining 16 dp. A faint ink
        // gradient fades downward from the boundary, where the double rule is drawn.
        val top = 6.dp.toPx()
        drawRect(shade, size = Size(size.width, top))
        drawRect(paper, topLeft = Offset(0f, top), size = Size(size.width, size.height - top))
        drawRect(
            Brush.verticalGradient(listOf(ink.copy(alpha = 0.18f), Color.Transparent), startY = top, endY = size.height),
            topLeft = Offset(0f, top),
        )
        drawDoubleRule(1.dp.toPx(), top, ink.copy(alpha = 0.25f), this)
    }
}

/**
 * Prefers the accent provided through accentLocal, otherwise uses the theme accent.
 */
@Composable
fun accentOr(): Color = accentLocal.current ?: ThemeColors.accent

/**
 * Non-null kind, topic, title and motif are joined and lowercased for topic matching. floorMod
 * keeps the seed in 0..996 even for negative hashes. For example, seed 500 picks index 2 of a
 * three-palette topic set, or index 5 (palette12) of the defaults.
 */
fun paletteFor(book: LibraryBook): BookPalette {
    val text = listOfNotNull(book.kind, book.topicId, book.title, book.motif)
        .joinToString(" ").lowercase()
    val seed = Math.floorMod(stableHash(book.slug), 997)

    val palettes = topicPalettes.firstOrNull { (pattern, _) -> pattern.containsMatchIn(text) }
        ?.second ?: defaultPalettes
    return palettes[seed % palettes.size]
}

/** Paper texture drawn behind the content: a tiled grain over the surface colour. */
@Composable
fun Modifier.paper(warm: Boolean = true): Modifier {
    // The grain bitmap is cached per scheme darkness, and the shader brush is rebuilt only when
    // that bitmap changes.
    val grain = rememberPaperGrain()
    val grainBrush = remember(grain) {
        ShaderBrush(ImageShader(grain, TileMode.Repeated, TileMode.Repeated))
    }
    val surface = ThemeColors.surface
    val paperTint = ThemeColors.paper
    // Draws the surface colour first, then the repeating grain. When warm is true it adds a
    // gradient from transparent at the top to 35% paper tint at the bottom.
    return this.drawBehind {
        drawRect(surface)
        drawRect(grainBrush)
        if (warm) {
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, paperTint.copy(alpha = 0.35f))))
        }
    }
}

/** A 220px grain tile: faint flecks plus short fibres, from a fixed seed. */
@Composable
private fun rememberPaperGrain(): ImageBitmap {
    // Keyed on darkness only, so the tile is regenerated only when switching between dark and
    // light. Flecks are white on dark schemes and black on light ones.
    val dark = ThemeColors.activeScheme.isDark
    val fleckColor = Color(if (ThemeColors.activeScheme.isDark) 0xFFFFFFFF else 0xFF000000)
    return remember(dark) {
        val argb = fleckColor.toArgb()
        val tile = 220
        val bitmap = Bitmap.createBitmap(tile, tile, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        // A fixed seed makes every regeneration produce the same pattern.
        val random = Random(7)
        val red = android.graphics.Color.red(argb)
        val green = android.graphics.Color.green(argb)
        val blue = android.graphics.Color.blue(argb)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Dark tiles get 1300 flecks with alpha 5–13, and light tiles get 1800 with alpha 6–19,
        // since nextInt's upper bound is exclusive. Radii range from 0.5 to 1.2 px.
        repeat(if (dark) 1300 else 1800) {
            paint.color = android.graphics.Color.argb(
                random.nextInt(if (dark) 5 else 6, if (dark) 14 else 20), red, green, blue
            )
            canvas.drawCircle(
                random.nextFloat() * tile,
                random.nextFloat() * tile,
                random.nextFloat() * 0.7f + 0.5f,
                paint,
            )
        }
        // Short, thin fibres on top of the flecks.
        paint.strokeWidth = 0.7f
        paint.strokeCap = Paint.Cap.ROUND
        // 90 fibres, each reaching 4 to 16 px to the right and drifting up to 2.5 px vertically.
        // Alpha is 6–15 on dark and 8–21 on light.
        repeat(90) {
            paint.color = android.graphics.Color.argb(
                random.nextInt(if (dark) 6 else 8, if (dark) 16 else 22), red, green, blue
            )
            val x = random.nextFloat() * tile
            val y = tile * random.nextFloat()
            canvas.drawLine(
                x,
                y,
                x + (random.nextFloat() * 12f + 4f),
                y + (random.nextFloat() - 0.5f) * 5f,
                paint,
            )
        }
        // Wrapped as an ImageBitmap so Compose's ImageShader can tile it in both directions.
        bitmap.asImageBitmap()
    }
}
