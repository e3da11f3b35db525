/*
 * Lists the Telegram links for the selected test series and opens a tapped link. onViewCreated
 * passes the fragment, as a TestView, to TestSeriesViewModel.showSelectedTestSeries.
 * showTestSeries turns a series into a TelegramViewModel request keyed by the series id.
 * showTelegramList and showNoTelegram then switch between the list and the empty layout.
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.reed.learning.R;

import app.adapter.TelegramAdapter;
import app.adapter.TelegramAdapter.TelegramClickListener;
import app.binding.CategorizedBookBinding;
import app.contract.TelegramListView;
import app.contract.TestView;
import kotlin.NotImplementedError;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.TelegramViewModel;
import app.viewmodel.TestSeriesViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TelegramTestTitleFragment extends BaseFragment implements TelegramListView, TelegramClickListener, TestView {

    public static final int DEFAULT_INDEX = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onCreateView and read by the list callbacks, which therefore must run after the view
     * exists.
     */
    public CategorizedBookBinding binding;

    /**
     * Created in onViewCreated, and showTestSeries relies on it, so it must be set before a series
     * arrives.
     */
    public TelegramViewModel telegramViewModel;

    public TelegramAdapter telegramAdapter;

    @Override
    public void showTestSeries(TestSeriesModel testSeriesModel) {
        // The series id and the fixed argument "3" go to fetchTelegram, with this fragment as the
        // receiving view.
        telegramViewModel.fetchTelegram(this, testSeriesModel.getId(), "3");
    }

    @Override
    public void showTelegramList(List<TelegramModel> telegramModelList) {
        binding.noDataLayout.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);

        // Every call builds a new adapter and layout manager, replacing the previous list rather
        // than adding to it. Taps come back through a ListenerDispatcher that wraps this fragment.
        telegramAdapter = new TelegramAdapter(getContext(), (List) telegramModelList, new ListenerDispatcher(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(telegramAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telegram_test_title, null, false);
        // missingId moves ahead of each lookup, so the exception names the first view the layout
        // lacks. For example, it names no_data_text when the image and the layout are both
        // present.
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
                        // The root is cast to RelativeLayout, so the top view of the inflated
                        // layout must be one.
                        binding = new CategorizedBookBinding((RelativeLayout) view, noDataImage, noDataLayout, noDataText, recycler, 2);
                        RelativeLayout root = binding.getRoot();
                        return root;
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
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        telegramViewModel = new ViewModelProvider(this).get(TelegramViewModel.class);

        // The test series view model is kept only as a local and is used once, to pass this
        // fragment to showSelectedTestSeries.
        TestSeriesViewModel t = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        t.showSelectedTestSeries(this);
    }

    @Override
    public TestPaperModel getTestPaper(TestTitleModel model) {
        throw new NotImplementedError();
    }

    @Override
    public boolean isTestTitleLocked(TestTitleModel model) {
        // Every test title is reported as unlocked.
        return false;
    }

    @Override
    public void onItemClick(TelegramModel model) {
        // The link opens through ACTION_VIEW only when the package named by the telegram_package
        // string is installed. Otherwise, a short toast shows the not-installed message.
        if(AppUtils.isPackageInstalled(getString(R.string.telegram_package), requireActivity().getPackageManager()))
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink())));
        else Toast.makeText(getContext(), getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showQuizTestSeriesItem(QuizTestSeriesDataModel model) {
    }

    @Override
    public void showTestAt(int position) {
    }

    @Override
    public void showTestContents(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
    }

    @Override
    public void openTestSubjective(TestSubjectiveModel model) {
    }

    @Override
    public void showTestTitle(TestTitleModel model) {
    }

    @Override
    public void setTestTitleLocked(TestTitleModel model, boolean locked) {
    }

    @Override
    public void onTestTitleSelected(TestTitleModel model) {

    }

    @Override
    public void setTestTitleSelected(TestTitleModel model, boolean selected) {
    }

    @Override
    public void hideTestLoading() {
    }

    @Override
    public void setTestRefreshing(boolean refreshing) {
    }

    @Override
    public void showNoTelegram() {
        // Hides the list and shows the empty layout, the reverse of the first two steps of
        // showTelegramList.
        binding.recycler.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }
}
