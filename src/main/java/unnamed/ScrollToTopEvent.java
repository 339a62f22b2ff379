package unnamed;

/**
 * Event bus message: the shown wallpaper list scrolls back to its top (e.g. its tab is tapped again).
 */
public class ScrollToTopEvent {
}
