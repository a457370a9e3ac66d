package app.ui.screens3;

import android.content.Context;

import app.overlay.MusicSaveWork;

import global.tar.greatsage.service.MusicSaveWorker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single-argument callback whose behaviour and field meanings are fixed by the constructor that
 * built it. The kinds are: 0 photo result, 1 mission pick, 2 wallpaper row, 3 gallery grid, 4 JSON
 * body submit, 5 save progress. The same field holds different types per kind, and each case casts
 * to the type its constructor stored. Kinds 0-4 (their constructors and cases) wait in pending/
 * (ActionCallback3UnbuiltKinds.java): nothing in the build constructs them.
 */
public final class ActionCallback3 implements Function1 {
    public final int kind;
    public final Object data;
    public final Object primaryState;
    public final Context context;
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;
    public final Object fifthState;
    public final Object sixthState;

    public ActionCallback3(Ref.LongRef longRef, List list, kotlin.jvm.internal.Ref.IntRef ref, String str, CoroutineScope coroutineScope, MusicSaveWorker musicSaveWorker, String str2, Context context) {
        this.kind = 5;
        this.data = longRef;
        this.primaryState = list;
        this.secondState = ref;
        this.thirdState = str;
        this.fourthState = coroutineScope;
        this.fifthState = musicSaveWorker;
        this.sixthState = str2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                float floatValue = ((Float) obj).floatValue();
                long currentTimeMillis = System.currentTimeMillis();
                Ref.LongRef longRef = (Ref.LongRef) this.data;
                // Only forward progress if at least 700 ms passed since the last update
                if (currentTimeMillis - longRef.element > 700) {
                    longRef.element = currentTimeMillis;
                    MusicSaveWork.updateProgress((List) this.primaryState, (kotlin.jvm.internal.Ref.IntRef) this.secondState, (String) this.thirdState, (MusicSaveWorker) this.fifthState, (String) this.sixthState, this.context, floatValue);
                }
                return Unit.INSTANCE;
        }
    }
}
