/*
 * Holds name and cardID, which only the constructor sets. With no setters, outside code can read
 * them but not change them afterwards.
 */
package com.quavotix.bean;

public class RenZhengBean {

    private String name;
    private String cardID;

    public RenZhengBean(String name, String cardID) {
        this.name = name;
        this.cardID = cardID;
    }

    public String getName() {
        return name;
    }

    public String getCardID() {
        return cardID;
    }
}
