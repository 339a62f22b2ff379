package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wp.host.module.launch.LaunchActivity;

/**
 * The page the ad SDK opens the app by: it hands over to the app's launch screen.
 */
public class LauncherActivity extends Activity implements AdRunnableTask<Runnable> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LaunchActivity.class));
        finish();
    }
}
