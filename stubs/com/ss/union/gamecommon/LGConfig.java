// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.gamecommon;

import com.ss.union.gamecommon.model.PrivacyTime;

/**
 * The SDK's init settings; the stand-in needs none of them.
 */
public class LGConfig {
    /**
     * Each setter drops its value and build gives an empty LGConfig. The SDK's builder keeps these
     * settings.
     */
    public static class Builder {
        public Builder appID(String appID) {
            return this;
        }

        public Builder loginMode(int loginMode) {
            return this;
        }

        public Builder mChannel(String channel) {
            return this;
        }

        public Builder showFailToast(boolean show) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder appCompanyName(String companyName) {
            return this;
        }

        public Builder appPrivacyTime(PrivacyTime start, PrivacyTime end) {
            return this;
        }

        public Builder appCompanyRegisterAddress(String address) {
            return this;
        }

        public Builder enableFloatBall(boolean enable) {
            return this;
        }

        public LGConfig build() {
            return new LGConfig();
        }
    }
}
