package unnamed;

/**
 * A reward video's extra reward was granted.
 */
public class RewardEarnedEvent {
}
