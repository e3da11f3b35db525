/*
 * Shows a vertical list of categorized books and opens a sub-category screen on request.
 * onCreateView inflates the binding and asks a fragment-scoped StoreViewModel to load the books,
 * passing this fragment as the CategorizedBookView callback. showCategorizedBooks then switches
 * between the list and an empty view. The context kept between onAttach and onDetach feeds the
 * list's layout manager.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CategorizedBookAdapter;
import app.binding.CategorizedBookBinding;
import app.contract.CategorizedBookView;
import app.viewmodel.StoreViewModel;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.reed.learning.R;

import java.util.List;

public class CategorizedBookFragment extends BaseFragment implements CategorizedBookView {

    /**
     * Set in onAttach and cleared in onDetach; showCategorizedBooks passes it to the
     * LinearLayoutManager.
     */
    public Context context9;
    public CategorizedBookAdapter bookAdapter;
    public CategorizedBookBinding binding;

    @Override
    public void showSubCategories(List<SubCategoryDataModel> subCategoryDataModels) {

    }

    @Override
    public void showCategorizedBooks(List<CategorizedBookDataModel>categorizedBookDataModels) {
        // Only null counts as no data; a non-null empty list still hides the empty view and shows
        // an empty list.
        if (categorizedBookDataModels != null){
            binding.emptyView.setVisibility(View.GONE);
            binding.categorizedBookRecycler.setVisibility(View.VISIBLE);
            // Each call builds a new adapter and layout manager, replacing whatever the list
            // showed before; the adapter also receives this fragment.
            bookAdapter = new CategorizedBookAdapter(categorizedBookDataModels, this);
            binding.categorizedBookRecycler.setLayoutManager(new LinearLayoutManager(context9));
            binding.categorizedBookRecycler.setHasFixedSize(true);
            binding.categorizedBookRecycler.setAdapter(bookAdapter);

        }else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.categorizedBookRecycler.setVisibility(View.GONE);
        }
    }

    public CategorizedBookFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        context9 = context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        context9 = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        binding = CategorizedBookBinding.inflate(inflater, container, false);
            // ViewModelProvider(this) scopes the view model to this fragment, so it survives
            // configuration changes but not the fragment itself; each newly created view sends a
            // fresh request with this fragment as the callback.
            StoreViewModel storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
            storeViewModel.getCategorizedBooks(this);
            return binding.getRoot();
    }

    @Override
    public void showBookError(String x) {

    }

    @Override
    public void showSubCategoryError(String category){
        // Replaces the content of fragment_container with a SubCategoryBooksFragment that carries
        // the given string under "category"; the "SubCategory" back-stack entry lets Back return
        // to this list.
        Fragment fragment = new SubCategoryBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack("SubCategory");
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }
}
