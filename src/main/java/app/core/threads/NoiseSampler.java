package app.core.threads;

import app.dialog.BallTask;
import kotlin.jvm.functions.Function1;

/**
 * The theme icons' noise read by index: invoke(i) gives the board's seeded value in [0, 1) for i
 * (ThemeIcons reads each picture attribute under its own index range).
 */
public final class NoiseSampler implements Function1<Integer, Double> {
    private final BallTask board;

    public NoiseSampler(BallTask board) {
        this.board = board;
    }

    @Override
    public Double invoke(Integer index) {
        return board.noise(index);
    }
}
