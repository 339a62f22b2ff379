/*
 * Collects device details once, keeps a shared set of super properties, and turns track and
 * profile calls into payloads handed to EventSender. Every public event method funnels into
 * sendEvent. While AppState reports opt-out, events are queued as PendingEvent objects instead of
 * being sent, and onOptOutChanged(false) gathers the device id and device info and replays the
 * queue. Track payloads combine device info, super properties, the caller's properties, network
 * fields and a same-day flag, while profile payloads carry only the caller's properties. The super
 * property store and the pending queue are each guarded by locking on that object.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    private static final String LOG_TAG = StringDecryptor.decrypt("");
    private final PropertyStore propertyStore;
    private final SessionManager2 sessionState;
    /**
     * Read by collectDeviceInfo, so it must be set before that method runs; it stays null if the
     * tracker is created while opted out.
     */
    private String deviceId = null;
    /**
     * Unmodifiable map built by collectDeviceInfo and used to seed every track payload; it stays
     * null until the tracker is created, or re-enabled, while not opted out.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Created lazily by enqueueEvent; holds events sent during opt-out until
     * onOptOutChanged(false) replays and clears them.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Created on first use inside the synchronized isSameDay, since SimpleDateFormat is not safe
     * for concurrent use.
     */
    private SimpleDateFormat dateFormat;

    public static AnalyticsTracker getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * The holder idiom builds the instance when SingletonHolder is first loaded, which is the
     * first getInstance call, and JVM class initialization makes that happen once.
     */
    public static class SingletonHolder {
        private static final AnalyticsTracker instance = new AnalyticsTracker();
        private SingletonHolder(){}
        public static AnalyticsTracker getInstance(){
            return instance;
        }
    }


    /**
     * Only a false argument acts. It refreshes deviceId first because collectDeviceInfo reads it,
     * rebuilds deviceInfo, then replays each queued event through handleEvent under the queue's
     * lock and empties the queue. A true argument changes nothing here; queuing follows from
     * AppState inside sendEvent.
     */
    public void onOptOutChanged(boolean optOut){
        if(!optOut){
            deviceId = DeviceIdProvider.getDeviceId(SdkFacade.getApplication());
            deviceInfo = collectDeviceInfo();
            if(pendingEvents != null){
                synchronized(pendingEvents){
                    for(PendingEvent event: pendingEvents){
                        handleEvent(event.type, event.name, event.properties);
                    }

                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * Null input is ignored. The read, copy and write happen under the store's lock, so concurrent
     * registrations in this class do not overwrite each other's keys.
     */
    public void registerSuperProperties(JSONObject properties){
        if(properties == null){
            return;
        }

        synchronized(propertyStore){
            JSONObject tempProps = propertyStore.getProperties();
            PropertyUtils.copyInto(properties, tempProps);
            propertyStore.setProperties(tempProps);
        }
    }

    public void track(String eventName){
        handleEvent(EventType.TRACK, eventName, new JSONObject());
    }

    public void trackWithProperties(String eventName, JSONObject properties){
        handleEvent(EventType.TRACK, eventName, properties);
    }

    /**
     * Removes one key with the same locked read-modify-write as registerSuperProperties; a missing
     * key leaves the stored properties as they were.
     */
    public void unsetProperty(String property){
        synchronized(propertyStore){
            JSONObject props = propertyStore.getProperties();
            props.remove(property);
            propertyStore.setProperties(props);
        }
    }

    /**
     * Sent without response listeners, unlike profileSetOnce.
     */
    public void profileSet(JSONObject properties){
        handleEvent(EventType.PROFILE_SET, null, properties);
    }

    public JSONObject getSuperProperties(){
        JSONObject ret;
        synchronized(propertyStore){
            ret = this.propertyStore.getProperties();
        }

        return ret;
    }

    /**
     * This is the only public path that passes listeners through. If the event is queued during
     * opt-out, the listeners are not kept, and the replay sends the event without them.
     */
    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> resListener, Response.ErrorListener errorListener){
        sendEvent(EventType.PROFILE_SET_ONCE, null, properties, resListener, errorListener);
    }


    /**
     * Replaces the stored properties with an empty object under the same lock, so later track
     * events carry no super properties.
     */
    public void clearSuperProperties(){
        synchronized (propertyStore) {
            JSONObject props = new JSONObject();
            propertyStore.setProperties(props);
        }
    }

    /**
     * deviceId is assigned before collectDeviceInfo so that the id can be included in the map;
     * when opted out, both stay null until onOptOutChanged(false).
     */
    private AnalyticsTracker(){

        if(!AppState.getInstance().isOptOut()){
            deviceId = DeviceIdProvider.getDeviceId(SdkFacade.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        propertyStore = new PropertyStore();
        sessionState = new SessionManager2();
    }

    /**
     * Shorthand for sendEvent with no listeners; used by track, trackWithProperties, profileSet
     * and the replay of queued events.
     */
    private void handleEvent(EventType type, String eventOrProfileName, JSONObject properties) {
        sendEvent(type, eventOrProfileName, properties, null, null);
    }


    /**
     * Opt-out is checked on each call, so an event is queued or sent depending on the state at
     * that moment. A JSONException while building the payload is printed and the event is dropped,
     * not queued.
     */
    private void sendEvent(EventType type, String eventOrProfileName, JSONObject properties, Response.Listener<JSONObject> resListener, Response.ErrorListener errorListener) {
        if (AppState.getInstance().isOptOut()) {
            enqueueEvent(type, eventOrProfileName, properties);
            return;
        }

        try {
            if (type.isTrack()) {
                // Built in a fresh JSONObject seeded from deviceInfo; super properties and then
                // the caller's properties are merged into this copy in that order.
                final JSONObject propertiesCopy = new JSONObject(this.deviceInfo);
                synchronized(propertyStore){
                    JSONObject superPros = propertyStore.getProperties();
                    PropertyUtils.merge(superPros, propertiesCopy);
                }

                PropertyUtils.merge(properties, propertiesCopy);
                //networkType
                String networkType = NetworkUtils2.getNetworkType(SdkFacade.getApplication());
                // Two network fields: a boolean telling whether the detected network type equals
                // one particular value, and the type string itself.
                propertiesCopy.put(StringDecryptor.decrypt(""), networkType.equals(StringDecryptor.decrypt("")));
                propertiesCopy.put(StringDecryptor.decrypt(""), networkType);

                long now = System.currentTimeMillis();
                //是否与记录的日期为同一天
                propertiesCopy.put(StringDecryptor.decrypt(""), isSameDay(now));
                //保留设备信息中的该字段
                if (propertiesCopy.has(StringDecryptor.decrypt("")) && deviceInfo.containsKey(StringDecryptor.decrypt(""))) {
                    // put replaces any value under this key that the super or caller properties
                    // merged in, so the device-info value wins for this one key.
                    propertiesCopy.put(StringDecryptor.decrypt(""), deviceInfo.get(StringDecryptor.decrypt("")));
                }

                // Track events go out with the event name; the profile branch below passes null as
                // the name and carries the listeners instead.
                EventSender.getInstance().sendTrack(eventOrProfileName, propertiesCopy);

            } else if (type.isProfile()) {
                // Profile payloads start empty: no device info, super properties or network fields
                // are added.
                final JSONObject propertiesCopy = new JSONObject();
                PropertyUtils.merge(properties, propertiesCopy);

                // A profile type other than these two passes both checks and nothing is sent.
                if (type == EventType.PROFILE_SET) {
                    EventSender.getInstance().sendProfileSet(propertiesCopy, resListener, errorListener);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    EventSender.getInstance().sendProfileSetOnce(propertiesCopy, resListener, errorListener);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null stored session date counts as the same day. Otherwise the current time is
     * formatted with dateFormat and compared as a string, so the result is true only when both
     * strings match exactly.
     */
    private synchronized boolean isSameDay(long time){
        String lastDate = sessionState.getSessionDate();
        if (TextUtils.isEmpty(lastDate)) {
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault());
        }

        String curDate = dateFormat.format(time);
        return lastDate.equals(curDate);
    }


    /**
     * The synchronized(this) block makes lazy creation of the list happen once even with
     * concurrent callers. The add then locks the list itself, which is the same lock
     * onOptOutChanged holds while replaying. The properties object is stored by reference.
     */
    private void enqueueEvent(EventType type, String eventOrProfileName, JSONObject properties){
        synchronized(this){
            if(pendingEvents == null){
                pendingEvents = new ArrayList<>();
            }
        }

        synchronized(pendingEvents){
            pendingEvents.add(new PendingEvent(type, eventOrProfileName, properties));
        }
    }

    /**
     * Builds a map of one fixed field plus SDK, OS, device, app-version and screen fields. Each
     * optional lookup fails on its own: a failing SDK service or package lookup just leaves its
     * keys out, and the device id key is added only when deviceId is non-empty. The result is
     * wrapped unmodifiable because every track payload reads it.
     */
    private Map<String, Object> collectDeviceInfo(){
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        try {
            IModuleSceneAdService service = ServiceLocator2.get(IModuleSceneAdService.class);
            deviceInfo.put(StringDecryptor.decrypt(""), service.getSDKVersionName());
            deviceInfo.put(StringDecryptor.decrypt(""), service.getSDKVersionCode());
        } catch (Exception e) {
        }
        //系统信息：version，brand，model
        String systemVersion = Build.VERSION.RELEASE;
        // A null OS release is replaced by a fixed fallback, so this key is always present.
        if (systemVersion == null) {
            systemVersion = StringDecryptor.decrypt("");
        }
        deviceInfo.put(StringDecryptor.decrypt(""), systemVersion);

        deviceInfo.put(StringDecryptor.decrypt(""), PropertyUtils.getDeviceBrand());
        String deviceModel = Build.MODEL;
        // An empty or null model gets a fallback value; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(deviceModel)) {
            deviceInfo.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            deviceInfo.put(StringDecryptor.decrypt(""), deviceModel.trim());
        }

        String versionName = "";
        try {
            PackageManager manager = SdkFacade.getApplication().getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(SdkFacade.getApplication().getPackageName(), 0);
            versionName = packageInfo.versionName;
            deviceInfo.put(StringDecryptor.decrypt(""), versionName);
        } catch (Exception ex) {
            StringDecryptor.decrypt("");
        }

        DisplayMetrics displayMetrics = SdkFacade.getApplication().getResources().getDisplayMetrics();
        // Starting values come from DisplayMetrics. On API 17 and above they are replaced by
        // Display.getRealSize, which includes system decoration areas.
        int realWidth = displayMetrics.widthPixels;
        int realHeight = displayMetrics.heightPixels;

        try {
            WindowManager wm = (WindowManager) SdkFacade.getApplication().getSystemService(StringDecryptor.decrypt(""));
            Display display = wm.getDefaultDisplay();
            int displayRotation = display.getRotation();

            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            }

            // PropertyUtils derives the reported width and height from the display rotation and
            // the raw size.
            deviceInfo.put(StringDecryptor.decrypt(""), PropertyUtils.getScreenWidth(displayRotation, realWidth, realHeight));
            deviceInfo.put(StringDecryptor.decrypt(""), PropertyUtils.getScreenHeight(displayRotation, realWidth, realHeight));

        } catch (Exception ignored) {
            // If any step of the window lookup fails, the sizes gathered so far are stored without
            // rotation handling.
            deviceInfo.put(StringDecryptor.decrypt(""), realWidth);
            deviceInfo.put(StringDecryptor.decrypt(""), realHeight);
        }

        if(!TextUtils.isEmpty(deviceId))deviceInfo.put(StringDecryptor.decrypt(""), deviceId);

        return Collections.unmodifiableMap(deviceInfo);
    }

    /**
     * Inner class that captures one queued call; the response listeners of profileSetOnce are not
     * among its fields.
     */
    public class PendingEvent{
        public EventType type;
        public String name;
        public JSONObject properties;
        public PendingEvent(EventType type, String name, JSONObject properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }
}
