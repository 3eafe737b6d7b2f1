/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a sign-in and share platform.
 * Nothing leaves the device. share() answers onCancel. showUser() (sign-in and the user's profile)
 * answers onCancel too, unless a test gave the platform a user with ShareSDK.setTestUserInfo, which it
 * then answers with onComplete. Answers come on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true turns single sign-on through the platform's app off; no platform app is asked here. */
    public void SSOSetting(boolean disable) {
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE, null);
    }

    /** Signs in if needed and fetches the profile of the user (account null: the signed-in user). */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR, ShareSDK.testUserInfo(name));
    }

    private void answer(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (res != null) {
                    l.onComplete(Platform.this, action, res);
                } else {
                    l.onCancel(Platform.this, action);
                }
            }
        });
    }
}
