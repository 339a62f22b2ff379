package unnamed;

/**
 * The parameters that an AdLoader3 request asks with.
 */
public class AdRequestParams {
}
