package global.tar.greatsage.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Type scale — Doto for display numerals, Space Mono for everything
 * terminal-flavored.
 */
object SageType {

    /**
     * Display numerals — Doto with a tight negative letter-spacing
     * (-0.03em). No font size is set, so the size comes from the caller.
     */
    val doto = TextStyle(
        fontFamily = Doto,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.03).em
    )

    /**
     * Mono label — Space Mono at 11sp with 0.08em tracking.
     */
    val monoLabel = TextStyle(
        fontFamily = SpaceMono,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        letterSpacing = 0.08.em
    )

    /**
     * Mono small — fine-print register at 9sp with wide 0.12em tracking.
     */
    val monoSmall = TextStyle(
        fontFamily = SpaceMono,
        fontWeight = FontWeight.Normal,
        fontSize = 9.sp,
        letterSpacing = 0.12.em
    )

    /**
     * Mono body — Space Mono, larger size and heavier weight than
     * monoLabel, with a 19sp line height.
     */
    val monoBody = TextStyle(
        fontFamily = SpaceMono,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 19.sp,
    )

    /**
     * Mono header — same Space Mono family in bold weight with 0.1em
     * tracking.
     */
    val monoHeader = TextStyle(
        fontFamily = SpaceMono,
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp,
        letterSpacing = 0.1.em
    )
}
