// Stand-in for RefreshListenerAdapter of TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout).
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
