package unnamed;

public class HashStringGenerator implements StringIdGenerator {
    @Override
    public String generate(String key) {
        return String.valueOf(key.hashCode());
    }
}
