package com.wp.host;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventReporter;

/**
 * The app's event bus: the code's event keys are all hidden (""), so observers of different value
 * types share a key; each gets only the values of its own type.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void aReportReachesOnlyTheObserversOfItsType() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> received = new ArrayList<>();
        EventReporter.observeString("", owner, received::add);
        EventReporter.observeInteger("", owner, received::add);

        EventReporter.report("", 2);
        AppTestSupport.runUntil(() -> !received.isEmpty());

        assertEquals(List.of(2), received);
    }
}
