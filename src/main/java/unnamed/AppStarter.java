package unnamed;

import android.content.Context;

public class AppStarter implements Startable {

    private final Context context;
    public AppStarter(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        new Bootstrapper(context).run();
    }
}
