/*
 * Coroutine body that compares the hero's current level and progress with the values saved on the
 * previous run. From that it tells the IslandScene whether to play a level-up or a setback, then
 * saves the current values for next time. It runs straight through without suspending.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialog.IslandScene;
import app.ui.evolution.HeroStats;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LevelProgressCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final IslandScene $levelState;
    public final HeroStats $stats;

    public LevelProgressCoroutine(Context context, HeroStats heroStats, IslandScene islandScene, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$stats = heroStats;
        this.$levelState = islandScene;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LevelProgressCoroutine(this.$context, this.$stats, this.$levelState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LevelProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.$context.getSharedPreferences("sage_ascent", 0);
        int i = sharedPreferences.getInt("level", 0);
        // A value of -1 marks that no fraction was saved. The setback branch requires a
        // non-negative saved fraction.
        float f = sharedPreferences.getFloat("frac", -1.0f);
        HeroStats heroStats = this.$stats;
        // Computed once and used both for the scene and for the saved value.
        float f2 = heroStats.progress();
        this.$levelState.stage = heroStats.level;
        this.$levelState.targetLevel = f2;
        // A saved level of 0, the default on a first run, gives no command. Any saved level from 1
        // up to one below the current level gives "up", however many levels were gained.
        if (1 <= i && i < this.$stats.level) {
            this.$levelState.pendingCommand = "up";
        } else if (i == this.$stats.level && f >= 0.0f && f2 < f - 0.02f) {
            this.$levelState.peakLevel = f;
            this.$levelState.pendingCommand = "fail";
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("level", this.$stats.level);
        edit.putFloat("frac", f2);
        // apply writes to disk asynchronously, but this preferences object returns the new values
        // at once.
        edit.apply();
        return unit;
    }
}
