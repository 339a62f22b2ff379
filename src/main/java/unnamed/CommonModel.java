package unnamed;

/**
 * The shared state that a tool module gets when it is attached (ToolProvider.attach).
 */
public class CommonModel {
}
