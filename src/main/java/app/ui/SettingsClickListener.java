/*
 * Handles clicks for GeneralProfileFragment, using the actionId fixed at construction to pick one
 * of five actions. 0 replaces the settings container with ProfileEditFragment on the back stack, 1
 * shows the security screen, 2 disables the user account when logged in, 3 opens
 * DeveloperAccessActivity, and any other id submits the edited name. Each case reads what it needs
 * from the owner fragment at click time.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.DeveloperAccessActivity;
import com.reed.learning.R;

import app.api.ApiClient;
import app.viewmodel.CustomResponseCallback2;
import app.viewmodel.MainViewModel;

public final class SettingsClickListener implements View.OnClickListener {
    public final GeneralProfileFragment owner;
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls into the name-update
     * branch.
     */
    public final int actionId;

    public SettingsClickListener(GeneralProfileFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                final GeneralProfileFragment generalProfileFragment = this.owner;
                final int defaultFlag = GeneralProfileFragment.DEFAULT_FLAG;
                final FragmentManager supportFragmentManager=generalProfileFragment.getActivity().getSupportFragmentManager();
                final androidx.fragment.app.FragmentTransaction supportFragmentTransaction = supportFragmentManager.beginTransaction();
                // Adding to the back stack under "UpdateProfile" lets Back restore the fragment
                // that was in the container before.
                supportFragmentTransaction.addToBackStack("UpdateProfile");
                // The edit fragment is given the same container id it is placed into.
                final ProfileEditFragment updateProfileFragment = new ProfileEditFragment(R.id.setting_fragment_container);
                final int updateProfileFragmentContainer = R.id.setting_fragment_container;
                supportFragmentTransaction.replace(updateProfileFragmentContainer, updateProfileFragment, null);
                supportFragmentTransaction.commit();
                break;
            case 1:
                final GeneralProfileFragment self = this.owner;
                final int ignore = GeneralProfileFragment.DEFAULT_FLAG;
                self.showSecurityFragment();
                break;
            case 2:
                final BaseFragment owner = this.owner;
                final int def1 = GeneralProfileFragment.DEFAULT_FLAG;
                final MainViewModel mainViewModel = owner.purchaseModel;
                // For a logged-in user the disable request is sent asynchronously, with its result
                // going to CustomResponseCallback2; otherwise handleErrorResponse is called with
                // 1001.
                if (mainViewModel.isLoggedIn()) {
                    mainViewModel.api.disableUserAccount().enqueue(new CustomResponseCallback2(mainViewModel, owner));
                } else {
                    mainViewModel.handleErrorResponse(owner, 1001);
                }
                break;
            case 3:
                final GeneralProfileFragment owner1 = this.owner;
                final int gpFrag = GeneralProfileFragment.DEFAULT_FLAG;
                owner1.startActivity(new Intent(owner1.activity, DeveloperAccessActivity.class));
                break;
            default:
                final GeneralProfileFragment self1 = this.owner;
                final int def2 = GeneralProfileFragment.DEFAULT_FLAG;
                // When offline, no request is made and a dismissible "No Internet Connection"
                // alert appears instead.
                if (self1.isNetworkAvailable()) {
                    ((TextView) self1.binding.endDate).setCursorVisible(false);
                    // An empty name shows a toast and returns before any dialog or request is
                    // made; a name of only spaces is not empty and is sent.
                    if (((TextView) self1.binding.endDate).getText().toString().isEmpty()) {
                        Toast.makeText(self1.getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        final ProgressDialog progressDialog = new ProgressDialog(self1.getActivity());
                        progressDialog.setTitle("Updating Name");
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // Sends the user id and the name text; the progress dialog is passed to
                        // UpdateNameCallback together with the fragment.
                        ApiClient.getInstance().getApi().postName(self1.userId, ((TextView) self1.binding.endDate).getText().toString()).enqueue(new UpdateNameCallback(self1, progressDialog));
                    }
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(self1.getActivity());
                    builder.setMessage("No Internet Connection");
                    builder.setCancelable(true).setPositiveButton("Ok", DismissClickListener2.instance).create().show();
                }
                break;
        }
    }
}
