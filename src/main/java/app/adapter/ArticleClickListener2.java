/*
 * Handles clicks on a current-affairs row, with the kind chosen at construction picking one of two
 * behaviours: kind 0 opens the row's article through the adapter's listener, and any other kind
 * shares text about it. Both read the row's item from the adapter's items list at the holder's
 * current adapter position. On the share path the item is read only after the write-storage
 * permission check passes.
 */
package app.adapter;

import android.os.Handler;
import android.view.View;

import app.util.AppUtils;
import com.reed.learning.R;

public final class ArticleClickListener2 implements View.OnClickListener {
    public final int kind;
    public final CurrentAffairsAdapter.CurrentAffairsViewHolder holder;

    public ArticleClickListener2(CurrentAffairsAdapter.CurrentAffairsViewHolder articleViewHolder, int kind) {
        this.kind = kind;
        this.holder = articleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The row is disabled at once and a RowEnableRunnable for this holder is posted to
                // run 2500 ms later; while disabled, the row does not deliver further clicks.
                holder.itemLayout.setEnabled(false);
                new Handler().postDelayed(new RowEnableRunnable(holder), 2500L);
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an
                // item; indexing items with it would throw.
                if (holder.adapter.listener != null && holder.getAdapterPosition() != -1) {
                    CurrentAffairsAdapter adapter = holder.adapter;
                    adapter.listener.onCaClick(adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            default: {
                // 0 is PackageManager.PERMISSION_GRANTED, so sharing proceeds only once
                // write-storage permission is held. Otherwise the permission is requested with
                // request code 9 and nothing is shared on this tap.
                if (androidx.core.content.ContextCompat.checkSelfPermission(holder.adapter.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    if (holder.getAdapterPosition() == -1) {
                        return;
                    }
                    // The text is built as a heading chosen by category (Daily, compared ignoring
                    // case, uses a format argument; any other category uses the monthly string),
                    // then a space and the quoted title, the PDF link on its own line, and finally
                    // the download_the string.
                    String text = new StringBuilder()
                            .append(holder.adapter.category.equalsIgnoreCase("Daily")
                            ? holder.adapter.context.getResources().getString(R.string.daily_article_l, "Sample Study Portal")
                            : holder.adapter.context.getResources().getString(R.string.monthly_article_l)).append(" \"")
                            .append(holder.adapter.items.get(holder.getAdapterPosition()).getTitle()).append("\" \n")
                            .append(holder.adapter.items.get(holder.getAdapterPosition()).getPdfLink()).append("\n")
                            .append(holder.adapter.context.getResources().getString(R.string.download_the)).toString();
                    timber.log.Timber.d("Link - %s", holder.adapter.items.get(holder.getAdapterPosition()).getPdfLink());
                    timber.log.Timber.d("text - %s", text);
                    AppUtils.shareText(holder.adapter.context, text);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(holder.adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                return;
            }
        }
    }
}
