package unnamed;

/**
 * The data that an AdLoader3 request answers with.
 */
public class AdResponseData {
}
