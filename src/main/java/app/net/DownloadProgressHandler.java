/*
 * Applies download events to the dialog on the handler's thread. Message 1 updates the progress
 * bar, 3 shows the dialog and 5 shows a bad-address toast. Any other value is ignored.
 */
package app.net;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.util.FileOpenUtils;
import app.util.ToastUtils;

public class DownloadProgressHandler extends Handler {
	public final DownloadDialog dialog;

	public DownloadProgressHandler(DownloadDialog downloadDialog) {
		this.dialog = downloadDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				DownloadDialog.getProgressBar(dialog).setProgress(msg.arg1);
				// Completion is read from the bar itself reaching 100: the title changes and both
				// buttons appear. For a URL ending in jpg, png, JPG or jpeg, the image is shown
				// from its URL and the dialog closes at once. The test is case-sensitive, so .PNG
				// falls through.
				if(DownloadDialog.getProgressBar(dialog).getProgress() == 100){
					DownloadDialog.getTitleView(dialog).setText("下载完成");
					DownloadDialog.getCancelButton(dialog).setVisibility(View.VISIBLE);
					DownloadDialog.getOpenButton(dialog).setVisibility(View.VISIBLE);
					if(DownloadDialog.getUrl(dialog).endsWith("jpg") || DownloadDialog.getUrl(dialog).endsWith("png")
							|| DownloadDialog.getUrl(dialog).endsWith("JPG") || DownloadDialog.getUrl(dialog).endsWith("jpeg")){
						FileOpenUtils popUtils = new FileOpenUtils();
						String myFilePic = DownloadDialog.getUrl(dialog).substring(DownloadDialog.getUrl(dialog).lastIndexOf("/") + 1, DownloadDialog.getUrl(dialog).length());
						String filePathPic = Environment.getExternalStorageDirectory().getAbsolutePath();
						String fullPathPic = filePathPic + "/" + myFilePic;
						popUtils.showImage(dialog.context, DownloadDialog.getUrl(dialog));
						DownloadDialog.getDialog(dialog).dismiss();
					}
				}
				break;
			case 3:
				dialog.showDownloadDialog(dialog.context);// 显示下载窗口
				break;
			case 5:
				ToastUtils.show("文件地址错误");
				break;
		}
	}
}
