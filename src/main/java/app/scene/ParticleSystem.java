/*
 * Keeps a bounded list of particles that fall, drift with a sampled signal, land, fade and are
 * removed. addParticle evicts the oldest particle when the list is full and gives each new one a
 * velocity jittered by noise seeded from its id. updateAndDraw then advances every particle by one
 * frame's time step and paints it. lastTime carries over between calls, so updateAndDraw is meant
 * to run once per frame with that frame's simTime.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.overlay.OverlayUtilsKt;
import java.util.ArrayList;
import java.util.Iterator;

public final class ParticleSystem {
    public final int capacity;
    /**
     * Running id counter that is never reset; each new particle's id also serves as its noise
     * seed.
     */
    public int count;
    /**
     * NaN until the first frame, which makes the first time step zero.
     */
    public double lastTime;
    /**
     * Held oldest first, so removing index 0 drops the oldest particle.
     */
    public final ArrayList particles;

    public ParticleSystem(int capacity) {
        this.capacity = capacity;
        this.particles = new ArrayList();
        this.lastTime = Double.NaN;
    }

    public final void addParticle(double x, double y, double height, double spawnTime, double vx, double vy, int color) {
        if (this.particles.size() >= this.capacity) {
            this.particles.remove(0);
        }
        // Ids start at 1 and increase by one for each particle added.
        int id = this.count + 1;
        this.count = id;
        double v = PixelScene.gridNoise(id, 5);
        double v1 = PixelScene.gridNoise(this.count, 6);
        // gridNoise lies in [0, 1), so the jitter adds [-7, 7) to vx and [-4, 4) to vy.
        this.particles.add(new Particle(x, y, height, (v - 0.5d) * 14 + vx, (v1 - 0.5d) * 8 + vy, color, spawnTime, this.count));
    }

    public final void updateAndDraw(PixelCanvas fb, SignalState signal, double simTime, double life) {
        double dv;
        // Time step since the last frame; reset on backwards jumps or long pauses.
        if (!Double.isNaN(this.lastTime)) {
            double prev = this.lastTime;
            // Example: prev 10.0 and simTime 10.7 give a gap of 0.7, which is over 0.5, so dv is 0
            // and particles hold still for that frame instead of jumping.
            if (simTime < prev || (dv = simTime - prev) > 0.5d) {
                dv = 0.0d;
            }
        } else {
            dv = 0.0d;
        }
        this.lastTime = simTime;
        Iterator iterator = this.particles.iterator();
        while (iterator.hasNext()) {
            Particle p = (Particle) iterator.next();
            double landedAt = p.landTime;
            // A particle with a non-negative landTime has landed. It no longer moves, fades over
            // life seconds and is then removed.
            if (landedAt >= 0.0d) {
                double age = simTime - landedAt;
                if (age > life) {
                    iterator.remove();
                    continue;
                }
                fb.plotBlend(p.x, p.y, OverlayUtilsKt.fadeOut(age, life, 1, 0.9d), p.color);
                continue;
            }
            double s = signal.sample(p.x, p.y, simTime);
            double oldVx = p.vx;
            double targetVx = signal.scaleAt(simTime) * s * 26 - p.vx;
            // Velocity eases toward the signal-driven target by the fraction min(1, 2.2 * dv). At
            // dv = 0.1, 22% of the gap closes; at dv of about 0.455 or more it snaps to the
            // target.
            p.vx = Math.min(1.0d, 2.2d * dv) * targetVx + oldVx;
            double oldVy = p.vy;
            double targetVy = signal.baseAt(simTime) * s * 26 - p.vy;
            p.vy = Math.min(1.0d, 2.2d * dv) * targetVy + oldVy;
            double oldX = p.x;
            int seed = p.seed;
            p.x = OverlayUtilsKt.drift(Math.sin(5 * simTime + seed), 7, p.vx, dv, oldX);
            p.y = (p.vy * dv) + p.y;
            // Fall speed is 9 + 8 * noise, minus up to 6 for a strong signal, so between 3 and 17
            // units per second. Example: noise 0.5 and |s| = 1 give 9 + 4 - 3 = 10.
            if ((p.height = p.height - (PixelScene.gridNoise(seed, 3) * 8 + 9.0d - Math.min(6.0d, Math.abs(s) * 3)) * dv) <= 0.0d) {
                p.landTime = simTime;
                p.height = 0.0d;
            }
            double px;
            double py;
            // The particle is culled once it is more than 12 s past its spawn time, or more than
            // 20 px beyond the left, right or bottom edge. No top edge is checked.
            if (!(simTime - p.spawnTime > 12.0d) && !((px = p.x) < -20.0d) && !(px > fb.width + 20) && !((py = p.y) > fb.height + 20)) {
                double z = p.height;
                // Shadow on the ground, then the body and a shaded side pixel.
                fb.plotBlend(0.25d * z + (px + 1), z * 0.5d + py, 0.22d, 266266);
                double bx = p.x;
                double by = p.y - p.height * 0.5d;
                fb.plot(bx, by, p.color);
                double sin = Math.sin(simTime * 9 + seed);
                int color = p.color;
                int accent;
                // The sign of a per-particle sine picks the accent: a lighter pixel to the right
                // or a darker one below.
                if (sin > 0.0d) {
                    accent = PixelScene.blendColor(0.2d, color, 16777215);
                    bx += 1;
                } else {
                    accent = PixelScene.blendColor(0.2d, color, 0);
                    by += 1;
                }
                fb.plot(bx, by, accent);
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Spawns with no extra velocity beyond the jitter.
     */
    public static void spawn(ParticleSystem system, double x, double y, double height, int color, double spawnTime) {
        system.addParticle(x, y, height, spawnTime, 0.0d, 0.0d, color);
    }
}
