package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wp.host.module.launch.LaunchActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The app's analytics: a screen's start is posted to the server's event report. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /** The events the server has kept. */
    private static JSONArray events() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("wallpaper.server.url") + "/api/report/list").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"path\":\"/api/report/event\"}".getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            }
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void screenStartIsPostedToTheServer() throws Exception {
        int before = events().length();

        Robolectric.buildActivity(LaunchActivity.class).setup();
        AppTestSupport.runUntil(() -> events().length() > before);

        JSONObject event = events().getJSONObject(before).getJSONObject("body");
        assertEquals("track", event.getString("type"));
        assertTrue(event.getJSONObject("properties").length() > 0);
    }
}
