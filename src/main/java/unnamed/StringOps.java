package unnamed;

public interface StringOps {

    boolean matches(String url, String pKg);

    String replace(String regex, String platform);

    String join(String url, String prefix);
}
