package unnamed;

/** A result kept until its receiver takes it; its callers use no member of it. */
public interface PendingResult {
}
