/*
 * Lists four icon styles: mark, globe, bloom and ring.
 */
package app.animation3;

public enum IconStyle {
    MARK,
    GLOBE,
    BLOOM,
    RING;
    
    IconStyle() {
    }
}
