/*
 * Lists seven phases: assemble, scan, work, solve, wave, wait, crystal.
 */
package app.animation3;

public enum Phase {
    ASSEMBLE,
    SCAN,
    WORK,
    SOLVE,
    WAVE,
    WAIT,
    CRYSTAL;
    
    Phase() {
    }
}
