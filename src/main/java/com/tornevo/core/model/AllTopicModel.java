package com.tornevo.core.model;

// A topic of a course subject.
public class AllTopicModel {
    /**
     * topicid is a String, so ids compare as text, not as numbers.
     */
    private String topicid;
    private String topic_name;

    public String getTopicid() {
        return topicid;
    }

    public String getTopic_name() {
        return topic_name;
    }
}
