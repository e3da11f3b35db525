/*
 * Builds the profile edit screen. onCreateView inflates the profile layout, looks up each required
 * child view by id and packs them into a LiveChatBinding kept in the public binding field, or
 * throws naming the id it could not find. onViewCreated then fills the email, mobile and name
 * fields from the inherited session, shows the form, hides the no-internet view and hands submit
 * clicks to an ActionClickListener built with this fragment. binding must be set by onCreateView
 * before onViewCreated or ProfileUpdateCallback reads it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.LiveChatBinding;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

public class ProfileEditFragment extends BaseFragment {
    public LiveChatBinding binding;
    /**
     * Id of the view container where ProfileUpdateCallback puts a GeneralProfileFragment after a
     * successful update; this class never reads it.
     */
    public int containerId;
    public ProfileEditFragment(int containerId) {
        this.containerId =containerId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, the layout parameters on the XML root element are not applied. The
        // root must be a SwipeRefreshLayout, because it is cast to one below.
        View view = inflater.inflate(R.layout.fragment_profile, null, false);
        // Binds the required views by hand; a missing one fails with its resource name
        int missingId = R.id.email;
        EditText email = (EditText) ViewBindings.findChildViewById(view, R.id.email);
        if (email != null) {
            missingId = R.id.emailIcon;
            ImageView emailIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.emailIcon);
            if (emailIcon != null) {
                missingId = R.id.email_layout;
                RelativeLayout emailLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.email_layout);
                if (emailLayout != null) {
                    missingId = R.id.formEmail;
                    TextView formEmail = (TextView) ViewBindings.findChildViewById(view, R.id.formEmail);
                    if (formEmail != null) {
                        missingId = R.id.formUser;
                        TextView formUser = (TextView) ViewBindings.findChildViewById(view, R.id.formUser);
                        if (formUser != null) {
                            missingId = R.id.formUser2;
                            TextView formUser2 = (TextView) ViewBindings.findChildViewById(view, R.id.formUser2);
                            if (formUser2 != null) {
                                missingId = R.id.general_mobile_no;
                                EditText generalMobileNo = (EditText) ViewBindings.findChildViewById(view, R.id.general_mobile_no);
                                if (generalMobileNo != null) {
                                    missingId = R.id.general_name;
                                    EditText generalName = (EditText) ViewBindings.findChildViewById(view, R.id.general_name);
                                    if (generalName != null) {
                                        missingId = R.id.general_no_internet;
                                        RelativeLayout generalNoInternet = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                R.id.general_no_internet);
                                        if (generalNoInternet != null) {
                                            // The root is cast, not looked up. A root of another
                                            // type throws ClassCastException here instead of the
                                            // missing-view error.
                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                                            // From here on, missingId is not set ahead of each
                                            // lookup. Each null case assigns it in its own else
                                            // branch, which gives the same id in the message.
                                            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
                                            if (layout != null) {
                                                RelativeLayout nameLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                        R.id.name_layout);
                                                if (nameLayout != null) {
                                                    Button submit = (Button) ViewBindings.findChildViewById(view, R.id.submit);
                                                    if (submit != null) {
                                                        ImageView userIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.userIcon);
                                                        if (userIcon != null) {
                                                            ImageView userIcon2 = (ImageView) ViewBindings.findChildViewById(view,
                                                                    R.id.userIcon2);
                                                            if (userIcon2 != null) {
                                                                // The root is passed as both the first and the
                                                                // eleventh constructor argument. Returning it makes
                                                                // the SwipeRefreshLayout the fragment's view.
                                                                binding = new LiveChatBinding(refreshLayout, email, emailIcon,
                                                                        emailLayout, formEmail, formUser, formUser2, generalMobileNo,
                                                                        generalName, generalNoInternet, refreshLayout, layout,
                                                                        nameLayout, submit, userIcon, userIcon2);
                                                                return refreshLayout;
                                                            }
                                                            // A null userIcon2 skips the return and falls
                                                            // through to here, so the error names userIcon2.
                                                            missingId = R.id.userIcon2;
                                                        } else {
                                                            missingId = R.id.userIcon;
                                                        }
                                                    } else {
                                                        missingId = R.id.submit;
                                                    }
                                                } else {
                                                    missingId = R.id.name_layout;
                                                }
                                            } else {
                                                missingId = R.id.layout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // "package:id/entry" form, so a missing submit button yields a message ending in
        // ":id/submit".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((EditText) binding.email).setText(session.getEmail());
        ((EditText) binding.generalMobileNo).setText(session.getMobile());
        binding.generalName.setText(session.getName());
        ((RelativeLayout) binding.layout).setVisibility(View.VISIBLE);
        binding.generalNoInternet.setVisibility(View.GONE);
        // Submit clicks go to an ActionClickListener that receives this fragment, and through it
        // binding and containerId.
        binding.submit.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * The framework uses this no-argument constructor when it recreates a fragment, so an instance
     * built this way has containerId 0.
     */
    public ProfileEditFragment() {}

    public static final int INITIAL_COUNT = 0;
}
