package app.binding;

public class SignUpBinding {
}
