/*
 * Shows the signed-in user's general profile and wires the links that lead to other settings
 * screens. onCreateView inflates the layout and fills the binding, failing fast if any required
 * child view is absent. onViewCreated then starts a spinner and calls loadGeneralProfile, which
 * asks the API for the user's details and, on the Retrofit callback, fills the fields or switches
 * to the error panel. A "showPassword" argument, read once and then removed, pushes the security
 * screen on top. Click listeners are built as SettingsClickListener instances with this fragment
 * and codes 0 to 4.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.binding.ServiceGraph;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.reed.learning.R;

import java.util.List;

/**
 * The fields are shared between lifecycle methods and the asynchronous network callback, so they
 * must be set in lifecycle order: binding in onCreateView, activity in onViewCreated, and userId
 * only once a profile has loaded.
 */
public class GeneralProfileFragment extends BaseFragment {

    /**
     * Null until onCreateView succeeds. Every other method dereferences it without a check, so
     * none of them may run before the view is created.
     */
    public ServiceGraph binding;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set from getActivity() in onViewCreated. The 401 branch of the callback uses it for the
     * toast.
     */
    public Activity activity;
    /**
     * Holds the id of the first profile record from the last successful load. It stays null until
     * then.
     */
    public String userId;

    /**
     * Swaps whatever is in setting_fragment_container for a fresh SecurityFragment and records the
     * swap on the back stack under "Security", so Back restores the previous content.
     * getActivity() returns null once the fragment is detached, so this must be called while
     * attached. commit() schedules the transaction rather than running it immediately.
     */
    public final void showSecurityFragment() {
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
        transaction2.addToBackStack("Security");
        transaction2.replace(R.id.setting_fragment_container, new SecurityFragment(), null);
        transaction2.commit();
    }

    /**
     * Reports true whenever the system has any active network, without checking that the network
     * can actually reach the server. requireActivity() throws if the fragment is not attached.
     */
    public final Boolean isNetworkAvailable() {
        ConnectivityManager conn = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return conn.getActiveNetworkInfo() != null;
    }

    /**
     * Either enqueues the details request or, with no network, immediately shows the error panel.
     * Every path that finishes, success or failure, ends by stopping the swipe spinner that
     * onViewCreated or a pull-to-refresh started.
     */
    public final void loadGeneralProfile() {
        if (isNetworkAvailable()) {
            // The session's user id is parsed with Integer.parseInt, so a non-numeric or
            // out-of-range id throws NumberFormatException here, before any request is sent.
            // enqueue runs the call off the main thread and delivers onResponse or onFailure back
            // on the main thread.
            ApiClient.getInstance().getApi().getUserDetails(Integer.parseInt(session.getUserId())).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // isSuccessful is true only for 2xx codes. A 2xx reply whose data list is null
                    // or empty changes no fields and only stops the spinner.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            // Only the first record in the list is used. Any further records are
                            // ignored.
                            List<GeneralModel> dataList = response.body().getData();
                            ((TextView) binding.monitor).setText(dataList.get(0).getName());
                            ((TextView) binding.limiter).setText(dataList.get(0).getPhone());
                            ((TextView) binding.keeper).setText(dataList.get(0).getEmail());
                            ((TextView) binding.dispatcher).setText(dataList.get(0).getUsername());
                            ((TextInputEditText) binding.session).setText(dataList.get(0).getPassword());
                            // The password value decides whether the scheduler view, which
                            // onViewCreated labels "Update Password", is shown. An empty password
                            // hides it; any non-empty value shows it again. A null password would
                            // throw here.
                            if (dataList.get(0).getPassword().isEmpty()) {
                                ((TextView) binding.scheduler).setVisibility(View.GONE);
                            } else {
                                ((TextView) binding.scheduler).setVisibility(View.VISIBLE);
                            }
                            // Once the record is applied, the content layout (handle) is shown and
                            // the error panel (flow) hidden. This undoes an earlier failed
                            // attempt.
                            userId = dataList.get(0).getId();
                            ((LinearLayout) binding.handle).setVisibility(View.VISIBLE);
                            ((RelativeLayout) binding.flow).setVisibility(View.GONE);

                            // Refresh the greeting on the home screen with the loaded name
                            HomeFragment.HomeListener listener = HomeFragment.homeListener;
                            // The static listener is only set while a HomeFragment has registered
                            // one. When it is null, the greeting update is skipped.
                            if (listener != null) {
                                // The cast assumes the registered listener is a
                                // DashboardItemClickHandler. Any other implementation would throw
                                // ClassCastException inside this callback.
                                HomeFragment homeFragment = ((DashboardItemClickHandler) listener).fragment;
                                // The greeting reads the name stored in the home fragment's
                                // session manager, not the name just loaded. If the two differ,
                                // the greeting shows the stored one.
                                if (homeFragment.sessionManager.getName() != null
                                        && !homeFragment.sessionManager.getName().isEmpty()
                                        && homeFragment.sessionManager.getName().length() > 0) {
                                    // Formats as "<hello_> <name>!". The two parts are separated
                                    // by one space, and the name is passed through
                                    // AppUtils.toTitleCase first.
                                    homeFragment.greetingText.setText(String.format("%s %s!",
                                            homeFragment.activity.getString(R.string.hello_),
                                            AppUtils.toTitleCase(homeFragment.sessionManager.getName())));
                                } else {
                                    // A null or empty stored name falls back to the hello_blank
                                    // string with no name.
                                    homeFragment.greetingText.setText(homeFragment.activity.getString(R.string.hello_blank));
                                }
                            }
                        }
                    } else if (401 == response.raw().code()) {
                        // A 401 shows the session-timeout toast and then logs out. The content and
                        // error views are left as they were, but the spinner is still stopped
                        // after this branch.
                        ToastHelper.showToast(activity, R.string.session_timeout, activity, Toast.LENGTH_SHORT);
                        logout();
                    } else {
                        ((LinearLayout) binding.handle).setVisibility(View.GONE);
                        ((RelativeLayout) binding.flow).setVisibility(View.VISIBLE);
                    }
                    ((SwipeRefreshLayout) binding.guard).setRefreshing(false);
                }

                // A transport failure, such as a timeout or no route, shows the error panel and
                // hides the provider button. The non-401 HTTP error branch above leaves that
                // button's visibility unchanged.
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable th) {
                    ((SwipeRefreshLayout) binding.guard).setRefreshing(false);
                    ((LinearLayout) binding.handle).setVisibility(View.GONE);
                    ((RelativeLayout) binding.flow).setVisibility(View.VISIBLE);
                    ((Button) binding.provider).setVisibility(View.GONE);
                }
            });
        } else {
            ((SwipeRefreshLayout) binding.guard).setRefreshing(false);
            ((LinearLayout) binding.handle).setVisibility(View.GONE);
            ((RelativeLayout) binding.flow).setVisibility(View.VISIBLE);
            ((Button) binding.provider).setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each required child by id in a fixed order. The first one missing aborts with an
     * exception that names it. The view is inflated without the container as parent, and
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_general, null, false);
        // i always holds the id of the view being looked up, so when a lookup returns null it
        // identifies the missing view for the exception at the end.
        int i = R.id.developer_access;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.developer_access);
        if (textView != null) {
            i = R.id.disable_profile;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.disable_profile);
            if (textView2 != null) {
                i = R.id.email_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.email_layout);
                if (relativeLayout != null) {
                    i = R.id.formUser;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.formUser);
                    if (textView3 != null) {
                        i = R.id.formUser2;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.formUser2);
                        if (textView4 != null) {
                            i = R.id.formUser3;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.formUser3);
                            if (textView5 != null) {
                                i = R.id.formUser4;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.formUser4);
                                if (textView6 != null) {
                                    i = R.id.formUser5;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.formUser5);
                                    if (textView7 != null) {
                                        i = R.id.general_email_id;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.general_email_id);
                                        if (textView8 != null) {
                                            i = R.id.general_layout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.general_layout);
                                            if (linearLayout != null) {
                                                i = R.id.general_mobile_no;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.general_mobile_no);
                                                if (textView9 != null) {
                                                    i = R.id.general_name;
                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.general_name);
                                                    if (textView10 != null) {
                                                        i = R.id.general_no_internet;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.general_no_internet);
                                                        if (relativeLayout2 != null) {
                                                            i = R.id.general_password;
                                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.general_password);
                                                            if (textInputEditText != null) {
                                                                i = R.id.general_refresh;
                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.general_refresh);
                                                                if (swipeRefreshLayout != null) {
                                                                    i = R.id.general_save;
                                                                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.general_save);
                                                                    if (button != null) {
                                                                        i = R.id.general_user_name;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.general_user_name);
                                                                        if (textView11 != null) {
                                                                            i = R.id.password_layout;
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.password_layout);
                                                                            if (relativeLayout3 != null) {
                                                                                i = R.id.updatePassword;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.updatePassword);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.update_profile;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.update_profile);
                                                                                    if (textView13 != null) {
                                                                                        i = R.id.userIcon;
                                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.userIcon);
                                                                                        if (imageView != null) {
                                                                                            i = R.id.userIcon2;
                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.userIcon2);
                                                                                            if (imageView2 != null) {
                                                                                                i = R.id.userIcon3;
                                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.userIcon3);
                                                                                                if (imageView3 != null) {
                                                                                                    i = R.id.userIcon4;
                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.userIcon4);
                                                                                                    if (imageView4 != null) {
                                                                                                        i = R.id.userIcon5;
                                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.userIcon5);
                                                                                                        if (imageView5 != null) {
                                                                                                            i = R.id.username_layout;
                                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.username_layout);
                                                                                                            if (relativeLayout4 != null) {
                                                                                                                // The ServiceGraph constructor takes the views by
                                                                                                                // position. Reordering these arguments would
                                                                                                                // silently bind a view to the wrong field, or fail a
                                                                                                                // cast if the types differ. The root is cast to
                                                                                                                // RelativeLayout, so the layout's root must be one.
                                                                                                                this.binding = new ServiceGraph((RelativeLayout) inflate, textView, textView2, relativeLayout, textView3, textView4, textView5, textView6, textView7, textView8, linearLayout, textView9, textView10, relativeLayout2, textInputEditText, swipeRefreshLayout, button, textView11, relativeLayout3, textView12, textView13, imageView, imageView2, imageView3, imageView4, imageView5, relativeLayout4);
                                                                                                                return inflate;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName turns the id
        // in i into its "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Setup order matters here: activity is assigned before the load starts because the callback's
     * 401 path needs it. The spinner is switched on first so the callback or the offline branch
     * can switch it off.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        ((SwipeRefreshLayout) binding.guard).setRefreshing(true);
        // With no network, loadGeneralProfile stops the spinner and shows the error panel
        // synchronously, before the rest of this method runs.
        loadGeneralProfile();
        // Declared as a boxed Boolean. The primitive from getBoolean is autoboxed into it, and the
        // if below unboxes it again.
        Boolean valueOf;
        if (getArguments() == null) {
            // Opened without arguments (after a profile update): nothing asked for.
            setArguments(new Bundle());
        }
        // getBoolean returns the false default when the key is absent. The catch falls back to
        // false as well, so any failure here simply leaves the profile screen showing.
        try {
            valueOf = getArguments().getBoolean("showPassword", false);
        } catch (Exception e2) {
            e2.printStackTrace();
            valueOf = false;
        }
        if (valueOf) {
            // Asked for once: Back from the password section stays on the profile.
            getArguments().remove("showPassword");
            // This runs after the profile request has been enqueued, so the load still completes
            // into this fragment's views while the security screen sits on top.
            showSecurityFragment();
        }
        ((TextView) binding.mapper).setOnClickListener(new SettingsClickListener(this, 0));
        ((SwipeRefreshLayout) binding.guard).setOnRefreshListener(() -> loadGeneralProfile());
        ((TextView) binding.scheduler).setOnClickListener(new SettingsClickListener(this, 1));
        // Each label is underlined across its full length with flag 0. Three labels are fixed
        // English literals, while the developer-access label comes from string resources.
        SpannableString spannableString = new SpannableString("Update Password");
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        ((TextView) binding.scheduler).setText(spannableString);
        // activity is used for resources here, so it must be non-null. It was assigned at the
        // start of this method.
        SpannableString spannableString2 = new SpannableString(activity.getResources().getString(R.string.developer_access));
        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
        ((TextView) binding.counter).setText(spannableString2);
        SpannableString spannableString3 = new SpannableString("Update Profile");
        spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 0);
        ((TextView) binding.mapper).setText(spannableString3);
        // After this label, the counter link is shown only when the ACTIVATE_SCREENSHOT preference
        // is true (default false). The sourceWrapper and chain layouts are always hidden, and the
        // provider button gets the listener with code 4.
        SpannableString spannableString4 = new SpannableString("Disable Account");
        spannableString4.setSpan(new UnderlineSpan(), 0, spannableString4.length(), 0);
        ((TextView) binding.tracker).setText(spannableString4);
        ((TextView) binding.tracker).setOnClickListener(new SettingsClickListener(this, 2));
        ((TextView) binding.counter).setVisibility(this.prefs.getBoolean("ACTIVATE_SCREENSHOT", false) ? View.VISIBLE : View.GONE);
        ((TextView) binding.counter).setOnClickListener(new SettingsClickListener(this, 3));
        ((RelativeLayout) binding.sourceWrapper).setVisibility(View.GONE);
        ((RelativeLayout) binding.chain).setVisibility(View.GONE);
        ((Button) binding.provider).setOnClickListener(new SettingsClickListener(this, 4));
    }
}
