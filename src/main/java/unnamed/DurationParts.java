package unnamed;

/** A duration split into days, hours and minutes. */
public final class DurationParts {

    public final int days;
    public final int hours;
    public final int minutes;

    public DurationParts(int days, int hours, int minutes) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }
}
