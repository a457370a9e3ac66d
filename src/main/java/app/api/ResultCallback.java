/*
 * Single-method callback that is handed a Play services Result.
 */
package app.api;

import com.google.android.gms.common.api.Result;

public interface ResultCallback {
    void onResult(Result result);
}
