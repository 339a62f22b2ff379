package unnamed;

import static unnamed.StringCipher.decrypt;

public class ImageKeys {

    public static final String key01 = decrypt("");


    public static final String key02 = decrypt("");


    public static final String key03 = decrypt("");

}
