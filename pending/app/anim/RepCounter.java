package app.anim;

import java.util.List;

/** Counts exercise repetitions from a stream of frames. */
public interface RepCounter {
    boolean detect(List frame);
    /**
     * dtMs is the time elapsed since the previous frame.
     */
    Gesture update(List frame, long dtMs);
    int getCount();
}
