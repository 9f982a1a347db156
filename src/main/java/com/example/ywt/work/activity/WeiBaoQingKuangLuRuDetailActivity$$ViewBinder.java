/*
 * Connects the detail screen's fields to views in its layout and forwards taps on the three image
 * views to the screen's click handler. bind looks up each view by id in the given source, casts it
 * to the field's declared type and stores it on the target, so every id must exist in the inflated
 * layout before bind runs. unbind clears the same fields, so afterwards they read as null until
 * the next bind.
 */
package com.example.ywt.work.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.ywt.R;

/**
 * Generic in T so one binder serves the detail screen and any subclass, with each view written
 * straight into a public field of the target.
 */
public class WeiBaoQingKuangLuRuDetailActivity$$ViewBinder<T extends WeiBaoQingKuangLuRuDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail with the quoted description, so a layout lacking
     * one of these views stops binding at that view, and the fields assigned before it stay set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; after each castView it still holds the plain view,
        // which is what the click listeners below are attached to.
        View view;
        view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
        target.toobar = finder.castView(view, R.id.toobar, "field 'toobar'");
        view = finder.findRequiredView(source, R.id.cv_cph, "field 'cvCph'");
        target.cvCph = finder.castView(view, R.id.cv_cph, "field 'cvCph'");
        view = finder.findRequiredView(source, R.id.cv_cllx, "field 'cvCllx'");
        target.cvCllx = finder.castView(view, R.id.cv_cllx, "field 'cvCllx'");
        view = finder.findRequiredView(source, R.id.cv_rlzl, "field 'cvRlzl'");
        target.cvRlzl = finder.castView(view, R.id.cv_rlzl, "field 'cvRlzl'");
        view = finder.findRequiredView(source, R.id.cv_pl, "field 'cvPl'");
        target.cvPl = finder.castView(view, R.id.cv_pl, "field 'cvPl'");
        view = finder.findRequiredView(source, R.id.cv_jbr, "field 'cvJbr'");
        target.cvJbr = finder.castView(view, R.id.cv_jbr, "field 'cvJbr'");
        view = finder.findRequiredView(source, R.id.cv_jbrlxfs, "field 'cvJbrlxfs'");
        target.cvJbrlxfs = finder.castView(view, R.id.cv_jbrlxfs, "field 'cvJbrlxfs'");
        view = finder.findRequiredView(source, R.id.cv_ccsj, "field 'cvCcsj'");
        target.cvCcsj = finder.castView(view, R.id.cv_ccsj, "field 'cvCcsj'");
        view = finder.findRequiredView(source, R.id.cv_yjhcsj, "field 'cvYjhcsj'");
        target.cvYjhcsj = finder.castView(view, R.id.cv_yjhcsj, "field 'cvYjhcsj'");
        view = finder.findRequiredView(source, R.id.cv_jyz, "field 'cvJyz'");
        target.cvJyz = finder.castView(view, R.id.cv_jyz, "field 'cvJyz'");
        view = finder.findRequiredView(source, R.id.cv_sqsj, "field 'cvSqsj'");
        target.cvSqsj = finder.castView(view, R.id.cv_sqsj, "field 'cvSqsj'");
        view = finder.findRequiredView(source, R.id.cv_shsj, "field 'cvShsj'");
        target.cvShsj = finder.castView(view, R.id.cv_shsj, "field 'cvShsj'");
        view = finder.findRequiredView(source, R.id.cv_dqlcs, "field 'cvDqlcs'");
        target.cvDqlcs = finder.castView(view, R.id.cv_dqlcs, "field 'cvDqlcs'");
        view = finder.findRequiredView(source, R.id.cv_jyhlcs, "field 'cvJyhlcs'");
        target.cvJyhlcs = finder.castView(view, R.id.cv_jyhlcs, "field 'cvJyhlcs'");
        view = finder.findRequiredView(source, R.id.cv_wbje, "field 'cvWbje'");
        target.cvWbje = finder.castView(view, R.id.cv_wbje, "field 'cvWbje'");
        view = finder.findRequiredView(source, R.id.iv_bd1, "field 'ivBd1' and method 'onViewClicked'");
        target.ivBd1 = finder.castView(view, R.id.iv_bd1, "field 'ivBd1'");
        // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself,
        // so a quick double tap on an image opens the file once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three images share onViewClicked, which tells them apart by the view id
                // passed here.
                target.onViewClicked(p0);
            }
        });
        // Same wiring as the first image: the stored field plus a debounced forward to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.iv_bd2, "field 'ivBd2' and method 'onViewClicked'");
        target.ivBd2 = finder.castView(view, R.id.iv_bd2, "field 'ivBd2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_bd3, "field 'ivBd3' and method 'onViewClicked'");
        target.ivBd3 = finder.castView(view, R.id.iv_bd3, "field 'ivBd3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.remarks_edit, "field 'remarksEdit'");
        target.remarksEdit = finder.castView(view, R.id.remarks_edit, "field 'remarksEdit'");
        view = finder.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
        target.llRemark = finder.castView(view, R.id.ll_remark, "field 'llRemark'");
        view = finder.findRequiredView(source, R.id.tv_msgname, "field 'tv_msgname'");
        target.tv_msgname = finder.castView(view, R.id.tv_msgname, "field 'tv_msgname'");
        view = finder.findRequiredView(source, R.id.tv_icname2, "field 'tv_icname2'");
        target.tv_icname2 = finder.castView(view, R.id.tv_icname2, "field 'tv_icname2'");
        view = finder.findRequiredView(source, R.id.tv_icname3, "field 'tv_icname3'");
        target.tv_icname3 = finder.castView(view, R.id.tv_icname3, "field 'tv_icname3'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views and keep the final target
     * captured by their anonymous classes for as long as those views live.
     */
    @Override
    public void unbind(T target) {
        target.toobar = null;
        target.cvCph = null;
        target.cvCllx = null;
        target.cvRlzl = null;
        target.cvPl = null;
        target.cvJbr = null;
        target.cvJbrlxfs = null;
        target.cvCcsj = null;
        target.cvYjhcsj = null;
        target.cvJyz = null;
        target.cvSqsj = null;
        target.cvShsj = null;
        target.cvDqlcs = null;
        target.cvJyhlcs = null;
        target.cvWbje = null;
        target.ivBd1 = null;
        target.ivBd2 = null;
        target.ivBd3 = null;
        target.remarksEdit = null;
        target.llRemark = null;
        target.tv_msgname = null;
        target.tv_icname2 = null;
        target.tv_icname3 = null;
    }
}
