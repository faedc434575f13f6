/*
 * Copies a map into an array of [key, value] rows in the map's entry iteration order. A null or
 * empty map yields null rather than an empty array.
 */
package app.format;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapConverter {
    public static Object[][] mapToPairArray(Map map) {
        Object[][] pairs = null;
        if (map != null && !map.isEmpty()) {
            int size = map.size();
            pairs = new Object[size][2];
            Set entrySet = map.entrySet();
            Iterator it = entrySet.iterator();
            for (int i = 0; i < size; i++) {
                Map.Entry entry = (Map.Entry) it.next();
                pairs[i][0] = entry.getKey();
                pairs[i][1] = entry.getValue();
            }
        }

        return pairs;
    }
}
