/*
 * Holds typed references to the views of the quiz test PDF list layout, so callers can reach each
 * view without their own lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when all seven are present. The constructor stores what bind found, and getRoot returns the top
 * RelativeLayout for the caller to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * Binding of fragment_quiz_test_pdf_layout: the quiz test PDF list with its empty and no-network states.
 */
public final class FragmentQuizTestPdfLayoutBinding {
    /**
     * Top view of the inflated layout; bind casts the given root to RelativeLayout, so it must be
     * one.
     */
    public final RelativeLayout root;
    public final NestedScrollView nestedScroll;
    public final ImageView noDataImage;
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;
    public final LinearLayout noNetworkLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView testPdfList;

    public FragmentQuizTestPdfLayoutBinding(RelativeLayout root, NestedScrollView nestedScroll, ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView testPdfList) {
        this.root = root;
        this.nestedScroll = nestedScroll;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.testPdfList = testPdfList;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static FragmentQuizTestPdfLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuizTestPdfLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than the parent, while
        // a non-null parent still supplies layout parameters. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_quiz_test_pdf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQuizTestPdfLayoutBinding bind(View root) {
        // id always holds the id currently being looked up. When a lookup returns null, the
        // exception below names that first missing view, and later views are not searched.
        int id = R.id.nested_scroll;
        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
        if (nestedScroll != null) {
            id = R.id.no_data_image;
            ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (noDataImage != null) {
                id = R.id.no_data_layout;
                RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (noDataLayout != null) {
                    id = R.id.no_data_text;
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (noDataText != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (noNetworkLayout != null) {
                            id = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                            if (swipeRefresh != null) {
                                id = R.id.test_pdf_list;
                                RecyclerView testPdfList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                if (testPdfList != null) {
                                    // Reached only when every lookup found its view; a root of any
                                    // type other than RelativeLayout throws ClassCastException
                                    // here.
                                    return new FragmentQuizTestPdfLayoutBinding((RelativeLayout) root, nestedScroll, noDataImage, noDataLayout, noDataText, noNetworkLayout, swipeRefresh, testPdfList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if no_data_layout is absent, id is still R.id.no_data_layout, and the message
        // ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
