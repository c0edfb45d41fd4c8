// Stand-in for the ad SDK, which no registry here serves: an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int width;
    int height;
    int adCount = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * The flag is ignored in this stub, whereas the real builder records it on the slot.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = (int) width;
            slot.height = (int) height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
