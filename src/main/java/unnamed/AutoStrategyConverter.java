/*
 * Turns an auto-strategy file response into StrategyData, and formats strategy lists as a readable
 * summary. convertResponse walks the flash list and builds a StrategyConfig for each entry. Each
 * config's groups come from convertGroups, which fills each group's items through convertItems.
 * The address list is mapped separately by convertAddress. buildDebugString reads the flash and
 * address lists back from an AutoStrategyInfo and appends each config's getSummary() text between
 * decrypted label strings. All methods are static and keep no state.
 */
package unnamed;

import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告自动策略数据转换器
 */
public class AutoStrategyConverter {

    /**
     * Address entries carry a URL but no groups, so groups is set to null rather than converted.
     */
    private static AutoStrategyInfo.StrategyConfig convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        AutoStrategyInfo.StrategyConfig ad = new AutoStrategyInfo.StrategyConfig();
        ad.setAutoStrategyId(address.getAutoStrategyId());
        ad.setAdPositionType(address.getAdPositionType());
        ad.setGroups(null);
        ad.setUrl(address.getUrl());
        return ad;
    }

    /**
     * A missing flash or address list counts as zero, so a null list prints as an empty section.
     * For example, 3 flash configs and 2 address configs report a total of 5. Each non-empty
     * section wraps its configs' getSummary() text in decrypted delimiters.
     */
    public static String buildDebugString(AutoStrategyInfo strategyInfo) {
        ArrayList<AutoStrategyInfo.StrategyConfig> flashAdList = strategyInfo.getFlashConfigs();
        ArrayList<AutoStrategyInfo.StrategyConfig> address = strategyInfo.getAddressConfigs();

        StringBuilder builder = new StringBuilder();

        int flashCount = (flashAdList != null ? flashAdList.size() : 0);
        int addressCount = (address != null ? address.size() : 0);
        int count = flashCount + addressCount;
        builder.append(StringDecryptor.decrypt("")).append(count);

        builder.append(StringDecryptor.decrypt("")).append(flashCount).append(StringDecryptor.decrypt(""));
        if (flashCount > 0) {
            builder.append(StringDecryptor.decrypt(""));
            for (AutoStrategyInfo.StrategyConfig address1 : flashAdList) {
                builder.append(address1.getSummary()).append(StringDecryptor.decrypt(""));
            }
            builder.append(StringDecryptor.decrypt(""));
        }

        builder.append(StringDecryptor.decrypt("")).append(addressCount).append(StringDecryptor.decrypt(""));
        if (addressCount > 0) {
            builder.append(StringDecryptor.decrypt(""));
            for (AutoStrategyInfo.StrategyConfig address1 : address) {
                builder.append(address1.getSummary()).append(StringDecryptor.decrypt(""));
            }
            builder.append(StringDecryptor.decrypt(""));
        }
        return builder.toString();
    }


    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it returns one
     * StrategyGroup per proto group in the same order. Each group's items are converted by
     * convertItems, and its platform list is set as returned by getAdPlatformsList.
     */
    private static ArrayList<AutoStrategyInfo.StrategyGroup> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> list) {
        ArrayList<AutoStrategyInfo.StrategyGroup> autoStrategyTables = null;

        if (list != null && list.size() > 0) {
            autoStrategyTables = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup t : list) {
                AutoStrategyInfo.StrategyGroup table = new AutoStrategyInfo.StrategyGroup();
                table.setAbscissa(t.getAbscissa());
                table.setBidPriceHigh((int) t.getBidPriceHigh());
                table.setBidPriceLow((int) t.getBidPriceLow());
                table.setDetails(convertItems(t.getAutoStrategyDetailsList()));
                table.setAdPlatforms(t.getAdPlatformsList());

                autoStrategyTables.add(table);
            }
        }

        return autoStrategyTables;
    }

    /**
     * Follows the same null-for-empty rule as convertGroups. Each item keeps its ecpm gap bounds
     * (both cast to int), its ordinate and its probability.
     */
    private static ArrayList<AutoStrategyInfo.StrategyItem> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> list) {
        ArrayList<AutoStrategyInfo.StrategyItem> autoStrategyDetails = null;

        if (list != null && list.size() > 0) {
            autoStrategyDetails = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem d : list) {

                AutoStrategyInfo.StrategyItem detail = new AutoStrategyInfo.StrategyItem();
                detail.setEcpmGapHigh((int) d.getEcpmGapHigh());
                detail.setEcpmGapLow((int) d.getEcpmGapLow());
                detail.setOrdinate(d.getOrdinate());
                detail.setProbability(d.getProbability());

                autoStrategyDetails.add(detail);
            }
        }

        return autoStrategyDetails;
    }


    /**
     * Builds flash configs with converted groups and no url, and builds address configs via
     * convertAddress. Each list is attached to the result before it is filled, and only when the
     * response's list is non-null; otherwise that field keeps StrategyData's default.
     */
    public static StrategyData convertResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        StrategyData rs = new StrategyData();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<AutoStrategyInfo.StrategyConfig> flashAdList = new ArrayList<>();
            rs.setFlashConfigs(flashAdList);

            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                AutoStrategyInfo.StrategyConfig ad = new AutoStrategyInfo.StrategyConfig();
                ad.setAutoStrategyId(config.getAutoStrategyId());
                ad.setAdPositionType(config.getAdPositionType());
                ad.setGroups(convertGroups(config.getAdAutoStrategyTablesList()));

                flashAdList.add(ad);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<AutoStrategyInfo.StrategyConfig> addrList1 = new ArrayList<>();
            rs.setAddressConfigs(addrList1);

            for (AdAutoStrategyFileProto.AutoStrategyAddress config : addrList) {
                AutoStrategyInfo.StrategyConfig address = convertAddress(config);
                addrList1.add(address);
            }
        }
        return rs;
    }
}
