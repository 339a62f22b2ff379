package unnamed;

/**
 * A handler whose loads bid at the price that the node before it settled.
 */
public abstract class PricedAdHandler extends BaseAdHandler {

    public StrategyConfig.ConfigItem priceConfig;

    public PricedAdHandler(AdLoadCallback loadCallback) {
        super(loadCallback);
    }
}
