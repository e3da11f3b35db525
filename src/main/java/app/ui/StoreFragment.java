/*
 * Shows a store product list and shares products or books. onViewCreated loads new books for the
 * category and subCategory arguments, or, if that throws, the cached store list and then the full
 * one. setProductRefreshing swaps between binding.rootView and the product recycler, and
 * showProductItems fills the recycler with a fresh adapter. Both share paths check the storage
 * permission. When it is missing, they keep their inputs in the pending fields and request code 9,
 * and onRequestPermissionsResult finishes the share.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StoreProductAdapter;
import app.binding.ElementOptionsBinding;
import app.contract.BitmapShareView;
import app.contract.ProductListView;
import app.util.AppUtils;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.StoreViewModel;
import com.tornevo.core.model.ProductDataItem;
import com.reed.learning.R;
import java.util.List;

public class StoreFragment extends BaseFragment implements ProductListView, BitmapShareView {
    /**
     * Assigned in onCreateView. rootView and quinaryView are cast to LinearLayout and RecyclerView
     * wherever they are used.
     */
    public ElementOptionsBinding binding;
    public Context appContext;
    public StoreViewModel storeViewModel;
    /**
     * Read from the fragment arguments in onViewCreated.
     */
    public String category;
    public DownloadViewModel downloadViewModel;
    /**
     * This field and the three below hold a share while the permission prompt is open, so that
     * onRequestPermissionsResult can complete it.
     */
    public String pendingBookName;
    public String pendingTitle;
    public String pendingSubtitle;
    public String pendingLink;
    
    /**
     * Granted storage permission (0 is PERMISSION_GRANTED) shares the link and bitmap at once.
     * Otherwise title, subtitle and link are stored and code 9 is requested. The bitmap is not
     * stored, so the deferred share passes null.
     */
    @Override
    public void onShareImage(String title, String subtitle, String link, Bitmap bitmap) {
        if(androidx.core.content.ContextCompat.checkSelfPermission(this.getContext(),"android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            downloadViewModel.shareLink(title, subtitle, link, bitmap);
        } else {
            pendingTitle = title;
            pendingSubtitle = subtitle;
            pendingLink = link;
            this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        }
    }
    
    /**
     * Shares text with the app logo. The text is built from course_get, the quoted book name,
     * books_get_from and a fixed download line. Without permission it keeps the book name and
     * requests code 9.
     */
    @Override
    public void showShareError(String bookName) {
        if(androidx.core.content.ContextCompat.checkSelfPermission(this.getContext(),"android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            String shareMessage = this.getActivity().getResources().getString(R.string.course_get) + " \"" + bookName + "\" " + this.getActivity().getResources().getString(R.string.books_get_from) + "\n  Download the " + "Brightpath Academy" + " app now: https://play.google.com/store/apps/details?id=" + "com.example.brightpath";
            AppUtils.shareAppLogo(this.getActivity(), shareMessage);
        } else {
            pendingBookName = bookName;
            this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        }
    }
    
    @Override
    public void setProductRefreshing(boolean refreshing) {
        // true shows binding.rootView and hides the product list; false does the opposite.
        if (refreshing) {
            ((LinearLayout)binding.rootView).setVisibility(View.VISIBLE);
            ((RecyclerView)binding.quinaryView).setVisibility(View.GONE);
        } else {
            ((LinearLayout)binding.rootView).setVisibility(View.GONE);
            ((RecyclerView)binding.quinaryView).setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void showProductItems(List<ProductDataItem> products) {
        // Builds a new adapter for each list, replacing the previous one, with this fragment as
        // its third argument.
        StoreProductAdapter adapter = new StoreProductAdapter(products, this.appContext, this);
        ((RecyclerView)binding.quinaryView).setAdapter(adapter);
    }
    
    @Override
    public void onProductAction(int productId, String title, int price) {
    }
    
    @Override
    public void showProductEmpty() {
        // An empty store finishes the whole host activity, not only this fragment.
        this.getActivity().finish();
    }
    
    @Override
    public void hideProductEmpty() {
    }
    
    @Override
    public void onProductPurchase(int productId, int price, String title, String subtitle, Activity activity) {
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store,null,false);
        // id is set before each lookup, so the exception below names the first missing view. The
        // root is cast to RelativeLayout, so the layout's top element must be one.
        int id = R.id.no_corse_image;
        ImageView imageViewend = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if(imageViewend != null) {
            id =  R.id.no_item;
            TextView textViewend= (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if(textViewend != null) {
                id =  R.id.no_item_layout;
                LinearLayout linearLayoutend= (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if(linearLayoutend != null) {
                    id = R.id.store_heading;
                    TextView textView5end = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if(textView5end != null) {
                        id = R.id.storeRecycler;
                        RecyclerView recyclerViewend = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if(recyclerViewend != null) {
                            binding = new ElementOptionsBinding((RelativeLayout) root,imageViewend,textViewend,linearLayoutend,textView5end,recyclerViewend);
                            return binding.getRelativeLayoutRoot();
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        this.appContext = null;
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9 is handled. On a grant, the stored link share runs when no book name
        // is pending and title, subtitle and link are all set; any other case sends the book
        // message. On a denial, a storage_premisison_req toast is shown.
        if(requestCode == 9){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                if(pendingBookName == null && pendingTitle != null && pendingSubtitle != null && pendingLink != null) {
                    downloadViewModel.shareLink(pendingTitle, pendingSubtitle, pendingLink, null);
                } else {
                    String shareMessage = this.getActivity().getResources().getString(R.string.course_get) + " \"" + pendingBookName + "\" " + this.getActivity().getResources().getString(R.string.books_get_from) + "\n  Download the " + "Brightpath Academy" + " app now: https://play.google.com/store/apps/details?id=" + "com.example.brightpath";
                    AppUtils.shareAppLogo(getActivity(), shareMessage);
                }
            }else{
                Toast.makeText(getContext(), this.getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        // Passed on to the base class after handling, whatever the code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // getArguments() returns null when no arguments were set. The resulting exception, like
        // any thrown by getString or getNewBooks, sends control to the fallback, which loads the
        // cached list and then the full store list.
        try{
            category = this.getArguments().getString("category");
            String subCategory = this.getArguments().getString("subCategory");
            this.storeViewModel.getNewBooks(category, subCategory, this);
        }catch (Exception e){
            storeViewModel.loadCachedStoreList(this);
            storeViewModel.loadStoreList(this);
        }
        ((RecyclerView)binding.quinaryView).setLayoutManager(new LinearLayoutManager(this.appContext));
        ((RecyclerView)binding.quinaryView).setHasFixedSize(true);
    }
}
