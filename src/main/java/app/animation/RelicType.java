/*
 * Eight relic kinds; declaration order sets each constant's ordinal.
 */
package app.animation;

public enum RelicType {
    Bolt,
    Focus,
    Brush,
    Pages,
    Coins,
    Bird,
    Stars,
    Seal
}
