/*
 * Lists HLS quality choices as one button per entry, labelled from the entry's resolution. Each
 * click is handed to a b_2 listener built with this adapter and the entry.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DeveloperOptionBinding;

import com.amplifyframework.devmenu.b_2;
import com.tornevo.core.model.HlsQualityModel;
import com.reed.learning.R;

import java.util.List;

public final class QualityAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by position in onBindViewHolder; its size also decides whether a resolution of 0 is
     * labelled "Audio Only" or "Audio".
     */
    public final List<HlsQualityModel> qualityList;
    public final QualityListener listener;

    public interface QualityListener {}

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public final DeveloperOptionBinding binding;

        public QualityViewHolder(View view) {
            super(view);
            // The single_quality_button layout must have a Button as its root or this cast throws;
            // the binding receives the same button twice.
            Button button = (Button) view;
            binding = new DeveloperOptionBinding(button, button);
        }
    }

    public QualityAdapter(List<HlsQualityModel> list, QualityListener listener) {
        super();
        qualityList = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QualityViewHolder(LayoutInflaters.inflate(parent, R.layout.single_quality_button, parent, false,
                "from(parent.context)\n   \u2026ty_button, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        final HlsQualityModel hlsQualityModel = qualityList.get(position);
        final DeveloperOptionBinding binding = qualityViewHolder.binding;

        // A resolution of 0 is shown as audio: a lone 0 entry reads "Audio Only" and a 0 among
        // several reads "Audio". Any other value gets a "p" suffix, so 720 becomes "720p".
        if (hlsQualityModel.getRes() == 0 && getItemCount() == 1) {
            ((Button) binding.button).setText("Audio Only");
        } else if (hlsQualityModel.getRes() == 0) {
            ((Button) binding.button).setText("Audio");
        } else {
            ((Button) binding.button).setText(hlsQualityModel.getRes() + "p");
        }

        ((Button) binding.button).setOnClickListener(new b_2(this, hlsQualityModel));
    }

    @Override
    public int getItemCount() {
        return qualityList.size();
    }
}
