/*
 * Shows a list of audio recordings in a RecyclerView, one row per AudioModel. onCreateViewHolder
 * inflates the row layout and collects its required children into a MultiLayoutBinding, and fails
 * at once if any of them is absent. onBindViewHolder then fills the title and date texts and
 * attaches a click listener built from the adapter and the row's model. The hosting activity also
 * serves as the RecordListView listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.contract.RecordListView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.AudioModel;
import com.reed.learning.R;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter {
    public List<AudioModel> audios;
    public Activity activity;
    public RecordListView listener;

    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public MultiLayoutBinding binding;

        public AudioViewHolder(MultiLayoutBinding binding) {
            super(binding.getLinearLayout());
            this.binding = binding;
        }
    }

    public AudioAdapter(Activity activity, List<AudioModel> audios) {
        this.audios = audios;
        this.activity = activity;
        // The activity is cast to RecordListView, so building the adapter with an activity that
        // does not implement it throws ClassCastException here.
        this.listener = (RecordListView) activity;
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        AudioModel model = audios.get(position);

        ((TextView) audioViewHolder.binding.fifthView).setText(model.getTitle());
        ((TextView) audioViewHolder.binding.thirdView).setText(model.getDateAndTime());

        ((LinearLayout) audioViewHolder.binding.fourthView).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.element_audio, parent, false);

        // id always holds the id looked up last, so when a lookup returns null the exception below
        // names that exact view. The checks run in the order date, play, title, and the title id
        // comes from a library's R class rather than the app's.
        int id = R.id.date;
        TextView textView = (TextView) ViewBindings.findChildViewById(v, id);
        if (textView != null) {
            id = R.id.play;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (linearLayout != null) {
                id = com.razorpay.R.id.title;
                TextView v2 = (TextView) ViewBindings.findChildViewById(v, id);
                if (v2 != null) {
                    // The inflated root must be a LinearLayout or this cast throws; it fills two
                    // argument positions of the binding.
                    return new AudioViewHolder(new MultiLayoutBinding((LinearLayout) v, textView, (LinearLayout) v, linearLayout, v2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
