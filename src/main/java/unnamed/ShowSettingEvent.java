package unnamed;

/** Event bus message: the detail page's call-show entry was tapped. */
public class ShowSettingEvent {
}
