/*
 * Amplify failure consumer for storage uploads. It logs the error and shows the no-internet state
 * on one of two kinds of view. The constructor used fixes kind: 0 for a PaymentEmptyView and 1 for
 * an OtherEmptyView. accept casts target back according to that value.
 */
package app.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import app.contract.OtherEmptyView;
import app.contract.PaymentEmptyView;
import app.listeners.CheckoutActivity;
import app.ui.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class UploadFailureConsumer implements Consumer {
    /**
     * Set to 0 or 1 by the constructors; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object object) {
        // kind tells which listener type the target holds
        switch (this.kind) {
            case 0:
                // The payment view must also be a BaseFragment, because showNoInternet is reached
                // through that cast. The failure object must be a StorageException.
                final PaymentEmptyView paymentEmptyView = (PaymentEmptyView)this.target;
                final StorageException storageException = (StorageException)object;
                Intrinsics.checkNotNullParameter(paymentEmptyView, "$listener");
                Intrinsics.checkNotNullParameter(storageException, "storageFailure");
                Timber.d("Upload failed - %s", storageException.getMessage());
                ((BaseFragment)paymentEmptyView).showNoInternet();
                return;
            default:
                // The other view must also be a CheckoutActivity, because showNoInternet is
                // reached through that cast.
                final OtherEmptyView otherEmptyView = (OtherEmptyView)this.target;
                final StorageException e = (StorageException)object;
                Timber.d("Upload failed" + e.getMessage());
                ((CheckoutActivity)otherEmptyView).showNoInternet();
        }
    }

    public UploadFailureConsumer(OtherEmptyView receiver) {
        this.kind = 1;
        this.target = receiver;
    }

    public UploadFailureConsumer(PaymentEmptyView receiver) {
        this.kind = 0;
        this.target = receiver;
    }
}
