package app.island;

import kotlin.jvm.functions.Function0;
import compose.canvas.Color2;

public final class LongValueProvider implements Function0 {
    public final int kind;
    public final long value;

    public LongValueProvider(long j10, int i10) {
        this.kind = i10;
        this.value = j10;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 always boxes the value. The default kind returns null when the value equals
        // Color2.unspecified, and the box otherwise.
        switch (this.kind) {
            case 0:
                return new Color2(this.value);
            default:
                long color = this.value;
                Color2 boxedColor = new Color2(color);
                Color2.Companion.getClass();
                if (Color2.sameValue(color, Color2.unspecified)) {
                    return null;
                }
                return boxedColor;
        }
    }
}
