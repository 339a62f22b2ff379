package unnamed;

/** A plug-in library as {@link PluginCallback} registers it; its callers use no member of it. */
public interface LibraryInfo {
}
