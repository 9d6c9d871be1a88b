/*
 * Lists patient cards, filling each row with the name, gender and age, the ID number passed
 * through maskMiddle, the phone and the card number text. Tapping a row's card container opens the
 * account details screen for the entry flagged self, or the card details screen for any other
 * entry. removeCard deletes one entry and redraws the list.
 */
package com.app.ui.adapter.pat.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.account.AccountDetailsActivity;
import com.app.ui.activity.pat.card.CardDetailsActivity;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class CardsAdapter extends ListAdapter<IllPatRes> {

    private String cardKey;

    public CardsAdapter(String cardKey){
        this.cardKey = cardKey;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        IllPatRes illPatRes = items.get(position);
        viewHolder.patNameTv.setText(illPatRes.commpatName);
        viewHolder.patDataTv.setText(illPatRes.getPatGender() + "    " + illPatRes.getPatAge());
        viewHolder.patIdTv.setText(MoneyFormatUtil.maskMiddle(illPatRes.commpatIdcard, 3, 4));
        viewHolder.patPhoneTv.setText(illPatRes.commpatMobile);
        viewHolder.patCardIdTv.setText(illPatRes.getILlNumberInfo());
        // The spacer shows only under the last row; with 5 items, only position 4 gets it. It is
        // reset on every bind because rows are recycled.
        viewHolder.spaceView.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        // A new listener carrying this position is set on each bind, so a recycled container never
        // keeps the previous row's position.
        viewHolder.cardRl.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onChildClick(int position, int viewId) {
        if (items.get(position).self) {
            ActivityNavigator.startActivity(AccountDetailsActivity.class);
        } else {
            // For other cards, the position is passed as a string together with the item itself.
            ActivityNavigator.startActivity(CardDetailsActivity.class, position + "", items.get(position));
        }
    }

    static class ViewHolder {
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.pat_name_tv)
        TextView patNameTv;
        @BindView(R.id.pat_data_tv)
        TextView patDataTv;
        @BindView(R.id.pat_id_tv)
        TextView patIdTv;
        @BindView(R.id.pat_phone_tv)
        TextView patPhoneTv;
        @BindView(R.id.pat_card_id_tv)
        TextView patCardIdTv;
        @BindView(R.id.space_view)
        View spaceView;
        @BindView(R.id.card_rl)
        View cardRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void removeCard(int index) {
        // Negative indexes are ignored with no redraw; any other index goes straight to
        // items.remove.
        if (index < 0) return;
        items.remove(index);
        notifyDataSetChanged();
    }
}
