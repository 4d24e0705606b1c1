/*
 * Holds two strings, m_type and content, with plain getters and setters. Unlike most beans here,
 * it has no code or msg wrapper.
 */
package com.quavotix.bean;

public class PushMessageBean {

    private String m_type;
    private String content;

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
