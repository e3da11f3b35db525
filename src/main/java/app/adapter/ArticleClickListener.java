/*
 * Handles taps on an article row in one of two ways chosen by the type given at construction: type
 * 0 opens the article's PDF link in a WebViewFragment, and any other type shares the article's
 * title and link as text. Both paths read the tapped item from the holder's adapter list at the
 * holder's current adapter position. Because of this, the holder must still be bound when the
 * click arrives.
 */
package app.adapter;

import android.os.Handler;
import android.view.View;

import com.tornevo.core.model.CaModel;
import com.reed.learning.R;

import java.util.Objects;

import app.ui.DailyBlogFragment;
import app.ui.WebViewFragment;
import app.util.AppUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import util.FragmentHelper;
import timber.log.Timber;

public final class ArticleClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. The value 0 opens the article and every other value shares
     * it.
     */
    public final int type;
    public final CaAdapter.CaViewHolder holder;

    public ArticleClickListener(CaAdapter.CaViewHolder caViewHolder, int i) {
        this.type = i;
        this.holder = caViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CaAdapter.CaViewHolder caViewHolder = this.holder;
                // The row is disabled and the delayed runnable is posted before the position and
                // callback checks. So a tap that returns early still leaves the row disabled until
                // that runnable runs 2500 ms later.
                caViewHolder.layout.setEnabled(false);
                new Handler().postDelayed(new RowEnableRunnable(caViewHolder), 2500L);
                // A null callback or a position of -1 (RecyclerView's NO_POSITION) means there is
                // nothing to open, so the tap does nothing beyond the disable above.
                if (caViewHolder.adapter.callback == null || caViewHolder.getAdapterPosition() == -1) {
                    return;
                }
                CaModel caModel = caViewHolder.adapter.caItems.get(caViewHolder.getAdapterPosition());
                // The adapter's callback must be a DailyBlogFragment, or this cast throws
                // ClassCastException. The fragment's context is then used to show the web view.
                DailyBlogFragment dailyBlogFragment = (DailyBlogFragment) caViewHolder.adapter.callback;
                Objects.requireNonNull(dailyBlogFragment);
                Timber.d("onViewClick");
                FragmentHelper.showFragment(dailyBlogFragment.getContext(), R.id.fragment_container, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
                return;
            default:
                CaAdapter.CaViewHolder caViewHolder2 = this.holder;
                // A result of 0 is PERMISSION_GRANTED. When the permission is not granted, the
                // request is made and the method returns without sharing, so sharing needs a
                // second tap once access is given.
                if (ContextCompat.checkSelfPermission(caViewHolder2.adapter.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(caViewHolder2.adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                    return;
                }
                final StringBuilder sb2 = new StringBuilder();
                // The text opens with one of two headers: daily_article_l (formatted with a name)
                // when subject equals "Daily" in any case, and monthly_article_l otherwise. For a
                // title "X" the result is the header, then ` "X" `, a newline, the PDF link, a
                // newline and the download_the text.
                sb2.append(caViewHolder2.adapter.subject.equalsIgnoreCase("Daily") ? caViewHolder2.adapter.context.getResources().getString(R.string.daily_article_l, "Acme Classroom") : caViewHolder2.adapter.context.getResources().getString(R.string.monthly_article_l));
                sb2.append(" \"");
                // As in the open branch, a position of -1 means there is no item in caItems to
                // share.
                if (caViewHolder2.getAdapterPosition() == -1) {
                    return;
                }
                sb2.append(caViewHolder2.adapter.caItems.get(caViewHolder2.getAdapterPosition()).getTitle());
                sb2.append("\" \n");
                sb2.append(caViewHolder2.adapter.caItems.get(caViewHolder2.getAdapterPosition()).getPdfLink());
                sb2.append("\n");
                sb2.append(caViewHolder2.adapter.context.getResources().getString(R.string.download_the));
                final String sb3 = sb2.toString();
                Timber.d("Link - %s", caViewHolder2.adapter.caItems.get(caViewHolder2.getAdapterPosition()).getPdfLink());
                Timber.d("text - %s", sb3);
                AppUtils.shareAppLogo(caViewHolder2.adapter.context, sb3);
                return;
        }
    }
}
