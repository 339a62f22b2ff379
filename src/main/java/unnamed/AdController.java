package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public interface AdController {

    void attach(AppCompatActivity activity);

    void loadAd();

    void preload();

    boolean isReady();

    void show();

    void setListener(AdListener3 listener);

    void setMuted(boolean muted);

    void hide();

    void pause();

    void release();
}
