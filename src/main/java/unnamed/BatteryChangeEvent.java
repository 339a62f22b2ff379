package unnamed;

/** The battery's charge level (percent), as the charging animation shows it. */
public class BatteryChangeEvent {

    public int level;

    public BatteryChangeEvent(int level) {
        this.level = level;
    }
}
