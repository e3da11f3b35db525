/*
 * Lists the signed-in user's purchases. onCreateView inflates the data-binding layout and creates
 * the session store, list adapter and course view model. Each onResume hides the tab layout and
 * view pager and shows the flat purchase list. When online, it requests the purchased list for the
 * stored user id and passes the response to PurchaseListCallback; when offline, it shows the empty
 * container and a toast instead. openInvoice opens a purchase's invoice URL in WebViewActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.reed.learning.R;

import app.adapter.PurchaseAdapter;
import app.api.ApiClient;
import app.binding.PurchaseTabsBinding;
import app.contract.PendingBaseView;
import app.util.LoginSessionStore;
import app.viewmodel.CourseViewModel;
import app.util.AppUtils;
import timber.log.Timber;

import java.util.ArrayList;

public class MyPurchasesFragment extends BaseFragment implements PendingBaseView {
    public PurchaseTabsBinding binding;
    public CourseViewModel courseViewModel;
    public LoginSessionStore loginSessionStore;
    public Activity activity;
    public PurchaseAdapter listAdapter;

    /**
     * Puts the invoice URL under the "url" extra and sets two boolean extras to true. It calls
     * getActivity() twice, so call it only while the fragment is attached.
     */
    public void openInvoice(MyPurchaseModel myPurchaseModel) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", myPurchaseModel.getInvoiceURL());
        intent.putExtra("enableScreenshot", true);
        intent.putExtra("goBack", true);
        getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (PurchaseTabsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_purchases, viewGroup, false);
        this.activity = getActivity();
        this.loginSessionStore = new LoginSessionStore(requireContext());
        this.listAdapter = new PurchaseAdapter(this);
        // The provider is keyed on the activity, so this CourseViewModel instance is shared with
        // any other fragment of the same activity that asks for it.
        this.courseViewModel = (CourseViewModel) new ViewModelProvider(getActivity()).get(CourseViewModel.class);
        new ArrayList();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
        // 8 and 0 are View.GONE and View.VISIBLE. Each resume resets the layout this way before
        // the network check, so only the flat list area can show.
        this.binding.tabLayout.setVisibility(8);
        this.binding.viewPager.setVisibility(8);
        this.binding.rvPurchases.setVisibility(0);
        if (AppUtils.isNetworkAvailable(requireContext())) {
            // The request runs on every resume, so coming back to this screen reloads the list.
            // The early return skips the offline branch below.
            ApiClient.getInstance().getApiService().getMyPurchasedList(this.loginSessionStore.getUserId()).enqueue(new PurchaseListCallback(this));
            return;
        }
        // Offline path: shows the no-purchases container, hides the list and tells the user to
        // check the connection.
        this.binding.noPurchaseContainer.setVisibility(0);
        this.binding.rvPurchases.setVisibility(8);
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), 0).show();
    }
}
