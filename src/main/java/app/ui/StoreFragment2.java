/*
 * Shows a list of store products in a RecyclerView and reports the load state through the
 * ProductListView callbacks. The cache flag and category ID come from the constructor and are also
 * put into the arguments, which onCreateView reads back. Without the flag, the cached and remote
 * lists load through the activity-scoped view model. With it, a list stored as JSON in preferences
 * is shown first, then the category's products are requested from the server. Results return
 * through showProductItems, setProductRefreshing and showProductEmpty.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ProductDataItem;
import com.google.gson.Gson;
import com.reed.learning.R;

import java.util.List;

import app.adapter.StoreProductAdapter;
import app.contract.ProductListView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import app.viewmodel.ProductListTypeToken;
import app.viewmodel.StoreViewModel;
import app.viewmodel.TeacherStoreCallback;

public class StoreFragment2 extends BaseFragment implements ProductListView {

    /**
     * Set in onAttach and set to null in onDetach; the layout manager and the product adapter both
     * use it, so they must be created while the fragment is attached.
     */
    public Context context16;

    public StoreViewModel viewModel;
    public RecyclerView storeList;
    public LinearLayout noItemLayout;

    public boolean fromCache;
    public String categoryId;

    public StoreFragment2() {
    }

    public StoreFragment2(boolean fromCache, String category_id) {
        this.fromCache = fromCache;
        this.categoryId = category_id;
        // kept in the arguments too, for a fragment the system recreates through the empty constructor
        Bundle args = new Bundle();
        args.putBoolean("fromCache", fromCache);
        args.putString("category", category_id);
        setArguments(args);
    }

    @Override
    public void onProductAction(int  productId, String type, int position) {

    }

    @Override
    public void showProductEmpty() {
        // Having no products closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void hideProductEmpty() {

    }

    @Override
    public void setProductRefreshing(boolean refreshing) {
        // True shows the no-item layout and hides the list; false does the opposite.
        if(refreshing) {
            noItemLayout.setVisibility(View.VISIBLE);
            storeList.setVisibility(View.GONE);
        } else {
            noItemLayout.setVisibility(View.GONE);
            storeList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProductPurchase(int position, int id, String title, String url, Activity activity) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        context16 = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        // Arguments override the fields set by the constructor, so a fragment rebuilt through the
        // empty constructor gets the same values back.
        if (getArguments() != null) {
            fromCache = getArguments().getBoolean("fromCache");
            categoryId = getArguments().getString("category");
        }

        storeList = view.findViewById(R.id.storeRecycler);
        noItemLayout = view.findViewById(R.id.no_item_layout);

        // Scoped to the activity, so the view model and its cached data are shared by the
        // fragments of that activity.
        this.viewModel = new ViewModelProvider(this.getActivity()).get(StoreViewModel.class);

        if (!this.fromCache) {
            // The cached list is requested before the network load, so saved data can appear
            // before fresh data arrives.
            this.viewModel.loadCachedStoreList(this);
            this.viewModel.loadStoreList(this);
        } else {
            // show the cached list first, then request the category from the server
            viewModel.type = new ProductListTypeToken(viewModel).getType();
            // Gson returns null when the preference is absent, so nothing is shown from the cache
            // in that case.
            List list = (List) new Gson().fromJson(viewModel.prefs.getString("TEACHER_STORE_LIST_DATA", null), viewModel.type);
            if (list != null) {
                showProductItems(list);
            }
            if (AppUtils.isNetworkAvailable(viewModel.application)) {
                // The list is hidden while the request runs; TeacherStoreCallback gets this
                // fragment as its view to report the result.
                setProductRefreshing(true);
                viewModel.api.getProductByTeacher(categoryId).enqueue(new TeacherStoreCallback(viewModel, this));
            } else {
                Application application = viewModel.application;
                // With no network, only a toast appears, and a cached list shown above stays on
                // screen.
                ToastHelper2.showToast(application, R.string.no_internet_connection, application, 0);
            }
        }

        storeList.setLayoutManager(new LinearLayoutManager(context16));
        storeList.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context16 = null;
    }

    @Override
    public void showProductItems(List<ProductDataItem> items) {
        // An empty list hides the list and shows the no-item layout. A non-empty list only sets
        // the adapter and leaves visibility unchanged, so a list hidden earlier stays hidden until
        // setProductRefreshing(false) runs.
        if (items.isEmpty()) {
            storeList.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            StoreProductAdapter adapter = new StoreProductAdapter(items, context16);

            storeList.setAdapter(adapter);
        }
    }

}
