/*
 * Forwards a checked-state change of a course switch to the owning UpSellAdapter's listener. It
 * passes along the upsell item, the new checked state and the adapter's course.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

public final class CourseSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Both the value 0 and every other value run the same forwarding code, so the type does not
     * change the result.
     */
    public final int type;
    public final UpSellAdapter adapter;
    public final CourseUpSellModel item;

    public CourseSwitchListener(UpSellAdapter upSellAdapter, CourseUpSellModel courseUpSellModel, int i) {
        this.type = i;
        this.adapter = upSellAdapter;
        this.item = courseUpSellModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        switch (type) {
            case 0:
                UpSellAdapter upSellAdapter = this.adapter;
                CourseUpSellModel courseUpSellModel = this.item;
                // checkNotNullParameter throws when the adapter or item is null. The string
                // arguments are only the names shown in that error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upSellAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseUpSellModel, "$item");
                upSellAdapter.listener.onItemChecked(courseUpSellModel, z10, upSellAdapter.course);
                return;
            default:
                UpSellAdapter upSellAdapter2 = this.adapter;
                CourseUpSellModel courseUpSellModel2 = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upSellAdapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseUpSellModel2, "$item");
                upSellAdapter2.listener.onItemChecked(courseUpSellModel2, z10, upSellAdapter2.course);
                return;
        }
    }
}
