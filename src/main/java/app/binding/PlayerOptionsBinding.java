package app.binding;

import android.view.View;

/** The player options panel included in the video player screen (only its root is held). */
public final class PlayerOptionsBinding {

    public final View root;

    public PlayerOptionsBinding(View root) {
        this.root = root;
    }

    /**
     * Wraps the view directly with no child lookups, so any view is accepted.
     */
    public static PlayerOptionsBinding bind(View view) {
        return new PlayerOptionsBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
