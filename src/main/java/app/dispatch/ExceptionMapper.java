package app.dispatch;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Turns a non-null Status into a non-null Exception. ResultApiCall uses it to fail its task in
 * onFailure.
 */
public interface ExceptionMapper {
    @RecentlyNonNull
    Exception toException(@RecentlyNonNull Status status);
}
