package app.mesh;

/**
 * A surface material of the robot (the shell or the trim, RobotGlowSet): the ambient floor, the
 * strength of the rim light at grazing angles, the strength and the shininess exponent of the
 * specular highlight, the strength of the diffuse light, and the base colour as {r, g, b} in 0..1
 * (Colors.fromRgb). Colors.shade lights a normal with it.
 */
public final class ColorScheme {
    public final double ambient;
    public final double rim;
    public final double specular;
    public final double shininess;
    public final double diffuse;
    public final double[] base;

    public ColorScheme(double ambient, double rim, double specular, double shininess, double diffuse, double[] base) {
        this.ambient = ambient;
        this.rim = rim;
        this.specular = specular;
        this.shininess = shininess;
        this.diffuse = diffuse;
        this.base = base;
    }
}
