package app.ui.evolution;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.chart.SparkSystem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Used by EvoKitKt.ChunkBars, which remembers it as the bar's painter: paints total = count x columns
 * chunks across the width, count groups of columns chunks, the first pct of them lit in color (the
 * chunk at the edge partly) and the rest in off; while the bar is neither empty nor full the sparks
 * glow at the lit edge.
 */
public final class BubbleState implements Function1<DrawScope, Unit> {
    public final int count;
    public final int total;
    public final float pct;
    public final long off;
    public final long color;
    public final SparkSystem sparks;
    public final int columns;

    public BubbleState(int count, int total, float pct, long off, long color, SparkSystem sparks, int columns) {
        this.count = count;
        this.total = total;
        this.pct = pct;
        this.off = off;
        this.color = color;
        this.sparks = sparks;
        this.columns = columns;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    public Unit invoke(DrawScope scope) {
        if (this.total <= 0) {
            return Unit.INSTANCE;
        }
        long size = compat.compose.DrawScopeCalls.getSize(scope);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float gap = 2.0f * scope.getDensity();
        // a chunk gap inside a group, twice that between groups
        float groupGaps = Math.max(0, this.count - 1) * gap;
        float chunk = Math.max(0.0f, (width - (this.total - 1) * gap - groupGaps) / this.total);
        long corner = pack(Math.min(chunk, height) * 0.25f, Math.min(chunk, height) * 0.25f);
        // drawRoundRect(color, topLeft, size, cornerRadius): style, alpha, colorFilter and blend mode default
        int mask = (1 << 4) | (1 << 5) | (1 << 6) | (1 << 7);
        float litEdge = 0.0f;
        for (int i = 0; i < this.total; i++) {
            int group = this.columns > 0 ? i / this.columns : 0;
            float x = i * (chunk + gap) + group * gap;
            I0.d_2.G0(scope, this.off, pack(x, 0.0f), pack(chunk, height), corner, null, mask);
            float lit = Math.max(0.0f, Math.min(1.0f, this.pct - i));
            if (lit > 0.0f) {
                I0.d_2.G0(scope, this.color, pack(x, 0.0f), pack(chunk * lit, height), corner, null, mask);
                litEdge = x + chunk * lit;
            }
        }
        if (this.pct > 0.0f && this.pct < this.total) {
            this.sparks.setEmitter(litEdge, height / 2.0f, 1.0f, 0.0f);
            this.sparks.draw(scope, this.color);
        }
        return Unit.INSTANCE;
    }
}
