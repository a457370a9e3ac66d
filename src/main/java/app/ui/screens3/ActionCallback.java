package app.ui.screens3;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A tap callback bound to its item. The skills grid's card builds it as kind 5 with the grid's onTap and
 * the card's skill: invoking it hands the item to the callback. The phone room's "Make it my phone app"
 * pill builds it as kind 2 with the context and the activity-result launcher: invoking it asks the
 * system to make this app the phone app (the dialer role request, or the change-default-dialer request
 * before Android 10), through the launcher.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object item;
    public final Context context;
    /** The selection a skill tree node's tap sets (kind 7); null for the other kinds. */
    public final androidx.compose.runtime.MutableState selection;

    public ActionCallback(int kind, Function1 callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.context = null;
        this.selection = null;
    }

    public ActionCallback(int kind, Context context, ActivityResultLauncher launcher) {
        this.kind = kind;
        this.callback = null;
        this.item = launcher;
        this.context = context;
        this.selection = null;
    }

    /**
     * The skill tree's node (SkillTreeBoxContent builds it as kind 7 with the node's skill and the tree's
     * selection): invoking it makes that skill the selected one (tapping it again keeps it selected).
     */
    public ActionCallback(int kind, app.ui.evolution.TreeSkill skill, androidx.compose.runtime.MutableState selection) {
        this.kind = kind;
        this.callback = null;
        this.item = skill;
        this.context = null;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        if (this.callback != null) {
            this.callback.invoke(this.item);
            return Unit.INSTANCE;
        }
        if (this.selection != null) {
            this.selection.setValue(((app.ui.evolution.TreeSkill) this.item).id);
            return Unit.INSTANCE;
        }
        Intent request;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request = this.context.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            request = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, this.context.getPackageName());
        }
        ((ActivityResultLauncher) this.item).launch(request);
        return Unit.INSTANCE;
    }
}
