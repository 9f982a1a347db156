package app.net;

import android.os.Message;

import app.main.common.util.ToastUtils;

import f.Q;

import java.io.IOException;

public class DownloadCallback implements f.j_2 {
	public final DownloadDialog dialog;
	public final String url;

	public DownloadCallback(DownloadDialog downloadDialog, String url) {
		this.dialog = downloadDialog;
		this.url = url;
	}

	@Override
	public void a(f.i_2 call, IOException e) {
		ToastUtils.show("下载失败");
	}

	@Override
	public void a(f.i_2 call, Q response) throws IOException {
		Message msg = new Message();
		if (response.f()) {
			msg.what = 3;//发送信息下载开始
			dialog.handler.sendMessage(msg);
			String name = url.substring(url.lastIndexOf("/") + 1, this.url.length());
			DownloadDialog.writeBodyToFile(dialog,response.a(), name);
		} else {
			msg.what = 5;//文件地址错误
			dialog.handler.sendMessage(msg);
		}
	}
}
