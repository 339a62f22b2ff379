package unnamed;

/**
 * An error of the ad layer, reported as an analytics event: its kind and message.
 */
public class ErrorEvent {
    public String type;
    public String message;
}
