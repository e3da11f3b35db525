/*
 * The int constructor builds a Handler on the main looper: a plain Handler for mode 2, and a
 * LooperHandler for every other mode. The Handler constructor instead uses the handler it is given
 * and sets mode 0.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import handlers.LooperHandler;

/**
 * Executor that posts every runnable to its handler.
 */
public final class MainThreadExecutor implements Executor {

    public final int mode;
    public final Handler handler;

    /**
     * Any mode other than 2 gets a LooperHandler, including negative or unknown values.
     */
    public MainThreadExecutor(int mode) {
        this.mode = mode;
        switch(mode) {
            case 0:
                this.handler = new LooperHandler(Looper.getMainLooper());
                break;
            case 1:
                this.handler = new LooperHandler(Looper.getMainLooper());
                break;
            case 2:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            default:
                this.handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    /**
     * With this constructor, runnables run on whatever looper the given handler belongs to, not
     * necessarily the main one.
     */
    public MainThreadExecutor(Handler handler) {
        this.mode = 0;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
       switch(this.mode) {
           case 0:
               this.handler.post(command);
               break;
           case 1:
            this.handler.post(command);
            break;
           default:
            this.handler.post(command);
       }

    }
}
