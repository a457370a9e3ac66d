/*
 * Uses the same two floats for two jobs. As a DecaySpec it models exponential velocity decay:
 * bound is the speed treated as stopped, and decayRate is the exponent rate per second, which the
 * two-argument constructor makes negative. As an OutlineShape it draws a rectangle whose top edge
 * is a sampled sine-squared curve, using bound as the curve depth and decayRate as the corner
 * size. Times arrive in nanoseconds and are cut to whole milliseconds before use.
 */
package app.island;

import animation.DecaySpec;
import app.math.UiUtilsKt;
import fling.Constants;
import androidx.compose.animation.FlingCalculator.FlingInfo;
import fling.Tables;
import geometry.Size2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Outline;
import graphics.OutlineShape;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Outline.Generic;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class FlingDecaySpec implements DecaySpec, OutlineShape {
    public final float bound;
    public final float decayRate;

    public FlingDecaySpec(float f10, float f11, boolean z10) {
        this.bound = f10;
        this.decayRate = f11;
    }

    public FlingDecaySpec(float f10, Density density) {
        this.bound = f10;
        float densityValue = density.getDensity();
        float ratio = Constants.ratio;
        this.decayRate = densityValue * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * Clamps the inputs so bound is never zero and the rate never turns positive. For example,
     * f10=1 and f11=-0.1 give bound 0.1 and decayRate -4.2.
     */
    public FlingDecaySpec(float f10, float f11) {
        this.bound = Math.max(1.0E-7f, Math.abs(f11));
        this.decayRate = Math.max(1.0E-4f, f10) * -4.2f;
    }

    // Sine-shaped dip of depth f11 across the width f10
    public static final float dampedOffset(float f10, float f11, FlingDecaySpec decaySpec, float f12) {
        // Example with width 100 and bound 10: x=0 gives sin 0, so y=10; x=50 gives sin² = 1, so
        // y=0, the highest point in screen coordinates.
        float fSin = (float) Math.sin(UiUtilsKt.coerceInFloat(f12 / f10, 0.0f, 1.0f) * 3.1415927f);
        return f11 - decaySpec.bound * (fSin * fSin);
    }

    public FlingInfo createDecayInfo(float f10) {
        double timeToStop = computeTimeToStop(f10);
        double d = Constants.ratio;
        double d1 = d - 1.0d;
        double scale = this.bound * this.decayRate;
        // With t from computeTimeToStop and r = Constants.ratio, distance is
        // bound*decayRate*e^(r/(r-1)*t). Duration is e^(t/(r-1)) seconds, expressed in
        // milliseconds.
        float distance = (float) (Math.exp(d / d1 * timeToStop) * scale);
        long duration = (long) (Math.exp(timeToStop / d1) * 1000.0d);
        return new FlingInfo(f10, distance, duration);
    }

    @Override // animation.DecaySpec
    public float getBound() {
        return this.bound;
    }

    @Override // graphics.OutlineShape
    public Outline createOutline(long j7, LayoutDirection layoutDirection, Density density) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");
        float fE = Size2.getWidth(j7);
        float fB = Size2.getHeight(j7);
        float fMax = Math.max(0.0f, this.bound);
        Path pathJ = ColorFactory.createPath();
        pathJ.moveTo(0.0f, fB);
        pathJ.lineTo(0.0f, dampedOffset(fE, fMax, this, 0.0f) + this.decayRate);
        pathJ.quadraticTo(0.0f, dampedOffset(fE, fMax, this, 0.0f), this.decayRate, dampedOffset(fE, fMax, this, this.decayRate));
        // Straight segments every 6 px between the two corner curves approximate the curve. A
        // smaller step would smooth it but add more path points.
        for (float f10 = this.decayRate; f10 < fE - this.decayRate; f10 += 6.0f) {
            pathJ.lineTo(f10, dampedOffset(fE, fMax, this, f10));
        }
        float f11 = fE - this.decayRate;
        pathJ.lineTo(f11, dampedOffset(fE, fMax, this, f11));
        pathJ.quadraticTo(fE, dampedOffset(fE, fMax, this, fE), fE, dampedOffset(fE, fMax, this, fE) + this.decayRate);
        pathJ.lineTo(fE, fB);
        pathJ.close();
        return new Generic(pathJ);
    }

    public double computeTimeToStop(float f10) {
        float[] fArr = Tables.values;
        float scale = this.bound * this.decayRate;
        return Math.log((double) (Math.abs(f10) * 0.35f) / scale);
    }

    @Override // animation.DecaySpec
    public float valueAt(float f10, float f11, long j7) {
        long j10 = 1000000;
        long j11 = j7 / j10;
        float f12 = this.decayRate;
        // Computes x(t) = x0 - v/k + (v/k)e^(kt), with t in seconds. At t=0 this equals x0, and
        // with a negative k it approaches x0 - v/k.
        return ((f11 / f12) * ((float) Math.exp((f12 * j11) / 1000.0f))) + (f10 - (f11 / f12));
    }

    @Override // animation.DecaySpec
    public float velocityAtTime(long j7, float f10) {
        long j10 = 1000000;
        return f10 * ((float) Math.exp(((j7 / j10) / 1000.0f) * this.decayRate));
    }

    @Override // animation.DecaySpec
    public long computeDurationNanos(float f10) {
        float fAbs = Math.abs(f10);
        long j7 = 1000000;
        // Solves v*e^(kt) = bound for t. With bound 0.1, v 10 and k -4.2, ln(0.01)*1000/-4.2 ≈
        // 1096 ms, returned as 1,096,000,000 ns.
        return ((long) ((((float) Math.log(this.bound / fAbs)) * 1000.0f) / this.decayRate)) * j7;
    }

    @Override // animation.DecaySpec
    public float calcTargetValue(float f10, float f11) {
        float fAbs = Math.abs(f11);
        float f12 = this.bound;
        // A start speed at or below the stop threshold means no travel.
        if (fAbs <= f12) {
            return f10;
        }
        double dLog = Math.log(Math.abs(f12 / f11));
        float f13 = this.decayRate;
        // The exponent cancels to ln|bound/v|, so this equals valueAt at the stop time. With x0 0,
        // v 10, k -4.2 and bound 0.1, the result is 2.381 - 0.024 ≈ 2.357.
        return ((f11 / f13) * ((float) Math.exp(f13 * (dLog / f13 * 1000) / 1000.0f))) + (f10 - (f11 / f13));
    }
}
