/*
 * Stand-in for ShareSDK's one-key share panel (cn.sharesdk.onekeyshare), which no registry serves: a
 * plain dialog built in code that lists the app's own entries (setCustomerLogo) and then the share
 * platforms. An own entry closes the panel and runs its listener; a platform closes it and shares
 * through the stand-in Platform (which nothing leaves the device through, so it answers cancelled).
 */
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, Alipay.NAME};

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String comment;
    private boolean ssoDisabled;
    private final List<Bitmap> customerLogos = new ArrayList<>();
    private final List<String> customerLabels = new ArrayList<>();
    private final List<View.OnClickListener> customerListeners = new ArrayList<>();

    public OnekeyShare() {
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** Adds an entry of the app's own to the panel, before the platforms. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLogos.add(logo);
        customerLabels.add(label);
        customerListeners.add(listener);
    }

    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < customerLabels.size(); i++) {
            final View.OnClickListener listener = customerListeners.get(i);
            TextView item = entry(context, customerLabels.get(i), pad);
            if (customerLogos.get(i) != null) {
                BitmapDrawable icon = new BitmapDrawable(context.getResources(), customerLogos.get(i));
                icon.setBounds(0, 0, pad * 2, pad * 2);
                item.setCompoundDrawables(icon, null, null, null);
                item.setCompoundDrawablePadding(pad / 2);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            list.addView(item);
        }
        for (final String name : PLATFORMS) {
            TextView item = entry(context, name, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    share(name);
                }
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    private static TextView entry(Context context, String label, int pad) {
        TextView item = new TextView(context);
        item.setText(label);
        item.setPadding(pad, pad, pad, pad);
        return item;
    }

    private void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(ssoDisabled);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImagePath(imagePath);
        params.setImageUrl(imageUrl);
        params.setUrl(url != null ? url : titleUrl);
        params.setComment(comment);
        params.setShareType(Platform.SHARE_WEBPAGE);
        platform.share(params);
    }
}
