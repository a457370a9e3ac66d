package app.scene;

import app.code.ui.PixelCanvas;
import java.util.ArrayList;
import java.util.List;

/**
 * The tower-garden scene and the quiz board it hosts. ActionRunner kind 22 paints the
 * garden from season, scaleY, the tower edges, the shrubs and hills, the rocks, drawTree,
 * shadeRect, the bloom colours, particleColor and drawDetails; the quiz screen hands it to
 * SceneHost.show and sets items, quizIndex (-1 outside the "quiz" stage), selectedIndex and dirty.
 * render draws the board: one block per item, the quiz item filled bright and the selected one
 * framed, all in plain shapes.
 */
public final class SceneRenderer implements SceneLayer {
    /** The gravel's rocks, unscaled: x, y (times scaleY when drawn) and radius. */
    public static final double[][] rocks = {
        {34.0d, 428.0d, 9.0d},
        {96.0d, 452.0d, 12.0d},
        {150.0d, 436.0d, 7.0d},
        {212.0d, 462.0d, 11.0d},
    };
    /** Spring blooms (season 1) and the accents of every odd bloom row. */
    public static final int[] BLOOM_COLORS = {0xF4B6C2, 0xF7D1DA, 0xE88FA6};
    public static final int[] BLOOM_ACCENTS = {0xFFF1A8, 0xF9E07A, 0xFFFFFF};

    /** 0 spring-dusk petals, 1 blooms, 2 stones, 3 falling leaves, 4 snow. */
    public int season;
    public double scaleY;
    public double towerLeft;
    public double towerRight;
    public double phase;
    public final List<Shrub> shrubs = new ArrayList<>();
    public final List<Hill> hills = new ArrayList<>();

    public List items = new ArrayList();
    public int quizIndex = -1;
    public int selectedIndex;
    public boolean dirty = true;

    public SceneRenderer(int season, double scaleY, double towerLeft, double towerRight) {
        this.season = season;
        this.scaleY = scaleY;
        this.towerLeft = towerLeft;
        this.towerRight = towerRight;
    }

    /** A tree standing on (x, y): a trunk and a round crown of width w and height h; snow caps it when snowy. */
    public static void drawTree(PixelCanvas canvas, Palette2 palette, double x, double y, double w, double h, int seed, boolean snowy) {
        int trunk = palette.mapColor(0x5A3E2B, 1.0d);
        canvas.fillRect((int) (x - 2), (int) (y - h * 0.35d), 4, (int) (h * 0.35d) + 1, trunk);
        double cx = x;
        double cy = y - h * 0.65d;
        double rx = w / 2.0d;
        double ry = h * 0.4d;
        int leaf = palette.mapColor(snowy ? 0x3F5A4A : 0x3E7A3A, 1.0d);
        int light = palette.mapColor(snowy ? 0xF4F8FC : 0x6FA84F, 1.0d);
        for (int dy = (int) -ry; dy <= ry; dy++) {
            double span = rx * Math.sqrt(Math.max(0.0d, 1.0d - (dy * dy) / (ry * ry)));
            for (int dx = (int) -span; dx <= span; dx++) {
                boolean top = dy < -ry * 0.4d && PixelScene.noise(seed + dx, dy) > 0.35d;
                canvas.plot(cx + dx, cy + dy, top ? light : leaf);
            }
        }
    }

    /** Marks the rectangle (x1, y1)-(x2, y2) in the mask, density percent of its cells, dithered. */
    public static void shadeRect(PaintMask mask, double x1, double y1, double x2, double y2, double density) {
        int left = Math.max(0, (int) x1);
        int top = Math.max(0, (int) y1);
        int right = Math.min(mask.width, (int) x2);
        int bottom = Math.min(mask.height, (int) y2);
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (PixelScene.noise(x, y) * 100.0d < density) {
                    mask.mask[(mask.width * y) + x] = true;
                }
            }
        }
    }

    /** The colour of one drifting particle: leaves in season 3, petals otherwise. */
    public int particleColor(int particle) {
        int[] colors = this.season == 3 ? new int[]{0xC8642A, 0xE0A040, 0x9A4A22} : new int[]{0xF7D1DA, 0xFFFFFF, 0xF4B6C2};
        return colors[Math.floorMod(particle, colors.length)];
    }

    /** The last layer: a lantern on each side of the tower at the deck and the deck's rail. */
    public void drawDetails(PixelCanvas canvas, Palette2 palette) {
        double deckY = 150.0d * this.scaleY;
        int rail = palette.mapColor(0x4E3A2C, 1.0d);
        for (double x = this.towerLeft; x <= this.towerRight; x += 1.0d) {
            canvas.plot(x, deckY - 4.0d, rail);
        }
        int glow = palette.mapColor(0xFFC86A, 1.0d);
        canvas.fillCircle(this.towerLeft - 6.0d, deckY - 8.0d, 2.0d, glow);
        canvas.fillCircle(this.towerRight + 6.0d, deckY - 8.0d, 2.0d, glow);
    }

    @Override
    public void render(PixelCanvas fb, double time, double elapsed, Double fixedTime) {
        int w = fb.width;
        int h = fb.height;
        fb.fillRect(0, 0, w, h, 0x141824);
        int count = this.items.size();
        if (count > 0) {
            int cell = Math.max(1, w / count);
            int blockH = Math.max(2, h / 3);
            int top = (h - blockH) / 2;
            for (int i = 0; i < count; i++) {
                int x = i * cell;
                int color = i == this.quizIndex ? 0xFFD36A : 0x3A4258;
                fb.fillRect(x + 1, top, cell - 2, blockH, color);
                if (i == this.selectedIndex) {
                    fb.fillRect(x, top - 2, cell, 1, 0xFFFFFF);
                    fb.fillRect(x, top + blockH + 1, cell, 1, 0xFFFFFF);
                }
            }
        }
        this.dirty = false;
    }
}
