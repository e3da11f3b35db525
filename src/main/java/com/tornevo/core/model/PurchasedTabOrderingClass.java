/*
 * Holds thirteen on/off flags for a purchased course's screen, each with its own getter and setter
 * and no rule linking them. The no-argument constructor leaves all of them false, and the full
 * constructor takes them in field order.
 */
package com.tornevo.core.model;

// Which tabs a purchased course shows and which video tab comes first.
public class PurchasedTabOrderingClass {
    /**
     * The three AsFirst flags are independent booleans; nothing here stops more than one being
     * true, so callers decide which wins.
     */
    private boolean vodAsFirst;
    private boolean recordedAsFirst;
    private boolean demoAsFirst;
    /**
     * These three upcoming-related flags are also independent of each other.
     */
    private boolean liveAndUpcoming;
    /**
     * onlyUpcoming and liveAndUpcoming can both be true at once here.
     */
    private boolean onlyUpcoming;
    private boolean recordedUpcoming;
    /**
     * test, quiz, telegram and feed are separate tab flags.
     */
    private boolean test;
    private boolean quiz;
    private boolean telegram;
    private boolean feed;
    /**
     * The three doubt flags are separate too, so any mix of them can be set.
     */
    private boolean allDoubts;
    private boolean myDoubts;
    /**
     * liveDoubts has no tie to liveAndUpcoming; each is set on its own.
     */
    private boolean liveDoubts;

    public PurchasedTabOrderingClass() {
    }

    /**
     * Thirteen booleans in a row: swapping two arguments still compiles and silently moves a
     * setting, so match the field order above when calling.
     */
    public PurchasedTabOrderingClass(boolean vodAsFirst, boolean recordedAsFirst, boolean demoAsFirst, boolean liveAndUpcoming, boolean onlyUpcoming, boolean recordedUpcoming, boolean test, boolean quiz, boolean telegram, boolean feed, boolean allDoubts, boolean myDoubts, boolean liveDoubts) {
        this.vodAsFirst = vodAsFirst;
        this.recordedAsFirst = recordedAsFirst;
        this.demoAsFirst = demoAsFirst;
        this.liveAndUpcoming = liveAndUpcoming;
        this.onlyUpcoming = onlyUpcoming;
        this.recordedUpcoming = recordedUpcoming;
        this.test = test;
        this.quiz = quiz;
        this.telegram = telegram;
        this.feed = feed;
        this.allDoubts = allDoubts;
        this.myDoubts = myDoubts;
        this.liveDoubts = liveDoubts;
    }

    public boolean getVodAsFirst() {
        return vodAsFirst;
    }

    /**
     * Each setter overwrites one flag and leaves the rest untouched.
     */
    public void setVodAsFirst(boolean vodAsFirst) {
        this.vodAsFirst = vodAsFirst;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getDemoAsFirst() {
        return demoAsFirst;
    }

    public void setDemoAsFirst(boolean demoAsFirst) {
        this.demoAsFirst = demoAsFirst;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }

    public boolean getOnlyUpcoming() {
        return onlyUpcoming;
    }

    public void setOnlyUpcoming(boolean onlyUpcoming) {
        this.onlyUpcoming = onlyUpcoming;
    }

    public boolean getRecordedUpcoming() {
        return recordedUpcoming;
    }

    public void setRecordedUpcoming(boolean recordedUpcoming) {
        this.recordedUpcoming = recordedUpcoming;
    }

    public boolean getTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean getQuiz() {
        return quiz;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }

    public boolean getTelegram() {
        return telegram;
    }

    public void setTelegram(boolean telegram) {
        this.telegram = telegram;
    }

    public boolean getFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public boolean getAllDoubts() {
        return allDoubts;
    }

    public void setAllDoubts(boolean allDoubts) {
        this.allDoubts = allDoubts;
    }

    public boolean getMyDoubts() {
        return myDoubts;
    }

    public void setMyDoubts(boolean myDoubts) {
        this.myDoubts = myDoubts;
    }

    public boolean getLiveDoubts() {
        return liveDoubts;
    }

    public void setLiveDoubts(boolean liveDoubts) {
        this.liveDoubts = liveDoubts;
    }
}
