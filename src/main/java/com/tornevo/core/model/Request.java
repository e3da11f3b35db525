/*
 * Mirrors a nested JSON shape read by Gson: request holds files, files holds a progressive list
 * and hls, hls holds cdns, and cdns holds one Cdn with a url. Each level's getter returns null
 * when that part was missing from the parsed JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// The "request" part of a Vimeo player config: the video's files, progressive and HLS.
public class Request {
    private Files files;

    public Files getFiles() {
        return files;
    }

    public static class Files {
        private List<Progressive> progressive;
        private Hls hls;

        public List<Progressive> getProgressive() {
            return progressive;
        }

        public Hls getHls() {
            return hls;
        }
    }

    public static class Hls {
        private Cdns cdns;

        public Cdns getCdns() {
            return cdns;
        }
    }

    public static class Cdns {
        /**
         * The JSON key differs from the field name, so SerializedName maps
         * akfire_interconnect_quic onto this field.
         */
        @SerializedName("akfire_interconnect_quic")
        private Cdn akfireInterconnectQuic;

        public Cdn getAkfireInterconnectQuic() {
            return akfireInterconnectQuic;
        }
    }

    public static class Cdn {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
