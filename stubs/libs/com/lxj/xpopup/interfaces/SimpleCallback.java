// Stand-in for XPopup's SimpleCallback (com.lxj:xpopup): onShow runs once the popup is on screen.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    public void onShow() {
    }
}
