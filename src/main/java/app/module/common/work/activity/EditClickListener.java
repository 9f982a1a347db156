package app.module.common.work.activity;

import android.view.View;

import com.example.ywt.work.activity.ShopCarActivity;

/**
 * 编辑/完成 in the title: edit mode shows the select icons and turns the bottom button into 删除;
 * leaving it turns the button back into 确定 (checkout).
 */
public class EditClickListener implements View.OnClickListener {

    public final ShopCarActivity activity;

    public EditClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isEditing = !activity.isEditing;
        activity.tvEdit.setText(activity.isEditing ? "完成" : "编辑");
        activity.btnDelete.setText(activity.isEditing ? "删除" : "确定");
        activity.adapter.setSelectVisible(activity.isEditing);
        activity.adapter.setDeleteMode(activity.isEditing);
        activity.adapter.notifyDataSetChanged();
    }
}
