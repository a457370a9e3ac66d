/*
 * Lists nine visual modes, from orbits and globe through morph.
 */
package app.animation3;

public enum VisualMode {
    ORBITS,
    GLOBE,
    RUBIK,
    WAVE,
    WEB,
    BRAID,
    RIBBON,
    RING,
    MORPH;
    
    VisualMode() {
    }
}
