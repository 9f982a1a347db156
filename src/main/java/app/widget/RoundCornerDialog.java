package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 以 view 为内容、以 style 为主题的对话框(圆角由 style 与布局的背景给出)。
 * 各处都传 width、height 为 0: 对话框取内容的大小。
 */
public class RoundCornerDialog extends Dialog {

    public RoundCornerDialog(Context context, int width, int height, View view, int style) {
        super(context, style);
        setContentView(view);
    }
}
