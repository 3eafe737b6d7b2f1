/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): the contact
 * picker, a plain screen built in code. It lists the accounts of the option (or the teams of the
 * logged-in account), lets the user tick up to maxSelectNum of them and answers RESULT_OK with the
 * picked accounts or team ids in "RESULT_DATA" and their names in "select_names".
 * Needs a manifest entry.
 */
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactSelectActivity extends Activity {
    public static final String EXTRA_OPTION = "EXTRA_OPTION";
    public static final String RESULT_DATA = "RESULT_DATA";
    public static final String RESULT_NAMES = "select_names";

    public enum ContactSelectType {
        BUDDY, TEAM
    }

    /** What the picker lists and how much may be picked. */
    public static class Option implements Serializable {
        public ContactSelectType type = ContactSelectType.BUDDY;
        public String title = "";
        /** The accounts to list (BUDDY); null lists none. */
        public ArrayList<String> accounts;
        public int maxSelectNum = Integer.MAX_VALUE;
    }

    private final ArrayList<String> ids = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    private ListView listView;

    public static void startActivityForResult(Activity activity, Option option, int requestCode) {
        Intent intent = new Intent(activity, ContactSelectActivity.class);
        intent.putExtra(EXTRA_OPTION, option);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Option option = (Option) getIntent().getSerializableExtra(EXTRA_OPTION);
        if (option.type == ContactSelectType.TEAM) {
            for (NimCloud.TeamRecord team : NimCloud.getTeamsOf(NIMClient.getCurrentAccount())) {
                ids.add(team.getId());
                names.add(team.getName());
            }
        } else if (option.accounts != null) {
            for (String account : option.accounts) {
                NimUserInfo user = NimCloud.getUser(account);
                ids.add(account);
                names.add(user == null || user.getName() == null ? account : user.getName());
            }
        }

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(option.title);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        TextView empty = new TextView(this);
        empty.setText(option.type == ContactSelectType.TEAM ? "没有群组" : "没有联系人");
        empty.setPadding(pad, pad, pad, pad);
        empty.setVisibility(ids.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(empty);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.isItemChecked(position) && listView.getCheckedItemCount() > option.maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ContactSelectActivity.this, "最多选择" + option.maxSelectNum + "个",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private void finishWithSelection() {
        ArrayList<String> pickedIds = new ArrayList<>();
        ArrayList<String> pickedNames = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < ids.size(); i++) {
            if (checked.get(i)) {
                pickedIds.add(ids.get(i));
                pickedNames.add(names.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_DATA, pickedIds);
        data.putStringArrayListExtra(RESULT_NAMES, pickedNames);
        setResult(RESULT_OK, data);
        finish();
    }
}
