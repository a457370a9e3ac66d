/*
 * Groups four Builder objects, tweenX through tweenW, set once by the constructor into public
 * final fields.
 */
package app.mesh;

import app.geometry.Builder;

public final class Keyframes {
    public final Builder tweenX;
    public final Builder tweenY;
    public final Builder tweenZ;
    public final Builder tweenW;

    public Keyframes(Builder tweenX, Builder tweenY, Builder tweenZ, Builder tweenW) {
        this.tweenX = tweenX;
        this.tweenY = tweenY;
        this.tweenZ = tweenZ;
        this.tweenW = tweenW;
    }
}
