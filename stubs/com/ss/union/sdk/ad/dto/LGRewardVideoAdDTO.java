// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad.dto;

public class LGRewardVideoAdDTO extends LGFullScreenVideoAdDTO {
    public String userID;
    public String rewardName;
    public int rewardAmount;
}
