package unnamed;

public interface StatusCallback2 {

    void onPrimaryAction();
    void onSecondaryAction();
}
