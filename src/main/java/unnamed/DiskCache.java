package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of text entries kept in a file of the app's cache folder, oldest first; a put that makes
 * the file larger than its limit drops the oldest entries.
 */
public class DiskCache {
    private final File file;
    private final Set<String> entries = new LinkedHashSet<>();

    public DiskCache(Context context) {
        file = new File(context.getCacheDir(), "disk_cache.txt");
        if (file.isFile()) {
            try {
                entries.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // an unreadable cache starts empty
            }
        }
    }

    /** Adds the entry; keeps the file within maxBytes. */
    public synchronized void put(Context context, String entry, int maxBytes) {
        entries.remove(entry);
        entries.add(entry);
        List<String> kept = new ArrayList<>(entries);
        while (kept.size() > 1 && String.join("\n", kept).getBytes(StandardCharsets.UTF_8).length > maxBytes) {
            entries.remove(kept.remove(0));
        }
        save();
    }

    public synchronized boolean contains(String entry) {
        return entries.contains(entry);
    }

    /** The entry when it is kept, else "". */
    public synchronized String get(String entry) {
        return entries.contains(entry) ? entry : "";
    }

    public synchronized void remove(String entry) {
        if (entries.remove(entry)) {
            save();
        }
    }

    private void save() {
        try {
            Files.write(file.toPath(), entries, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // the entries stay in memory
        }
    }
}
