package app.viewmodel;

import android.content.Intent;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPSignUpActivity;
import com.tornevo.core.model.StatusResponseModel;

import app.contract.YoutubeSpareView;

public class OtpSignUpCallback implements tk.b_2<StatusResponseModel> {
    public final MainViewModel authOwner;
    public final String email;
    public final String password;
    public final YoutubeSpareView owner;

    public OtpSignUpCallback(MainViewModel viewModel, String email, String password, YoutubeSpareView youtubeSpareView) {
        this.authOwner = viewModel;
        this.email = email;
        this.password = password;
        this.owner = youtubeSpareView;
    }

    @Override // tk.b_2
    public void a(tk.a_2<StatusResponseModel> apiCall, tk.p_2<StatusResponseModel> apiResponse) {
        xk.a_2.a("Code :%s", apiResponse.a.t);
        if (!apiResponse.a() || apiResponse.a.t >= 300) {
            this.authOwner.handleErrorResponse(this.owner, apiResponse.a.t);
        } else if (apiResponse.b != null) {
            xk.a_2.a("Response :%s", apiResponse.b);
            this.authOwner.prefsEditor.putBoolean("SHOW_CHANGE_PASSWORD", true);
            this.authOwner.prefsEditor.commit();
            this.authOwner.loginManager.setEmail(this.email);
            this.authOwner.loginManager.setPassword(this.password);
            YoutubeSpareView youtubeSpareView = this.owner;
            apiResponse.b.getMessage();
            OTPSignUpActivity oTPSignUpActivity = (OTPSignUpActivity) youtubeSpareView;
            oTPSignUpActivity.loginManager.setEmail(oTPSignUpActivity.binding.emailInput.getText().toString().trim());
            Intent intent = new Intent(oTPSignUpActivity, MainActivity.class);
            intent.setFlags(268468224);
            oTPSignUpActivity.startActivity(intent);
            if (apiResponse.b.getStatus() == 404) {
                this.authOwner.handleErrorResponse(this.owner, 404);
            }
        }
    }

    @Override // tk.b_2
    public void b(tk.a_2<StatusResponseModel> apiCall, Throwable th) {
        this.authOwner.handleErrorResponse(this.owner, 500);
    }
}
