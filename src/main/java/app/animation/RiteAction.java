/*
 * A shared no-argument action whose `mode` chooses one of six behaviours. Mode 0 passes an
 * optional id and a string to a callback. Mode 1 steps back through a category stack. Mode 2 marks
 * a state "busy" and hands a `LinkDeviceJob` to `I7.C_2.u`. Mode 3 draws a shaded sphere. Mode 4
 * draws an isometric building cell with a decoration. Any other mode plays a tap haptic and starts
 * a fade. The three constructors map their arguments onto `source`, `holder`, `target` and `extra`
 * in different orders, so each caller's argument order must match the casts in that mode's branch.
 */
package app.animation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import global.tar.greatsage.data.RelicEntry;

import java.util.List;

import app.animation.ReliquaryScreen;
import app.animation4.ToggleFadeSuspend;
import app.code.ui.PixelCanvas;
import app.gallery.ClockDrawLambda;
import app.navigation.Category;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene3.CellShader;
import app.scene3.Artifact;
import app.scene3.ColorPicker;
import app.scene3.FallbackColorRule;
import app.scene3.FallbackPicker;
import app.scene3.OverworldScene;
import app.scene3.SceneContext;
import app.scene3.SpriteDraw;
import androidx.compose.animation.core.Animatable;
import app.ui.components3.HapticShortcuts;
import app.ui.components3.LinkDeviceJob;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RiteAction implements Function0 {
    public final int mode;
    public final Object source;
    public final Object holder;
    public final Object target;
    public final Object extra;

    /**
     * Maps scope→`source`, state→`holder`, `obj`→`target` and `obj2`→`extra`. Used by modes 0, 2
     * and the default branch, which cast `source` to a scope or callback.
     */
    public RiteAction(CoroutineScope coroutineScope, MutableState mutableState, Object obj, Object obj2, int i) {
        this.mode = i;
        this.source = coroutineScope;
        this.holder = mutableState;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * Always mode 1. The second state goes to `extra` (the flag set on back) and the third to
     * `target` (the current category). Note that this swaps the usual order of `target` and
     * `extra`.
     */
    public RiteAction(SnapshotStateList snapshotStateList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 1;
        this.source = snapshotStateList;
        this.holder = mutableState;
        this.extra = mutableState2;
        this.target = mutableState3;
    }

    /**
     * Maps `obj2`→`target` and `obj3`→`holder`. Used by the drawing modes, whose casts depend on
     * this order.
     */
    public RiteAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.source = obj;
        this.target = obj2;
        this.holder = obj3;
        this.extra = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Category category;
        Long l = null;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.extra;
        Object obj = this.source;
        Object obj2 = this.target;
        Object obj3 = this.holder;
        switch (this.mode) {
            case 0:
                boolean zB = Intrinsics.areEqual(((RelicEntry) obj2).getKey(), "item_pardon");
                State state = (MutableState) obj3;
                if (zB) {
                    List list = ReliquaryScreen.materials;
                    // For the "item_pardon" entry, the id from `extra` is sent only when the
                    // holder string is null. For example, with the holder set to "x" the callback
                    // gets (null, "x"). Every other entry always gets the id.
                    if (((String) state.getValue()) == null) {
                        List list2 = ReliquaryScreen.materials;
                        l = (Long) ((MutableState) obj4).getValue();
                    }
                } else {
                    List list3 = ReliquaryScreen.materials;
                    l = (Long) ((MutableState) obj4).getValue();
                }
                String str = (String) state.getValue();
                ((Function2) obj).invoke(l, str);
                return unit;
            case 1:
                MutableState mutableState = (MutableState) obj3;
                // If `holder` is already true, it is only reset to false and no navigation
                // happens. Otherwise `extra` is set and the stack is popped.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    ((MutableState) obj4).setValue(Boolean.TRUE);
                    SnapshotStateList categories = (SnapshotStateList) obj;
                    Category category2 = (Category) kotlin.collections.CollectionsKt.removeLastOrNull(categories);
                    MutableState mutableState2;
                    // Skip entries equal to the current selection
                    while (true) {
                        mutableState2 = (MutableState) obj2;
                        // Categories are popped until one differs from the current one. For a
                        // stack [Dashboard, Quests, Quests] with Quests current, both Quests
                        // entries are dropped and Dashboard is chosen.
                        if (category2 != (Category) mutableState2.getValue()) {
                            break;
                        }
                        category2 = (Category) kotlin.collections.CollectionsKt.removeLastOrNull(categories);
                    }
                    // When the stack runs out, `removeLastOrNull` yields null and navigation falls
                    // back to `Category.Dashboard`.
                    if (category2 == null) {
                        category = Category.Dashboard;
                    } else {
                        category = category2;
                    }
                    mutableState2.setValue(category);
                } else {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                MutableState mutableState3 = (MutableState) obj3;
                // "busy" is written before the job is handed over, so the state shows the pending
                // link at once.
                mutableState3.setValue("busy");
                I7.C_2.u((CoroutineScope) obj, null, null, new LinkDeviceJob((Context) obj4, mutableState3, (String) obj2, null), 3);
                return unit;
            case 3:
                // The array holds x and y in world coordinates (indexes 0–1), a size (index 2) and
                // a value that is truncated to int (index 3). The size is passed both as is and at
                // 70%, so a size of 10 gives 10 and 7.
                double[] dArr = (double[]) obj4;
                double d2 = dArr[0];
                double d3 = dArr[1];
                OverworldScene overworldScene = (OverworldScene) obj3;
                TaskScreenKt.drawShadedSphere((PixelCanvas) obj, (Palette2) obj2, overworldScene.toScreenX(d2, d3), overworldScene.toScreenY(dArr[0], dArr[1]), dArr[2], dArr[2] * 0.7d, (int) dArr[3], 0.3d);
                return unit;
            case 4:
                Artifact cellSpec = (Artifact) obj2;
                OverworldScene overworldScene2 = (OverworldScene) obj;
                double cellX = cellSpec.x;
                double cellY = cellSpec.y;
                double dToScreenX = overworldScene2.toScreenX(cellX, cellY);
                double dToScreenY = overworldScene2.toScreenY(cellX, cellY);
                // Drawn before the building at an offset of (+9, +3) from the cell's screen point,
                // so the building is painted over it.
                TaskScreenKt.fillCircle((PixelCanvas) obj3, dToScreenX + 9, dToScreenY + 3, 14.0d, 4.5d, 0.2d);
                int iRoundToInt = PixelScene.roundToInt(dToScreenX);
                int iRoundToInt2 = PixelScene.roundToInt(dToScreenY);
                SceneContext sceneContext = (SceneContext) obj4;
                // The cell's seed feeds the value source that is indexed 1–9 below. Each index
                // controls one feature: size, flags, colours and decoration.
                ClockDrawLambda clockDrawLambda = new ClockDrawLambda(cellSpec.seed, 10);
                // Width = trunc(v1·5) + 11, depth = trunc(v2·3) + 8, height = trunc(v3·2) + 7. For
                // v1 = 0.5 the width is trunc(2.5) + 11 = 13.
                int width = (int) (((Number) clockDrawLambda.invoke(1)).doubleValue() * 5) + 11;
                int depth = (int) (((Number) clockDrawLambda.invoke(2)).doubleValue() * 3) + 8;
                int height = (int) (((Number) clockDrawLambda.invoke(3)).doubleValue() * 2) + 7;
                // The scene temperature is used for shading only when v4 exceeds 0.3. Otherwise 0
                // is passed.
                boolean z = ((Number) clockDrawLambda.invoke(4)).doubleValue() > 0.3d;
                int shade = SpriteDraw.applyShadowWithDefaults(z ? sceneContext.temperature : 0.0d, 0, 6);
                double d4 = width / 2.0d;
                ColorPicker colorPicker = new ColorPicker(d4);
                int variant = cellSpec.kind;
                if (variant == 1) {
                    SpriteDraw.drawIsoTilesWithDefaults(sceneContext, iRoundToInt, iRoundToInt2, width, depth, height, 5, 11051666, 4871272, 0, new FallbackColorRule(colorPicker, width, d4, shade, 1), null, 2560);
                    // Variant 1 adds a 3×5 block with a 1-pixel top row. It sits a quarter of the
                    // width to the right of the base x and 9 pixels above the top of the building.
                    int i8 = (width / 4) + iRoundToInt;
                    int i9 = (iRoundToInt2 - height) - 9;
                    int iColorOf6 = sceneContext.colorOf(8025192);
                    sceneContext.canvas.fillRect(i8, i9, 3, 5, iColorOf6);
                    int iColorOf7 = sceneContext.colorOf(10130564);
                    sceneContext.canvas.fillRect(i8, i9, 3, 1, iColorOf7);
                } else if (variant == 2) {
                    int counterColor = (new int[]{12079162, 13148250, 10111546})[(int) (((Number) clockDrawLambda.invoke(6)).doubleValue() * 3)];
                    SpriteDraw.drawIsoTilesWithDefaults(sceneContext, iRoundToInt, iRoundToInt2, width, depth, height, 5, ((Number) clockDrawLambda.invoke(5)).doubleValue() > 0.5d ? 15920348 : 15260864, counterColor, 0, new FallbackColorRule(colorPicker, width, d4, shade, 0), null, 2560);
                    // Variant 2 places the same 3×5 block mirrored to the left of the base x, in
                    // its own colours.
                    int i16 = iRoundToInt - (width / 4);
                    int i17 = (iRoundToInt2 - height) - 9;
                    int iColorOf8 = sceneContext.colorOf(10115656);
                    sceneContext.canvas.fillRect(i16, i17, 3, 5, iColorOf8);
                    int iColorOf9 = sceneContext.colorOf(13208170);
                    sceneContext.canvas.fillRect(i16, i17, 3, 1, iColorOf9);
                } else if (variant == 3) {
                    int[] iArr = {15785152, 15255720, 13163744, 14214336, 16050384};
                    int[] iArr2 = {9412266, 10510410, 8030870, 5929626};
                    // The colour indexes come from trunc(v5·5) and trunc(v6·4), which pick from
                    // the 5-entry and 4-entry tables.
                    int i24 = iArr[(int) (((Number) clockDrawLambda.invoke(5)).doubleValue() * 5)];
                    SpriteDraw.drawIsoTilesWithDefaults(sceneContext, iRoundToInt, iRoundToInt2, width, depth, height, 3, i24, iArr2[(int) (((Number) clockDrawLambda.invoke(6)).doubleValue() * 4)], ((Number) clockDrawLambda.invoke(7)).doubleValue() > 0.7d ? 1 : 0, new FallbackPicker(colorPicker, width, d4, shade, i24), null, 2048);
                } else {
                    SpriteDraw.drawIsoTilesWithDefaults(sceneContext, iRoundToInt, iRoundToInt2, width, depth, height, 5, 15789024, ((Number) clockDrawLambda.invoke(6)).doubleValue() > 0.5d ? 4082270 : 4868690, 2, new CellShader(d4, z, sceneContext, height), null, 2048);
                }
                // The decoration anchor is half the width plus 4. For a width of 13 that is 6.5 +
                // 4 = 10.5, which is then aligned against the building's footprint.
                double lampOffset = d4 + 4;
                int iAlignX = SpriteDraw.alignX(lampOffset, iRoundToInt, width, depth);
                int iAlignY = SpriteDraw.alignY(lampOffset, iRoundToInt2, width, depth);
                int lampY = iAlignY + 2;
                // trunc(v9·4) chooses the decoration. 0 draws a lamp, coloured by whether the
                // variant is 0. 1 draws a 5-pixel bar with end pixels one row below. 2 draws a 3×4
                // block with a darker strip in its second row. Any other value draws nothing.
                int iDoubleValue = (int) (((Number) clockDrawLambda.invoke(9)).doubleValue() * 4);
                if (iDoubleValue != 0) {
                    if (iDoubleValue != 1) {
                        if (iDoubleValue == 2) {
                            int iColorOf3 = sceneContext.colorOf(8015920);
                            sceneContext.canvas.fillRect(iAlignX, iAlignY - 2, 3, 4, iColorOf3);
                            int iColorOf10 = sceneContext.colorOf(5913120);
                            sceneContext.canvas.fillRect(iAlignX, iAlignY - 1, 3, 1, iColorOf10);
                        }
                    } else {
                        int iColorOf4 = sceneContext.colorOf(10119738);
                        sceneContext.canvas.fillRect(iAlignX, iAlignY, 5, 1, iColorOf4);
                        int pixelY = iAlignY + 1;
                        int iColorOf5 = sceneContext.colorOf(6964260);
                        PixelCanvas canvas = sceneContext.canvas;
                        canvas.setPixel(iAlignX, pixelY, iColorOf5);
                        canvas.setPixel(iAlignX + 4, pixelY, sceneContext.colorOf(6964260));
                    }
                } else {
                    SpriteDraw.drawLamp(sceneContext, iAlignX, lampY, variant == 0 ? 6986314 : 14183050);
                }
                return unit;
            default:
                // The tap, the fade and setting `extra` to true happen only while `holder` is
                // false. When it is true, nothing happens.
                boolean zBooleanValue = ((Boolean) ((MutableState) obj3).getValue()).booleanValue();
                if (!zBooleanValue) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                    I7.C_2.u((CoroutineScope) obj, null, null, new ToggleFadeSuspend((Animatable) obj2, null), 3);
                    MutableState mutableState4 = (MutableState) obj4;
                    mutableState4.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
