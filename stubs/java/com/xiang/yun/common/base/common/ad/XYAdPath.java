/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): XYAdPath, the path
 * (entrance) an ad request comes from.
 */
package com.xiang.yun.common.base.common.ad;

public class XYAdPath {

    private final String entrance;
    private final String id;

    public XYAdPath(String entrance, String id) {
        this.entrance = entrance;
        this.id = id;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getId() {
        return id;
    }
}
