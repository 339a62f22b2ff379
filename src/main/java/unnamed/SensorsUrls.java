package unnamed;

public class SensorsUrls {
    public static final String sensorsUrl = "https://sensors.app.example/sa?project=games";
    public static final String sensorsUrlBackup = "https://sensors.app.example/sa?project=games";
}
