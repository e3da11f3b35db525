package com.tornevo.core.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// The stream heights assigned, in ascending order, to the variants of an HLS playlist.
public final class HlsConstants {
    public static final HlsConstants INSTANCE = new HlsConstants();

    /**
     * Unmodifiable, so callers sharing the single instance cannot reorder it; index 0 holds the
     * lowest height, 144.
     */
    private final List<Integer> RESOLUTION_LIST = Collections.unmodifiableList(Arrays.asList(144, 240, 360, 480, 720, 1080));

    private HlsConstants() {
    }

    public List<Integer> getRESOLUTION_LIST() {
        return RESOLUTION_LIST;
    }
}
