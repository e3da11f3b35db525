/*
 * Builds the note-category screen from the server's category list. A successful response with a
 * body hides the quaternary recycler view and shows the quinary layout. It then adds one tab per
 * category and wires a ViewPager to a NoteCategoryPagerAdapter, with listeners in both directions
 * so swipes and tab taps stay in step. The view is cast to both CheckoutActivity and NoteActivity,
 * so it must be an instance of both. An error code goes to the LoginViewModel's
 * handleLimitedError, while a transport failure is only logged and followed by showNoInternet.
 */
package app.viewmodel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.NoteCategoryPagerAdapter;
import app.contract.SpareProfileView;
import app.listeners.CheckoutActivity;
import app.listeners.TabSelectedListener;
import app.listeners.ThrowableMessages;

import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class NoteCategoryCallback implements Callback<NoteCategoryResponseModel> {

    public final LoginViewModel viewModel;
    public final SpareProfileView view;

    public NoteCategoryCallback(final LoginViewModel viewModel, final SpareProfileView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<NoteCategoryResponseModel> call, Response<NoteCategoryResponseModel> response) {
        // The raw status code is logged for every response, before any branch.
        Timber.d("getNoteUniqueCategory : " + response.raw().code());
        ((CheckoutActivity) this.view).showNoInternet();
        if (response.isSuccessful() && response.body() != null) {
            Timber.d("getNoteUniqueCategory : " + response.body().getCategoryList());

            final SpareProfileView noteView = this.view;
            final ArrayList<NoteCategoryModel> list = response.body().getCategoryList();
            final NoteActivity noteActivityOld = (NoteActivity) noteView;

            ((RecyclerView) noteActivityOld.binding.quaternaryView).setVisibility(View.GONE);
            ((LinearLayout) noteActivityOld.binding.quinaryView).setVisibility(View.VISIBLE);

            // Tabs are added in list order, and the pager adapter below is given the same list.
            for (NoteCategoryModel noteCategoryModel : list) {
                TabLayout tabLayout = (TabLayout) noteActivityOld.binding.secondaryView;
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(noteCategoryModel.getCategory());
                // The second argument selects only the first tab added, because getTabCount is
                // zero only before the first addTab. For three categories, tab 0 is selected and
                // tabs 1 and 2 are not.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }
            ((TabLayout) noteActivityOld.binding.secondaryView).setTabMode(TabLayout.MODE_SCROLLABLE);

            // The adapter gets the activity's support fragment manager, so the pages are fragments
            // owned by that activity.
            final NoteCategoryPagerAdapter mNoteCategoryPagerAdapter = new NoteCategoryPagerAdapter(
                    noteActivityOld, noteActivityOld.getSupportFragmentManager(), list);

            ((ViewPager) noteActivityOld.binding.tertiaryView).setAdapter(mNoteCategoryPagerAdapter);
            ((ViewPager) noteActivityOld.binding.tertiaryView)
                    .addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) noteActivityOld.binding.secondaryView));
            ((TabLayout) noteActivityOld.binding.secondaryView).setOnTabSelectedListener(new TabSelectedListener(noteActivityOld));
        } else {
            // Both error codes and a successful response without a body land here with the raw
            // HTTP code.
            viewModel.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<NoteCategoryResponseModel> call, Throwable t) {
        // Failures are logged with a prefix. Unlike the response path, no error handler is called.
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder().append("onFailure: ")));
        ((CheckoutActivity) this.view).showNoInternet();
    }
}
