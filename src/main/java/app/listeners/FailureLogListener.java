package app.listeners;

import app.logging.Logger;

public final class FailureLogListener implements ca.d_2 {

    public final int mode;
    public FailureLogListener(int mode) {
        this.mode = mode;
    }

    public static final FailureLogListener deepLinkFailure = new FailureLogListener(0);
    public static final FailureLogListener tokenFailure = new FailureLogListener(1);


    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0:
                Logger.log("DeepLinkCouldn't read dynamic link data");
                break;
            default:
                Logger.log("Token Generation Error :" + e.toString());
        }
    }
}
