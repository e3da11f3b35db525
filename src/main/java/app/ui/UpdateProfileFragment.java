package app.ui;

public class UpdateProfileFragment {
}
