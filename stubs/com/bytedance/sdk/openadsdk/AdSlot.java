// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): only what the splash adapter calls.
package com.bytedance.sdk.openadsdk;

/**
 * An ad request; the stand-in needs only its code id.
 */
public class AdSlot {
    private final String mCodeId;

    private AdSlot(String codeId) {
        mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private String mCodeId;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        /**
         * Both this method and setImageAcceptedSize drop their values, which the SDK's AdSlot
         * keeps.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mCodeId);
        }
    }
}
