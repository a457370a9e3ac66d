/*
 * Immutable holder of a step count, its goal, a fromQuest flag and a week list, with value
 * equality: equals, hashCode and toString all use these four fields.
 */
package app.ui.screens3;

import app.anim.Lerp;
import app.text.Oscillator;

import java.util.List;

public final class StepsView {
    public final boolean fromQuest;
   public  final int goal;
    public final int steps;
    /**
     * Typed Object but set from a List<Integer>; equals and hashCode call its methods directly, so
     * a null week throws there.
     */
    public final Object week;

    public StepsView(int steps, int goal, boolean fromQuest, List<Integer> week) {
        this.steps = steps;
        this.goal = goal;
        this.fromQuest = fromQuest;
        this.week = week;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepsView)) {
            return false;
        }
        StepsView stepsView = (StepsView)other;
        if (this.steps != stepsView.steps) {
            return false;
        }
        if (this.goal != stepsView.goal) {
            return false;
        }
        if (this.fromQuest != stepsView.fromQuest) {
            return false;
        }
        return this.week.equals(stepsView.week);
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields that equals compares, so equal views hash alike.
        return this.week.hashCode() + Oscillator.addBooleanHash(Oscillator.addIntHash(this.goal, Integer.hashCode(this.steps) * 31, 31), 31, this.fromQuest);
    }

    @Override
    public final String toString() {
        // For steps 4200, goal 8000 and fromQuest false the text starts "StepsView(steps=4200,
        // goal=8000, fromQuest=false, week=", with the week and ")" handed to Lerp.appendAndBuild.
        StringBuilder stringBuilder = new StringBuilder("StepsView(steps=");
        stringBuilder.append(this.steps);
        stringBuilder.append(", goal=");
        stringBuilder.append(this.goal);
        stringBuilder.append(", fromQuest=");
        stringBuilder.append(this.fromQuest);
        stringBuilder.append(", week=");
        return Lerp.appendAndBuild(stringBuilder, this.week, ")");
    }
}
