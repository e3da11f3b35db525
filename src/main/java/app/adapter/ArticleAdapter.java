package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The current-affairs articles of one type ("Daily" or monthly) and who hears about a chosen one;
 * each row's holder reaches them through its adapter.
 */
public class ArticleAdapter {

    public interface Listener {
        void onArticleSelected(CaModel article);
    }

    public final Context context;
    public final Activity activity;
    public final List<CaModel> articles;
    public final String type;
    public final Listener listener;

    public ArticleAdapter(Activity activity, List<CaModel> articles, String type, Listener listener) {
        this.activity = activity;
        this.context = activity;
        this.articles = articles != null ? articles : new ArrayList<>();
        this.type = type != null ? type : "";
        this.listener = listener;
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final ArticleAdapter adapter;
        public final View openButton;

        public ArticleViewHolder(ArticleAdapter adapter, View itemView, View openButton) {
            super(itemView);
            this.adapter = adapter;
            this.openButton = openButton;
        }
    }
}
