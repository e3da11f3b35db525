/*
 * Handles clicks on a paid study material row, with the type code chosen when the listener is
 * built. Code 0 opens the material's full PDF, and any code other than 0 or 1 opens its demo PDF;
 * both pass the title and save flag to PdfViewerActivity. Code 1 starts a purchase through the
 * hosting StudyMaterialActivity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class StudyClickListener implements View.OnClickListener {
    public final int type;
    public final StudyModel model;
    public final StudyAdapter2.PaidStudyViewHolder holder;

    public StudyClickListener(StudyAdapter2.PaidStudyViewHolder paidStudyViewHolder, StudyModel studyModel, int type) {
        this.type = type;
        this.holder = paidStudyViewHolder;
        this.model = studyModel;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        StudyModel studyModel = this.model;
        StudyAdapter2.PaidStudyViewHolder paidStudyViewHolder = this.holder;
        switch (type) {
            case 0:
                Intent intent = new Intent(paidStudyViewHolder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getPdfLink());
                intent.putExtra("save_flag", studyModel.getSaveFlag());
                paidStudyViewHolder.adapter.context.startActivity(intent);
                return;
            case 1:
                // The purchase runs only when the free status parses to something other than 1 and
                // the adapter's context is a StudyMaterialActivity; otherwise the click does
                // nothing. A null or non-numeric free status or id throws NumberFormatException.
                if (Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                    Context context = paidStudyViewHolder.adapter.context;
                    if (context instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) context).purchaseStudyMaterial(Integer.parseInt(studyModel.getId()), 2, studyModel.getTitle(), studyModel);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intent intent2 = new Intent(paidStudyViewHolder.adapter.context, PdfViewerActivity.class);
                intent2.putExtra("title", studyModel.getTitle());
                intent2.putExtra("url", studyModel.getDemoPdf());
                intent2.putExtra("save_flag", studyModel.getSaveFlag());
                paidStudyViewHolder.adapter.context.startActivity(intent2);
                return;
        }
    }
}
