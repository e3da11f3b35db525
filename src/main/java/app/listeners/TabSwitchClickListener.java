/*
 * Switches TestActivity's section navigation to mode 1 when a tab is tapped. It restyles the two
 * tabs, shrinking and recolouring the one losing focus and enlarging and recolouring the one
 * gaining it. It then builds a new TestNavSectionAdapter over the given sections and installs it
 * in the recycler.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestNavSectionAdapter;
import com.tornevo.core.activity.TestActivity;

import java.util.ArrayList;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final TestActivity.SectionClickListener owner;
    public final TextView deselectedTab;
    public final TextView selectedTab;
    public final ArrayList sections;
    public final RecyclerView sectionRecycler;

    public TabSwitchClickListener(TestActivity.SectionClickListener owner, TextView deselectedTab, TextView selectedTab, ArrayList sections, RecyclerView sectionRecycler) {
        this.owner = owner;
        this.deselectedTab = deselectedTab;
        this.selectedTab = selectedTab;
        this.sections = sections;
        this.sectionRecycler = sectionRecycler;
    }

    @Override
    public final void onClick(View view) {
        TestActivity.SectionClickListener owner = this.owner;
        TextView textView = this.deselectedTab;
        TextView textView2 = this.selectedTab;
        ArrayList arrayList = this.sections;
        RecyclerView recyclerView = this.sectionRecycler;
        // Set before the adapter is built, since the adapter constructor below reads
        // navigationMode from the activity.
        owner.activity.navigationMode = 1;
        // setTextSize(float) works in sp, so the tabs end up at 14sp and 16sp.
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.parseColor("#818080"));
        textView2.setTextSize(16.0f);
        textView2.setTextColor(Color.parseColor("#000000"));
        TestActivity testActivity = owner.activity;
        RecyclerView.Adapter<?> adapter = new TestNavSectionAdapter(testActivity.navigationContext, testActivity.navigationListener, testActivity.navigationMode, arrayList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
