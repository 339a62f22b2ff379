package unnamed;

public class Flags {
    public interface SecondaryFlags {
        int SECONDARY_OFF = 0, SECONDARY_ON = 1;
    }

    public interface PrimaryFlags {
        int PRIMARY_OFF = 0, PRIMARY_ON = 1;
    }
}
