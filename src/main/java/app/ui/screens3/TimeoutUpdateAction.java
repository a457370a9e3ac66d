package app.ui.screens3;

import app.overlay.GlyphManager;
import app.overlay.ScenePainter;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * GlyphManager.onProgress's pending update (kind 1): lights the first {@code value} channels of the
 * progress pattern.
 */
public final class TimeoutUpdateAction implements Function0<Unit> {
    public final Object target;
    public final int value;
    public final int kind;

    public TimeoutUpdateAction(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ScenePainter pattern = (ScenePainter) this.target;
        GlyphManager.playFrames(Arrays.copyOfRange(pattern.frames, 0, this.value));
        return Unit.INSTANCE;
    }
}
