/*
 * Reports image load progress as current of total, along with the URI and the view.
 */
package unnamed;

import android.view.View;

public interface ImageProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
