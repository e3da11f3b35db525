// Stand-in replacement for the Paytm payments SDK (com.paytm.pgsdk), not the real library.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

/** The order parameters of one payment (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH ...). */
public class PaytmOrder {
    private final Map<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap == null ? new HashMap<>() : new HashMap<>(requestParamMap);
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
