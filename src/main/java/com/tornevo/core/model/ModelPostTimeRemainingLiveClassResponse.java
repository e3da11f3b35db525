package com.tornevo.core.model;

// The answer to a timetable request; callers do not read it.
public class ModelPostTimeRemainingLiveClassResponse {
}
