/*
 * Captures every argument of one MenuOverlayKt.AppTile call so the Compose runtime can re-run that
 * call alone when the tile's scope recomposes; invoke receives the Composer and an Integer, then
 * repeats the call with the stored values.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.Category;

public final class ParamsComposableLambda implements kotlin.jvm.functions.Function2 {
    public final MenuApp menuApp;
    public final int index;
    public final float size;
    public final boolean selected;
    public final Category category;
    public final float progress;
    public final long tint;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * The caller's changed-flags bits, kept so the restart can pass them on.
     */
    public final int changedFlags;

    public ParamsComposableLambda(MenuApp menuApp, int index, float size, boolean selected, Category category, float progress, long tint, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.menuApp = menuApp;
        this.index = index;
        this.size = size;
        this.selected = selected;
        this.category = category;
        this.progress = progress;
        this.tint = tint;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags marks the re-run as forced, so AppTile does not
        // skip itself on restart; the Integer argument is only unboxed and dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MenuOverlayKt.AppTile(this.menuApp, this.index, this.size, this.selected, this.category, this.progress, this.tint, this.modifier, this.onClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
