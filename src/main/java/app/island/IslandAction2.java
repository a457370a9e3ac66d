/*
 * Wraps a Function0 as a Runnable, so an action can be posted where a Runnable is required. What
 * run does depends on kind.
 */
package app.island;


import kotlin.jvm.functions.Function0;

public final class IslandAction2 implements Runnable {
    public final int kind;
    public final Function0 action;

    public IslandAction2(Function0 act, int i) {
        this.kind = i;
        this.action = act;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 runs the action and then notifies the optional
                // IslandManager.onStateChanged observer. The observer is read at run time, so a
                // listener set after posting still fires.
                this.action.invoke();
                Function0 observer = IslandManager.onStateChanged;
                if (observer != null) {
                    observer.invoke();
                }
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                // Only kind 2 tolerates a null action; the other kinds call it directly.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
