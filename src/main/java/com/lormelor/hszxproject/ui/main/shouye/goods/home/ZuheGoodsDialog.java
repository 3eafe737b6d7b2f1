/*
 * Shows a dialog anchored to the bottom of the screen for a bundle product: its name, price, first
 * image and the goods it contains. getInstance stores the product bean in the fragment arguments,
 * and onCreate reads it back into mDataBean. onCreateDialog builds the window, binds the view
 * fields through ButterKnife and then fills them in showZuhe. The view fields are shared with the
 * binding class, which also wires the close icon to onClick, and onDestroyView releases that
 * binding.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

/**
 * 底部组合商品弹窗
 */

public class ZuheGoodsDialog extends DialogFragment{
    ImageView ivGoodImg;

    TextView tvPrice;

    TextView goodsZuheName;

    ImageView ivClose;
    RecyclerView recyclerView;
    private Unbinder mUnbinder;
    private BaseQuickAdapter mAdapter;
    private GoodsInfo.DataBean mDataBean;

    /**
     * Use this factory instead of the constructor. The bean travels as a Serializable fragment
     * argument, so it survives the fragment being recreated. It is stored under the key
     * "dateBean", which onCreate reads.
     */
    public static ZuheGoodsDialog getInstance(GoodsInfo.DataBean dataBean){
        ZuheGoodsDialog AoudonghuancunDialog = new ZuheGoodsDialog();
        Bundle savedInstanceState = new Bundle();
        savedInstanceState.putSerializable("dateBean", dataBean);
        AoudonghuancunDialog.setArguments(savedInstanceState);
        return AoudonghuancunDialog;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on getInstance having set the arguments. A dialog built with the plain
        // constructor has no arguments bundle and fails here.
        mDataBean = (GoodsInfo.DataBean) getArguments().getSerializable("dateBean");
    }

    /**
     * 创建底部弹出的组合商品对话框
     */
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);

        // The returned dialog takes its look from R.style.BottomDialog and the window settings
        // below.
        final Dialog dialog = new Dialog(getActivity(),R.style.BottomDialog);
        dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);  //设置dialog弹出动画
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        dialog.setContentView(R.layout.fragment_goods_zuhe_dialog);//设置布局
        dialog.setCanceledOnTouchOutside(true);//设置触摸外部可取消
        Window window = dialog.getWindow();//得到window窗口
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;   //底部
        lp.width =   WindowManager.LayoutParams.MATCH_PARENT; //宽度填满屏幕
        lp.height =   WindowManager.LayoutParams.WRAP_CONTENT; //高度适应内容
        window.setAttributes(lp);
        // Binding must come after setContentView, so the layout's views exist. It must also come
        // before showZuhe, which writes to the bound fields.
        mUnbinder = ButterKnife.bind(this, dialog);
        showZuhe();
        return dialog;
    }

    private void showZuhe() {
        goodsZuheName.setText(mDataBean.name);
        tvPrice.setText("¥"+mDataBean.sellingPrice);
        // Only the first image is loaded. With no images, the view keeps whatever the layout gives
        // it.
        if (mDataBean.images!=null && mDataBean.images.size()>0){
            ImageLoader.glideLoader(mDataBean.images.get(0).url,R.mipmap.img_empty,R.mipmap.img_empty,ivGoodImg);
        }

        // With a null or empty component list, the recycler gets no adapter and stays empty.
        if (mDataBean.assemblingGoods!=null && mDataBean.assemblingGoods.size()>0){

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new BaseQuickAdapter<GoodsInfo.DataBean.AssemblingGoodsBean,BaseViewHolder>(R.layout.item_goods_zuhe_view,
                    mDataBean.assemblingGoods) {
                @Override
                protected void convert(BaseViewHolder helper, GoodsInfo.DataBean.AssemblingGoodsBean item) {
                    helper.setText(R.id.item_zuhe_goods_name,item.name);
                    helper.setText(R.id.item_zuhe_goods_desc,item.specDesc);
                    helper.setText(R.id.item_zuhe_goods_num,"x"+item.qty);
                    // Gift rows show the item_zuhe_goods_zeng view. Other rows hide it with
                    // INVISIBLE, which keeps its space, so the rows stay aligned.
                    if (item.isGift){
                        helper.setVisible(R.id.item_zuhe_goods_zeng,View.VISIBLE);
                    }else {
                        helper.setVisible(R.id.item_zuhe_goods_zeng,View.INVISIBLE);
                    }
                }
            };
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateDialog. A second unbind call throws
        // IllegalStateException in the binding class.
        mUnbinder.unbind();
    }


    /**
     * The binding class calls this when the close icon is tapped.
     */
    public void onClick() {
        dismiss();//销毁
    }
}
