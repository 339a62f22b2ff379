package unnamed;

/**
 * Extra settings that a kind of ad handler may give its loads; the handlers here give none.
 */
public class ExtraConfig {
}
