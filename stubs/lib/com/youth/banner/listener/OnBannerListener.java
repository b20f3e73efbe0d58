// Stand-in for com.youth.banner.listener.OnBannerListener (the Banner library is not on Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
