package app.anim;

import java.util.List;

/** Counts exercise repetitions from a stream of frames. */
public interface RepCounter {
    boolean detect(List<MarkerPoint> frame);
    /**
     * dtMs is the time elapsed since the previous frame.
     */
    Gesture update(List<MarkerPoint> frame, long dtMs);
    int getCount();
}
