package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// The checksum generated for a Paytm payment.
public class Checksum {
    /**
     * Gson reads the JSON key "CHECKSUMHASH" into this field. The field can be renamed, but the
     * annotation value must stay.
     */
    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
