/*
 * Draws the numbered question grid of a test, one cell per TestNavModel, styled by that question's
 * state. Each cell shows its 1-based number and reports taps through a PositionClickListener that
 * holds this adapter and the cell's position. States 2 and 3 draw the attempted style, with 3 also
 * showing the mark image; state 1 draws the unattempted style.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.reed.learning.R;

import java.util.List;

import app.listeners.PositionClickListener;

public class TestGridAdapter extends RecyclerView.Adapter {

    public List<TestNavModel> tests;
    public TestActivity activity;

    public TestGridAdapter(List<TestNavModel> tests, TestActivity activity) {
        this.tests = tests;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate( parent, R.layout.element_test_grid_size, parent, false);
        TestGridViewHolder testGridViewHolder = new TestGridViewHolder(view);
        return testGridViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TestGridViewHolder viewHolder = (TestGridViewHolder) holder;
        // Numbers are 1-based: position 0 shows "1" and position 9 shows "10".
        viewHolder.numberText.setText(String.valueOf(position + 1));
        // The background is reset to unattempted before the state checks, so a recycled cell does
        // not keep an earlier question's attempted background unless this question's state sets it
        // again.
        viewHolder.numberText.setBackgroundResource(R.drawable.unattempted_drawable);
        viewHolder.layout.setOnClickListener(new PositionClickListener( this, position));

        // Example: state 3 gives the attempted background, white text and a visible mark image;
        // state 2 gives the same without the mark.
        if (tests.get(position).getState() == 2) {
            viewHolder.numberText.setBackgroundResource(R.drawable.attempted_drawable);
            viewHolder.numberText.setTextColor(Color.WHITE);
            viewHolder.markImage.setVisibility(View.GONE);
        } else if (tests.get(position).getState() == 3) {
            viewHolder.numberText.setBackgroundResource(R.drawable.attempted_drawable);
            viewHolder.numberText.setTextColor(Color.WHITE);
            viewHolder.markImage.setVisibility(View.VISIBLE);
        } else if (tests.get(position).getState() == 1) {
            viewHolder.numberText.setBackgroundResource(R.drawable.unattempted_drawable);
            viewHolder.numberText.setTextColor(Color.parseColor("#818080"));
            viewHolder.markImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public class TestGridViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public ImageView markImage;
        public RelativeLayout layout;

        public TestGridViewHolder(View view) {
            super(view);

            numberText = view.findViewById(R.id.test_grid_question_number);
            layout = view.findViewById(R.id.test_grid_layout);
            markImage = view.findViewById(R.id.test_grid_mark_review_image);

        }
    }
}
