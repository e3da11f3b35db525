package app.slider;

import android.view.View;

import com.smarteist.autoimageslider.SliderViewAdapter;

/**
 * Base of the app's image slider adapters: subclasses give the slide count as
 * {@link #getItemCount()} and create and bind {@link ItemHolder}s.
 */
public abstract class BaseSliderAdapter extends SliderViewAdapter<BaseSliderAdapter.ItemHolder> {

    /** Holds the view of one slide. */
    public abstract static class ItemHolder extends SliderViewAdapter.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The slider library reads the count through getCount(), which only returns this value.
     */
    public abstract int getItemCount();

    @Override
    public int getCount() {
        return getItemCount();
    }
}
