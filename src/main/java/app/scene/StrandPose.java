package app.scene;

import java.util.ArrayList;

/**
 * A pond creature ready to draw in LandscapeScene: its index, its body segments head first, its
 * size, its palette {main, accent, spot} and the seconds since it was last fed.
 */
public final class StrandPose {
    public final int id;
    public final ArrayList<Segment> segments;
    public final double scale;
    public final int[] palette;
    public final double sinceFed;

    public StrandPose(int id, ArrayList<Segment> segments, double scale, int[] palette, double sinceFed) {
        this.id = id;
        this.segments = segments;
        this.scale = scale;
        this.palette = palette;
        this.sinceFed = sinceFed;
    }
}
