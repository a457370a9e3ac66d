/*
 * Gathers one period's record into one immutable value: the from and to bounds, quest counts,
 * per-day and per-stat breakdowns, missed titles, spending, sleep, walks, trading results,
 * verdicts and a digest. EvidenceJson builds it from JSON. The list fields are stored as plain
 * objects and handed back as typed lists through the getters. Equality, hashing and text cover
 * every field in declaration order.
 */
package app.tribunal;

import app.easing.Easing;
import A4.c_2;
import app.text.Oscillator;
import app.text2.Strings;

import java.util.List;

import app.collections.l_2;

public final class Evidence {
    public final String from;
    public final String to;
    public final int done;
    public final int missed;
    public final int rested;
    /**
     * Stored untyped. getDays, getStats and getVerdicts cast these back unchecked, so the lists
     * passed in must hold Day, Stat and Verdict objects, or reading an element later fails with a
     * ClassCastException.
     */
    public final Object days;
    public final Object stats;
    public final Object missedTitles;
    /**
     * Null when the JSON had no money section; a money section that lacks the key gives NaN
     * instead, because of how optDouble works.
     */
    public final Double spent;
    public final Double spentBefore;
    /**
     * Null when there was no sleep section or it recorded no nights, so an empty period never
     * reports an average.
     */
    public final Integer sleepMin;
    public final int sleepNights;
    public final int shortNights;
    public final int walks;
    public final double walkKm;
    public final int mastTrades;
    public final int mastWins;
    /**
     * Null when there is no mast section; the value is NaN when the section exists but lacks pnl.
     */
    public final Double mastPnl;
    public final Object verdicts;
    public final String digest;

    public Evidence(
            String from,
            String to,
            int done,
            int missed,
            int rested,
            List days,
            List stats,
            List missedTitles,
            Double spent,
            Double spentBefore,
            Integer sleepMin,
            int sleepNights,
            int shortNights,
            int walks,
            double walkKm,
            int mastTrades,
            int mastWins,
            Double mastPnl,
            List verdicts,
            String digest) {
        this.from = from;
        this.to = to;
        this.done = done;
        this.missed = missed;
        this.rested = rested;
        this.days = days;
        this.stats = stats;
        this.missedTitles = missedTitles;
        this.spent = spent;
        this.spentBefore = spentBefore;
        this.sleepMin = sleepMin;
        this.sleepNights = sleepNights;
        this.shortNights = shortNights;
        this.walks = walks;
        this.walkKm = walkKm;
        this.mastTrades = mastTrades;
        this.mastWins = mastWins;
        this.mastPnl = mastPnl;
        this.verdicts = verdicts;
        this.digest = digest;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share the list the parser built.
     */
    public final List<Day> getDays() {
        return (List<Day>) this.days;
    }

    public final List<Stat> getStats() {
        return (List<Stat>) this.stats;
    }

    public final List<Verdict> getVerdicts() {
        return (List<Verdict>) this.verdicts;
    }

    /**
     * Compares every field in declaration order. walkKm uses Double.compare, so two NaN distances
     * count as equal while 0.0 and -0.0 do not.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Evidence)) {
            return false;
        }
        Evidence evidence = (Evidence) obj;
        if (!this.from.equals(evidence.from) || !this.to.equals(evidence.to) || this.done != evidence.done || this.missed != evidence.missed || this.rested != evidence.rested || !this.days.equals(evidence.days) || !this.stats.equals(evidence.stats) || !this.missedTitles.equals(evidence.missedTitles) || !l_2.b(this.spent, evidence.spent) || !l_2.b(this.spentBefore, evidence.spentBefore)) {
            return false;
        }
        return l_2.b(this.sleepMin, evidence.sleepMin) && this.sleepNights == evidence.sleepNights && this.shortNights == evidence.shortNights && this.walks == evidence.walks && Double.compare(this.walkKm, evidence.walkKm) == 0 && this.mastTrades == evidence.mastTrades && this.mastWins == evidence.mastWins && l_2.b(this.mastPnl, evidence.mastPnl) && this.verdicts.equals(evidence.verdicts) && this.digest.equals(evidence.digest);
    }

    /**
     * Folds the fields into the hash in declaration order, multiplying by 31 between steps. Each
     * nullable that is null adds 0, and the digest hash is added last, which keeps the hash in
     * step with equals.
     */
    public final int hashCode() {
        int e = Oscillator.e(this.rested, Oscillator.e(this.missed, Oscillator.e(this.done, Easing.e(this.from.hashCode() * 31, 31, this.to), 31), 31), 31);
        int f = Oscillator.f(Oscillator.f(Oscillator.f(e, 31, this.days), 31, this.stats), 31, this.missedTitles);
        Double d = this.spent;
        int hashCode = (f + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.spentBefore;
        int hashCode2 = (hashCode + (d2 == null ? 0 : d2.hashCode())) * 31;
        Integer num = this.sleepMin;
        int d3 = c_2.d(this.walkKm, Oscillator.e(this.walks, Oscillator.e(this.shortNights, Oscillator.e(this.sleepNights, (hashCode2 + (num == null ? 0 : num.hashCode())) * 31, 31), 31), 31), 31);
        int e2 = Oscillator.e(this.mastWins, Oscillator.e(this.mastTrades, d3, 31), 31);
        Double d4 = this.mastPnl;
        return this.digest.hashCode() + Oscillator.f((e2 + (d4 != null ? d4.hashCode() : 0)) * 31, 31, this.verdicts);
    }

    /**
     * Prints every field as name=value in declaration order, with null nullables shown as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Evidence(from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", missed=");
        sb.append(this.missed);
        sb.append(", rested=");
        sb.append(this.rested);
        sb.append(", days=");
        sb.append(this.days);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", missedTitles=");
        sb.append(this.missedTitles);
        sb.append(", spent=");
        sb.append(this.spent);
        sb.append(", spentBefore=");
        sb.append(this.spentBefore);
        sb.append(", sleepMin=");
        sb.append(this.sleepMin);
        sb.append(", sleepNights=");
        sb.append(this.sleepNights);
        sb.append(", shortNights=");
        sb.append(this.shortNights);
        sb.append(", walks=");
        sb.append(this.walks);
        sb.append(", walkKm=");
        sb.append(this.walkKm);
        sb.append(", mastTrades=");
        sb.append(this.mastTrades);
        sb.append(", mastWins=");
        sb.append(this.mastWins);
        sb.append(", mastPnl=");
        sb.append(this.mastPnl);
        sb.append(", verdicts=");
        sb.append(this.verdicts);
        sb.append(", digest=");
        return Strings.n(sb, this.digest, ")");
    }
}
