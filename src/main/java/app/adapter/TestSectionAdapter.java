/*
 * Shows test sections as rows, each a title on a background that marks whether it is selected. The
 * constructor takes the activity as the TestSectionView listener. Binding asks that listener
 * whether the item is selected, then attaches a click listener built from this adapter and the
 * item. onCreateViewHolder inflates element_test_section and wraps its root and title in a
 * TestSectionItemBinding.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.TestSectionView;
import app.binding.TestSectionItemBinding;
import com.tornevo.core.model.TestSectionServerModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class TestSectionAdapter extends RecyclerView.Adapter {
	public List<TestSectionServerModel> items;
	public Activity activity;
	public TestSectionView listener;
	
	public TestSectionAdapter(List<TestSectionServerModel> items, Activity activity) {
			this.items = items;
			this.activity = activity;
			// The activity must implement TestSectionView, or this cast throws ClassCastException.
			this.listener = (TestSectionView) activity;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TestSectionViewHolder viewHolder = (TestSectionViewHolder) holder;
		TestSectionServerModel item = items.get(position);
		
		((TextView)viewHolder.binding.title).setText(item.getSectionTitle());
		((LinearLayout)viewHolder.binding.content).setBackground(activity.getResources().getDrawable(listener.isTestSectionSelected(item) ?
				R.drawable.option_selected_drawable : R.drawable.round_unattempted_test_option));
		
		((LinearLayout)viewHolder.binding.content).setOnClickListener(new ItemClickListener2(this, item));
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.element_test_section, parent, false);
		// The root LinearLayout is passed as both the binding root and its content view.
		LinearLayout linearLayout = (LinearLayout) view;
		TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
		// A missing title throws at creation, naming the resource.
		if (title == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.razorpay.R.id.title)));
		}
		TestSectionItemBinding binding = new TestSectionItemBinding(linearLayout, linearLayout, title);
		return new TestSectionViewHolder(binding);
	}
	
	public static class TestSectionViewHolder extends RecyclerView.ViewHolder {
		public TestSectionItemBinding binding;
		
		public TestSectionViewHolder(TestSectionItemBinding view) {
			super(view.getRoot());
			this.binding = view;
		}
	}
}
