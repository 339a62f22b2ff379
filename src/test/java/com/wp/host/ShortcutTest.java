package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.wk.theme.shortcut.ShortcutNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StringDecryptor;

/** A pinned theme icon opens its app. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    // the shortcut's extras all stand under the same hidden key, so the app's package and class are one value here
    private static final String OTHER_APP = "com.other.app";

    private static ShortcutNavigationActivity tap() {
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), ShortcutNavigationActivity.class)
                .putExtra(StringDecryptor.decrypt(""), OTHER_APP);
        return Robolectric.buildActivity(ShortcutNavigationActivity.class, shortcut).create().get();
    }

    @Test
    public void pinnedIconOpensTheInstalledAppsActivity() {
        ActivityInfo other = new ActivityInfo();
        other.packageName = OTHER_APP;
        other.name = OTHER_APP;
        other.exported = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(other);

        ShortcutNavigationActivity navigation = tap();

        Intent opened = shadowOf(navigation).getNextStartedActivity();
        assertEquals(new ComponentName(OTHER_APP, OTHER_APP), opened.getComponent());
        assertTrue(navigation.isFinishing());
    }

    @Test
    public void iconOfAnAppThatIsGoneOpensNothing() {
        ShortcutNavigationActivity navigation = tap();

        assertNull(shadowOf(navigation).getNextStartedActivity());
        assertTrue(navigation.isFinishing());
    }
}
