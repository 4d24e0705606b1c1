/*
 * Holds one banner's title, image address and target address, set once in the constructor and read
 * through getters only.
 */
package com.quavotix.bean;

public class BannerBean {

    private String title;
    private String imgUrl;
    private String url;

    public BannerBean(String title, String imgUrl, String url) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
