/*
 * Draws a two-frame pixel-art figure for each exercise into a caller-supplied 26×24 ARGB buffer.
 * Character-grid patterns are mapped through a colour palette. `render` selects a pair of layouts
 * by the exercise's ordinal and picks one frame, or a fixed default pose. It clears the buffer,
 * optionally paints a two-row strip along the bottom, and then stamps each layout pattern in list
 * order. `parseExercise` and `displayName` convert between text and `Exercise` values.
 */
package app.anim

import app.core.CodedException

/**
 * Pixel-art figure icons for each exercise, rendered as ARGB int arrays.
 *
 * Canvas is 26×24. Each exercise has two animation frames.
 */
internal object ExerciseIcons {

    /**
     * Canvas width in pixels. `render` indexes `out` as `y * W + x`, so the buffer must hold `W *
     * H` = 624 ints.
     */
    const val W = 26
    const val H = 24

    // ── Pixel palette ─────────────────────────────────────────────────────────
    // Pattern characters map to RGB colours; '.' and any other character stay transparent.
    private val palette = mapOf(
        'h' to 0x1C1410, 'f' to 0x7A4A2E, 'F' to 0x6A3E26,
        'e' to 0x120C08, 'w' to 0xFFFFFF, 'r' to 0xC8605A,
        'b' to 0x2A3A5E, 'B' to 0x1E2A46, 'j' to 0x3A4A6A,
        'k' to 0xF4F0E6, 'd' to 0x9AA0AA, 'D' to 0x6C717B,
        'g' to 0xC9CED6, 'm' to 0x3F7B80, 'M' to 0x2C585C,
        'W' to 0x51555E
    )

    // ── Shared body parts ──────────────────────────────────────────────────────
    private val headRows = arrayOf(
        "..hhhhh..",
        ".hhhhhhh.",
        "hhhffffhh",
        "hfffffffh",
        "fffefffef",
        "fffwfffwf",
        ".frffffrf",
        "..fffff.."
    )
    /**
     * Five rows wide enough for shoulders and hips. Placed under `headRows` at y = -5, it
     * continues the figure directly below the face.
     */
    private val torsoRows = arrayOf(
        ".fbbbbbf.",
        "ffbbbbBFf",
        "..bbbbB..",
        "..jj.jj..",
        "..kk.kk.."
    )
    private val armRows = arrayOf(
        "fffbbbbBfff",
        "...bbbbB...",
        "..jjj.jjj..",
        "..kk...kk.."
    )
    private val dumbbellRows = arrayOf(
        "DgggggggggggggD"
    )

    /**
     * Seven-row, 16-wide pose used as the second frame of ordinal 0.
     */
    private val pushupDow = arrayOf(
        "................",
        "................",
        "...........hhhh.",
        "..........hhhhhh",
        "..........hffeff",
        "kjjjfbbbbbbffff.",
        "....bbbbbBBff..."
    )

    private val pushupUpper = arrayOf(
        "...........hhhh.",
        "..........hhhhhh",
        "..........hffeff",
        "....fbbbbbbffff.",
        "kjjjbbbbbBB.f...",
        "............f...",
        "............f..."
    )
    private val hipsRows = arrayOf(
        "...bbbbB...",
        "...bbbbB...",
        "..jj...jj..",
        ".kk.....kk."
    )
    private val bentArmsRows = arrayOf(
        "f.........f",
        ".f.......f.",
        "..f.....f..",
        "..f.....f.."
    )
    /**
     * Ten rows, so the top of this pattern reaches up to row 21 + y - 9 of the canvas.
     */
    private val plankBodyRows = arrayOf(
        "..hhhhh.........",
        ".hhhhhhh........",
        ".hhhffff........",
        ".hffffef........",
        "..fffff.........",
        "..bbbbbffff.....",
        "..bbbbB...jj....",
        "..bbbbB..j..j...",
        "..jjjjjjj....j..",
        "..jjjjjj.....kk."
    )
    private val lungeLegsRows = arrayOf(
        "..........jj....",
        ".........j..j...",
        "hhh.....j....j..",
        "hhfbbbbbj.....j.",
        "hfefbbbBBjj...kk"
    )
    private val situpBodyRows = arrayOf(
        ".fbbbbbf.",
        ".fbbbbBf.",
        "dfbbbbBfd",
        "..jj.jj..",
        "..kk.kk.."
    )
    private val crunchBodyRows = arrayOf(
        "dfbbbbbfd",
        ".fbbbbBf.",
        "..bbbbB..",
        "..jj.jj..",
        "..kk.kk.."
    )
    private val squatLegsRows = arrayOf(
        "..fbbbbbf..",
        "..fbbbbBf..",
        "..jjjjjjj..",
        ".jj.....jj.",
        "kk.......kk"
    )
    private val kneeBentRows = arrayOf(
        "..bbbbB..",
        "..bbbbB..",
        "..jj.jj..",
        "..kk.kk.."
    )

    private val feetRows = arrayOf(
        ".f.....f.",
        ".f.....f."
    )
    private val handsRows = arrayOf(
        "ff.....ff"
    )
    /**
     * A 2-pixel-wide column 16 rows tall. Ordinal 8 draws it at x = -6, so its columns land at
     * canvas x 6 and 7 (13 - 6 - 1 + col).
     */
    private val weightRows = Array(16) { "WW" }

    /**
     * Layout used whenever `useDefaultPose` is set. The 8-row head at y = -7 occupies canvas rows
     * 7 through 14.
     */
    private val defaultRowLevels = listOf(
        LayoutRow(headRows, y = -7),
        LayoutRow(
            arrayOf(
                "ff.......ff",
                "ff.......ff",
                ".fbbbbbbBf.",
                "..bbbbbBB..",
                "...bbbbB...",
                "...jj.jj...",
                "...kk.kk..."
            )
        )
    )

    /** Fill [out] with the icon pixels. [out] must be IntArray(W*H). */
    fun render(ex: Exercise, secondFrame: Boolean, useDefaultPose: Boolean, out: IntArray, glow: Boolean) {
        // Every layout below is a list of patterns drawn in order. A later pattern overwrites
        // earlier pixels only where it has palette characters.
        val default = defaultRowLevels
        // first and second frame, chosen by the exercise's declaration order
        val (primaryLayout, secondaryLayout) = when (ex.ordinal) {
            // Frame pairs are keyed on ordinal, so reordering the `Exercise` constants changes
            // which icon each exercise shows. Ordinal 5 uses the same pattern for both frames, so
            // its icon does not move between frames.
            0 -> Pair(
                listOf(LayoutRow(pushupUpper)),
                listOf(LayoutRow(pushupDow))
            )
            1 -> Pair(
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(torsoRows)
                ),
                listOf(
                    LayoutRow(headRows, y = -4),
                    LayoutRow(armRows)
                )
            )
            2 -> Pair(
                listOf(LayoutRow(lungeLegsRows)),
                listOf(LayoutRow(plankBodyRows))
            )
            3 -> Pair(
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(situpBodyRows)
                ),
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(crunchBodyRows)
                )
            )
            4 -> Pair(
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(torsoRows)
                ),
                listOf(
                    LayoutRow(bentArmsRows, y = -6),
                    LayoutRow(headRows, y = -6),
                    LayoutRow(hipsRows, y = -1)
                )
            )
            5 -> Pair(
                listOf(LayoutRow(pushupUpper)),
                listOf(LayoutRow(pushupUpper))
            )
            // The offsets stack the parts vertically. The bar's only row lands at 21 - 12 = 9, the
            // feet rows at 10 and 11, and the 8-row head at y = -2 spans 12 through 19.
            6 -> Pair(
                listOf(
                    LayoutRow(dumbbellRows, y = -12),
                    LayoutRow(feetRows, y = -10),
                    LayoutRow(headRows, y = -2),
                    LayoutRow(kneeBentRows, y = 2)
                ),
                listOf(
                    LayoutRow(dumbbellRows, y = -12),
                    LayoutRow(headRows, y = -12),
                    LayoutRow(handsRows, y = -12),
                    LayoutRow(kneeBentRows, y = -8)
                )
            )
            7 -> Pair(
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(torsoRows)
                ),
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(squatLegsRows)
                )
            )
            8 -> Pair(
                listOf(
                    LayoutRow(weightRows, x = -6),
                    LayoutRow(headRows, y = -4),
                    LayoutRow(armRows)
                ),
                listOf(
                    LayoutRow(weightRows, x = -6),
                    LayoutRow(headRows, y = -4),
                    LayoutRow(armRows)
                )
            )
            // Three ordinals share one pair of frames.
            9, 11, 12 -> Pair(
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(crunchBodyRows)
                ),
                listOf(
                    LayoutRow(bentArmsRows, y = -6),
                    LayoutRow(headRows, y = -5),
                    LayoutRow(torsoRows)
                )
            )
            10 -> Pair(
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(situpBodyRows)
                ),
                listOf(
                    LayoutRow(headRows, y = -5),
                    LayoutRow(crunchBodyRows)
                )
            )
            // The second frame shifts the same legs up by one row, giving a one-pixel bob.
            13 -> Pair(
                listOf(LayoutRow(lungeLegsRows)),
                listOf(LayoutRow(lungeLegsRows, y = -1))
            )
            else -> throw CodedException(false)
        }
        // The ordinal switch above runs before this choice, so an unmatched ordinal throws even
        // when the default pose is requested.
        val layout = when {
            useDefaultPose -> default
            secondFrame -> secondaryLayout
            else -> primaryLayout
        }
        // The strip is drawn only for these four constants, only when `glow` is set, and never in
        // the default pose.
        val gizmo = glow && ex in setOf(
            Exercise.PUSHUP, Exercise.PLANK, Exercise.SITUP, Exercise.GLUTE_BRIDGE
        ) && !useDefaultPose

        // Zeroing first makes every pixel that no pattern touches fully transparent, since its
        // alpha is 0.
        out.fill(0)
        // The strip is painted before the figure, so figure pixels on rows 22–23 cover it.
        if (gizmo) {
            // two-row strip along the bottom of the canvas
            for (x in 3..22) {
                // Row 22 takes the lighter palette shade and row 23 the darker one, across x =
                // 3..22. The palette holds RGB only, so the alpha byte is ORed in here.
                out[22 * W + x] =
                    (0xFF000000).toInt() or palette.getValue('m')
                out[23 * W + x] =
                    (0xFF000000).toInt() or palette.getValue('M')
            }
        }

        for (armLine in layout) {
            val rows = armLine.pattern
            for (row in rows.indices) {
                for (col in rows[row].indices) {
                    // The lookup returns null for '.' and any other unmapped character, so those
                    // cells are skipped rather than cleared.
                    val argb = palette[rows[row][col]] ?: continue
                    // Each pattern row is horizontally centred on column 13, shifted by the
                    // layout's x. For a 9-wide head row, 13 - 4 = 9, so it spans x 9..17 when x is
                    // 0.
                    val x = (W / 2) + armLine.x - (rows[row].length / 2) + col
                    // Each pattern is bottom-anchored: its last row lands on canvas row 21 + y.
                    // For example, `headRows` at y = -5 has 8 rows, so it covers rows 9 through
                    // 16.
                    val y = (H - 3) + armLine.y - (rows.size - 1) + row
                    // Pixels pushed off the canvas by offsets are clipped silently instead of
                    // wrapping into a neighbouring row.
                    if (x in 0..<W && y in 0..<H) {
                        out[y * W + x] = argb or 0xFF000000.toInt()
                    }
                }
            }
        }
    }

    /**
     * Matches the key by constant name after upper-casing, so "plank" and "glute_bridge" resolve,
     * while null or any unmatched text yields null instead of throwing.
     */
    fun parseExercise(key: String?): Exercise? {
        return key?.let { runCatching { Exercise.valueOf(it.uppercase()) }.getOrNull() }
    }

    /**
     * Three ordinals get fixed labels. Every other name has underscores turned into spaces, is
     * lower-cased and has its first letter capitalised, so `GLUTE_BRIDGE` becomes "Glute bridge".
     */
    fun displayName(exercise: Exercise) = when (exercise.ordinal) {
        9 -> "Shoulder press"
        10 -> "Dumbbell row"
        12 -> "Triceps extension"
        else -> exercise.name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
    }
}
