package com.tornevo.core.model;

import java.util.List;

// Response holding a list of audio lectures.
public class AudioResponseModel {
    /**
     * Nothing here assigns audioList, so it may be null. Check it before iterating.
     */
    private List<AudioModel> audioList;

    public List<AudioModel> getAudioList() {
        return audioList;
    }
}
