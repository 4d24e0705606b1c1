/*
 * Holds three strings given together at construction, each changeable later through its setter.
 */
package com.quavotix.bean;

public class ERWeimaBean {

    /**
     * invite_code : 邀请码invite_code
     * link_url : 二维码分享链接
     * invite_bg : 邀请背景图invite_bg
     */

    private String invite_code;
    private String link_url;
    private String invite_bg;

    /**
     * This is the only constructor, so no no-argument one exists. Arguments are stored as passed,
     * nulls included.
     */
    public ERWeimaBean(String invite_code, String link_url, String invite_bg) {
        this.invite_code = invite_code;
        this.link_url = link_url;
        this.invite_bg = invite_bg;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getInvite_bg() {
        return invite_bg;
    }

    public void setInvite_bg(String invite_bg) {
        this.invite_bg = invite_bg;
    }
}
