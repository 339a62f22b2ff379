package unnamed;

/** Event bus message: the detail page closes (as the back key does). */
public class CloseEvent {
}
