/*
 * Shows current-affair bytes in a vertical pager. onCreateView inflates the layout, gets a view
 * model scoped to this fragment, and asks it to load bytes with argument 0, passing the fragment
 * itself as the ReservedView to report back to. A swipe-up hint is visible until the first touch
 * on the pager. The go-to-top button repeats the same load call and then hides itself.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.CurrentAffairPagerAdapter;
import app.contract.ReservedView;
import app.viewmodel.CurrentAffairBytesRepository;
import com.tornevo.core.adapter.ByteVerticalViewPager;
import com.tornevo.core.model.CurrentAffairBytesModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairBytesFragment extends BaseFragment implements ReservedView {

    /**
     * Set to this in onCreateView because inside the anonymous listeners this means the listener,
     * not the fragment.
     */
    public CurrentAffairBytesFragment self;
    public Context attachedContext;

    public ByteVerticalViewPager viewPager;
    public List<CurrentAffairBytesModel> bytesList = new ArrayList<>();
    public CurrentAffairPagerAdapter adapter;
    public LinearLayout goToTopButton, swipeUpLayout;
    public boolean loaded = false;
    public int position = 0;

    public CurrentAffairBytesRepository viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_affairs_byte, container, false);
        self = this;
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes for as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(CurrentAffairBytesRepository.class);

        viewPager = view.findViewById(R.id.vertical_view_pager);
        goToTopButton = view.findViewById(R.id.go_to_top);
        swipeUpLayout = view.findViewById(R.id.swipe_up);

        viewModel.loadCurrentAffairBytes(self,0);

        swipeUpLayout.setVisibility(View.VISIBLE);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch hides the hint, even one that does not scroll the pager.
                swipeUpLayout.setVisibility(View.GONE);
                // Returning false leaves the event unconsumed, so the pager still receives and
                // handles the swipe.
                return false;
            }
        });

        goToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadCurrentAffairBytes(self,0);
                goToTopButton.setVisibility(View.GONE);
            }
        });

        return view;
    }

}
