package com.xiang.yun.debugtools.model;

/**
 * One entry of the debug tools: its tag, by which DebugToolManager finds it, and its title.
 */
public class DebugModel {

    private final long debugModelTag;
    private final String title;

    public DebugModel(long debugModelTag, String title) {
        this.debugModelTag = debugModelTag;
        this.title = title;
    }

    public long getDebugModelTag() {
        return debugModelTag;
    }

    public String getTitle() {
        return title;
    }
}
