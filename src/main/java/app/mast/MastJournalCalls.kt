@file:JvmName("MastJournalKt")
@file:JvmMultifileClass

package app.mast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.mast.compose.RebuildColors as Palette

/**
 * The journal's fact cell as its compiled restart (TextBlockLambda's second kind) calls it: the colour
 * as its packed long (the Color-taking renderFact has a JVM name Java cannot spell), left at the
 * accent when the default mask's bit 8 is set. Hands on to MastJournal.kt's renderFact.
 */
@Composable
@JvmName("renderFact")
fun renderFactPacked(label: String, value: String, modifier: Modifier, color: Long = Palette.accent.value.toLong()) {
    renderFact(label, value, modifier, Color(color.toULong()))
}
