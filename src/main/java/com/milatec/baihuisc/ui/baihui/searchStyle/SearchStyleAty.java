/*
 * Screen where the user picks one or more values of a single goods attribute from a checkbox list.
 * The attribute name, its value list and the current selection arrive as intent extras. The
 * presenter builds a position-to-checked map from them, and the adapter renders whatever map the
 * presenter pushes through showCbClick. Tapping a row sends the new checked state to the
 * presenter. The confirm menu item makes the presenter collect the checked values and call
 * OnSetResult, which returns them to the caller and closes the screen.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.ui.BaseAty;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStyleAty extends BaseAty<SearchStyleView, SearchStylePresenterImpl> implements SearchStyleView  {

	@BindView(R.id.brand_list)
	SwipeToLoadRecyclerView mSwipeList;

	private MySStyleAdapter	adapter;

	@Override
	protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
		setTitle("选择" + getIntent().getStringExtra("attr_name"));
		mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
		// getPresenter reads the same extra, so row positions here line up with the presenter's
		// map keys.
		ArrayList<GoodsScreen.ListBean.AttrValuesBean> attr_values = getIntent().getParcelableArrayListExtra("attr_values");
		adapter = new MySStyleAdapter(attr_values);
		// Must follow the adapter's creation: onSelDate calls showCbClick, which dereferences
		// adapter and replaces its all-false map with the presenter's initial selection.
		presenter.onSelDate();
		mSwipeList.setAdapter(adapter);

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_sreach_brand;
	}

	@Override
	protected void initialized() {

	}

	@Override
	protected SearchStylePresenterImpl getPresenter() {
		return new SearchStylePresenterImpl(getIntent().getParcelableArrayListExtra("attr_values"), getIntent().getStringExtra("sel"));
	}

	@Override
	protected void requestData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_sure, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_sure:
			// OnSureClick ends in OnSetResult, which sets the result and finishes this activity.
			presenter.OnSureClick();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * 适配器
	 */
	public class MySStyleAdapter extends RecyclerView.Adapter<MySStyleAdapter.ViewHolder>{
		private ArrayList<GoodsScreen.ListBean.AttrValuesBean> list = new ArrayList<>();
		/**
		 * Checked state keyed by row position; after replaceMap it is the presenter's own map
		 * object, so presenter updates and rows read the same entries.
		 */
		Map<Integer,Boolean> map = new HashMap<>();
		public MySStyleAdapter(ArrayList<GoodsScreen.ListBean.AttrValuesBean> list) {
			this.list = list;
			for (int i = 0; i < ListUtils.getSize(list); i++) {
				map.put(i,false);
			}
		}
		public void replaceMap(Map<Integer,Boolean> map){
			setMap(map);
			notifyDataSetChanged();
		}
		public void setMap(Map<Integer, Boolean> map) {
			this.map = map;
		}
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_search_style, parent, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			holder.cBoxName.setChecked(map.get(position));
			holder.cBoxName.setText(list.get(position).getAttr_value());
			holder.cBoxName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A CheckBox toggles itself before its click listener runs, so isChecked
					// already reports the new state that the presenter records.
					presenter.OnItemClick(position,holder.cBoxName.isChecked());

				}
			});

		}

		@Override
		public int getItemCount() {
			return ListUtils.getSize(list);
		}

		public class ViewHolder  extends RecyclerView.ViewHolder{
			@BindView(R.id.list_s_style_name)
			CheckBox cBoxName;
			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
				AutoUtils.auto(itemView);
			}
		}
	}

	@Override
	public void showCbClick(Map<Integer, Boolean> map) {
		adapter.replaceMap(map);
	}

	@Override
	public void OnSetResult(List<String> result, String name) {
		Intent intent = new Intent();
		// The cast holds because OnSureClick builds and passes an ArrayList.
		intent.putStringArrayListExtra("result", (ArrayList<String>) result);
		intent.putExtra("attr_name", getIntent().getStringExtra("attr_name"));
		intent.putExtra("sel_name", name);
		// Joins the caller's attr_id extra and the selected names with a hyphen, e.g. attr_id 5
		// and name 红 give 5-红.
		intent.putExtra("sel",  getIntent().getStringExtra("attr_id")+"-"+name);
		setResult(RESULT_OK, intent);
		finish();
	}
}
