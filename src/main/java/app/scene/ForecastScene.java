package app.scene;

import app.code.ui.PixelCanvas;

/**
 * Used by PermissiveStageKt, PermissiveScreenKt. The scene behind the permissive curtain and report
 * card: a sign board carrying the mission sign, with one lamp per counted second. Until the scene
 * is settled the newest lamp blinks; a settled scene shows every lamp lit and steady.
 */
public final class ForecastScene implements SceneLayer {
    public final String sign;
    public final int seconds;
    public final boolean settled;

    public ForecastScene(String sign, int seconds, boolean settled) {
        this.sign = sign;
        this.seconds = seconds;
        this.settled = settled;
    }

    @Override
    public void render(PixelCanvas fb, double time, double elapsed, Double fixedTime) {
        double t = fixedTime != null ? fixedTime.doubleValue() : time;
        int w = fb.getWidth();
        int h = fb.getHeight();
        // Sky: a plain band from dusk blue at the top to a paler horizon.
        for (int y = 0; y < h; y++) {
            double k = h <= 1 ? 0.0d : (double) y / (h - 1);
            int r = (int) (28 + 60 * k);
            int g = (int) (36 + 70 * k);
            int b = (int) (70 + 80 * k);
            fb.fillRect(0, y, w, 1, (r << 16) | (g << 8) | b);
        }
        // Ground strip.
        int groundY = h - h / 5;
        fb.fillRect(0, groundY, w, h - groundY, 2763310);
        // The sign board: its width follows the sign's length.
        int letters = sign == null ? 0 : sign.length();
        int boardW = Math.min(w - 8, Math.max(24, letters * 6 + 8));
        int boardH = Math.max(12, h / 6);
        int boardX = (w - boardW) / 2;
        int boardY = Math.max(2, groundY - boardH - h / 6);
        fb.fillRect(boardX + boardW / 2 - 1, boardY + boardH, 2, groundY - boardY - boardH, 3816000);
        fb.fillRect(boardX, boardY, boardW, boardH, 2368554);
        fb.fillRect(boardX, boardY, boardW, 1, 4868690);
        // One plain block per letter of the sign.
        for (int i = 0; i < letters && 4 + i * 6 + 4 <= boardW; i++) {
            if (sign.charAt(i) != ' ') {
                fb.fillRect(boardX + 4 + i * 6, boardY + 3, 4, Math.max(2, boardH / 2 - 2), 16053490);
            }
        }
        // One lamp per second under the board.
        int lampY = boardY + boardH - 3;
        int count = Math.max(0, seconds);
        boolean blinkOn = ((long) Math.floor(t * 2.0d)) % 2L == 0L;
        for (int i = 0; i < count; i++) {
            int x = boardX + 4 + i * 4;
            if (x + 2 > boardX + boardW) {
                break;
            }
            boolean newest = i == count - 1;
            int color = settled || !newest || blinkOn ? 16757575 : 5921376;
            fb.fillRect(x, lampY, 2, 2, color);
        }
    }
}
