/*
 * Fixed set of six serving kinds.
 */
package app.ui.components3;

public enum ServingType {
    BOWL,
    CUP,
    PLATE,
    FRUIT,
    SALAD,
    GLASS;

    private ServingType() {
    }
}
