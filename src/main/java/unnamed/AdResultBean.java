package unnamed;

/**
 * The statistics of an ad result: its prices (the price, the bid's high and low price, the price
 * tag and note) and the user, device and day it was had for.
 */
public class AdResultBean {

    private String statId;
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
