package global.tar.greatsage.ui.components

/** Glyph-form. */
enum class GlyphShape { MANDALA, CRYSTAL, RINGS, DIAMOND, PEAK, SHIELD, NEXUS, ORBIT }
