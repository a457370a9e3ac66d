package app.callbacks;

import android.content.Context;

import app.overlay.SceneWallpaperKt;
import app.scene.KoiScene;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * A merged callback of the wallpaper scenes. SceneWallpaperKt.createScene builds it with kind
 * 19 as the koi scene's onFatChanged, with a fresh counter, the context and the scene. Each call
 * counts one feeding and stores the scene's fat levels (SceneWallpaperKt.saveKoiFat), which also
 * restarts their decay clock.
 */
public final class SelectorCallback implements Function0 {
    public final Ref.IntRef feedings;
    public final Context context;
    public final KoiScene scene;
    public final int kind;

    public SelectorCallback(Ref.IntRef feedings, Context context, KoiScene scene, int kind) {
        this.feedings = feedings;
        this.context = context;
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        feedings.element++;
        SceneWallpaperKt.saveKoiFat(context, scene.fatLevels);
        return Unit.INSTANCE;
    }
}
