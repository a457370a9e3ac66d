package app.api;

import app.api.model.Result;

/**
 * Single-method callback that receives a Result when one is delivered.
 */
public interface ResultCallback {
    void onResult(Result result);
}
