package app.anim;

/**
 * What a {@link RepCounter} reports for one frame: {@link Tap} (no rep this frame), {@link Release}
 * (a rep was just counted) or {@link Hold} (the running time of a held position).
 */
public interface Gesture {
}
