/*
 * Base RxJava observer for network calls. On subscribe it may register the Disposable under
 * errorMessage, then calls afterSubscribe. Each emitted BaseResponse is routed by its code to
 * onSuccess or showError, and any other result goes straight to onSuccess.
 */
package app.net;

import app.util.ErrorReporter;
import app.util.StringUtil;

import com.example.ywt.work.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/*自定义回调
 *1.onSubscribe
 *2.onNext、onSuccess和showError
 *3.onError
 *4.onComplete
 */
public abstract class HttpCallback<T> implements Observer<T> {
    public CharSequence errorMessage;
    @Override
    public void onSubscribe(Disposable d) {
        if (!StringUtil.isEmpty(errorMessage)) {
            ErrorReporter.getInstance().add(errorMessage, d); // 按该标识登记本次订阅
        }
        afterSubscribe();
    }
    public void afterSubscribe() {}
    /**
     * A code of 200 goes to onSuccess; any other code, such as 500, sends the envelope's msg to
     * showError.
     */
    @Override
    public void onNext(T result) {
        //1.判断是否为BaseResponse
        if (result instanceof BaseResponse) {
            BaseResponse baseBean = (BaseResponse) result;
            //2.判断网络请求是否出现异常（即后台接口是否有问题）
            if (baseBean.getCode() == 200) {
                onSuccess(result);
            } else {
                showError(baseBean.getMsg());
            }
        } else {//直接返回json
            onSuccess(result);
        }

    }

    public abstract void onSuccess(T result);

    public abstract void showError(String msg);

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
