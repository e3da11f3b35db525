/*
 * Handles the reply to the purchase-list request made for a MyPurchasesFragment. A successful,
 * non-empty reply shows the list. It copies the purchases in order into a new list, marking
 * earlier repeats of type "1" items, and gives that list to the fragment's adapter. A 401 reply
 * shows a session-timeout toast and hides progress. Any other failed or empty reply shows the
 * no-purchases container, and network failures are only logged.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import app.adapter.ToastHelper;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseListCallback implements Callback<MyPurchaseResponse> {

    public final MyPurchasesFragment owner;

    public PurchaseListCallback(MyPurchasesFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResponse(Call<MyPurchaseResponse> call, Response<MyPurchaseResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getData().size() > 0) {
            Timber.d("Size : " + response
                    .body().getData().size());
            owner.binding.noPurchaseContainer.setVisibility(View.GONE);
            owner.binding.rvPurchases.setVisibility(View.VISIBLE);

            final List<MyPurchaseModel> list = response.body().getData();
            final ArrayList<MyPurchaseModel> clone = new ArrayList<>();

            Timber.d(list.size() + " ");
            MyPurchaseModel oldPurchaseModel;
            int mPosition;


            for (MyPurchaseModel purchaseModel : list) {

                oldPurchaseModel = null;
                mPosition = -1;

                // Scans the purchases already copied and keeps the last one with the same item id
                // and item type id. Example: for three purchases of item A, when the third arrives
                // mPosition points to the second.
                for (int i = 0; i < clone.size(); ++i) {
                    MyPurchaseModel nPm = clone.get(i);
                    if (nPm.getItemid().equals(purchaseModel.getItemid()) && nPm.getItemtypeid().equals(purchaseModel.getItemtypeid())) {
                        oldPurchaseModel = nPm;
                        mPosition = i;
                    }
                }

                // For a repeated type "1" item, the earlier copy's first course gets an extended
                // validity price of "-1". With A, A, A, the first is marked when the second
                // arrives and the second when the third arrives, so only the last keeps its own
                // value.
                if(oldPurchaseModel!=null && "1".equals(purchaseModel.getItemtypeid()) && clone.get(mPosition).getCourse().size() > 0)
                    clone.get(mPosition).getCourse().get(0).setExtendedValidityPrice("-1");


                // Every purchase is kept, repeats included, in the server's order.
                clone.add(purchaseModel);

            }
            // The adapter gets the new list and is re-attached before a full refresh.
            owner.listAdapter.purchases = clone;
            owner.binding.rvPurchases.setAdapter(owner.listAdapter);
            owner.listAdapter.notifyDataSetChanged();

        } else {
            // On a 401 only the toast and progress change; the list and the no-purchases container
            // stay as they were.
            if (HttpsURLConnection.HTTP_UNAUTHORIZED == response.raw().code()) {
                ToastHelper.showToast(owner.activity, R.string.session_timeout, owner.activity, 0);
                owner.hideProgress();
            } else {
                owner.binding.noPurchaseContainer.setVisibility(View.VISIBLE);
                owner.binding.rvPurchases.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<MyPurchaseResponse> call, Throwable t) {
        Timber.d("onFailure: " + t);
    }
}
