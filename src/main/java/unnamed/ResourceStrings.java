package unnamed;

public interface ResourceStrings {
    public static final String TEXT_1 = StringDecryptor.decrypt("");
    public static final String TEXT_2 = StringDecryptor.decrypt("");
    public static final String TEXT_3 = StringDecryptor.decrypt("");
    public static final String TEXT_4 = StringDecryptor.decrypt("");
    public static final String TEXT_5 = StringDecryptor.decrypt("");
    public static final String TEXT_6 = StringDecryptor.decrypt("");
    public static final String TEXT_7 = StringDecryptor.decrypt("");
    public static final String TEXT_8 = StringDecryptor.decrypt("");
    public static final String TEXT_9 = StringDecryptor.decrypt("");
    public static final String TEXT_10 = StringDecryptor.decrypt("");
    public static final String TEXT_11 = StringDecryptor.decrypt("");
    public static final String TEXT_12 = StringDecryptor.decrypt("");
    public static final String TEXT_13 = StringDecryptor.decrypt("");
    public static final String TEXT_14 = StringDecryptor.decrypt("");
    public static final String TEXT_15 = StringDecryptor.decrypt("");
    public static final String TEXT_16 = StringDecryptor.decrypt("");
    public static final String TEXT_17 = StringDecryptor.decrypt("");
    public static final String TEXT_18 = StringDecryptor.decrypt("");
    public static final String TEXT_19 = StringDecryptor.decrypt("");
    public static final String TEXT_20 = StringDecryptor.decrypt("");
    public static final String TEXT_21 = StringDecryptor.decrypt("");
    public static final String TEXT_22 = StringDecryptor.decrypt("");
}
