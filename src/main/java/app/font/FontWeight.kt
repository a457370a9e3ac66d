@file:Suppress("unused")

package app.font

import androidx.compose.ui.text.font.FontWeight as Weight

/** The font weights of the text roles, under the names the files use. */
object FontWeight {

    @JvmField val Regular: Weight = Weight.Normal
    @JvmField val REGULAR: Weight = Weight.Normal
    @JvmField val regular: Weight = Weight.Normal
    @JvmField val Normal: Weight = Weight.Normal
    @JvmField val NORMAL: Weight = Weight.Normal
    @JvmField val normal: Weight = Weight.Normal
    /** The weight of notes under a title (plain body text). */
    @JvmField val NotesWeight: Weight = Weight.Normal

    @JvmField val Medium: Weight = Weight.Medium
    @JvmField val MEDIUM: Weight = Weight.Medium
    @JvmField val medium: Weight = Weight.Medium

    @JvmField val SEMI_BOLD: Weight = Weight.SemiBold
    @JvmField val semiBold: Weight = Weight.SemiBold
    @JvmField val Emphasis: Weight = Weight.SemiBold
    @JvmField val Emphasized: Weight = Weight.SemiBold
    @JvmField val emphasized: Weight = Weight.SemiBold
    /** The weight of the island's figures (a number or a short title beside the dismiss button). */
    @JvmField val Figure: Weight = Weight.SemiBold
    @JvmField val emphasisWeight: Weight = Weight.SemiBold
    @JvmField val emphasis: Weight = Weight.SemiBold
    /** The weight of a headline line (the open trade's side and level). */
    @JvmField val Headline: Weight = Weight.SemiBold
    /** The weight of the chosen entry in a list of choices (the others are regular). */
    @JvmField val selected: Weight = Weight.SemiBold
    /** The weight of a button's label. */
    @JvmField val buttonWeight: Weight = Weight.SemiBold

    @JvmField val Bold: Weight = Weight.Bold
    @JvmField val BOLD: Weight = Weight.Bold
    @JvmField val bold: Weight = Weight.Bold
    @JvmField val strong: Weight = Weight.Bold
    @JvmField val heading: Weight = Weight.Bold
    @JvmField val TITLE_WEIGHT: Weight = Weight.Bold
    @JvmField val titleWeight: Weight = Weight.Bold
    @JvmField val TitleWeight: Weight = Weight.Bold
    /** The weight of the check mark beside a chosen entry. */
    @JvmField val checkMark: Weight = Weight.Bold

    @JvmField val heavy: Weight = Weight.ExtraBold
}
