// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner); the app
// implements it raw, so createHolder() erases to Object.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
