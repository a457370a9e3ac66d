package app.geometry;

/**
 * A built quad mesh (MeshGeometry.createMesh): vertex positions as x, y, z triples, the four vertex
 * indices of every quad, and one unit normal (x, y, z) per quad. kind tells apart the places that
 * build one; the mesh is the same for every kind.
 */
public final class Builder {
    public final float[] vertices;
    public final int[] quads;
    public final float[] normals;
    public final int kind;

    public Builder(float[] vertices, int[] quads, float[] normals, int kind) {
        this.vertices = vertices;
        this.quads = quads;
        this.normals = normals;
        this.kind = kind;
    }
}
