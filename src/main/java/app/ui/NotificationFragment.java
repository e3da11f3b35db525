/*
 * Lists stored notifications in reversed order, showing an empty-state layout when there are none.
 * When hosted by MainActivity, it also hides that activity's notification counter and resets the
 * stored unread count to zero.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.reed.learning.R;

import app.adapter.NotificationAdapter;
import app.viewmodel.NotificationViewModel;

import java.util.Collections;
import java.util.List;

public class NotificationFragment extends BaseFragment {
    public NotificationViewModel viewModel;
    public LinearLayout emptyLayout;
    public RecyclerView recycler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_notification, container, false);
        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        emptyLayout = layoutView.findViewById(R.id.no_item_layout);
        // Hidden by default; onViewCreated shows it only when the list turns out to be empty.
        emptyLayout.setVisibility(View.GONE);

        return layoutView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.notificationCountView.setVisibility(View.GONE);
            // The key is "unreadNotification" in the default shared preferences, and apply writes
            // the zero without blocking.
            PreferenceManager.getDefaultSharedPreferences(mainActivity.contextHolder.context).edit().putInt("unreadNotification", 0).apply();
        }
        List notificationModelList = viewModel.getNotificationList();
        // Reverses the returned list in place, so a, b, c is displayed as c, b, a.
        Collections.reverse(notificationModelList);
        if (notificationModelList.isEmpty()) emptyLayout.setVisibility(View.VISIBLE);
        recycler = view.findViewById(R.id.notification_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        // The adapter is attached even when the list is empty, in which case it just shows no
        // rows.
        NotificationAdapter adapter = new NotificationAdapter(getActivity(), notificationModelList);
        recycler.setAdapter(adapter);
    }
}
