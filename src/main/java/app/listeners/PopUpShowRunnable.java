/*
 * Shows a chain of pop-up dialogs from the activity's titles and imageLinks maps, one index at a
 * time. Each dialog's dismiss listener starts the next index, so the chain stops at the first
 * missing title or once the activity is finishing.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.CurrentAffairsActivity;

import app.binding.MultiLayoutBinding;

// Shows the pop-ups that PopUpCallback collected, one dialog after another; closing one opens the next.
public final class PopUpShowRunnable implements Runnable {
    /**
     * Host that owns the pop-up data (titles, imageLinks, popUpCount) and the dialogs' context.
     */
    public final CurrentAffairsActivity activity;
    /**
     * Position in the pop-up maps that this run shows.
     */
    public final int index;

    /**
     * Starts the chain at index 0 on the callback's activity.
     */
    public PopUpShowRunnable(PopUpCallback callback) {
        this(callback.activity, 0);
    }

    public PopUpShowRunnable(CurrentAffairsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // Ends the chain. A gap in titles stops it too: with popUpCount 3 and no title at 1, only
        // dialog 0 appears.
        if (activity.isFinishing() || index >= activity.popUpCount || !activity.titles.containsKey(index)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        MultiLayoutBinding binding = MultiLayoutBinding.inflatePopUp(activity.getLayoutInflater());
        dialog.setContentView(binding.getRelativeLayout());
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is a fully transparent ARGB colour, so only the inflated layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        ((TextView) binding.thirdView).setText(activity.titles.get(index));
        String image = activity.imageLinks.get(index);
        // The image is optional; without a link the view keeps whatever the layout gives it.
        if (image != null && !image.isEmpty()) {
            Glide.with(activity).load(image).into((ImageView) binding.fourthView);
        }
        ((ImageView) binding.secondView).setOnClickListener(v -> dialog.dismiss());
        // Fires however the dialog closes (close icon, back key or outside tap), so each close
        // opens index + 1.
        dialog.setOnDismissListener(d -> new PopUpShowRunnable(activity, index + 1).run());
        dialog.show();
    }
}
