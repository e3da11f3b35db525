/*
 * Shows a list of combo items as cards in a RecyclerView. onCreateViewHolder inflates the
 * element_combo layout and wraps it in a ComboHolder, which looks up its child views once.
 * onBindViewHolder then fills those views from the item at the given position, loads the item's
 * thumbnail through ImageUtils and attaches new click listeners to the card and the buy button.
 * The adapter reads the same list object it was given, so changes to that list show only after the
 * adapter is notified.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ComboView;
import app.util.ImageUtils;
import com.tornevo.core.model.ComboModel;
import com.reed.learning.R;

import java.util.List;

/**
 * Adapter for combo cards. The ComboView passed to the constructor is not stored.
 */
public class ComboAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<ComboModel> combos;

    public ComboAdapter(Activity activity, ComboView coursesAdapter, List<ComboModel> combos) {
        this.combos = combos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return combos.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View binding = ViewInflater.inflate(parent, R.layout.element_combo, parent, false);
        return new ComboHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ComboHolder comboHolder = ((ComboHolder) holder);
        // The item is read at bind time, so an item edited in place shows its new values only
        // after the row is bound again.
        ComboModel currentItem = combos.get(position);

        comboHolder.nameText.setText(currentItem.getTitle());
        comboHolder.feature1.setText(currentItem.getFeature1());
        comboHolder.feature2.setText(currentItem.getFeature2());
        comboHolder.feature3.setText(currentItem.getFeature3());
        comboHolder.description.setText(currentItem.getDescription());
        ImageUtils.loadImageUrl(activity, comboHolder.thumbnail, currentItem.getImageLink());


        // A new listener is built on each bind from this adapter and the current item, so a
        // recycled card never keeps the item of its earlier position.
        comboHolder.cardView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, currentItem));

        // A price of "-3" hides the buy button. Any other price makes it visible again, so a
        // recycled holder shows it. A null price throws NullPointerException.
        if (currentItem.getPrice().equals("-3")) {
            comboHolder.buyButton.setVisibility(View.GONE);
        } else {
            comboHolder.buyButton.setVisibility(View.VISIBLE);
        }
        // The buy listener is given only the holder, not the item, and like the card listener it
        // is replaced on every bind.
        comboHolder.buyButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(comboHolder));

    }

    /**
     * The class is inner, not static, so each holder keeps a reference to the adapter that created
     * it.
     */
    public class ComboHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText, feature1, feature2, feature3, description;
        public CardView cardView;
        public Button buyButton;

        /**
         * Every child view is found once, when the holder is created, so binding does no lookups.
         * An ID that is absent from the layout leaves its field null, and binding then fails when
         * it calls that view.
         */
        public ComboHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.combo_cardview);

            thumbnail = view.findViewById(R.id.thumbnail);
            nameText = view.findViewById(R.id.name);
            final TextView viewDetails = view.findViewById(R.id.view_details);
            feature1 = view.findViewById(R.id.feature_1);
            feature2 = view.findViewById(R.id.feature_2);
            feature3 = view.findViewById(R.id.feature_3);
            description = view.findViewById(R.id.description);
            buyButton = view.findViewById(R.id.combo_button);
        }
    }
}
