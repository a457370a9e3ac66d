package app.scene3;

import app.scene.PixelScene;

import kotlin.jvm.functions.Function2;

/**
 * One tile-colour rule (a Function2 of position and row, as SkyColorPicker) handed to
 * SpriteDraw.drawIsoTiles as a face shader: kind 0 for the front face hands the rule's colour on as
 * it is, kind 1 for the end face puts it in the slab's shade (30% toward the shadow colour
 * drawIsoTiles shades its faces with); a null colour keeps the default shading. Used by
 * MapTileRenderer's apartment, face and end of one rule.
 */
public final class WrappedAction implements Function2 {
    public final Function2 action;
    public final int kind;

    public WrappedAction(Function2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position, Object row) {
        Integer color = (Integer) this.action.invoke(position, row);
        if (color == null || this.kind == 0) {
            return color;
        }
        int raw = color.intValue();
        // A negative colour is final (past the palette): it stays final after shading.
        return raw < 0 ? Integer.valueOf(-PixelScene.blendColor(0.3d, -raw, 1054762)) : Integer.valueOf(PixelScene.blendColor(0.3d, raw, 1054762));
    }
}
