/*
 * Stand-in for the profile screen of the NetEase IM demo module (not published; the app's copy is not
 * in the tree): a plain screen built in code with the user's name and account, a button that adds the
 * user as a friend (at once) and one that opens the chat. Extra: "account". Needs a manifest entry.
 */
package com.netease.nim.demo.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserProfileActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    private String account;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        name.setText(user == null || user.getName() == null ? account : user.getName());
        root.addView(name);
        TextView accountView = new TextView(this);
        accountView.setText(account);
        root.addView(accountView);

        Button addFriend = new Button(this);
        addFriend.setText("添加好友");
        addFriend.setVisibility(NimUIKit.getContactProvider().getUserInfoOfMyFriends().contains(account)
                || account == null || account.equals(NimUIKit.getAccount()) ? View.GONE : View.VISIBLE);
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                NIMClient.getService(FriendService.class)
                        .addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD, ""))
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                v.setVisibility(View.GONE);
                                Toast.makeText(UserProfileActivity.this, "添加好友成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int code) {
                                Toast.makeText(UserProfileActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Toast.makeText(UserProfileActivity.this, "on exception", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        root.addView(addFriend);

        Button chat = new Button(this);
        chat.setText("发消息");
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKit.startP2PSession(UserProfileActivity.this, account);
            }
        });
        root.addView(chat);
        setContentView(root);
    }
}
