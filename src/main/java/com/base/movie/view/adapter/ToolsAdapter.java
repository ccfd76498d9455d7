/*
 * Binds tool entries to a grid item with a title and a cover image. When the no-ad flag or the
 * review flag is set, the one entry with a specific title has its cover and title hidden; every
 * other entry is shown.
 */
package com.base.movie.view.adapter;

import android.widget.ImageView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.ToolBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ToolsAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    public ToolsAdapter() {
        super(R.layout.item_tools);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        boolean is_no_ad = AppContext.getBoolean2("is_no_ad", false);
        // The review flag falls back to AppConfig.examineFlag when nothing is stored, and it is
        // not read when the no-ad flag is true.
        boolean isExamine = is_no_ad || AppContext.getBoolean2("SP_KEY_IS_EXAMINE", AppConfig.examineFlag);
        // Both views are made visible first because holders are reused, so a hide left by an
        // earlier bind does not carry over.
        helper.setVisible(R.id.tv_tool_cover, true);
        helper.setVisible(R.id.tv_tools_title, true);
        if (item != null && isExamine) {
            String title = item.getTitle();
            if ("午夜看".equals(title)) {
                helper.setVisible(R.id.tv_tool_cover, false);
                helper.setVisible(R.id.tv_tools_title, false);
            }
        }
        helper.setText(R.id.tv_tools_title, item.getTitle());
        Glide.with(mContext).load(item.getImg()).dontAnimate().into((ImageView) helper.getView(R.id.tv_tool_cover));
    }
}
