package app.island;

/**
 * One smoothed corner of the island's outline, as FamiliarComponents.computeCorner works it out: how far
 * along the edge the corner starts (extent), the two curve handles that lead into the arc (firstHandle,
 * then secondHandle), and where the arc itself starts, along and across the edge (arcAlong, arcAcross).
 * Used by its uses in FamiliarComponents.
 */
public final class MenuSection {
    public final float extent;
    public final float firstHandle;
    public final float secondHandle;
    public final float arcAlong;
    public final float arcAcross;

    public MenuSection(float extent, float firstHandle, float secondHandle, float arcAlong, float arcAcross) {
        this.extent = extent;
        this.firstHandle = firstHandle;
        this.secondHandle = secondHandle;
        this.arcAlong = arcAlong;
        this.arcAcross = arcAcross;
    }
}
