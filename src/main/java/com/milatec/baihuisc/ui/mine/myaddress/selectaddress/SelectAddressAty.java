/*
 * Walks the user down three region levels. Each tap records that level's id and name in the result
 * intent. It then either loads the tapped region's children or, after the third level, returns the
 * result and closes. level indexes LEVELS and PROMPTS together. regions is replaced at the same
 * time as the ListView's adapter, so a tapped position maps to its region.
 */
package com.milatec.baihuisc.ui.mine.myaddress.selectaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.system.RegionModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择地区: province, then city, then district, one level at a time from System/regions. The
 * chosen ids and names go back as RESULT_OK extras; leaving early returns nothing.
 */
public class SelectAddressAty extends BaseAty {

    /**
     * Runs in parallel with PROMPTS: index level names the extra keys, so level 1, for example,
     * writes city_id and city_name.
     */
    private static final String[] LEVELS = {"province", "city", "district"};
    private static final String[] PROMPTS = {"请选择省份", "请选择城市", "请选择区县"};

    @BindView(R.id.select_address_tv)
    TextView chosenTv;
    @BindView(R.id.select_address_list)
    ListView regionList;

    /**
     * Filled across all taps and sent with setResult only at the last level.
     */
    private final Intent result = new Intent();
    private List<RegionModel.ListBean> regions = new ArrayList<>();
    /**
     * 0, 1 or 2. It rises by one per tap and never goes back.
     */
    private int level;
    /**
     * The names picked so far, separated by spaces.
     */
    private String names = "";

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("选择地区");
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RegionModel.ListBean region = regions.get(position);
                result.putExtra(LEVELS[level] + "_id", region.getReg_id());
                result.putExtra(LEVELS[level] + "_name", region.getRegion_name());
                // reg_id is overwritten at each level, so the value returned is the district's id.
                result.putExtra("reg_id", region.getReg_id());
                // Example: picking A, then B, then C gives names "A B C", which is sent as
                // region_names.
                names = names.isEmpty() ? region.getRegion_name() : names + " " + region.getRegion_name();
                if (level == LEVELS.length - 1) {
                    result.putExtra("region_names", names);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    // level is raised before loadRegions so that the header shows the next level's
                    // prompt.
                    level++;
                    loadRegions(region.getReg_id());
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_select_address;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        // "1" is the root: its children are the provinces.
        loadRegions("1");
    }

    private void loadRegions(String reg_id) {
        // Example: after picking A, the header reads "A  请选择城市", with two spaces between the
        // parts.
        chosenTv.setText(names.isEmpty() ? PROMPTS[level] : names + "  " + PROMPTS[level]);
        showProgress();
        HttpParams params = new HttpParams();
        params.put("reg_id", reg_id);
        new ApiTool<MilaTecResponse<RegionModel>>().postApi("System/regions", params, new ApiListener<MilaTecResponse<RegionModel>>() {
            @Override
            public void onComplete(MilaTecResponse<RegionModel> response, Call call, Response cacheResponse) {
                // regions and the adapter are replaced together, so list positions keep matching
                // the lookup in the click handler.
                regions = response.getData().getList();
                List<String> regionNames = new ArrayList<>();
                for (RegionModel.ListBean region : regions) {
                    regionNames.add(region.getRegion_name());
                }
                regionList.setAdapter(new ArrayAdapter<>(SelectAddressAty.this, R.layout.listitem_select_address,
                        R.id.list_select_address_name, regionNames));
            }
        });
    }
}
