/*
 * Lists two size classes, S64 and S20, with no other data.
 */
package app.animation3;

public enum SizeClass {
    S64,
    S20;
    
    SizeClass() {
    }
}
