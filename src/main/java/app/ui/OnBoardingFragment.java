/*
 * Shows one onboarding page whose image takes the background drawable chosen by the integer given
 * to newInstance. The integer is stored in the fragment arguments under "param3" and read back in
 * onCreate. onCreateView then builds the binding around the inflated root and its image child and
 * applies the stored value.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callbacks.DeveloperOptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingFragment extends BaseFragment {
    /**
     * Passed straight to setBackgroundResource, so it must be a drawable resource ID; it stays 0
     * when the fragment has no arguments, which leaves the background unchanged.
     */
    public int position;
    public DeveloperOptionBinding binding;

    /**
     * Only cleared in onDestroyView; nothing in this class puts entries into it.
     */
    public Map<Integer, View> viewCache;

    public OnBoardingFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Storing the value in the arguments, not only in a field, lets a fragment that the system
     * recreates through the empty constructor read it again in onCreate.
     */
    public static final OnBoardingFragment newInstance(int position) {
        OnBoardingFragment onBoardingFragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putInt("param3", position);
        onBoardingFragment.setArguments(args);
        return onBoardingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            Intrinsics.checkNotNull(arguments);
            position = arguments.getInt("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        int i = com.razorpay.R.id.image;
        // The image is a required child of the inflated layout; when it is absent, the exception
        // below names the missing ID through i.
        ImageView view1 = ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
        if (view1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The binding expects the inflated root to be a RelativeLayout; a different root type
        // fails here with a ClassCastException.
        this.binding = new DeveloperOptionBinding((RelativeLayout) view, view1);
        DeveloperOptionBinding developerOptionBinding = this.binding;
        Intrinsics.checkNotNull(developerOptionBinding);
        ((ImageView) developerOptionBinding.content).setBackgroundResource(this.position);

        DeveloperOptionBinding developerOptionBinding3 = this.binding;
        Intrinsics.checkNotNull(developerOptionBinding3);
        return (RelativeLayout) developerOptionBinding3.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

}
