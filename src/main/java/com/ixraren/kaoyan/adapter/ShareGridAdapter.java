/*
 * Supplies the icon-and-label cells of a share grid from two parallel lists of resource ids,
 * drawables and strings kept at matching indexes. Each instance copies the four base entries built
 * in the static block, then may append extra pairs from its constructor. getItem hands back a
 * drawable id, the same kind of key the static icon-to-platform map uses.
 */
package com.ixraren.kaoyan.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixraren.kaoyan.R;
import com.ixraren.kaoyan.activity.KaoyanApp;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareGridAdapter extends BaseAdapter {

	/**
	 * Keyed by the same drawable ids that getItem returns, so a chosen cell's id maps to its
	 * platform; shared by every instance.
	 */
	public static HashMap<Integer, SHARE_MEDIA> mMapShareMedia = new HashMap<Integer, SHARE_MEDIA>();

	private static ArrayList<Integer> BASE_DRAWABLE_RES_IDS;

	private static ArrayList<Integer> BASE_STRING_RES_IDS;

	/**
	 * Per-instance copies, so constructor additions never reach the base lists or other adapters;
	 * index i of both lists describes cell i.
	 */
	private ArrayList<Integer> drawableResids = new ArrayList<Integer>(BASE_DRAWABLE_RES_IDS);

	private ArrayList<Integer> stringResids = new ArrayList<Integer>(BASE_STRING_RES_IDS);

	private String title;
	private String filePath;

	static {
		mMapShareMedia.put(R.drawable.share_icon_weixin, SHARE_MEDIA.WEIXIN);
		mMapShareMedia.put(R.drawable.share_icon_weixin_circle, SHARE_MEDIA.WEIXIN_CIRCLE);
		mMapShareMedia.put(R.drawable.share_icon_qq, SHARE_MEDIA.QQ);
		mMapShareMedia.put(R.drawable.share_icon_qzone, SHARE_MEDIA.QZONE);

		BASE_DRAWABLE_RES_IDS = new ArrayList<Integer>();
		BASE_DRAWABLE_RES_IDS.add(R.drawable.share_icon_qzone);
		BASE_DRAWABLE_RES_IDS.add(R.drawable.share_icon_qq);
		BASE_DRAWABLE_RES_IDS.add(R.drawable.share_icon_weixin_circle);
		BASE_DRAWABLE_RES_IDS.add(R.drawable.share_icon_weixin);

		BASE_STRING_RES_IDS = new ArrayList<Integer>();
		BASE_STRING_RES_IDS.add(R.string.share_icon_qzone);
		BASE_STRING_RES_IDS.add(R.string.share_icon_qq);
		BASE_STRING_RES_IDS.add(R.string.share_icon_weixin_circle);
		BASE_STRING_RES_IDS.add(R.string.share_icon_weixin);

	}

	public ShareGridAdapter() {
		// Passes a null array, which the varargs constructor treats like no extras.
		this(null);
	}

	public ShareGridAdapter(int... resids) {
		if (resids == null || resids.length == 0) {
			return;
		}
		// Reads ids two at a time, drawable then string, advancing i twice per pass: (a, b, c, d)
		// appends drawables a, c and strings b, d, so an even count is expected.
		for (int i = 0; i < resids.length; i++) {
			drawableResids.add(resids[i++]);
			stringResids.add(resids[i]);
		}
	}

	public int getCount() {
		int count = drawableResids.size();
		return (TextUtils.isEmpty(filePath) ? 0 : 1) + count;
	}

	public Integer getItem(int position) {
		// Positions past the drawable list give -1 instead of an id.
		return position < drawableResids.size() ? drawableResids.get(position) : -1;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when no recycled row is given and stores the holder as its tag so later
		// calls reuse it.
		if (convertView == null) {
			convertView = LayoutInflater.from(KaoyanApp.APP).inflate(R.layout.list_share_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.getImageView().setImageResource(drawableResids.get(position));
		holder.getTextView().setText(stringResids.get(position));
		return convertView;
	}

	private class ViewHolder {

		/**
		 * Each child is looked up on first request and cached, so findViewById runs at most once
		 * per child per row.
		 */
		private View view;
		private TextView textView;
		private ImageView imageView;

		public ViewHolder(View view) {
			this.view = view;
		}

		public TextView getTextView() {
			if (textView == null) {
				textView = view.findViewById(R.id.text);
			}
			return textView;
		}

		public ImageView getImageView() {
			if (imageView == null) {
				imageView = view.findViewById(R.id.image);
			}
			return imageView;
		}
	}
}
