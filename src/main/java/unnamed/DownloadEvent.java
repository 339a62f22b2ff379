package unnamed;

/** Event bus message: the detail page's download button was tapped (the page downloads its wallpaper). */
public class DownloadEvent {
}
