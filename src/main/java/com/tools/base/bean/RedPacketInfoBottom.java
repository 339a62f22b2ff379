package com.tools.base.bean;

/**
 * The red-packet guide at the bottom of the main screen: how it pops up and the packet it offers.
 */
public class RedPacketInfoBottom {

    private int popupType;
    private RedPacketInfo redPacketInfo;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    /** The packet itself. */
    public static class RedPacketInfo {

        private int remainingReceiveCount;

        public int getRemainingReceiveCount() {
            return remainingReceiveCount;
        }

        public void setRemainingReceiveCount(int remainingReceiveCount) {
            this.remainingReceiveCount = remainingReceiveCount;
        }
    }
}
