package unnamed;

/**
 * The statistics of an ad result: its source, position, style and session, its prices (the price, the bid's high and low price, the price
 * tag and note) and the user, device and day it was had for.
 */
public class AdResultBean {

    private String statId;
    private String sourceId;
    private String positionId;
    private String adStyle;
    private String sessionId;
    private String priceTag;
    private double price;
    private double highPrice;
    private double lowPrice;
    private String note;
    private String userId;
    private int days;
    private String deviceId;
    private String windDir;

    public String getStatId() {
        return statId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public double getPrice() {
        return price;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public String getNote() {
        return note;
    }

    public String getUserId() {
        return userId;
    }

    public int getDays() {
        return days;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getWindDir() {
        return windDir;
    }
}
