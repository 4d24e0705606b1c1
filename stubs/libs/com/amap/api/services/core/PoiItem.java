// Stand-in for AMap search's PoiItem.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final int distance;

    /**
     * AMap's constructor instead takes id, point, title, snippet.
     */
    public PoiItem(String title, String snippet, int distance) {
        this.title = title;
        this.snippet = snippet;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }
}
