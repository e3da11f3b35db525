/*
 * Loads study material of type "10" from the API and lists it, with swipe-to-refresh running the
 * same load again. onViewCreated binds the views, hides the empty layout and calls loadPdfs.
 * loadPdfs checks connectivity, shows a wait message and enqueues an asynchronous Retrofit call.
 * The call's callbacks switch between the list, the no-data text and the no-internet text. A 401
 * reply signs out through the sessionListener inherited from the base fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter2;
import app.api.ApiClient;
import app.util.AppUtils;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfListFragment extends BaseFragment {

    public RecyclerView pdfList;
    public List<StudyModel> items;
    public StudyAdapter2 adapter;
    public TextView noInternetText,noDataText;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Hidden at view creation and shown when the server returns an empty list.
     */
    public LinearLayout emptyLayout;

    public PdfListFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_affairs_pdf, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pdfList = view.findViewById(R.id.eBook_rcv);
        // Tells the RecyclerView its own size does not depend on adapter contents, so item changes
        // do not force a relayout of the list view itself.
        pdfList.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        pdfList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        emptyLayout = view.findViewById(R.id.no_item_layout);
        emptyLayout.setVisibility(View.GONE);
        // The first load runs as soon as the views are bound, before any pull to refresh.
        loadPdfs();

        refreshLayout.setOnRefreshListener(
                ()->{
                    loadPdfs();
                }
        );

    }

    /**
     * Needs onViewCreated to have bound the views, since every branch touches refreshLayout and
     * the text views.
     */
    public final void loadPdfs(){
        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        if(AppUtils.isNetworkAvailable(getContext())){
            refreshLayout.setRefreshing(true);
            noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            pdfList.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

            Map<String, String> params = new HashMap<>();
            // Both parameters are sent as strings in the request map.
            params.put("start", String.valueOf(-1));
            params.put("type", "10");

            // Retrofit's enqueue runs the request in the background and delivers the callback on
            // Android's main thread, so the callback can change views directly.
            ApiClient.getInstance().getApi().getMaterialByType(params).enqueue(new Callback<MaterialResponse>() {

                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    if (getContext() == null) return; // the screen was left before the reply
                    if (response.isSuccessful()) {
                        // Null data shows the no-data message; an empty but non-null list still
                        // installs the adapter and then shows the empty layout.
                        if (response.body().getData() != null) {
                            items = response.body().getData();
                            // A new adapter is built on every successful load instead of updating
                            // the old one.
                            adapter = new StudyAdapter2(getActivity(), items, false);
                            pdfList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noDataText.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.GONE);
                            pdfList.setVisibility(View.VISIBLE);

                            if (items.isEmpty()) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            pdfList.setVisibility(View.GONE);
                        }
                    } else {
                        // HTTP 401 means the session was refused, which leads to sign-out; any
                        // other error code shows the no-response message.
                        if(401 == response.raw().code()){
                            handleUnauthorized();
                        }else {
                            noDataText.setText(getContext().getResources().getString(R.string.no_response_from_server));
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            pdfList.setVisibility(View.GONE);
                        }
                    }
                    // Reached after every branch of a received reply, so the spinner stops even
                    // after sign-out.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    if(noDataText !=null && getContext() !=null) {
                        noDataText.setText(getContext().getResources().getString(R.string.server_not_responding));
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        pdfList.setVisibility(View.GONE);
                    }
                }
            });
        }
        else{
            // When offline no request is made; the no-internet text replaces both the list and the
            // no-data text.
            refreshLayout.setRefreshing(false);
            noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            pdfList.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no session listener is set.
     */
    public void handleUnauthorized() {
        if (sessionListener != null) {
            sessionListener.signOut();
        }
    }
}
