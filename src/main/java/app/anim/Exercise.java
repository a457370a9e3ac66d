/*
 * Fourteen exercise kinds; StickAthlete receives one of them for each figure it draws.
 */
package app.anim;

public enum Exercise {
    PUSHUP,
    SQUAT,
    SITUP,
    CURL,
    JUMPING_JACK,
    PLANK,
    PULLUP,
    LUNGE,
    WALL_SIT,
    PRESS,
    ROW,
    LATERAL_RAISE,
    TRICEPS_EXT,
    GLUTE_BRIDGE
}
