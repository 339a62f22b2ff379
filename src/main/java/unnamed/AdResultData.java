package unnamed;

/**
 * The data that an AdDataStore keeps and handles.
 */
public class AdResultData {
}
