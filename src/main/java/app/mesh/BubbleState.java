/*
 * Four named shape states, with no behavior of their own.
 */
package app.mesh;

public enum BubbleState {
   RECTANGLE,
   SQUARE,
   CIRCLE,
   HEXAGON;
}
