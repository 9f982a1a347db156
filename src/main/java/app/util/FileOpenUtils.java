/*
 * Opens attachment URLs and shows bottom option lists, sending each pick to one shared callback.
 * show builds the popup and stores it and its type in static fields, and the caller then registers
 * a PopupSelectCallback through either setter. A tap on a row reaches a new FileOpenUtils
 * instance, whose onItemClick dismisses the popup and passes the row title and the stored type to
 * that callback. Each new popup replaces the stored popup and type, and each registration replaces
 * the previous callback for every caller.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ywt.work.activity.CommonWebViewActivity;
import com.example.ywt.work.adapter.PingTaiSelectAdpter;
import com.example.ywt.work.bean.PingTaiSelectBean;

import java.util.ArrayList;

/**
 * 打开文件(图片在对话框里看, 其它交给 CommonWebViewActivity, 没有地址时不打开)和选项弹窗。
 * 选项弹窗由静态方法弹出, 调用方随后在 FileOpenUtils 变量上设回调(ShopCarActivity 的 listPopup 从未赋值),
 * 所以弹窗、它的类型和回调都记在静态字段里, 属于最近弹出的那一个。
 */
public class FileOpenUtils implements BaseQuickAdapter.OnItemClickListener {

    public static PopupWindow popupWindow;
    public static int popupType;
    /**
     * This must be set before a row is tapped, or onItemClick throws NullPointerException.
     */
    public static PopupSelectCallback selectCallback;

    /**
     * 选中一项: 弹窗(已关闭)、选中的名称、弹出时给的类型。
     * OptionSelectCallback(DiaoDuFragment, type 为 1 类型 / 2 状态 / 3 区域)与 PopupItemListener(ShopCarActivity)
     * 实现它; 名称经 DictUtils 的同一张表换成代码。
     */
    public interface PopupSelectCallback {
        void onSelect(PopupWindow popupWindow, String value, int type);
    }

    public void showImage(Context context, String url) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        // The image appears once ImageLoader's background load finishes, and tapping it closes the
        // dialog.
        ImageLoader.load(context, url, imageView);
        dialog.show();
    }

    public void openFile(Activity activity, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // URLs with these four endings, matched exactly as written, open in the image dialog.
        // Every other URL goes to CommonWebViewActivity as the "url" extra.
        if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("JPG") || url.endsWith("jpeg")) {
            showImage(activity, url);
        } else {
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    /**
     * style 原样交给回调的 type。
     */
    public static void showOptionDialog(Context context, ArrayList<String> list, String title, int style) {
        // context must be an Activity, or the cast throws ClassCastException.
        show((Activity) context, list, title, style);
    }

    /**
     * 底部弹出标题为 name 的选项列表, 每行由 PingTaiSelectAdpter 画; index 原样交给回调的 type。
     */
    public static void show(Activity activity, ArrayList<String> list, String name, int index) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(activity);
        titleView.setText(name);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        layout.addView(titleView);

        PingTaiSelectAdpter adapter = new PingTaiSelectAdpter();
        for (String item : list) {
            PingTaiSelectBean bean = new PingTaiSelectBean();
            bean.setTitle(item);
            adapter.getData().add(bean);
        }
        // Each row click goes to a new instance. onItemClick reads only static fields, so any
        // instance works.
        adapter.setOnItemClickListener(new FileOpenUtils());
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView);

        // The last argument makes the popup focusable, so it takes focus, and together with
        // outside touch a tap outside dismisses it.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupType = index;
        // The popup is anchored to the decor view at the bottom, at full width and as tall as its
        // content.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void setOnOptionSelectListener(PopupSelectCallback callback) {
        selectCallback = callback;
    }

    public static void setOnItemSelectListener(PopupSelectCallback callback) {
        // This has the same effect as setOnOptionSelectListener; both fill the one callback slot.
        selectCallback = callback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.dismiss();
        // popupWindow is the popup that show created last. For the list ["日租","月租"] shown with
        // index 0, tapping row 1 sends ("月租", 0) to the callback.
        selectCallback.onSelect(popupWindow, ((PingTaiSelectBean) adapter.getData().get(position)).getTitle(), popupType);
    }
}
