/*
 * Click handler that reports a decision on one CodePermission to the onPermission callback,
 * passing the permission and a reply string chosen by kind.
 */
package app.ui.forge;

import global.tar.greatsage.data.code.CodePermission;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionAction implements Function0 {
    public final int kind;
    public final Function2 onPermission;
    public final CodePermission permission;

    @Override
    public final Object invoke() {
        int kind = this.kind;

        // kind 0 sends "once" and 1 sends "always". Every other value, including negatives, falls
        // through to "reject".
        switch(kind) {
            case 0:

                this.onPermission.invoke(this.permission, "once");
                return Unit.INSTANCE;

            case 1:

                this.onPermission.invoke(this.permission, "always");
                return Unit.INSTANCE;

            default:

                this.onPermission.invoke(this.permission, "reject");
                return Unit.INSTANCE;

        }


    }
    public PermissionAction(Function2 onPermission, CodePermission permission, int kind) {
        this.kind = kind;
        this.onPermission = onPermission;
        this.permission = permission;
    }


}
