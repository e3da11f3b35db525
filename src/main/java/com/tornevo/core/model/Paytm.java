/*
 * Builds the parameter set for one gateway transaction. The full constructor copies six given
 * values and fills orderId and custId with two separately generated random ids, which the getters
 * then expose unchanged.
 */
package com.tornevo.core.model;

import java.util.UUID;

// The parameters of a Paytm transaction; the order and customer ids are made up for each one.
public class Paytm {
    private String mId;
    private String orderId;
    private String custId;
    private String channelId;
    private String txnAmount;
    private String website;
    private String callBackUrl;
    private String industryTypeId;

    /**
     * Leaves orderId and custId null, since only the full constructor calls generateId.
     */
    public Paytm() {
    }

    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl, String industryTypeId) {
        this.mId = mId;
        this.orderId = generateId();
        this.custId = generateId();
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }

    /**
     * Takes a random UUID's 32 hex digits, without its four hyphens, and keeps the first 20; the
     * 13th kept character is always 4, the version digit.
     */
    private static String generateId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    public String getmId() {
        return mId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }
}
