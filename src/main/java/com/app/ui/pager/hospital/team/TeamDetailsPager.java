/*
 * Fills a team details page with intro text and a member count from
 * TestManager.getTestTeamIntro(), then builds a grid of member items and a row of photos in code.
 * onViewCreated must bind before setData, because setData, setMembers and setPhotos all write to
 * the bound fields. Both builders clear their container first, so running them again rebuilds the
 * views rather than duplicating them.
 */
package com.app.ui.pager.hospital.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.test.TestManager;
import com.app.test.TestTeamIntro;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.AppInfo;
import com.gj.eye.patient.R;

public class TeamDetailsPager extends BaseViewPager {

    @BindView(R.id.team_good_tv)
    TextView teamGoodTv;
    @BindView(R.id.team_msg_tv)
    TextView teamMsgTv;
    @BindView(R.id.team_member_tv)
    TextView teamMemberTv;
    @BindView(R.id.team_member_ll)
    LinearLayout teamMemberLl;
    @BindView(R.id.team_photo_ll)
    LinearLayout teamPhotoLl;

    public TeamDetailsPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.pager_team_details, null);
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    @OnClick({R.id.team_member_more_tv, R.id.team_photo_more_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_member_more_tv:
                break;
            case R.id.team_photo_more_tv:
                break;
        }
    }

    private void setData() {
        TestTeamIntro test = TestManager.getTestTeamIntro();
        teamGoodTv.setText(test.introGood);
        teamMsgTv.setText(test.introMsg);
        teamMemberTv.setText("团队成员(" + test.introCountMember + "位)");
        setMembers();
        setPhotos();
    }

    private void setMembers() {
        teamMemberLl.removeAllViews();
        int width = AppInfo.getInstance().getScreenWidth();
        int space = (int) AppInfo.getInstance().dipToPx(20);
        int margin = (int) AppInfo.getInstance().dipToPx(28);
        int rowMargin = (int) AppInfo.getInstance().dipToPx(20);
        // Four columns share the screen width minus the 28dp margin and three 20dp gaps; for
        // example, 1080px wide at 3px per dp gives (1080 - 84 - 180) / 4 = 204px per item.
        int childWidth = (width - margin - space * 3) / 4;
        LinearLayout rowLl = null;
        // Eight member items, four to a row, so a new row starts at i = 0 and at i = 4.
        for (int i = 0; i < 8; i++) {
            if (i % 4 == 0) {
                rowLl = new LinearLayout(baseActivity);
                rowLl.setOrientation(LinearLayout.HORIZONTAL);
            }
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.item_team_member, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The fourth item of each row gets no right margin, so gaps appear only between items.
            if ((i + 1) % 4 != 0) {
                lp.rightMargin = space;
            }
            rowLl.addView(view, lp);
            // The row is attached right after its first item; the later items still go into the
            // same rowLl, which is already attached.
            if (i % 4 == 0) {
                LinearLayout.LayoutParams rowlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a top gap, because the first row is added while
                // the container is still empty.
                if (teamMemberLl.getChildCount() >= 1) {
                    rowlp.topMargin = rowMargin;
                }
                teamMemberLl.addView(rowLl, rowlp);
            }
        }
    }

    private void setPhotos() {
        teamPhotoLl.removeAllViews();
        int width = AppInfo.getInstance().getScreenWidth();
        int space = (int) AppInfo.getInstance().dipToPx(6);
        int margin = (int) AppInfo.getInstance().dipToPx(28);
        // Three squares fit across with two 6dp gaps; at 1080px and 3px per dp, (1080 - 84 - 36) /
        // 3 = 320px, used for both width and height.
        int childWidth = (width - margin - space * 2) / 3;
        for (int i = 0; i < 3; i++) {
            ImageView iv = new ImageView(baseActivity);
            iv.setImageResource(R.mipmap.default_image);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, childWidth);
            if (i != 2) {
                lp.rightMargin = space;
            }
            teamPhotoLl.addView(iv, lp);
        }
    }

}
