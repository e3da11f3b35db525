/*
 * Transcoder for when source and target types match; it hands back the input resource unchanged.
 */
package app.transcode;

import i3.e_2;

import k3.j_2;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One stateless shared instance serves every type; callers cast its wildcard type.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override
    public j_2<Z> transcode(j_2<Z> resource, e_2 options) {
        return resource;
    }
}
