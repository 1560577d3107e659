// Stand-in for Google Mobile Ads' AdRequest (pre-20 API with addTestDevice): the stand-in networks
// serve the same plain ads to every device, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Drops the id, which Google's builder keeps so that device gets test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
