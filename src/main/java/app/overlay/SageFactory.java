/*
 * Zero-argument factory whose index decides what invoke returns. Indexes 0 to 15 each construct a
 * new scene or renderer object on every call, 16 returns Unit, 17 clears the pending update held
 * by UpdateStateHolder, and 18 returns Boolean.FALSE. Indexes 19 and above each build an
 * ImageVector from path data, with 28 and every unlisted index yielding the same two-path image.
 */
package app.overlay;

import app.ui.components3.IconPathBuilder;
import androidx.compose.runtime.ProvidableCompositionLocal;

import global.tar.greatsage.service.SageWallpaper;
import global.tar.greatsage.ui.MainActivity;

import app.scene.Animator2;
import app.scene.ClockScene;
import app.scene.FarmScene;
import app.scene.FishingScene;
import app.scene.FlappyScene;
import app.scene.GameScene;
import app.scene.LandscapeScene;
import app.scene.ParallaxScene;
import app.scene.SceneRenderer1;
import app.scene.SceneRenderer2;
import app.scene2.SceneRenderer3;
import app.scene.SceneView;
import app.scene.WaterScene;
import app.scene.WaveScene;
import app.scene2.AnimatedScene;
import app.text.ImageVectorBuilder;
import app.ui.components3.IcarusCardsKt;
import app.ui.components3.UpdateStateHolder;
import app.ui3.MainActivityCompanion;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SageFactory implements Function0 {
    /**
     * Fixed at construction, so one instance keeps returning the same kind of result; negative
     * values also reach the default branch.
     */
    public final int index;

    public SageFactory(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Cases 0 to 15 allocate a new object on each invoke, so two calls never return
                // the same instance.
                SceneWallpaperKt companion = SageWallpaper.Companion;
                // Cases 0 and 3 both build SceneRenderer3 and differ only in the argument, 1 here
                // and 0 there.
                return new SceneRenderer3(1);

            case 1:
                SceneWallpaperKt companion2 = SageWallpaper.Companion;
                return new Animator2();

            case 2:
                SceneWallpaperKt companion3 = SageWallpaper.Companion;
                return new GameScene();

            case 3:
                SceneWallpaperKt companion4 = SageWallpaper.Companion;
                return new SceneRenderer3(0);

            case 4:
                SceneWallpaperKt companion5 = SageWallpaper.Companion;
                return new AnimatedScene();

            case 5:
                SceneWallpaperKt companion6 = SageWallpaper.Companion;
                return new WaterScene();

            case 6:
                SceneWallpaperKt companion7 = SageWallpaper.Companion;
                return new FishingScene();

            case 7:
                SceneWallpaperKt companion8 = SageWallpaper.Companion;
                return new SceneView();

            case 8:
                SceneWallpaperKt companion9 = SageWallpaper.Companion;
                return new SceneRenderer1();

            case 9:
                SceneWallpaperKt companion10 = SageWallpaper.Companion;
                return new WaveScene();

            case 10:
                SceneWallpaperKt companion11 = SageWallpaper.Companion;
                return new FarmScene();

            case 11:
                SceneWallpaperKt companion12 = SageWallpaper.Companion;
                return new ClockScene();

            case 12:
                SceneWallpaperKt companion13 = SageWallpaper.Companion;
                return new ParallaxScene();

            case 13:
                SceneWallpaperKt companion14 = SageWallpaper.Companion;
                // Besides the two SceneRenderer3 cases, this is the only scene case that passes a
                // constructor argument.
                return new LandscapeScene(5);

            case 14:
                SceneWallpaperKt companion15 = SageWallpaper.Companion;
                return new FlappyScene();

            case 15:
                SceneWallpaperKt companion16 = SageWallpaper.Companion;
                return new SceneRenderer2();

            case 16:
                MainActivityCompanion companion17 = MainActivity.Companion;
                // Case 16 produces no value, only Unit.
                return unit;

            case 17:
                UpdateStateHolder.INSTANCE.getClass();
                // Setting the pending update to null clears it; every invoke clears it again, then
                // returns Unit.
                UpdateStateHolder.INSTANCE.getPendingUpdate().setValue(null);
                return unit;

            case 18:
                ProvidableCompositionLocal localDarkMode = IcarusCardsKt.LocalDarkMode;
                // Returns a constant false whatever the composition state.
                return Boolean.FALSE;

            case 19:
                // Each icon case creates a new ImageVectorBuilder with the same constructor
                // arguments, adds its path and builds it, so every invoke returns a freshly built
                // ImageVector.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                // The string is passed unchanged to IconPathBuilder.addPath as the path's data.
                IconPathBuilder.addPath(imageVectorBuilder, "M17 20V4m0 0l3 3m-3-3l-3 3M7 4v16m0 0l3-3m-3 3l-3-3");
                return imageVectorBuilder.build();

            case 20:
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder2, "M8 21v-5m0 0V3.577a.6.6 0 0 1 .916-.51l8.79 5.442a.6.6 0 0 1 .017 1.009z");
                return imageVectorBuilder2.build();

            case 21:
                ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder3, "M19 7V5H5v2m7-2v14m0 0h-2m2 0h2");
                return imageVectorBuilder3.build();

            case 22:
                ImageVectorBuilder imageVectorBuilder4 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder4, "M12 19a7 7 0 1 0 0-14a7 7 0 0 0 0 14m0 0v2m-7-9H3m9-7V3m7 9h2");
                return imageVectorBuilder4.build();

            case 23:
                ImageVectorBuilder imageVectorBuilder5 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder5, "M2 5h7m7 0h-2.5M9 5h4.5M9 5V3m4.5 2c-.82 2.735-2.539 5.32-4.5 7.593M4 17.5c1.585-1.359 3.376-3.026 5-4.907m0 0C8 11.5 6.4 9.3 6 8.5m3 4.093l3 2.907m1.5 5.5l1.143-3m6.857 3l-1.143-3m-5.714 0l2.857-7.5l2.857 7.5m-5.714 0h5.714");
                return imageVectorBuilder5.build();

            case 24:
                ImageVectorBuilder imageVectorBuilder6 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder6, "M4 3h16a1 1 0 0 1 1 1v1.586a1 1 0 0 1-.293.707l-6.414 6.414a1 1 0 0 0-.293.707v6.305a1 1 0 0 1-1.243.97l-2-.5a1 1 0 0 1-.757-.97v-5.805a1 1 0 0 0-.293-.707L3.293 6.293A1 1 0 0 1 3 5.586V4a1 1 0 0 1 1-1");
                return imageVectorBuilder6.build();

            case 25:
                ImageVectorBuilder imageVectorBuilder7 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder7, "M3 11.507a9.493 9.493 0 0 0 18 4.219c-8.507 0-12.726-4.22-12.726-12.726A9.49 9.49 0 0 0 3 11.507");
                return imageVectorBuilder7.build();

            case 26:
                ImageVectorBuilder imageVectorBuilder8 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                // Cases 26 and 27 use the same path data and therefore produce the same image.
                IconPathBuilder.addPath(imageVectorBuilder8, "M15 4V2m0 2v2m0-2h-4.5M3 10v9a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-9zm0 0V6a2 2 0 0 1 2-2h2m0-2v4m14 4V6a2 2 0 0 0-2-2h-.5");
                return imageVectorBuilder8.build();

            case 27:
                ImageVectorBuilder imageVectorBuilder9 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder9, "M15 4V2m0 2v2m0-2h-4.5M3 10v9a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-9zm0 0V6a2 2 0 0 1 2-2h2m0-2v4m14 4V6a2 2 0 0 0-2-2h-.5");
                return imageVectorBuilder9.build();

            case 28:
                ImageVectorBuilder imageVectorBuilder10 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                // addPathsAndBuild takes the builder together with each of the two path strings
                // and returns the built ImageVector.
                return IconPathBuilder.addPathsAndBuild(imageVectorBuilder10, "M2 19V9a2 2 0 0 1 2-2h.5a2 2 0 0 0 1.6-.8l2.22-2.96A.6.6 0 0 1 8.8 3h6.4a.6.6 0 0 1 .48.24L17.9 6.2a2 2 0 0 0 1.6.8h.5a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2", imageVectorBuilder10, "M12 17a4 4 0 1 0 0-8a4 4 0 0 0 0 8");

            default:
                // Any index above 28 or below 0 lands here and receives the same two paths as case
                // 28.
                ImageVectorBuilder imageVectorBuilder11 = new ImageVectorBuilder("Iconoir", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(imageVectorBuilder11, "M2 19V9a2 2 0 0 1 2-2h.5a2 2 0 0 0 1.6-.8l2.22-2.96A.6.6 0 0 1 8.8 3h6.4a.6.6 0 0 1 .48.24L17.9 6.2a2 2 0 0 0 1.6.8h.5a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2", imageVectorBuilder11, "M12 17a4 4 0 1 0 0-8a4 4 0 0 0 0 8");
        }
    }
}
