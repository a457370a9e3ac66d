package atlas;

/**
 * The Atlas screen's chosen filter (the screen's state setter stores the chosen filter in
 * its state and reads nothing from it).
 */
public final class AtlasFilter {
}
