/*
 * Time-dependent wind field. sample adds a pulse and a trailing ripple to an ambient travelling
 * wave; the pulse runs from the setup origin along the setup direction for 6 s. baseLevel holds
 * the y of that direction and dirX its x. scale and offset hold the default direction (1, 0.25),
 * which is reported when no pulse is active.
 */
package app.scene;

import app.text.Oscillator;

public final class SignalState {
    public double baseLevel;
    public double amplitude;
    public double originX;
    public double originY;
    public double scale;
    public double offset;
    public double startTime;
    public double dirX;

    public SignalState() {
        this.scale = 1.0;
        this.offset = 0.25;
        this.startTime = -99.0;
        this.dirX = 1.0d;
    }

    public double sample(double x, double y, double time) {
        // The ambient phase uses the projection onto the default direction, so it travels the same
        // way regardless of any pulse.
        double carrier = (this.offset * y) + (this.scale * x);
        double surface = com.google.mediapipe.tasks.components.containers.a_2.a(0.43d * time - carrier * 0.017d + 1.3d, 0.45d,
                Math.sin(1.25d * time - carrier * 0.05d) * 0.55d);
        double d = time - this.startTime;
        if (0.0 <= d && d <= 6.0d) {
            double origin = (x - this.originX) * this.dirX;
            // front is how far the pulse, moving 170 per second from 30 behind the origin, has
            // passed the point's projection onto the wave direction.
            double front = (170 * d) - 30 - (((y - this.originY) * this.baseLevel) + origin);
            if (front > -24.0d) {
                double amp = this.amplitude;
                // Gaussian bump of height 3.2 peaking where front is 10, with width 46. Behind the
                // front a ripple is added that decays as exp(-0.8d).
                double u = (front - 10) / 46;
                double pulse = Math.exp(-(u * u)) * 3.2d;
                double ripple;
                if (front > 0.0d) {
                    double decay = Math.exp(-d * 0.8d);
                    ripple = Math.sin((front * 0.05d) - (d * 5)) * decay * 0.9d;
                } else {
                    ripple = 0.0d;
                }
                surface = Oscillator.mix(pulse, ripple, amp, surface);
            }
        }
        return surface;
    }

    public void setup(double x, double y, double dx, double dy, double time, double strength) {
        double len = Math.hypot(dx, dy);
        // A zero vector keeps len at 1, so the direction becomes (0,0).
        if (len < 1.0E-6d) {
            len = 1.0d;
        }
        this.dirX = dx / len;
        this.baseLevel = dy / len;
        this.startTime = time;
        this.amplitude = strength;
        this.originX = x;
        this.originY = y;
    }

    public double fadeAt(double time) {
        double start = this.startTime;
        double d = time - start;
        // Falls linearly from amplitude to 0 over 3 s; amplitude 1.2 gives 0.6 halfway.
        return (0.0 <= d && d <= 3.0d) ? (1 - (time - start) / 3.0d) * this.amplitude : 0.0d;
    }

    /**
     * While a pulse is active, this and baseAt report its direction; otherwise they report the
     * default one.
     */
    public double scaleAt(double time) {
        double d = time - this.startTime;
        return (0.0 <= d && d <= 6.0d) ? this.dirX : this.scale;
    }

    public double baseAt(double time) {
        double d = time - this.startTime;
        return (0.0 <= d && d <= 6.0d) ? this.baseLevel : this.offset;
    }

    public SignalState(int unused) {
    }
}
