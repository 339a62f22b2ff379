package unnamed;

/**
 * An event of a pooled ad: the ad, the event's type and the ad's position type.
 */
public class AdEvent2 {

    public final AdInstance instance;
    public final int type;
    public final int adPositionType;

    public AdEvent2(AdInstance instance, int type, int adPositionType) {
        this.instance = instance;
        this.type = type;
        this.adPositionType = adPositionType;
    }
}
