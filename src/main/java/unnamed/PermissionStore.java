package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The tip texts of the permission requests in progress; cleared when a request has its result. */
public class PermissionStore {

    private final List<String> tips = new ArrayList<>();

    public void record(String tip) {
        tips.add(tip);
    }

    public void clear() {
        tips.clear();
    }
}
