/*
 * Receives the outcome of the download call on an OkHttp thread and reports it through the
 * dialog's handler. A success status sends message 3 first, so the dialog is created before the
 * progress messages queued after it are handled. Other statuses close the response and send
 * message 5.
 */
package app.net;

import android.os.Message;

import app.util.ToastUtils;

import okhttp3.Response;

import java.io.IOException;

public class DownloadCallback implements okhttp3.Callback {
	public final DownloadDialog dialog;
	public final String url;

	public DownloadCallback(DownloadDialog downloadDialog, String url) {
		this.dialog = downloadDialog;
		this.url = url;
	}

	@Override
	public void onFailure(okhttp3.Call call, IOException e) {
		dialog.handler.post(() -> ToastUtils.show("下载失败"));// 在主线程提示
	}

	@Override
	public void onResponse(okhttp3.Call call, Response response) throws IOException {
		Message msg = new Message();
		if (response.isSuccessful()) {
			msg.what = 3;//发送信息下载开始
			dialog.handler.sendMessage(msg);
			// The file name is the text after the URL's last slash, e.g. .../files/a.pdf gives
			// a.pdf.
			String name = url.substring(url.lastIndexOf("/") + 1, this.url.length());
			if (!DownloadDialog.writeBodyToFile(dialog,response.body(), name)) {
				dialog.handler.post(() -> {// 写文件失败: 在主线程提示并关掉下载窗口
					ToastUtils.show("下载失败");
					DownloadDialog.getDialog(dialog).dismiss();
				});
			}
		} else {
			response.close();
			msg.what = 5;//文件地址错误
			dialog.handler.sendMessage(msg);
		}
	}
}
