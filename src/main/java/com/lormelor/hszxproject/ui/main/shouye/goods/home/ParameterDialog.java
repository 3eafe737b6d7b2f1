/*
 * Shows a goods item's parameters in a dialog. getInstance stores the bean in the arguments and
 * initView reads it back. Each entry of goodsAttrs is turned into a Gson tree, so any shape is
 * handled, then flattened by attrText into one TextView appended to the list layout. onStart only
 * sizes the window.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.mg.mvp.base.BaseDialogFragment;

import java.util.Map;

/**
 * Goods parameters: one line per entry of the goods' goodsAttrs, its values joined by "：", e.g.
 * {"attrName":"产地","attrValue":"浙江"} shows "产地：浙江".
 */
public class ParameterDialog extends BaseDialogFragment {

    /**
     * The bean must be Serializable to go into the Bundle; initView reads it back under the same
     * "dataBean" key.
     */
    public static ParameterDialog getInstance(GoodsInfo.DataBean bean) {
        ParameterDialog dialog = new ParameterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_goods_parameter;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());
        // Width is the screen width less 120 pixels, e.g. 1080 gives 960; the height follows the
        // content.
        getDialog().getWindow().setLayout(metrics.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
        View view = getView();
        view.findViewById(R.id.parameter_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout listLayout = (LinearLayout) view.findViewById(R.id.parameter_list_layout);
        GoodsInfo.DataBean bean = (GoodsInfo.DataBean) getArguments().getSerializable("dataBean");
        // The close button is wired before this check, so a bean with no attributes still gives an
        // empty dialog that can be dismissed.
        if (bean == null || bean.goodsAttrs == null) {
            return;
        }
        for (Object attr : bean.goodsAttrs) {
            TextView line = new TextView(getActivity());
            line.setPadding(0, 12, 0, 12);
            line.setText(attrText(JsonUtils.getInstance().getGson().toJsonTree(attr)));
            listLayout.addView(line);
        }
    }

    /**
     * A non-object gives its text if primitive, otherwise its JSON text. For an object, each
     * primitive value is kept in the tree's entry order, unless its key is "id" or ends in "Id";
     * null and nested values are skipped. E.g.
     * {"id":3,"goodsId":"g9","attrName":"Colour","attrValue":"Red"} gives "Colour：Red", and an
     * object holding only ids gives an empty line.
     */
    private static String attrText(JsonElement element) {
        if (!element.isJsonObject()) {
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
            // Ids are not shown.
            if (entry.getValue().isJsonPrimitive() && !entry.getKey().equals("id") && !entry.getKey().endsWith("Id")) {
                if (sb.length() > 0) {
                    sb.append("：");
                }
                sb.append(entry.getValue().getAsString());
            }
        }
        return sb.toString();
    }

}
