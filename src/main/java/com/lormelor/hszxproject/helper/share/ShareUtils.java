/*
 * Builds share requests through ShareSDK in two ways. The showShare overloads, showSharePhotoLink,
 * showSharePhoto and test fill an OnekeyShare and open its platform picker over the given
 * activity. shareWinxin and shareWinxinImg fill Platform.ShareParams and share directly to one
 * platform chosen by an int code. Most builders pick the image source the same way: an empty
 * imagePath falls back to a fixed local file, and any other value is sent as a network image URL.
 * Some picker variants add custom entries whose clicks go to caller-supplied listeners, and the
 * results of direct shares are only logged.
 */
package com.lormelor.hszxproject.helper.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.utils.ToastUtil;

import java.util.HashMap;

public class ShareUtils {

    /**
     * Passes every argument straight to OnekeyShare without checks and treats imagePath as a local
     * file path, so null arguments reach the SDK unchanged; it is the only builder that also sets
     * titleUrl.
     */
    public static void showShare(Activity activity, String titleName, String titleUrl, String text, String imagePath, String url, String comment) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(titleName);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText(text);
        // imagePath是图片的本地路径
        oks.setImagePath(imagePath);
        // url是分享的链接
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment(comment);
        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * Adds two picker entries that share the same decoded R.mipmap.im bitmap but carry different
     * labels, so the caller can tell them apart only by which listener fires. imagePath must not
     * be null because isEmpty is called on it, and describe is used both as the text and as the
     * comment.
     */
    public static void showShare(Activity activity, String name, String describe, String imagePath, String filePath, View.OnClickListener personalListener, View.OnClickListener groupListener) {
        final OnekeyShare oks = new OnekeyShare();
        // Resources come from the application instance rather than the activity, so MyApplication
        // must be initialised before this runs.
        Bitmap enableLogo = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                R.mipmap.im);
        oks.setCustomerLogo(enableLogo, "互动个人", personalListener);
        oks.setCustomerLogo(enableLogo, "互动群组", groupListener);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(name);
        // text是分享文本
        oks.setText(describe);
        // 没有图片地址时使用本地图片
        if (imagePath.isEmpty()) {
            oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        } else {
            // imageUrl是图片的网络路径
            oks.setImageUrl(imagePath);
        }
        // url是分享的链接
        oks.setUrl(filePath);
        // comment是我对这条分享的评论
        oks.setComment(describe);

        // 启动分享GUI
        oks.show(activity);
    }

    //分享照片和链接
    public static void showSharePhotoLink(Activity activity, String name, String describe, String imagePath, String filePath) {
        // Sets the same fields as the seven-argument showShare but adds no custom picker entries.
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(name);
        // text是分享文本
        oks.setText(describe);
        // 没有图片地址时使用本地图片
        if (imagePath.isEmpty()) {
            oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        } else {
            // imageUrl是图片的网络路径
            oks.setImageUrl(imagePath);
        }

        // url是分享的链接
        oks.setUrl(filePath);
        // comment是我对这条分享的评论
        oks.setComment(describe);

        // 启动分享GUI
        oks.show(activity);
    }

    //仅仅分享图片分享图片
    public static void showSharePhoto(Activity activity, String name, String describe, String imagePath, String filePath, View.OnClickListener listener) {
        // Adds one custom entry labelled for saving the image, using R.mipmap.share_save_img,
        // whose click calls listener; the rest matches showSharePhotoLink, including the rule that
        // imagePath must not be null.
        final OnekeyShare oks = new OnekeyShare();
        Bitmap enableLogo = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                R.mipmap.share_save_img);
        oks.setCustomerLogo(enableLogo, "保存图片", listener);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();


        // title标题
        oks.setTitle(name);
        // text是分享文本
        oks.setText(describe);
        // 没有图片地址时使用本地图片
        if (imagePath.isEmpty()) {
            oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        } else {
            // imageUrl是图片的网络路径
            oks.setImageUrl(imagePath);
        }
        // url是分享的链接
        oks.setUrl(filePath);
        // comment是我对这条分享的评论
        oks.setComment(describe);

        // 启动分享GUI
        oks.show(activity);
    }


    /**
     * Opens the picker with fixed sample title, text, url, comment and local image, plus one
     * unlabelled custom entry whose click shows a toast through ToastUtil; it takes no data from
     * the caller.
     */
    public static void test(Activity activity) {
        final OnekeyShare oks = new OnekeyShare();
        Bitmap enableLogo = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                R.mipmap.im);
        oks.setCustomerLogo(enableLogo, "", new View.OnClickListener() {
            public void onClick(View v) {
                ToastUtil.showCente("我已经点击了");
            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("水电费水电费");
        // text是分享文本
        oks.setText("水电费水电费");
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        // url是分享的链接
        oks.setUrl("sdfdsf");
        // comment是我对这条分享的评论
        oks.setComment("舒服的方式");
        // 启动分享GUI
        oks.show(activity);

    }

    /**
     * Sets the same fields as showSharePhotoLink, with the same empty-imagePath fallback and no
     * custom entries.
     */
    public static void showShare(Activity activity, String name, String describe, String imagePath, String filePath) {

        final OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(name);
        // text是分享文本
        oks.setText(describe);
        // 没有图片地址时使用本地图片
        if (imagePath.isEmpty()) {
            oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        } else {
            // imageUrl是图片的网络路径
            oks.setImageUrl(imagePath);
        }


        // url是分享的链接
        oks.setUrl(filePath);
        // comment是我对这条分享的评论
        oks.setComment(describe);

        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * Shares to one platform without showing the picker. isSession 1 selects Alipay.NAME and 2
     * selects WechatMoments.NAME, while 0 or any other value keeps Wechat.NAME; for example,
     * isSession 5 shares to WeChat friends. SHARE_WEBPAGE sends a webpage share whose link is
     * filePath.
     */
    public static void shareWinxin(int isSession, String name, String describe, String imagePath, String filePath) {

        String NAME = Wechat.NAME;// 微信好友
        if (isSession == 0) {
            NAME = Wechat.NAME;//微信好友
        } else if (isSession == 1) {
            NAME = Alipay.NAME;//支付宝
        } else if (isSession == 2) {
            NAME = WechatMoments.NAME; //微信朋友圈
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(describe);
        sp.setTitle(name);

        if (imagePath.isEmpty()) {
            sp.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        } else {
            // imageUrl是图片的网络路径
            sp.setImageUrl(imagePath);
        }

        sp.setUrl(filePath);
        sp.setComment(describe);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The local variable named Platform hides the class name for the rest of the method, so
        // Platform.share below calls this instance; the static Platform.SHARE_WEBPAGE is read on
        // the line before.
        Platform Platform = ShareSDK.getPlatform(NAME);
        // Each callback only logs the action code and platform name under tag Share, and nothing
        // is reported back to the caller.
        Platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String duration = "onComplete==>" + i + ",==>" + platform.getName();
                Log.d("Share", duration);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String duration = "OnError==>" + i + ",==>" + platform.getName();
                Log.d("Share", duration);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                String duration = "onCancel==>" + i + ",==>" + platform.getName();
                Log.d("Share", duration);

            }
        });

        // The share starts only after the listener is attached, so the result callbacks reach it.
        Platform.share(sp);
    }

    /**
     * Uses the same platform choice and image fallback as shareWinxin but with SHARE_IMAGE. Title,
     * text, url and comment are still set, and imagePath must not be null.
     */
    public static void shareWinxinImg(int isSession, String name, String describe, String imagePath, String filePath) {
        String NAME = Wechat.NAME;// 微信好友
        if (isSession == 0) {
            NAME = Wechat.NAME;//微信好友
        } else if (isSession == 1) {
            NAME = Alipay.NAME;//支付宝
        } else if (isSession == 2) {
            NAME = WechatMoments.NAME; //微信朋友圈
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(describe);
        sp.setTitle(name);

        if (imagePath.isEmpty()) {
            sp.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        } else {
            // imageUrl是图片的网络路径
            sp.setImageUrl(imagePath);
        }
        sp.setUrl(filePath);
        sp.setComment(describe);
        sp.setShareType(Platform.SHARE_IMAGE);
        // As in shareWinxin, this variable hides the Platform class name for the rest of the
        // method.
        Platform Platform = ShareSDK.getPlatform(NAME);
        Platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                String duration = "onComplete==>" + i + ",==>" + platform.getName();
                Log.d("Share", duration);
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                String duration = "OnError==>" + i + ",==>" + platform.getName();
                Log.d("Share", duration);
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                String duration = "onCancel==>" + i + ",==>" + platform.getName();
                Log.d("Share", duration);
            }
        });

        Platform.share(sp);
    }

}
