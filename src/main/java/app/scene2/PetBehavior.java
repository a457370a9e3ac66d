/*
 * Runs a per-pet state machine whose integer state codes are named in the comments beside them.
 * update(dt, ...) is called each frame: it advances the timers, clamps the position, then either
 * steps the current state or ends it after a timeout. Between frames, onTouch, react, callOut,
 * moveToward and addAnnoyance change targets and states. setState restarts stateTime only on a
 * real change. Random choices come from nextRandom, so the same seed and the same sequence of
 * calls give the same behaviour, and mode 2 (ESCORT) overrides most of this by keeping the pet in
 * RIDING.
 */
package app.scene2;

import app.lang.KtEqualUtil;
import app.math.UiUtilsKt;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stubborn desk-pet brain: a simple state machine.
 */
public final class PetBehavior {

    public double x;
    public double y;
    /**
     * Integer state code read by update, react and callOut; any code without its own case in
     * update's switch behaves like IDLE.
     */
    public int state; // IdleState
    /**
     * Seconds since the last real state change; every timeout in update compares against it.
     */
    public double stateTime;
    public int facing;
    public String sound;

    public int mode; // PetMode
    /**
     * Null means there is no walk target; WALK_TO or RUN_TO with a null target drops to IDLE on
     * the next update.
     */
    public Double targetX;
    public double targetY;

    /**
     * Seconds since the last onTouch, react, callOut or moveToward; update checks it against 25,
     * 40 and 60 seconds.
     */
    public double idleTime;
    public double wanderTimer;
    public double nextWanderAt;
    /**
     * Decays by exp(-0.7·dt) on each update, so after one second about 0.497 of it remains.
     */
    public double annoyance;
    public boolean angry;

    public double clock;
    /**
     * Starts at -9 so a first callOut at clock 0 sees a 9 second gap, over 2.4, and begins a burst
     * at 1.
     */
    public double lastClock;
    public int burstCount;
    public boolean pendingJump;
    public final int seed;
    /**
     * Counts nextRandom calls, not frames, so one extra call shifts every later roll.
     */
    public int frameCounter;

    public PetBehavior(int seed, double initialX) {
        this.x = initialX;
        this.seed = seed;
        // NaN marks an unplaced pet; the first update moves y to groundY, and moveToward uses py
        // until then.
        this.y = Double.NaN;
        this.facing = -1;
        this.lastClock = -9.0;
        this.nextWanderAt = 5.0;
    }

    public static void onTouch(PetBehavior pet, Double touch) {
        pet.idleTime = 0.0;
        // idleTime is reset before this check, so a touch during ESCORT still counts as activity.
        if (pet.mode == 2) return; // PetMode.ESCORT
        if (touch != null && pet.state != 7) { // DRAGGED
            pet.setTarget(touch, pet.y);
            pet.setState(1, null); // WALK_TO
        } else if (pet.state == 6) { // LOVE
            pet.setState(8, null); // PET_REACT
        }
    }

    public void setTarget(double tx, double ty) {
        this.targetX = tx;
        this.targetY = ty;
        // The 2-unit dead zone keeps the current facing for tiny moves, e.g. from x 100 to tx
        // 101.5.
        if (Math.abs(tx - x) > 2.0) this.facing = (tx > x) ? 1 : -1;
    }

    public void setState(int state, String sound) {
        // Repeating the same state with the same sound keeps stateTime running, so the timeout is
        // not restarted; a different sound alone does restart it.
        boolean changed = this.state != state || !KtEqualUtil.listOrStringEquals(sound, this.sound);
        if (changed) {
            this.state = state;
            this.stateTime = 0.0;
        }
        this.sound = sound;
    }

    // Deterministic per-pet hash of the call counter, scaled to [0, 1].
    public double nextRandom() {
        frameCounter++;
        int h = seed * 374761393 + frameCounter * 668265263;
        h ^= (h >>> 13);
        h *= 1274126177;
        h ^= (h >>> 16);
        // Clearing the sign bit keeps h non-negative, and h equal to Integer.MAX_VALUE yields
        // exactly 1.0.
        return (h & Integer.MAX_VALUE) / (double) Integer.MAX_VALUE;
    }

    public void update(double dt, double maxW, double walkSpeed, double runSpeed, double margin, double minY, double maxY, double groundY) {
        stateTime += dt;
        idleTime += dt;
        clock += dt;
        annoyance *= Math.exp(-dt * 0.7);
        // The max keeps the range non-empty when maxW is under twice the margin, e.g. maxW 30 with
        // margin 20 pins x at 20.
        x = UiUtilsKt.coerceInDouble(x, margin, Math.max(margin, maxW - margin));
        if (Double.isNaN(y)) y = groundY;
        if (Double.isNaN(targetY)) targetY = y;
        y = UiUtilsKt.coerceInDouble(y, Math.min(minY, maxY), Math.max(minY, maxY));
        // ESCORT forces RIDING and returns before the switch; PET_REACT is left to reach its own
        // timeout first.
        if (mode == 2 && state != 9 && state != 8) { // ESCORT and not RIDING/PET_REACT
            targetX = null;
            setState(9, null); // RIDING
            return;
        }
        // Leaving ESCORT drops RIDING to IDLE in this same update, so the switch below already
        // runs the IDLE branch.
        if (mode != 2 && state == 9) setState(0, null); // IDLE
        boolean airborne = Math.abs(y - groundY) > 6.0;
        switch (state) {
            case 6: // LOVE
            case 9: // RIDING
                break;
            // Reached by IDLE and by any code that has no case of its own.
            default: { // IDLE
                wanderTimer += dt;
                // After 25 idle seconds off the ground, the pet walks straight down to groundY.
                if (airborne && idleTime > 25.0) {
                    setTarget(x, groundY);
                    setState(1, null);
                    return;
                }
                // At 60 idle seconds the pet yawns; because idleTime is then over 40, the YAWN
                // timeout leads on into LOVE.
                if (idleTime > 60.0) {
                    setState(5, null);
                    return;
                }
                if (wanderTimer > nextWanderAt) {
                    wanderTimer = 0.0;
                    nextWanderAt = 4.0 + nextRandom() * 6.0;
                    double roll = nextRandom();
                    // The cumulative thresholds give SIT 17%, LIE_DOWN 14%, YAWN 8%, STRETCH 10%,
                    // SLEEP 9%, CROUCH 9% and a walk 33%.
                    if (roll < 0.17) setState(3, null);
                    else if (roll < 0.31) { facing = nextRandom() < 0.5 ? -1 : 1; setState(4, null); }
                    else if (roll < 0.39) setState(5, null);
                    else if (roll < 0.49) setState(12, null);
                    else if (roll < 0.58) setState(14, null);
                    else if (roll < 0.67) setState(13, null);
                    else {
                        double tx = margin + nextRandom() * (maxW - margin * 2);
                        // Short-circuiting means only the rolls actually reached consume
                        // nextRandom calls. When airborne, a roll below 0.6 picks groundY;
                        // otherwise a roll below 0.15 picks the a_2.z value, and failing that y
                        // stays.
                        double ty = (airborne && nextRandom() < 0.6) ? groundY
                                : (nextRandom() < 0.15) ? a_2.z(maxY, minY, nextRandom(), minY)
                                : y;
                        setTarget(tx, ty);
                        setState(1, null);
                    }
                }
                break;
            }
            case 1: case 2: { // WALK_TO, RUN_TO
                if (targetX == null) { setState(0, null); return; }
                double speed = state == 2 ? runSpeed : walkSpeed;
                double dx = targetX - x;
                double dy = targetY - y;
                double dist = Math.hypot(dx, dy);
                if (Math.abs(dx) > 2.0) facing = dx > 0 ? 1 : -1;
                // Snaps to the target when one step would reach it, which avoids overshoot; e.g.
                // speed 50 and dt 0.02 give a 1-unit step, so a dist of 0.8 arrives.
                if (dist <= speed * dt) {
                    x = UiUtilsKt.coerceInDouble(targetX, margin, Math.max(margin, maxW - margin));
                    // y takes targetY unclamped here; the next update clamps it.
                    y = targetY;
                    targetX = null;
                    wanderTimer = 0.0;
                    nextWanderAt = 3.0 + nextRandom() * 4.0;
                    int reached = 0; // IDLE
                    if (pendingJump) { pendingJump = false; reached = 15; } // JUMP
                    setState(reached, null);
                } else {
                    x += (dx / dist) * speed * dt;
                    y += (dy / dist) * speed * dt;
                }
                break;
            }
            case 12: if (stateTime > 1.5) setState(0, null); break; // STRETCH
            case 14: if (stateTime > 2.2) setState(0, null); break; // SLEEP
            case 3: if (stateTime > 2.6) setState(0, null); break; // SIT
            case 5: if (stateTime > 1.4) setState(idleTime > 40.0 ? 6 : 0, null); break; // YAWN → maybe LOVE
            case 4: if (stateTime > 2.2) setState(0, null); break; // LIE_DOWN
            case 7: if (stateTime > 2.2) setState(0, null); break; // DRAGGED
            case 10: if (stateTime > 3.4) setState(0, null); break; // ANNOYED
            // moveToward leaves a target set, so the PET_REACT it starts turns into RUN_TO after
            // 0.45 s.
            case 8: if (stateTime > 0.45) { // PET_REACT
                if (targetX != null) setState(2, null); else setState(0, null); // RUN_TO or IDLE
            }
            break;
            case 11: { // ALERT_ANGRY
                if (stateTime > (angry ? 1.1 : 1.8)) {
                    if (angry) {
                        angry = false;
                        // Flees into the tenth of the width on the far side; e.g. maxW 1000,
                        // margin 20 and x 700 give tx between 20 and 120.
                        double tx = x > maxW / 2 ? margin + nextRandom() * maxW * 0.1
                                : maxW - margin - nextRandom() * maxW * 0.1;
                        setTarget(tx, y);
                        setState(2, null); // RUN_TO
                    } else setState(0, null); // IDLE
                }
                break;
            }
            case 16: if (stateTime > 1.9) setState(0, null); break; // JUMP_SCARED
            case 15: if (stateTime > 1.9) setState(0, null); break; // JUMP_DASH
            case 13: if (stateTime > 0.9) { // CROUCH → pounce
                // The pounce offset is 12% to 24% of maxW in either direction; maxW 1000 and x 500
                // give 620 to 740 or 260 to 380, before clamping.
                double tx = UiUtilsKt.coerceInDouble(x + (0.12 + nextRandom() * 0.12) * maxW
                        * (nextRandom() < 0.5 ? -1 : 1), margin, Math.max(margin, maxW - margin));
                setTarget(tx, y);
                pendingJump = true;
                setState(2, null);
            }
            break;
        }
    }

    /**
     * The argument is a state code; the call is ignored during ESCORT and while walking or
     * running.
     */
    public void react(int mode) {
        if (this.mode == 2) return;
        if (state == 2 || state == 1) return;
        idleTime = 0.0;
        setState(mode, null);
    }

    public void callOut() {
        idleTime = 0.0;
        targetX = null;
        if (mode == 2) { setState(9, null); return; }
        // Calls less than 2.4 s apart escalate. The first call gives DRAGGED 60% of the time and
        // codes 15 and 16 20% each. The second gives DRAGGED and the third PET_REACT. The fourth
        // and fifth give ALERT_ANGRY with a word from the pool, and the sixth gives STOP.
        burstCount = clock - lastClock < 2.4 ? burstCount + 1 : 1;
        lastClock = clock;
        if (burstCount == 1) {
            double roll = nextRandom();
            if (roll < 0.6) setState(7, null); // DRAGGED
            else setState(roll < 0.8 ? 15 : 16, null);
        } else if (burstCount == 2) setState(7, null); // DRAGGED
        else if (burstCount == 3) setState(8, null); // PET_REACT
        else if (burstCount <= 5) {
            List<String> pool = CollectionsKt.listOf(new String[]{"HEY", "OI!", "HMPH"});
            int i = (int) (nextRandom() * 3);
            // The clamp covers nextRandom returning 1.0, which would otherwise give index 3.
            setState(11, pool.get(i <= 2 ? i : 2)); // ALERT_ANGRY
        } else {
            setState(11, "STOP");
            angry = true;
            // Reset to 0 so that the next rapid call counts as 1 again.
            burstCount = 0;
        }
    }

    public void moveToward(double px, double py, double arriveThreshold, double stopDist) {
        idleTime = 0.0;
        if (mode == 2) { setState(9, null); return; }
        double currentY = Double.isNaN(y) ? py : y;
        double dx = px - x;
        double dy = py - currentY;
        double dist = Math.hypot(dx, dy);
        if (dist < arriveThreshold) {
            if (state == 6) setState(8, null); // PET_REACT
            return;
        }
        // Stops stopDist short of the point; dist 100 with stopDist 30 gives ratio 0.7, and any
        // dist under stopDist gives ratio 0.
        double ratio = UiUtilsKt.maxDouble(dist - stopDist, 0.0) / dist;
        setTarget(a_2.z(px, x, ratio, x), currentY + dy * ratio);
        if (state != 2 && state != 1) setState(8, null); // PET_REACT
    }

    public void addAnnoyance(double amount) {
        annoyance += amount;
        // Compares the absolute value, so negative amounts can trip it too; annoyance restarts
        // from zero afterwards.
        if (Math.abs(annoyance) > 13.194689145077131 && state != 10 && mode != 2) { // ANNOYED
            targetX = null;
            setState(10, null);
            annoyance = 0.0;
        }
    }
}
