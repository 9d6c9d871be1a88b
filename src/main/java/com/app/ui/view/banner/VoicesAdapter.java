/*
 * Supplies a ViewPager with one page per voice album record, each page showing a cover image,
 * title, description, prices and a purchase-state badge. setImages wraps every record in a
 * VoiceItem. A VoiceItem inflates and fills its view on the first request and keeps it after that.
 * instantiateItem adds that cached view to the pager and routes its click, with the page position,
 * to the registered ItemClickListener. Because getItemPosition always answers POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop and re-create all of its pages from the new items.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class VoicesAdapter extends PagerAdapter {
    private ItemClickListener listenr;
    /**
     * One VoiceItem per record, in the order given to setImages; the positions the pager uses
     * index straight into this list.
     */
    private List<VoiceItem> imageViews = new ArrayList<>();
    private Context context;

    public VoicesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all items rather than appending. The new VoiceItems start without views, so their
     * pages are inflated again on demand, and an empty list leaves the adapter with zero pages.
     */
    public void setImages(List<DocknowVoiceRes> voices) {
        imageViews.clear();
        for (int i = 0; i < voices.size(); i++) {
            VoiceItem item = new VoiceItem(context, voices.get(i));
            imageViews.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page key returned by instantiateItem is the view itself, so an identity comparison
        // is enough.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to rebuild all pages after setImages,
        // because the old views belong to discarded VoiceItems.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View item = imageViews.get(position).getView();

        container.addView(item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenr != null) {
                    listenr.onItemClick(position);
                }
            }
        });

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the pager; the VoiceItem still holds it for reuse.
        container.removeView((View) object);
    }

    interface ItemClickListener {
        abstract void onItemClick(int index);
    }

    public void setListenr(ItemClickListener listenr) {
        this.listenr = listenr;
    }

    /**
     * Returns its argument unchanged.
     */
    public int getPos(int position) {
        return position;
    }

    public class VoiceItem {
        private DocknowVoiceRes voice;
        private Context context;
        private View itemView;

        public VoiceItem(Context context, DocknowVoiceRes voice) {
            this.voice = voice;
            this.context = context;
        }

        /**
         * Inflates and binds on the first call only, so later changes to the record do not show in
         * a view that is already built.
         */
        public View getView() {
            if (itemView != null) {
                return itemView;
            }
            itemView = LayoutInflater.from(context).inflate(R.layout.item_docknow_voice_total, null);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_album_tv);
            ImageLoader.loadImage(context, voice.albumPic, 5, R.mipmap.voice_album_img_bg, imageView);
            TextView title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            TextView context_tv = (TextView) itemView.findViewById(R.id.item_content_tv);
            TextView price_tv = (TextView) itemView.findViewById(R.id.item_price_tv);
            TextView status_tv = (TextView) itemView.findViewById(R.id.item_status_tv);
            title_tv.setText(voice.albumTitle);
            context_tv.setText(voice.albumCoverDesc);
            price_tv.setText(voice.getPrice() + "");
            status_tv.setText("");
            // statusText and oldprice_tv below are looked up by the same ids as status_tv and
            // oldpriceTv, so they refer to the same views.
            TextView oldpriceTv = itemView.findViewById(R.id.item_old_price_tv);
            oldpriceTv.setText(voice.getOldPrice() + "");
            oldpriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextView statusText = itemView.findViewById(R.id.item_status_tv);
            TextView oldprice_tv = itemView.findViewById(R.id.item_old_price_tv);
            // There are three display states. Purchased hides the current price and shows the
            // struck-through old price; a zero albumFee hides both prices; any other fee shows
            // both. INVISIBLE keeps each price's space in the layout, unlike GONE.
            if (voice.isPurchase) {//已购买
                statusText.setText("");
                price_tv.setVisibility(View.INVISIBLE);
                oldprice_tv.setVisibility(View.VISIBLE);
                statusText.setBackgroundResource(R.mipmap.item_docknow_vocie_havebuy);
            } else {
                if (voice.albumFee == 0) {
                    statusText.setText("");
                    price_tv.setVisibility(View.INVISIBLE);
                    oldprice_tv.setVisibility(View.INVISIBLE);
                    statusText.setBackgroundResource(R.mipmap.item_docknow_vocie_limitbuy);
                } else {
                    statusText.setText("");
                    price_tv.setVisibility(View.VISIBLE);
                    oldprice_tv.setVisibility(View.VISIBLE);
                    statusText.setBackgroundResource(R.mipmap.item_docknow_vocie_buy);
                }
            }
            return itemView;
        }
    }
}
