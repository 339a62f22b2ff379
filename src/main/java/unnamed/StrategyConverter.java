package unnamed;

import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

/**
 * Turns the server's auto-strategy answer into the ad layer's strategy.
 */
public final class StrategyConverter {

    private StrategyConverter() {
    }

    public static StrategyData convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        return new StrategyData();
    }
}
