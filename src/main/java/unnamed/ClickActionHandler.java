package unnamed;

import android.content.Context;
import android.content.Intent;

/** A click on a widget that the widget service is asked to handle: opens the app's main screen with the click's extras. */
public final class ClickActionHandler {

    private ClickActionHandler() {
    }

    public static void handleClick(Context context, Intent click) {
        Intent main = new Intent(context.getPackageName() + ".mainactivity");
        main.setPackage(context.getPackageName());
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (click.getExtras() != null) {
            main.putExtras(click.getExtras());
        }
        context.startActivity(main);
    }
}
