package support;

import java.util.function.BooleanSupplier;

/**
 * Waits for answers of the backend stand-in, which arrive on the network's threads in real time:
 * lets the main thread run, and real time pass, until the condition holds or a few seconds passed.
 */
public final class Until {

    private Until() {
    }

    /**
     * 200 tries, each 100 ms of looper time and 50 ms of sleep, is about 10 s of real time. On
     * time-out it returns false instead of failing, and callers decide.
     */
    public static boolean until(BooleanSupplier condition) {
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries == 200) {
                return false;
            }
            Screens.wait(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        Screens.wait(100);
        return true;
    }
}
