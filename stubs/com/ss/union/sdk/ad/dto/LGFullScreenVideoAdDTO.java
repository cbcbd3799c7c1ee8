// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad.dto;

public class LGFullScreenVideoAdDTO extends LGBaseConfigAdDTO {
    /**
     * 1 portrait, 2 landscape.
     */
    public int videoPlayOrientation;
    public boolean isExpressAd;
}
