// Stand-in replacement for Firebase Storage (not the real library): progress callback of a transfer.
package com.google.firebase.storage;

/** Told how far a transfer has got. */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
