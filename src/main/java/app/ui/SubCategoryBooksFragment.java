/*
 * Lists the sub-categories of the store category passed in the fragment's "category" argument.
 * onCreateView inflates the layout, binds its four required child views by hand and creates a
 * fragment-scoped StoreViewModel. onViewCreated then reads the argument and either enqueues a
 * sub-category request whose callback gets this fragment as its view, or, when offline, reports
 * error code 1001 through the view model. showSubCategories fills the recycler or shows the empty
 * state. showBookError opens a StoreFragment for a chosen sub-category on the back stack.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SubCategoryAdapter;
import app.binding.CategorizedBookBinding;
import app.contract.CategorizedBookView;
import app.util.AppUtils;
import app.viewmodel.StoreViewModel;
import app.viewmodel.SubCategoryBooksCallback;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

import java.util.List;

public class SubCategoryBooksFragment extends BaseFragment implements CategorizedBookView {

    public Context attachedContext;
    public CategorizedBookBinding binding;
    public SubCategoryAdapter adapter;

    public StoreViewModel viewModel;
    /**
     * Set only in onViewCreated, so showBookError passes null for it if called earlier.
     */
    public String category;

    @Override
    public void showCategorizedBooks(List<CategorizedBookDataModel> books) {
    }

    @Override
    public void showSubCategoryError(String subCategory) {

    }

    /**
     * Navigates regardless of the name: replaces fragment_container with a StoreFragment carrying
     * both the current category and the given sub-category, and addToBackStack lets Back return
     * here.
     */
    @Override
    public void showBookError(String subCategory) {
        Fragment f = new StoreFragment();
        Bundle b = new Bundle();
        b.putString("category", category);
        b.putString("subCategory", subCategory);
        f.setArguments(b);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack("NewStoreFragment");
        transaction.replace(R.id.fragment_container, f, null);
        transaction.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater row, ViewGroup l, Bundle b) {
        View v = row.inflate(R.layout.subcategory_book_fragment, l, false);
        // id tracks the view being looked up, so a failed lookup reports the first missing one;
        // for example, if no_item is absent, the chain exits with id set to no_item and the
        // message names it.
        int id = R.id.no_corse_image;
        ImageView noCorseImage = (ImageView) ViewBindings.findChildViewById(v, R.id.no_corse_image);
        if (noCorseImage != null) {
            id = R.id.no_item;
            TextView noItem = (TextView) ViewBindings.findChildViewById(v, R.id.no_item);
            if (noItem != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.no_item_layout);
                if (noItemLayout != null) {
                    id = R.id.sub_categorized_book_recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.sub_categorized_book_recycler);
                    if (recyclerView != null) {
                        binding = new CategorizedBookBinding(
                                (RelativeLayout) v, noCorseImage, noItem, noItemLayout, recyclerView);
                        // Created here, before onViewCreated runs, because onViewCreated reads
                        // viewModel.context and viewModel.api.
                        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
                        return binding.getRoot();
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = v.getResources().getResourceName(id);
        // Failing here stops view creation instead of leaving binding null for showSubCategories.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // showSubCategories reads this to build the layout manager, so it gets null if called
        // after detach.
        attachedContext = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() returns null when no bundle was set, so the fragment must be created with
        // arguments or this throws.
        category = getArguments().getString("category");
        Timber.d("getSubCategoryBooks");
        // When offline no request is made and the error path runs with code 1001 instead.
        if (AppUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.api.getSubCategoryData(category).enqueue(new SubCategoryBooksCallback(viewModel, this));
        } else {
            viewModel.handleErrorResponse(this, 1001);
        }
    }

    @Override
    public void showSubCategories(List<SubCategoryDataModel> subCategory) {
        // Only null shows the empty-state layout; an empty non-null list still shows the recycler,
        // with no rows.
        if (subCategory != null) {
            binding.noItemLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Each call builds a new adapter and layout manager, replacing the previous ones.
            adapter = new SubCategoryAdapter(subCategory, this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(attachedContext));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.noItemLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
