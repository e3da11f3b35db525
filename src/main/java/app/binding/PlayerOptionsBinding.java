package app.binding;

public class PlayerOptionsBinding {
}
