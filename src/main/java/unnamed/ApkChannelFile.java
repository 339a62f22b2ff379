package unnamed;

/** The channel data written into an APK (see {@link ChannelParser}). */
public class ApkChannelFile {

    private final String channel;

    ApkChannelFile(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
