package unnamed;

/**
 * The statistics of one ad position's request: the position's config, the load's times, codes,
 * prices and state, as the analytics report sends them.
 */
public class AdStatsRecord {

    private String positionId;
    private String posId;
    private String cacheKey;
    private int code;
    private int loadCode = -1;
    private int fillIndex;
    private int dispatchCode;
    private long timestamp;
    private double highPrice;
    private double lowPrice;
    private double price;
    private String priceTag;
    private String priceNote;
    private String priceKey;
    private boolean bidFlag;
    private int errorCode;
    private String errorMsg;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String strategyTag;
    private String strategyId;
    private int strategyType;
    private int priority;
    private long loadStartTime;
    private String loadTag;
    private long expireTime;
    private int mode;
    private Long firstTime;
    private int state;
    private int resultType;
    private int resultCode;
    private long startTime;
    private long endTime;
    private boolean loaded;

    public String getPosId() {
        return posId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
        this.posId = positionId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getCode() {
        return code;
    }

    public int getLoadCode() {
        return loadCode;
    }

    public void setLoadCode(int loadCode) {
        this.loadCode = loadCode;
    }

    public void setFillIndex(int fillIndex) {
        this.fillIndex = fillIndex;
    }

    public void setDispatchCode(int dispatchCode) {
        this.dispatchCode = dispatchCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        this.startTime = timestamp;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    /** The key of this request: the position and the time it started. */
    public String getRequestKey() {
        return posId + "-" + startTime;
    }

    public void setBidFlag(boolean bidFlag) {
        this.bidFlag = bidFlag;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setStrategyTag(String strategyTag) {
        this.strategyTag = strategyTag;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void setLoadTag(String loadTag) {
        this.loadTag = loadTag;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Long firstTime) {
        this.firstTime = firstTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setRequestEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** From the start of the load to the end of the request. */
    public long getDuration() {
        return endTime - loadStartTime;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
