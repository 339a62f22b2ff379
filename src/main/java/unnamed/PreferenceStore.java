package unnamed;

import java.util.List;

public interface PreferenceStore {
    void putString(String tag, String id);

    String getString(String tag);

    void remove(String key);

    int size();

    List<String> getKeys();
}
