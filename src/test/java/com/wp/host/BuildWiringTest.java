package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syteza.server.ctseligib.a.databinding.DialogAskNatureBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's wiring: the manifest's app, aapt's resources and R ids, and the AARs' classes. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void bindingInflatesItsLayoutFromTheAppResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.wp.host", app.getPackageName());

        DialogAskNatureBinding binding = DialogAskNatureBinding.inflate(LayoutInflater.from(app));

        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        assertEquals(com.wp.host.R.id.fl_ad_container, binding.flAdContainer.getId());
        assertEquals(binding.getRoot(), binding.clContent.getParent());
    }
}
