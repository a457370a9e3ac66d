package app.scene2;

/**
 * The colours of one stage of the fox sprite in SceneRenderer7: body, detail, highlight, paw, inner
 * ear, eye, cheek and the glow of its tails (0 for none).
 */
public final class Palette {
    public final int body;
    public final int detail;
    public final int highlight;
    public final int paw;
    public final int inner;
    public final int eye;
    public final int cheek;
    public final int glow;

    public Palette(int body, int detail, int highlight, int paw, int inner, int eye, int cheek, int glow) {
        this.body = body;
        this.detail = detail;
        this.highlight = highlight;
        this.paw = paw;
        this.inner = inner;
        this.eye = eye;
        this.cheek = cheek;
        this.glow = glow;
    }
}
