/*
 * Caches the child views of one incentive list row so that each one is looked up once per holder
 * instead of on every bind. The constructor finds every field by id under the row's root view. The
 * fields are package-private, so classes in this package read and fill them directly. They fall
 * into four groups: a BHA not-started block with its earn title and button, a generic incentive
 * card with three image and caption steps joined by two connector views, a completed-incentive
 * card, and the two 'Earn upto' label containers.
 */
package com.pelvotro.fepblue.incentives;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

public class IncentiveViewHolder extends RecyclerView.ViewHolder {

    LinearLayout viewForeground;
    LinearLayout bhaNotStartedView;
    TextView bhaNotStartedTitle;
    ImageView bhaNotStartedImg;

    TextView tvBhaBody;
    TextView tvBhaEarnTitle;
    Button btnTakeBha;

    CardView incentiveGenericView;
    TextView incentiveGenericTitle;
    ImageView incentiveGenericIcon;
    ImageView incentiveGenericImg1;
    ImageView incentiveGenericImg2;
    ImageView incentiveGenericImg3;
    TextView incentiveGenericTxt;
    View incentiveConnector1;
    View incentiveConnector2;

    TextView incentiveGenericImgTxt1;
    TextView incentiveGenericImgTxt2;
    TextView incentiveGenericImgTxt3;

    CardView genericCompleteView;
    TextView genericCompleteTitle;
    TextView genericCompleteText;
    TextView genericCompleteEarnTxt;
    ImageView genericIncentiveIcon;
    ImageView genericCompleteImg;

    RelativeLayout incentiveGenericEarnUptoView;
    RelativeLayout bhaEarnUptoView;
    TextView incentiveGenericEarnTitle;


    /**
     * findViewById returns null when the id is not in the inflated row layout, and nothing here
     * checks for that. A layout missing one of these ids leaves that field null, and the failure
     * only shows where the field is first used.
     */
    public IncentiveViewHolder(View view) {
        super(view);
        viewForeground = view.findViewById(R.id.view_foreground);

        bhaNotStartedView = view.findViewById(R.id.bha_not_started_view);
        bhaNotStartedTitle = view.findViewById(R.id.bha_not_started_title);
        bhaNotStartedImg = view.findViewById(R.id.bha_not_started_img);

        tvBhaBody = view.findViewById(R.id.tv_bha_body);
        tvBhaEarnTitle = view.findViewById(R.id.tv_bha_earn_title);
        btnTakeBha = view.findViewById(R.id.btn_take_bha);

        // The generic card's steps are positional: img1, img2 and img3 line up with img_txt1,
        // img_txt2 and img_txt3. connector1 sits between steps one and two, and connector2 between
        // steps two and three.
        incentiveGenericView = view.findViewById(R.id.incentive_generic_view);
        incentiveGenericTitle = view.findViewById(R.id.incentive_generic_title);
        incentiveGenericIcon = view.findViewById(R.id.incentive_generic_icon);
        incentiveGenericImg1 = view.findViewById(R.id.incentive_generic_img1);
        incentiveGenericImg2 = view.findViewById(R.id.incentive_generic_img2);
        incentiveGenericImg3 = view.findViewById(R.id.incentive_generic_img3);
        incentiveGenericTxt = view.findViewById(R.id.incentive_generic_txt);
        incentiveConnector1 = view.findViewById(R.id.incentive_connector1);
        incentiveConnector2 = view.findViewById(R.id.incentive_connector2);

        incentiveGenericImgTxt1 = view.findViewById(R.id.incentive_generic_img_txt1);
        incentiveGenericImgTxt2 = view.findViewById(R.id.incentive_generic_img_txt2);
        incentiveGenericImgTxt3 = view.findViewById(R.id.incentive_generic_img_txt3);

        // The completed card keeps its own title, text, earn label and images, separate from the
        // generic card fields above. This lets both cards exist in one row layout at once.
        genericCompleteView = view.findViewById(R.id.generic_complete_view);
        genericCompleteTitle = view.findViewById(R.id.generic_complete_title);
        genericCompleteText = view.findViewById(R.id.generic_complete_text);
        genericCompleteEarnTxt = view.findViewById(R.id.generic_complete_earn_txt);
        genericIncentiveIcon = view.findViewById(R.id.generic_incentive_icon);
        genericCompleteImg = view.findViewById(R.id.generic_complete_img);

        /**Views for the 'Earn upto $X' labels */
        incentiveGenericEarnUptoView = view.findViewById(R.id.incentive_generic_earn_upto_view);
        bhaEarnUptoView = view.findViewById(R.id.bha_earn_upto_view);
        tvBhaEarnTitle = view.findViewById(R.id.tv_bha_earn_title);
        incentiveGenericEarnTitle = view.findViewById(R.id.incentive_generic_earn_title);

    }
}
