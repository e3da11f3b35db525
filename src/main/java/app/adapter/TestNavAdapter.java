/*
 * Shows a test's questions as a numbered navigation list. Each row shows its 1-based number and
 * its question text, and it gets a click listener that carries this adapter and the row position.
 * The number's colors follow the question's state.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.reed.learning.R;

import java.util.List;

public class TestNavAdapter extends RecyclerView.Adapter {
    public List<TestNavModel> items;
    public TestActivity activity;


    public TestNavAdapter(List<TestNavModel> items, TestActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.element_test_list_size, parent, false);

        return new TestNavHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestNavHolder navHolder = (TestNavHolder) holder;

        // Numbers are 1-based: position 0 shows 1 and position 4 shows 5.
        navHolder.number.setText(String.valueOf(position + 1));
        navHolder.number.setTextColor(Color.parseColor("#FFFFFF"));
        // White text on the default number background is applied first, and the state checks below
        // then override it.
        navHolder.number.setBackgroundResource(R.drawable.quesyion_number_background);
        navHolder.question.setText(items.get(position).getQuestion());

        // The listener keeps the position from this bind, so the list must be rebound when items
        // move.
        navHolder.layout.setOnClickListener(new PositionClickListener(this, position));


        // States 2 and 3 both use the attempted background, and only state 3 shows the review
        // image. State 1 uses the unattempted background. For any other state the defaults above
        // stay, and the review image keeps whatever visibility it last had.
        if (items.get(position).getState() == 2) {
            navHolder.number.setBackgroundResource(R.drawable.attempted_drawable);
            navHolder.number.setTextColor(Color.WHITE);
            navHolder.reviewImage.setVisibility(View.GONE);
        } else if (items.get(position).getState() == 3) {
            navHolder.number.setBackgroundResource(R.drawable.attempted_drawable);
            navHolder.number.setTextColor(Color.WHITE);
            navHolder.reviewImage.setVisibility(View.VISIBLE);
        } else if (items.get(position).getState() == 1) {
            navHolder.number.setBackgroundResource(R.drawable.unattempted_drawable);
            navHolder.number.setTextColor(Color.WHITE);
            navHolder.reviewImage.setVisibility(View.GONE);
        }
    }

    public class TestNavHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public TextView number;
        public TextView question;
        public ImageView reviewImage;

        public TestNavHolder(View view) {
            super(view);
            // Views are found once per holder, so binding does no lookups.
            question = view.findViewById(R.id.test_nav_list_question);
            number = view.findViewById(R.id.test_nav_list_ques_number);
            layout = view.findViewById(R.id.test_list_size_layout);
            reviewImage = view.findViewById(R.id.test_nav_list_review_image);
        }
    }
}
