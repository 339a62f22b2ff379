package unnamed;

import java.io.File;

public interface Constants {
    public static final String TEXT_1 = StringDecryptor.decrypt("");
    public static final String TEXT_2 = StringDecryptor.decrypt("");
    public static final String SEPARATOR = File.separator;

    public static interface Group10 {
        public static final int FOUR = 4;
        public static final int ONE = 1;
        public static final int NINE = 9;
        public static final int TWELVE = 12;
        public static final int EIGHT = 8;
        public static final int TWO = 2;
        public static final int FIVE = 5;
    }

    public static interface Group24 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group25 {
        public static final int THREE = 3;
        public static final int TEN = 10;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int SEVEN = 7;
        public static final int ELEVEN = 11;
        public static final int NINE = 9;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group23 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group11 {
        public static final int EIGHT = 8;
        public static final int ONE = 1;
        public static final int SIX = 6;
    }

    public static interface Group8 {
        public static final int FOUR = 4;
        public static final int ONE = 1;
        public static final int TWELVE = 12;
        public static final int NINE = 9;
        public static final int TWO = 2;
        public static final int EIGHT = 8;
    }

    public static interface Group29 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group1 {
        public static final String TEXT_1 = StringDecryptor.decrypt("");
        public static final String TEXT_2 = StringDecryptor.decrypt("");
    }

    public static interface Group30 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group21 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group28 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group14 {
        public static final String TEXT_1 = StringDecryptor.decrypt("");
        public static final String TEXT_2 = StringDecryptor.decrypt("");
        public static final String TEXT_3 = StringDecryptor.decrypt("");
        public static final String TEXT_4 = StringDecryptor.decrypt("");
    }

    public static interface Group4 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int NINE = 9;
        public static final int TWELVE = 12;
        public static final int EIGHT = 8;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group35 {
        public static final int TEN = 10;
        public static final int TWELVE = 12;
        public static final int TWO = 2;
        public static final int THIRTEEN = 13;
        public static final int FIFTEEN = 15;
        public static final int FOURTEEN = 14;
        public static final int SIX = 6;
        @Deprecated public static final int SEVEN = 7;
        public static final int ELEVEN = 11;
        public static final int FIVE = 5;
        public static final int EIGHT = 8;
        public static final int THREE = 3;
        public static final int FOUR = 4;
        @Deprecated public static final int NINE = 9;
    }

    public static interface Group22 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group3 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int NINE = 9;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group13 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int SEVEN = 7;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group19 {
        public static final int ONE = 1;
    }

    public static interface Group31 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static interface Group32 {
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static interface Group7 {
        public static final int FOUR = 4;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static interface Group2 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static interface Group12 {
        public static final int FOUR = 4;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static interface Group18 {
        public static final int ONE = 1;
    }

    public static interface Group9 {
        public static final int FIVE = 5;
        public static final int ONE = 1;
        @Deprecated public static final int MINUS_ONE = -1;
        public static final int TWO = 2;
    }

    public static interface Group17 {
        public static final int ZERO = 0;
        public static final int ONE = 1;
    }

    public static interface Group16 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group20 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group15 {
        public static final String TEXT_1 = StringDecryptor.decrypt("");
        public static final String TEXT_2 = StringDecryptor.decrypt("");
        public static final String TEXT_3 = StringDecryptor.decrypt("");
    }

    public static interface Group33 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group5 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
        public static final int TWELVE = 12;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group26 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static interface Group38 {
        public static final String TEXT_1 = StringDecryptor.decrypt("");
        public static final String TEXT_2 = StringDecryptor.decrypt("");
        @Deprecated public static final String TEXT_3 = StringDecryptor.decrypt("");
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
        public static final String TEXT_23 = StringDecryptor.decrypt("");
        public static final String TEXT_24 = StringDecryptor.decrypt("");
        public static final String TEXT_25 = StringDecryptor.decrypt("");
        public static final String TEXT_26 = StringDecryptor.decrypt("");
        public static final String TEXT_27 = StringDecryptor.decrypt("");
        public static final String TEXT_28 = StringDecryptor.decrypt("");
        public static final String TEXT_29 = StringDecryptor.decrypt("");
        public static final String TEXT_30 = StringDecryptor.decrypt("");
        public static final String TEXT_31 = StringDecryptor.decrypt("");
        public static final String TEXT_32 = StringDecryptor.decrypt("");
        public static final String TEXT_33 = StringDecryptor.decrypt("");
        public static final String TEXT_34 = StringDecryptor.decrypt("");
        public static final String TEXT_35 = StringDecryptor.decrypt("");
        public static final String TEXT_36 = StringDecryptor.decrypt("");
    }

    public static interface Group37 {
        public static final int SIX = 6;
        public static final int ELEVEN = 11;
        public static final int THIRTEEN = 13;
        public static final int THREE = 3;
        public static final int TWENTY_THREE = 23;
        public static final int TWENTY_TWO = 22;
        public static final int NINE = 9;
        public static final int TWELVE = 12;
        public static final int EIGHT = 8;
        public static final int TEN = 10;
        public static final int FIVE = 5;
        public static final int SEVEN = 7;
    }

    public static interface Group34 {
        @Deprecated public static final int THREE = 3;
        public static final int EIGHT = 8;
        public static final int TEN = 10;
        public static final int ONE = 1;
        public static final int ELEVEN = 11;
        public static final int FIVE = 5;
        public static final int SIX = 6;
        public static final int NINE = 9;
        @Deprecated public static final int LEGACY_FIVE = 5;
        @Deprecated public static final int SEVEN = 7;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group41 {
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
    }

    public static interface Group6 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TEN = 10;
        public static final int EIGHT = 8;
        public static final int NINE = 9;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group27 {
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SEVEN = 7;
        public static final int SIX = 6;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
    }

    public static interface Group39 {
        public static final String TEXT_1 = StringDecryptor.decrypt("");
        public static final String TEXT_2 = StringDecryptor.decrypt("");
    }

    public static interface Group36 {
        public static final int FOUR = 4;
        public static final int TWELVE = 12;
        public static final int SIXTEEN = 16;
        public static final int TWENTY_FIVE = 25;
        public static final int ONE = 1;
        public static final int SEVENTEEN = 17;
        public static final int TWENTY_ONE = 21;
        public static final int TWENTY = 20;
        public static final int TWENTY_THREE = 23;
        public static final int SEVEN = 7;
        public static final int TWENTY_TWO = 22;
        public static final int FIFTEEN = 15;
        public static final int SIX = 6;
        public static final int TWENTY_SEVEN = 27;
        public static final int TWENTY_SIX = 26;
        public static final int EIGHT = 8;
        public static final int TWO = 2;
        public static final int FIVE = 5;
    }

    public static interface Group40 {
        public static final String TEXT_1 = StringDecryptor.decrypt("");
        public static final String TEXT_2 = StringDecryptor.decrypt("");
    }
}
