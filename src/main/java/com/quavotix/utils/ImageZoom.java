/*
 * Opens a full-screen preview over a list of image URLs through the ImagePreview library, starting
 * at a chosen picture. Both show overloads set the same options. These are the default load
 * strategy, a 300 ms zoom transition, closing by tap or drag, a visible indicator, hidden close
 * and download buttons, no error toast and a load_failed placeholder. The overloads differ only in
 * how the start index is found, so a change to any option must be copied to the other.
 */
package com.quavotix.utils;

import android.app.Activity;

import cc.shinichi.library.ImagePreview;

import com.quavotix.R;

import java.util.List;

public class ImageZoom {
    public static void show(Activity mActivity, String ThisIteam, List<String> photoList) {
        // indexOf matches by equals, so the first equal URL wins. A URL not in the list gives -1,
        // which is passed on as the start index unchanged.
        int index = photoList.indexOf(ThisIteam);
        // The close and download icon resources are still set although both buttons are hidden, so
        // only the show flags need flipping to display them.
        ImagePreview
                .getInstance()
                // 上下文
                .setContext(mActivity)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)

                // 要浏览的图片的url的集合
                .setImageList(photoList)

                /** 图片加载策略 */
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                // 指定下载图片的文件夹，
                .setFolderName("BigImageView")

                /** 缩放的动画时间*/
                .setZoomTransitionDuration(300)

                /** 是否显示下载失败的提醒*/
                .setShowErrorToast(false)

                /** 是否启用点击图片关闭 */
                .setEnableClickClose(true)

                /** 是否启用上拉、下拉关闭功能 */
                .setEnableDragClose(true)

                /** 是否显示关闭图标 */
                .setShowCloseButton(false)
                // 设置关闭图标的资源ID
                .setCloseIconResId(R.drawable.ic_action_close)

                // 是否显示下载图标
                .setShowDownButton(false)
                // 设置下载图标的资源ID
                .setDownIconResId(R.drawable.icon_download_new)

                // 是否显示指示器
                .setShowIndicator(true)
                // 加载失败时的占位图
                .setErrorPlaceHolder(R.drawable.load_failed)

                .start();
    }
    public static void show(Activity mActivity, int ThisIteam, List<String> photoList) {
        // The caller's position is used directly with no range check against photoList, so it must
        // be a valid zero-based index.
        int index = ThisIteam;

        ImagePreview
                .getInstance()
                // 上下文
                .setContext(mActivity)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)

                // 要浏览的图片的url的集合
                .setImageList(photoList)

                /** 图片加载策略 */
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                // 指定下载图片的文件夹，
                .setFolderName("BigImageView")

                /** 缩放的动画时间*/
                .setZoomTransitionDuration(300)

                /** 是否显示下载失败的提醒*/
                .setShowErrorToast(false)

                /** 是否启用点击图片关闭 */
                .setEnableClickClose(true)

                /** 是否启用上拉、下拉关闭功能 */
                .setEnableDragClose(true)

                /** 是否显示关闭图标 */
                .setShowCloseButton(false)
                // 设置关闭图标的资源ID
                .setCloseIconResId(R.drawable.ic_action_close)

                // 是否显示下载图标
                .setShowDownButton(false)
                // 设置下载图标的资源ID
                .setDownIconResId(R.drawable.icon_download_new)
                // 是否显示指示器
                .setShowIndicator(true)
                // 加载失败时的占位图
                .setErrorPlaceHolder(R.drawable.load_failed)
                .start();
    }
}
