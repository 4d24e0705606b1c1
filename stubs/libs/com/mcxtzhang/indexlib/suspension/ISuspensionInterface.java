// Stand-in for SuspensionIndexBar's ISuspensionInterface (com.github.mcxtzhang:SuspensionIndexBar):
// what a list item tells the pinned letter header above it.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
