package app.viewmodel;

import android.app.Application;

public final class QuizViewModel extends BaseViewModel {
    public QuizViewModel(Application application) {
        super(application);
        l4.d_2.o(application, "application");
    }
}
