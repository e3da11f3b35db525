/*
 * Lists Telegram entries fetched by the Telegram view model and opens a tapped entry's link.
 * onCreateView binds four required views into a CategorizedBookBinding and throws if one is
 * missing. onViewCreated starts the fetch with this fragment as the list view, and the view model
 * answers with showTelegramList or showNoTelegram, which swap the recycler and the empty view.
 * Item clicks reach onItemClick through the adapter's ListenerDispatcher.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramAdapter;
import app.binding.CategorizedBookBinding;
import app.contract.TelegramListView;
import app.util.AppUtils;
import app.viewmodel.TelegramViewModel;
import com.tornevo.core.model.TelegramModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TelegramFragment2 extends BaseFragment implements TelegramListView, TelegramAdapter.TelegramClickListener {
    public CategorizedBookBinding binding;

    public TelegramAdapter telegramAdapter;
    public Map<Integer, View> viewCache;

    public TelegramFragment2() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void showTelegramList(List<TelegramModel> telegramModelList) {
        // 8 is View.GONE and 0 is View.VISIBLE; each call builds a new adapter and layout manager,
        // replacing the previous list.
        binding.emptyView.setVisibility(8);
        binding.recyclerView.setVisibility(0);
        // Row clicks come back to onItemClick through a ListenerDispatcher wrapping this fragment.
        telegramAdapter = new TelegramAdapter(getContext(), (List) telegramModelList, new ListenerDispatcher(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(telegramAdapter);
    }

    @Override
    public void onItemClick(TelegramModel model) {
        // The link opens only if the package named by telegram_package is installed. The VIEW
        // intent is resolved by its URI alone, since no package is set on it.
        if (AppUtils.isPackageInstalled(getString(R.string.telegram_package), requireActivity().getPackageManager())) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(model.getLink()));
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telegram_test_series, null, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first one that is absent.
        int missingId = R.id.no_data_image;
        ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
        if (noDataImage != null) {
            missingId = R.id.no_data_layout;
            LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                missingId = R.id.no_data_text;
                TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                if (noDataText != null) {
                    missingId = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        binding = new CategorizedBookBinding((RelativeLayout) view, noDataImage, noDataLayout, noDataText, recycler, 1);
                        RelativeLayout relativeLayout = binding.getRoot();
                        return relativeLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment; the fetch reports back through this
        // fragment's showTelegramList or showNoTelegram.
        ViewModel telegramViewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        ((TelegramViewModel) telegramViewModel).fetchTelegram(this, "-1", "3");
    }

    @Override
    public void showNoTelegram() {
        // This is the reverse of showTelegramList: the list is hidden and the empty view is shown.
        binding.recyclerView.setVisibility(8);
        binding.emptyView.setVisibility(0);
    }
}
