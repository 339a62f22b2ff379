package unnamed;

public interface StringConstants {

    interface Triple {
        String FIRST = StringDecryptor.decrypt("");
        String SECOND = StringDecryptor.decrypt("");
        String THIRD = StringDecryptor.decrypt("");
    }

    interface Pair {
        String FIRST = StringDecryptor.decrypt("");
        String SECOND = StringDecryptor.decrypt("");
    }
}
