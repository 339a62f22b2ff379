package unnamed;

/** Event bus message: the detail page's user guide was shown or closed. */
public class UserGuideEvent {
}
