// Stand-in for com.google.android.gms.location.LocationCallback under the short name c5.c_2 (R8 member
// names): a = onLocationResult.
package c5;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public abstract class c_2 extends LocationCallback {
    public abstract void a(LocationResult result);

    @Override
    public void onLocationResult(LocationResult result) {
        a(result);
    }
}
