package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {

    public static String getNetworkTypeName(Context context){
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                return StringDecryptor.decrypt("");
            case NETWORK_WIFI:
                return StringDecryptor.decrypt("");
            case NETWORK_4G:
                return  StringDecryptor.decrypt("");
            case NETWORK_3G:
                return StringDecryptor.decrypt("");
            case NETWORK_2G:
                return StringDecryptor.decrypt("");
            case NETWORK_UNKNOWN:
                return  StringDecryptor.decrypt("");
            case NETWORK_NO:
                return StringDecryptor.decrypt("");
            default:
                return StringDecryptor.decrypt("");
        }
    }
}
