package app.ui.evolution;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The evolution screen's switch for the title emblem. Used by HeroComposables.Medallion, which
 * hands the medallion's slot to TitleEmblem while it reads true and the hero has glyph paths, and
 * otherwise draws the level ring. No screen in the tree provides it, so the ring shows until one
 * provides true.
 */
public final class Branch {
    public static final ProvidableCompositionLocal LocalShowTitleEmblem = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    private Branch() {
    }
}
