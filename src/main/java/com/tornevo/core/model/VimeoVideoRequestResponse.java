package com.tornevo.core.model;

// The Vimeo player configuration of a video.
public class VimeoVideoRequestResponse {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private Request request;

    public Request getRequest() {
        return request;
    }
}
