package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.reed.learning.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExamSpecialItemBindingImpl extends ExamSpecialItemBinding {

    /**
     * Maps layout ids to their slot in the bindings array; the slots must match the casts in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcv_1, 4);
        sViewsWithIds.put(R.id.btn_watch_now, 5);
        sViewsWithIds.put(R.id.iv_special_banner, 6);
        sViewsWithIds.put(R.id.play_button, 7);
    }

    // Bit 0 marks a new model, bit 1 a full rebind.
    public long mDirtyFlags;

    public ExamSpecialItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Asks for 8 slots: slot 0 is the root, 1 to 3 are the text views, and 4 to 7 are the
        // id-mapped views above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private ExamSpecialItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 5 is cast to RelativeLayout and slot 7 to ImageButton, so the views with those ids
        // must have those types in the layout.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[5], (ImageView) bindings[6], (MaterialCardView) bindings[4], (ImageButton) bindings[7], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        viewsText.setTag(null);
        dateText.setTag(null);
        // Tags the root so the binding can be found again from its view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks a full rebind so the first executeBindings pass fills every text view even
            // before a model is set.
            mDirtyFlags = 0x2L;
        }
        // Schedules the first bind.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reads and clears the flags under the lock, so a set call arriving during binding leaves
        // its bit set for the next pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dateAndTime = null, views = null, title = null;
        ExamSpecialModel temp = mExamSpecial;
        // With no model, the three strings stay null and the text views are cleared rather than
        // left showing old values.
        if ((flags & 0x3L) != 0 && temp != null) {
            title = temp.getTitle();
            dateAndTime = temp.getDateAndTime();
            views = temp.getViews();
        }
        // Both bits lead to the same text updates, so a new model and a full rebind do identical
        // work here.
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.viewsText, views);
            TextViewBindingAdapter.setText(this.dateText, dateAndTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unserviced bit, including the initial full rebind, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setExamSpecial(ExamSpecialModel examSpecialModel) {
        this.mExamSpecial = examSpecialModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is reported to listeners before the rebind is requested.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
