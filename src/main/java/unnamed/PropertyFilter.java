package unnamed;

/** Filters the properties of analytics events; the analytics config carries one when set. */
public interface PropertyFilter {
}
