/*
 * Small helpers. One saves a string to SharedPreferences with an asynchronous apply. Another
 * appends two strings to a builder and returns the whole accumulated text. The third starts a new
 * builder from a base string.
 */
package unnamed;

import android.content.SharedPreferences;

public class StringHelper {

    public static void saveString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String base) {
        StringBuilder sb = new StringBuilder();
        return sb.append(base);
    }

}
