/*
 * A BasePendingResult bound to a c_2. Its override b returns the Status it receives unchanged, as
 * the ApiResult.
 */
package app.dispatch;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import result.ApiResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(@RecentlyNonNull com.google.android.gms.common.api.c_2 googleApiClient) { super(googleApiClient); }

    @Override
    @RecentlyNonNull
    public final ApiResult b(@RecentlyNonNull Status status) {
        return status;
    }
}
