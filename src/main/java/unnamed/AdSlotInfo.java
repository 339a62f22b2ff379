package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdSlotInfo {
    public final double ecpm;
    public final String adUnitId;
    public final String adSource;
    /**
     * @see #TYPE_NONE
     * @see #TYPE_FIRST
     * @see #TYPE_SECOND
     * @see #TYPE_THIRD
     */
    public int loadType;

    public final int timeoutMillis;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    public AdSlotInfo(AdLoader adLoader) {
        ecpm = adLoader.getEcpm();
        adUnitId = adLoader.getAdUnitId();
        adSource = adLoader.getAdSource();
        if (adLoader.isFirstLoad()) {
            this.loadType = TYPE_FIRST;
        } else if (adLoader.isSecondLoad()) {
            this.loadType = TYPE_SECOND;
        } else if (adLoader.isThirdLoad()) {
            this.loadType = TYPE_THIRD;
        } else {
            this.loadType = TYPE_NONE;
        }
        this.timeoutMillis = adLoader.getTimeoutMillis();
    }

    public AdSlotInfo(AdInstance adInstance,int loadType,int timeoutMills) {
        ecpm = adInstance.getEcpm();
        adUnitId = adInstance.getAdUnitId();
        adSource = adInstance.getAdSource();
        this.loadType = loadType;
        this.timeoutMillis = timeoutMills;
    }

    public boolean isTypeSecond(){
        return loadType==TYPE_SECOND;
    }

    public String getDescription(){
        if (isTypeFirst()){
            return StringDecryptor.decrypt("");
        }else if (isTypeSecond()){
            return StringDecryptor.decrypt("");
        }else if (isTypeThird()){
            return StringDecryptor.decrypt("");
        }else if (isTypeNone()){
            return StringDecryptor.decrypt("");
        }else{
            return StringDecryptor.decrypt("");
        }
    }

    public boolean isTypeFirst(){
        return loadType==TYPE_FIRST;
    }

    public boolean isTypeThird(){
        return loadType==TYPE_THIRD;
    }

    public boolean isTypeNone(){
        return loadType==TYPE_NONE;
    }
}
