/*
 * Holds one process-wide mutable map, handed by reference to every getCache caller.
 */
package unnamed;

import java.util.HashMap;

public class ObjectCache {

    private static HashMap<String, Object> cache = new HashMap<>();

    public static HashMap<String, Object> getCache() {
        return cache;
    }

}
