/*
 * Lists study materials with a single row layout, element_book_web, whose child views are checked
 * and wrapped in a MultiLayoutBinding when each holder is created. Binding fills in the title and
 * image, then picks the button text and click handler from the free and purchased status. Items
 * with either status set to 1 get a DispatchClickListener, and the others show a price with a
 * separate listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.listeners.DispatchClickListener;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<StudyModel> studyModelList;

    public StudyAdapter(Activity activity, List<StudyModel> datum){
        this.activity = activity;
        this.studyModelList = datum;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_book_web,parent,false);
        // Each required child view is looked up; a missing one fails with its resource name
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            id = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                // The root is cast to ConstraintLayout, so a layout with any other root type fails
                // here with ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                id = com.razorpay.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    MultiLayoutBinding binding = new MultiLayoutBinding(layout, button, image, layout, title);
                    return new StudyViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyViewHolder studyHolder = (StudyViewHolder) holder;
        StudyModel model = studyModelList.get(position);

        ((Button)studyHolder.binding.secondView).setText(activity.getResources().getString(R.string.buy_now));
        ((TextView)studyHolder.binding.thirdView).setText(model.getTitle());

        // Rows without an image hide the view, and the VISIBLE branch is needed because a recycled
        // holder may still be GONE from an earlier row.
        if(AppUtils.isNullOrEmpty(model.getImage())){
            ((ImageView)studyHolder.binding.fourthView).setVisibility(View.GONE);
        } else {
            ((ImageView)studyHolder.binding.fourthView).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(activity,((ImageView)studyHolder.binding.fourthView),model.getImage());
        }

        // Both status strings are parsed as integers, so a null or non-numeric value throws
        // NumberFormatException. The check short-circuits, so when the free status is 1 the
        // purchased status is never parsed.
        if(Integer.parseInt(model.getFreeStatus()) == 1 || Integer.parseInt(model.getPurchasedStatus()) == 1){
            // Only links ending in ".pdf" get the view label; other links keep the buy label but
            // still get DispatchClickListener. A null link throws here.
            if (model.getPdfLink().endsWith(".pdf")){
                ((Button)studyHolder.binding.secondView).setText(activity.getResources().getString(R.string.view_pdf));
            } else {
                ((Button)studyHolder.binding.secondView).setText(activity.getResources().getString(R.string.buy_now));
            }
            ((Button)studyHolder.binding.secondView).setOnClickListener(new DispatchClickListener(this, model,studyHolder));
        } else {
            // Items with neither status at 1 show the rs string, a space, then the raw price; a
            // price of "499" therefore ends the label with " 499".
            String paytype = model.getPrice();
            ((Button)studyHolder.binding.secondView).setText(activity.getResources().getString(R.string.rs)+" "+paytype);
            ((Button)studyHolder.binding.secondView).setOnClickListener(new com.amplifyframework.devmenu.b_2(this,model));
        }
    }

    @Override
    public int getItemCount() {
        return studyModelList.size();
    }

    public class StudyViewHolder extends RecyclerView.ViewHolder{

        public MultiLayoutBinding binding;

        public StudyViewHolder(MultiLayoutBinding binding) {
            // firstView holds the root ConstraintLayout, which becomes the holder's itemView.
            super((ConstraintLayout) binding.firstView);
            this.binding = binding;
        }
    }
}
