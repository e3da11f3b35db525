/*
 * Acts on taps in a study material row, with index choosing the action. Indices 0 and 1 open
 * PdfViewerActivity for the material's PDF, passing its title and save flag. Index 2 asks the
 * hosting StudyMaterialActivity to open the item when it is not free. Any other index opens the
 * demo PDF with no save flag.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

import java.util.Objects;

public final class StudyMaterialClickListener implements View.OnClickListener {
    public final int index;
    public final StudyAdapter2.StudyViewHolder holder;
    public final StudyModel model;

    public StudyMaterialClickListener(StudyAdapter2.StudyViewHolder studyHolder, StudyModel studyModel, int index) {
        this.index = index;
        this.holder = studyHolder;
        this.model = studyModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                StudyAdapter2.StudyViewHolder holder = this.holder;
                StudyModel model = this.model;
                ((TextView) holder.binding.footerLayout).setEnabled(false);
                new Handler().postDelayed(() -> ((TextView) holder.binding.footerLayout).setEnabled(true), 2500L);
                Intent intent = new Intent(holder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("save_flag", model.getSaveFlag());
                holder.adapter.context.startActivity(intent);
                return;
            case 1:
                StudyAdapter2.StudyViewHolder holder2 = this.holder;
                StudyModel model2 = this.model;
                ((TextView) holder2.binding.footerLayout).setEnabled(false);
                new Handler().postDelayed(() -> ((TextView) holder2.binding.footerLayout).setEnabled(true), 2500L);
                Intent intent2 = new Intent(holder2.adapter.context, PdfViewerActivity.class);
                intent2.putExtra("title", model2.getTitle());
                intent2.putExtra("url", model2.getPdfLink());
                intent2.putExtra("save_flag", model2.getSaveFlag());
                holder2.adapter.context.startActivity(intent2);
                return;
            case 2:
                StudyAdapter2.StudyViewHolder holder3 = this.holder;
                StudyModel model3 = this.model;
                // requireNonNull makes a null holder fail here with a NullPointerException before
                // any other use.
                Objects.requireNonNull(holder3);
                // freeStatus must be a numeric string, since parseInt throws on null or other
                // text. A value of 1 means nothing happens.
                if (Integer.parseInt(model3.getFreeStatus()) != 1) {
                    Context context = holder3.adapter.context;
                    // When the context is any other kind of Context, the tap has no effect.
                    if (context instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) context).openPaidItem(Integer.parseInt(model3.getId()), 2, model3.getTitle(), model3);
                        return;
                    }
                    return;
                }
                return;
            default:
                StudyAdapter2.StudyViewHolder holder4 = this.holder;
                StudyModel model4 = this.model;
                Objects.requireNonNull(holder4);
                Intent intent3 = new Intent(holder4.adapter.context, PdfViewerActivity.class);
                intent3.putExtra("title", model4.getTitle());
                // This path does not disable footerLayout, unlike indices 0 and 1.
                intent3.putExtra("url", model4.getDemoPdf());
                holder4.adapter.context.startActivity(intent3);
                return;
        }
    }
}
