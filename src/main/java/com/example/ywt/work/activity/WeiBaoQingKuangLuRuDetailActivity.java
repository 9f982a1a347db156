/*
 * Shows one maintenance or repair record passed in the intent as read-only rows, three images and
 * a remark. loadIntentData reads the record and the query_type extra, then fillViews picks the
 * repair wording when query_type is "1" and the maintenance wording for any other value, fills
 * every row and starts loading the three images. The image paths kept by fillViews are what
 * onViewClicked later opens in full, so a tap always reflects the record from the last fill.
 */
package com.example.ywt.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.FileOpenUtils;
import app.util.DictUtils;
import app.util.ImageLoader;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.view.TitleBar;
import com.example.ywt.work.bean.QingKuangLuRuWeiBaoBean;

/**
 * Fields are public so the generated binder can assign them directly.
 */
public class WeiBaoQingKuangLuRuDetailActivity extends ThemeActivity {

    @Bind(R.id.toobar)
    public TitleBar toobar;
    @Bind(R.id.cv_cph)
    public CustomInputView cvCph;
    @Bind(R.id.cv_cllx)
    public CustomInputView cvCllx;
    @Bind(R.id.cv_rlzl)
    public CustomInputView cvRlzl;
    @Bind(R.id.cv_pl)
    public CustomInputView cvPl;
    @Bind(R.id.cv_jbr)
    public CustomInputView cvJbr;
    @Bind(R.id.cv_jbrlxfs)
    public CustomInputView cvJbrlxfs;
    @Bind(R.id.cv_ccsj)
    public CustomInputView cvCcsj;
    @Bind(R.id.cv_yjhcsj)
    public CustomInputView cvYjhcsj;
    @Bind(R.id.cv_jyz)
    public CustomInputView cvJyz;
    @Bind(R.id.cv_sqsj)
    public CustomInputView cvSqsj;
    @Bind(R.id.cv_shsj)
    public CustomInputView cvShsj;
    @Bind(R.id.cv_dqlcs)
    public CustomInputView cvDqlcs;
    @Bind(R.id.cv_jyhlcs)
    public CustomInputView cvJyhlcs;
    @Bind(R.id.cv_wbje)
    public CustomInputView cvWbje;
    @Bind(R.id.iv_bd1)
    public ImageView ivBd1;
    @Bind(R.id.iv_bd2)
    public ImageView ivBd2;
    @Bind(R.id.iv_bd3)
    public ImageView ivBd3;
    @Bind(R.id.remarks_edit)
    public EditText remarksEdit;
    @Bind(R.id.ll_remark)
    public LinearLayout llRemark;
    @Bind(R.id.tv_msgname)
    public TextView tv_msgname;
    @Bind(R.id.tv_icname2)
    public TextView tv_icname2;
    @Bind(R.id.tv_icname3)
    public TextView tv_icname3;
    /**
     * Set only from the "data" extra; fillViews reads it without a null check, so that extra must
     * be present.
     */
    public QingKuangLuRuWeiBaoBean.DataBean dataBean;
    /**
     * The three image paths are copied from dataBean in fillViews and read again by onViewClicked
     * to open the full file.
     */
    public String afterMileImage = "";
    public String repairInfoImage;
    public String invoiceImage;
    /**
     * Created after fillViews has run; only the click handler uses it, so that order does not
     * affect it.
     */
    public FileOpenUtils imagePreviewer;
    /**
     * "1" selects repair labels; any other value selects maintenance labels.
     */
    public String queryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weibao_qingkuang_luru_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs fillViews at once, so the bound views must already exist when initViews is called.
        loadIntentData();
        imagePreviewer = new FileOpenUtils();
    }

    /**
     * 接收附带数据
     */
    public final void loadIntentData() {
        // The record must have been put as a Serializable of this exact type, or the cast fails.
        dataBean = (QingKuangLuRuWeiBaoBean.DataBean) getIntent().getSerializableExtra("data");
        queryType = getIntent().getStringExtra("query_type");
        fillViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public final void fillViews() {
        // Called on queryType, so query_type must be in the intent; both branches set the same
        // eight views and differ only in wording.
        if (queryType.equals("1")) {
            toobar.setTitle(this,"维修信息录入详情");
            tv_icname2.setText("维修工单图片");
            tv_icname3.setText("维修票据图片");
            tv_msgname.setText("维修详细信息");
            cvJyz.setLeftText("维修公司");
            cvDqlcs.setLeftText("维修前里程数");
            cvJyhlcs.setLeftText("维修后里程数");
            cvWbje.setLeftText("维修金额");
        } else {
            toobar.setTitle(this,"保养信息录入详情");
            tv_icname2.setText("保养工单图片");
            tv_icname3.setText("保养票据图片");
            tv_msgname.setText("保养详细信息");
            cvJyz.setLeftText("保养公司");
            cvDqlcs.setLeftText("保养前里程数");
            cvJyhlcs.setLeftText("保养后里程数");
            cvWbje.setLeftText("保养金额");
        }

        // Plate and color are joined as plate(color), e.g. plate A123 and color blue give
        // "A123(blue)"; if either is null the row keeps its layout text.
        if (dataBean.getCarPlateNum() != null && dataBean.getCarPlateColor() != null)
            setItemText(cvCph, dataBean.getCarPlateNum() + "(" + dataBean.getCarPlateColor().toString() + ")");
        // Car type and fuel codes are turned to text with String.valueOf and looked up in
        // dictionary maps; a code with no entry leaves the row unchanged instead of showing the
        // raw code.
        if (DictUtils.getCarTypeMap().get(String.valueOf(dataBean.getCarType())) != null)
            setItemText(cvCllx, DictUtils.getCarTypeMap().get(String.valueOf(dataBean.getCarType())).toString());
        if (DictUtils.getFuelTypeMap().get(String.valueOf(dataBean.getFuel())) != null)
            setItemText(cvRlzl, DictUtils.getFuelTypeMap().get(String.valueOf(dataBean.getFuel())).toString());
        // Units are appended as plain text: a displacement of 1.6 shows "1.6L", a mileage of 12000
        // shows "12000km".
        setItemText(cvPl, dataBean.getDisPlaceMent() + "L");
        setItemText(cvJbr, dataBean.getCarPeople());
        setItemText(cvJbrlxfs, dataBean.getCarPeoplePhone());
        setItemText(cvCcsj, dataBean.getOutCarTime());
        setItemText(cvYjhcsj, dataBean.getEstBackCarTime());
        setItemText(cvJyz, dataBean.getName());
        setItemText(cvSqsj, dataBean.getApplyTime());
        setItemText(cvShsj, dataBean.getCheckTime());
        setItemText(cvDqlcs, dataBean.getCurMile() + "km");
        setItemText(cvJyhlcs, dataBean.getAfterCurMile() + "km");
        // The money row gets "(元)" appended, so 350 shows "350(元)".
        setItemText(cvWbje, dataBean.getRepairMoney() + "(元)");
        afterMileImage = dataBean.getAfterMileFile();
        repairInfoImage = dataBean.getRepairInfo();
        invoiceImage = dataBean.getInvoiceFile();
        // Each image view loads from the path just stored, the same path a tap on it opens.
        ImageLoader.loadImage(this, afterMileImage, ivBd1);
        ImageLoader.loadImage(this, repairInfoImage, ivBd2);
        ImageLoader.loadImage(this, invoiceImage, ivBd3);
        // Together these two calls make the remark box display-only while it still shows the
        // stored text.
        remarksEdit.setClickable(false);//输入框不可点击
        remarksEdit.setFocusable(false);//输入框不可获取焦点
        remarksEdit.setText(dataBean.getRemark());
    }

    /**
     * Writes the value into the row's right-hand text; the left-hand label comes from the layout
     * or from the setLeftText calls above.
     */
    public final void setItemText(CustomInputView itemView, String content) {
        itemView.setRightTextViewText(content);
    }

    @OnClick({R.id.iv_bd1, R.id.iv_bd2, R.id.iv_bd3})
    public void onViewClicked(View view) {
        // Each id maps to the path of the image shown in it; an id outside the three matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.iv_bd1:
                imagePreviewer.openFile(this, afterMileImage);
                break;
            case R.id.iv_bd2:
                imagePreviewer.openFile(this, repairInfoImage);
                break;
            case R.id.iv_bd3:
                imagePreviewer.openFile(this, invoiceImage);
                break;
        }
    }
}
