/*
 * Static helpers that return a Guava Table's row key set and row map, through raw types.
 */
package unnamed;

import com.google.common.collect.Table;

import java.util.Map;
import java.util.Set;

public final class TableViews {

    public static Set rowKeySetView(final Table table) {
        return table.rowKeySet();
    }

    public static Map rowMapView(final Table table) {
        return table.rowMap();
    }
}
