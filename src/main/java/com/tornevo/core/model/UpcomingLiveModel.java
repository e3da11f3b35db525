/*
 * Splits classes into those live now and those upcoming, each a list read through its own getter.
 */
package com.tornevo.core.model;

import java.util.List;

// The live and upcoming classes.
public class UpcomingLiveModel {
    private List<LiveVideoModel> live;
    private List<LiveVideoModel> upcoming;

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
