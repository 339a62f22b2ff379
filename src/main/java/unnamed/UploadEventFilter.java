package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

import org.json.JSONObject;

/**
 * 上传事件过滤
 *
 * @see IModuleSceneAdService#getFilterUploadEventList()
 */
public class UploadEventFilter implements EventFilter {
    private final EventFilter next;

    public UploadEventFilter(EventFilter next) {
        this.next = next;
    }

    @Override
    public boolean accept(String eventName, JSONObject eventData) {
        IModuleSceneAdService sceneAdService = ServiceLocator2.getService(IModuleSceneAdService.class);
        List<String> uploadEvents = sceneAdService.getFilterUploadEventList();
        boolean isEmpty = eventData.optInt(StringDecryptor.decrypt("")) == 0;
        boolean containsUploadEvent = uploadEvents != null && uploadEvents.size() > 0 && uploadEvents.contains(eventName);
        boolean filteredWithBadStatus = containsUploadEvent && eventData.optInt(StringDecryptor.decrypt("")) != 200;
        boolean isListCheckedEvent = StringDecryptor.decrypt("").equals(eventName);
        boolean isEmptyCheckedEvent = StringDecryptor.decrypt("").equals(eventName);
        boolean isStatusCheckedEvent = StringDecryptor.decrypt("").equals(eventName);
        if (isListCheckedEvent || isEmptyCheckedEvent || isStatusCheckedEvent) {
            if (isEmptyCheckedEvent && isEmpty || isStatusCheckedEvent && filteredWithBadStatus || isListCheckedEvent && containsUploadEvent) {
                return true;
            }
        } else if (containsUploadEvent) {
            return true;
        }
        return next != null && next.accept(eventName, eventData);
    }
}
