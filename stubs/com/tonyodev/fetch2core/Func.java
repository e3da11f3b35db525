// Stand-in replacement for Fetch2 (not the real library): result callback.
package com.tonyodev.fetch2core;

/** Called with the result of a Fetch call, on the main thread. */
public interface Func<R> {
    void call(R result);
}
