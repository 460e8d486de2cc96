/*
 * Connects the fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each id in the source view and stores the result in the matching field of
 * the target, checking both that the view exists and that it has the expected class. unbind clears
 * the same fields and the held target. Construction must happen before the fragment reads any of
 * these fields, and unbind may run only once per binding.
 */
package com.pelvotro.fepblue.incentives.incentivedetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * released.
 */
public class IncentivesDetailFragment_ViewBinding implements Unbinder {
    private IncentivesDetailFragment target;

    /**
     * Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
     * is missing from source or the view has another class. A layout lacking any of these ids
     * therefore fails here rather than later in onViewCreated.
     */
    public IncentivesDetailFragment_ViewBinding(IncentivesDetailFragment target, View source) {
        this.target = target;

        target.incentiveDetailsTitle = Utils.findRequiredViewAsType(source, R.id.incentive_details_title, "field 'incentiveDetailsTitle'", TextView.class);
        target.incentiveLayoutDetail = Utils.findRequiredViewAsType(source, R.id.incentive_details_layout, "field 'incentiveLayoutDetail'", LinearLayout.class);
        target.bhaDetailLayout = Utils.findRequiredViewAsType(source, R.id.bha_details_layout, "field 'bhaDetailLayout'", LinearLayout.class);
        target.incentiveDetailIcon = Utils.findRequiredViewAsType(source, R.id.incentive_detail_icon, "field 'incentiveDetailIcon'", ImageView.class);
        target.incentiveDetailTitle = Utils.findRequiredViewAsType(source, R.id.incentive_detail_title, "field 'incentiveDetailTitle'", TextView.class);
        target.incentiveDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.incentive_detail_sub_title, "field 'incentiveDetailSubTitle'", TextView.class);
        target.incentiveStepTitle = Utils.findRequiredViewAsType(source, R.id.incentive_step_title, "field 'incentiveStepTitle'", TextView.class);
        target.incentiveDetailImg = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img, "field 'incentiveDetailImg'", ImageView.class);
        target.incentiveDetailImg1 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img1, "field 'incentiveDetailImg1'", ImageView.class);
        target.incentiveDetailImg2 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img2, "field 'incentiveDetailImg2'", ImageView.class);
        target.incentiveDetailImg3 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img3, "field 'incentiveDetailImg3'", ImageView.class);
        target.incentiveStepImgTxt1 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img_txt1, "field 'incentiveStepImgTxt1'", TextView.class);
        target.incentiveStepImgTxt2 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img_txt2, "field 'incentiveStepImgTxt2'", TextView.class);
        target.incentiveStepImgTxt3 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_img_txt3, "field 'incentiveStepImgTxt3'", TextView.class);
        target.incentiveStepSubTitle = Utils.findRequiredViewAsType(source, R.id.incentive_step_subtitle, "field 'incentiveStepSubTitle'", TextView.class);
        target.incentiveTwoBtnView = Utils.findRequiredViewAsType(source, R.id.incentive_detail_two_btn_view, "field 'incentiveTwoBtnView'", LinearLayout.class);
        // The connectors are plain View fields, so they are looked up without a class check.
        target.incentiveDetailConnector1 = Utils.findRequiredView(source, R.id.incentive_connector1, "field 'incentiveDetailConnector1'");
        target.incentiveDetailConnector2 = Utils.findRequiredView(source, R.id.incentive_connector2, "field 'incentiveDetailConnector2'");
        target.incentiveDetailCta = Utils.findRequiredViewAsType(source, R.id.incentive_detail_cta, "field 'incentiveDetailCta'", Button.class);
        target.incentiveDetailCta1 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_cta1, "field 'incentiveDetailCta1'", Button.class);
        target.incentiveDetailCta2 = Utils.findRequiredViewAsType(source, R.id.incentive_detail_cta2, "field 'incentiveDetailCta2'", Button.class);
        target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.incentive_desc_view, "field 'descriptionLayout'", LinearLayout.class);
        target.stepLayout = Utils.findRequiredViewAsType(source, R.id.incentive_step_view, "field 'stepLayout'", LinearLayout.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.incentive_desc, "field 'descText'", TextView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.incentive_progress_bar_view, "field 'progressBarView'", RelativeLayout.class);
        target.incentiveCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular, "field 'incentiveCircularProgressBar'", ProgressBar.class);
        target.incentiveHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.incentive_progress_bar, "field 'incentiveHorizontalProgressBar'", ProgressBar.class);
        target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
    }

    /**
     * Clears every field the constructor set, so the fragment stops pointing at views of a layout
     * that may be gone; a second call throws.
     */
    @Override
    public void unbind() {
        IncentivesDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call hits the check above and
        // does not reach the field assignments again.
        this.target = null;

        target.incentiveDetailsTitle = null;
        target.incentiveLayoutDetail = null;
        target.bhaDetailLayout = null;
        target.incentiveDetailIcon = null;
        target.incentiveDetailTitle = null;
        target.incentiveDetailSubTitle = null;
        target.incentiveStepTitle = null;
        target.incentiveDetailImg = null;
        target.incentiveDetailImg1 = null;
        target.incentiveDetailImg2 = null;
        target.incentiveDetailImg3 = null;
        target.incentiveStepImgTxt1 = null;
        target.incentiveStepImgTxt2 = null;
        target.incentiveStepImgTxt3 = null;
        target.incentiveStepSubTitle = null;
        target.incentiveTwoBtnView = null;
        target.incentiveDetailConnector1 = null;
        target.incentiveDetailConnector2 = null;
        target.incentiveDetailCta = null;
        target.incentiveDetailCta1 = null;
        target.incentiveDetailCta2 = null;
        target.descriptionLayout = null;
        target.stepLayout = null;
        target.descText = null;
        target.progressBarView = null;
        target.incentiveCircularProgressBar = null;
        target.incentiveHorizontalProgressBar = null;
        target.progressBarText = null;
    }
}
