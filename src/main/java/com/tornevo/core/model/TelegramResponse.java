package com.tornevo.core.model;

import java.util.List;

// The reply listing Telegram groups.
public class TelegramResponse {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private List<TelegramModel> data;

    public List<TelegramModel> getData() {
        return data;
    }
}
