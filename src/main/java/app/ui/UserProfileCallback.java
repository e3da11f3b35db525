package app.ui;

public class UserProfileCallback {
}
