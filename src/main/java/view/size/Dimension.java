package view.size;

/**
 * One side of a {@link Size2}: a {@link PixelDimension} (a positive pixel count) or {@link
 * UndefinedDimension#UNDEFINED}.
 */
public abstract class Dimension {
}
