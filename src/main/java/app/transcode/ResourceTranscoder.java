/*
 * Contract for converting a resource of type Z into one of type R.
 */
package app.transcode;

import i3.e_2;

import k3.j_2;

public interface ResourceTranscoder<Z, R> {
    j_2<R> transcode(j_2<Z> resource, e_2 options);
}
