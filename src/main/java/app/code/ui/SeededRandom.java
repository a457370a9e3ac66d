/*
 * Random source over one long state shared by two generators. nextFloat advances the state with a
 * 48-bit multiply-add step, while nextLong adds a fixed increment and scrambles the sum.
 */
package app.code.ui;

import app.text.Oscillator;

public final class SeededRandom {
    public long state;
    
    public SeededRandom(int seed) {
        this.state = seed ^ 0x5DEECE66DL;
    }
    
    public SeededRandom(long state) {
        this.state = state;
    }

    public SeededRandom() {}

    public long remainingNanos() {
        return Math.max(0L, state - System.nanoTime());
    }

    public boolean chance(float p) {
        return nextFloat() < p;
    }
    
    public int nextInt(int bound) {
        // The unsigned shift keeps the value non-negative, giving [0, bound); a bound of 0 throws
        // ArithmeticException.
        return (int) ((nextLong() >>> 1) % bound);
    }

    public int nextIntRange(int min, int max) {
        // Inclusive range: for 3–5, a float of 0.99 gives min(2, 2) = 2, so the result is 5.
        return min + Math.min(max - min, (int)(nextFloat() * ((max - min) + 1)));
    }
    
    public float nextFloat() {
        long next = state * 25214903917L + 11L & ((1L << 48) - 1);
        state = next;
        return ((state >>> 24) / ((float)(1 << 24)));
    }
    
    public long nextLong() {
        long a = (state += 0x9e3779b97f4a7c15L);
        a = (a ^ (a >>> 30)) * 0xbf58476d1ce4e5b9L;
        a = (a ^ (a >>> 27)) * 0x94d049bb133111ebL;
        return a ^ (a >>> 31);
    }
    
    public float nextFloatBetween(float min, float max) {
        return Oscillator.lerp(max, min, nextFloat(), min);
    }
}
