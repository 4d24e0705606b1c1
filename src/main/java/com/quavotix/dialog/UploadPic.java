/*
 * A full-screen popup anchored to the bottom offering camera and picture choices. Those two rows
 * forward the clicked view to OnDialogClickListener.onDialogClick and then dismiss, while the
 * close area and cancel only dismiss. No root touch listener is set, so touches outside these
 * views do not close it.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavotix.R;
import com.quavotix.utils.OnDialogClickListener;

public class UploadPic extends PopupWindow {

    /**
     * Stores the Context passed to the constructor.
     */
    Context context;

    public UploadPic(Context context, final OnDialogClickListener clickListener) {

        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pw_upload_pic, null);

        contentView.findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Callers tell camera from picture by the clicked view's id
                // (tv_pw_uploadPic_camera or tv_pw_uploadPic_picture). The listener runs before
                // the popup closes.
                clickListener.onDialogClick(view);
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDialogClick(view);
                dismiss();
            }
        });
        // Closing through this view or through cancel never notifies the listener.
        contentView.findViewById(R.id.view_pw_uploadPic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Uses Gravity.BOTTOM rather than CENTER, so the shown layout's bottom aligns with the
        // screen edge.
        this.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
