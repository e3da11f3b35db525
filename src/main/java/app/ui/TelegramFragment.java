/*
 * Shows the Telegram links for one course in a list and opens a tapped link when the Telegram app
 * is installed. onCreateView reads the course id from the fragment arguments. onViewCreated then
 * starts the view model fetch with this fragment as the list view, and showTelegramList and
 * showNoTelegram switch between the list and the empty layout.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramAdapter;
import app.adapter.TelegramAdapter.TelegramClickListener;
import app.contract.TelegramListView;
import app.util.AppUtils;
import app.viewmodel.TelegramViewModel;

import com.tornevo.core.model.TelegramModel;
import com.reed.learning.R;

import java.util.List;

public class TelegramFragment extends BaseFragment implements TelegramListView, TelegramClickListener {
    public String courseId;
    public LinearLayout emptyLayout;
    public TelegramAdapter telegramAdapter;
    public RecyclerView telegramList;

    @Override
    public void showTelegramList(List<TelegramModel> list) {
        // Hides the empty layout and builds a new adapter on each call, so a second result
        // replaces the whole list.
        this.emptyLayout.setVisibility(View.GONE);
        this.telegramList.setVisibility(View.VISIBLE);
        this.telegramAdapter = new TelegramAdapter(getContext(), list, new ListenerDispatcher(this));
        this.telegramList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.telegramList.setAdapter(this.telegramAdapter);
    }

    @Override
    public void onItemClick(TelegramModel telegramModel) {
        String string = getString(R.string.telegram_package);
        // The package name comes from a string resource; without that app the link is not opened
        // and a short toast is shown instead.
        if (AppUtils.isPackageInstalled(string, getActivity().getPackageManager())) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(telegramModel.getLink())));
        } else {
            Toast.makeText(getContext(), getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Missing arguments throw inside the try and fall back to "-1"; arguments that are present
        // but lack "courseid" give null instead.
        try {
            this.courseId = getArguments().getString("courseid");
        } catch (Exception e) {
            this.courseId = "-1";
        }
        return layoutInflater.inflate(R.layout.fragment_telegram, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.telegramList = (RecyclerView) view.findViewById(R.id.rvTelegram);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        // The views are looked up before the fetch because the result callbacks use telegramList
        // and emptyLayout.
        new ViewModelProvider(this).get(TelegramViewModel.class).fetchTelegram(this, this.courseId, "1");
    }

    @Override
    public void showNoTelegram() {
        this.telegramList.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }
}
