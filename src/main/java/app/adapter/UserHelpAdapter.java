/*
 * Shows the user's help requests, one card each, with name, posting time, issue, query, response
 * and an optional photo. onCreateViewHolder checks the card's six child views and wraps them in a
 * CommentItemHolder that each holder keeps. onBindViewHolder fills those views, converting the
 * stored UTC time to India time.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemHolder;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.model.UserHelpDataModel;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class UserHelpAdapter extends RecyclerView.Adapter {

    public List<UserHelpDataModel> userHelpDataModelList;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently created
     * holder's binding; binding reads each holder's own copy instead.
     */
    public CommentItemHolder binding;

    public UserHelpAdapter(List<UserHelpDataModel> userHelpModelArrayList) {
        this.userHelpDataModelList = userHelpModelArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate2(parent, R.layout.my_help_item, parent, false);
        // missingId tracks the id being checked, so the exception names the first absent child;
        // the root view must also be a CardView.
        int missingId = R.id.user_help_issue;
        TextView issue = (TextView) ViewBindings.findChildViewById(v, R.id.user_help_issue);
        if (issue != null) {
            missingId = R.id.user_help_name;
            TextView name = (TextView) ViewBindings.findChildViewById(v, R.id.user_help_name);
            if (name != null) {
                missingId = R.id.user_help_photo;
                ImageView photo = (ImageView) ViewBindings.findChildViewById(v, R.id.user_help_photo);
                if (photo != null) {
                    missingId = R.id.user_help_posted_on;
                    TextView postedOn = (TextView) ViewBindings.findChildViewById(v, R.id.user_help_posted_on);
                    if (postedOn != null) {
                        missingId = R.id.user_help_reason;
                        TextView reason = (TextView) ViewBindings.findChildViewById(v, R.id.user_help_reason);
                        if (reason != null) {
                            missingId = R.id.user_help_response;
                            TextView response = (TextView) ViewBindings.findChildViewById(v, R.id.user_help_response);
                            if (response != null) {
                                binding = new CommentItemHolder((CardView) v, issue, name, photo, postedOn, reason,
                                        response);
                                return new UserHelpViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UserHelpViewHolder mHolder = (UserHelpViewHolder) holder;
        // The binding fields map to name (secondary), posted time (quinary), issue (quaternary),
        // query (senary), response (septenary) and photo (tertiary).
        UserHelpDataModel userHelpDataModel = userHelpDataModelList.get(position);

        ((TextView) mHolder.binding.secondary).setText(String.format("Name : %s", userHelpDataModel.getUserName()));

        // New formatters are built on every bind; both use the device's default locale for month
        // and AM/PM text.
        String dateTime = userHelpDataModel.getDateTime();
        // HH is the 24-hour field, matching the stored times which carry no AM/PM.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Output is in Asia/Kolkata time, UTC+5:30, in 12-hour form. For example, a stored
        // 18:30:00 shows as 12:00 AM with the day moved one later.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM hh:mm aa");
        outputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String res = "";
        try {
            // If parsing throws, the stack trace is printed and the time field shows empty text.
            Date date2 = inputFormat.parse(dateTime);
            res = outputFormat.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) mHolder.binding.quinary).setText(res);

        ((TextView) mHolder.binding.quaternary).setText(String.format("Issue : %s", userHelpDataModel.getIssue()));

        ((TextView) mHolder.binding.senary).setText(String.format("Query : %s", userHelpDataModel.getReasonSelect()));

        ((TextView) mHolder.binding.septenary).setText(String.format("Response : %s", !AppUtils.isNullOrEmpty(userHelpDataModel.getResponse()) ? userHelpDataModel.getResponse() : ""));

        // The photo is hidden when AppUtils.isNullOrEmpty holds for it. Both branches set
        // visibility because holders are reused.
        if (AppUtils.isNullOrEmpty(userHelpDataModel.getPhoto()))
            ((ImageView) mHolder.binding.tertiary).setVisibility(View.GONE);
        else {
            ((ImageView) mHolder.binding.tertiary).setVisibility(View.VISIBLE);
            // The card view is passed along with the image view and the photo URL.
            ImageUtils.loadImageUrlForView(mHolder.binding.getCardView(), (ImageView) mHolder.binding.tertiary, userHelpDataModel.getPhoto());
        }

    }


    @Override
    public int getItemCount() {
        return userHelpDataModelList.size();
    }

    public class UserHelpViewHolder extends RecyclerView.ViewHolder {

        public CommentItemHolder binding;

        public UserHelpViewHolder(CommentItemHolder binding) {
            // The binding's card view becomes the holder's item view.
            super(binding.getCardView());
            this.binding = binding;
        }
    }
}
