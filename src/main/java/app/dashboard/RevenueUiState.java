/*
 * Immutable snapshot of a revenue screen: an optional board, an optional JSON overview, a loading
 * flag and an optional error message. copy$default builds a changed copy, while equals, hashCode
 * and toString compare, hash and print all four fields in the same order.
 */
package app.dashboard;

import global.tar.greatsage.data.IcarusRevenueBoard;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class RevenueUiState {
    public final IcarusRevenueBoard board;
    public final String error;
    public final boolean loading;
    public final JsonObject overview;

    public RevenueUiState(IcarusRevenueBoard board, JsonObject overview, boolean loading, String error) {
        this.board = board;
        this.overview = overview;
        this.loading = loading;
        this.error = error;
    }

    /**
     * Each set bit in mask keeps that field from state instead of the passed argument: 1 is board,
     * 2 is overview, 4 is loading and 8 is error. For example, mask 13 (1+4+8) takes only the new
     * overview and copies the other three fields from state.
     */
    public static RevenueUiState copy$default(RevenueUiState state, IcarusRevenueBoard board, JsonObject overview, boolean loading, String error, int mask) {
        if ((mask & 1) != 0) {
            board = state.board;
        }
        if ((mask & 2) != 0) {
            overview = state.overview;
        }
        if ((mask & 4) != 0) {
            loading = state.loading;
        }
        if ((mask & 8) != 0) {
            error = state.error;
        }
        // Dereferences state, so a null state fails with NullPointerException even when no mask
        // bit read from it.
        state.getClass();
        return new RevenueUiState(board, overview, loading, error);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevenueUiState)) {
            return false;
        }
        RevenueUiState revenueUiState = (RevenueUiState) obj;
        if (!Intrinsics.areEqual(this.board, revenueUiState.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, revenueUiState.overview)) {
            return false;
        }
        if (this.loading != revenueUiState.loading) {
            return false;
        }
        return Intrinsics.areEqual(this.error, revenueUiState.error);
    }

    public final int hashCode() {
        IcarusRevenueBoard board = this.board;
        int boardHash = (board == null ? 0 : board.hashCode()) * 31;
        JsonObject overview = this.overview;
        // 1231 and 1237 are the values Java's Boolean hash uses for true and false, and null
        // fields hash to 0.
        int combined = (((boardHash + (overview == null ? 0 : overview.hashCode())) * 31) + (this.loading ? 1231 : 1237)) * 31;
        String error = this.error;
        return combined + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        return "RevenueUiState(board=" + this.board + ", overview=" + this.overview + ", loading=" + this.loading + ", error=" + this.error + ")";
    }
}
