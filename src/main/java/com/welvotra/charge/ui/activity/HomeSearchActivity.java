/*
 * Shows a site search screen. Once location permission is handled and the device is located,
 * nearby hot sites are fetched and listed. A typed query, or a tap on a row of view type 2, then
 * runs a paged site search. Hot sites and searches share one lazily created SiteListLoader but use
 * different listeners: an anonymous one for hot sites, and this activity for searches, set in
 * searchSites. The searching flag and the cached hotItems decide which list the single adapter
 * shows. Clearing or cancelling the query returns to the hot list and turns paging off.
 */
package com.welvotra.charge.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.util.NavigationChooser;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.SiteListLoader;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.data.network.utils.NetUtil;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.ui.adapter.SearchAdapter;
import com.welvotra.charge.ui.adapter.SearchMultiItem;
import com.welvotra.charge.ui.base.BaseActivity;
import com.welvotra.charge.util.LocationHelper;

import java.util.ArrayList;
import java.util.Collection;

@ValueAnnotation(R.layout.activity_home_search)
@Route(path = "/com/welvotra/HomeSearchActivity")
public class HomeSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, LoaderListener {

    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.iv_delete) ImageView ivDelete;
    @BindView(R.id.tv_search_cancel) TextView tvSearch;
    @BindView(R.id.rv_search) RecyclerView recyclerView;

    /**
     * Set by the location callback; while it is null, searchSites refuses to run and loadHotSites
     * sends nothing.
     */
    private BDLocation location;
    private ProgressDialog progressDialog;
    private SearchAdapter searchAdapter;
    private SiteListLoader siteLoader;
    /**
     * Cached hot rows, so showHotSites can show them again without another request once one has
     * succeeded.
     */
    private ArrayList<SearchMultiItem> hotItems;
    /**
     * 1-based page of the current search: reset to 1 by searchSites, raised by loadNextPage and
     * lowered again by onLoadError.
     */
    private int pageIndex = 1;
    /**
     * True from searchSites until showHotSites, so a late hot-site response cannot replace search
     * results.
     */
    private boolean searching;

    @Override
    public void onLoadEnd(int pageflag, Object model) {
        // This activity is registered as the loader listener only in searchSites, so the model is
        // cast as a search result.
        onSearchResult(pageflag, (SearchBySiteName) model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must be created before bindListeners registers this activity as its
        // click listener.
        initRecyclerView();
        // locateDevice runs from the permission dialog's callback, so hot sites load only after
        // that callback fires and a location arrives.
        requestLocationPermission();
        bindListeners();
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("搜索");
        titleBar.setMode(0);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive through setNewData from the hot-site or search results.
        searchAdapter = new SearchAdapter(null);
        searchAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(searchAdapter);
    }

    private void requestLocationPermission() {
        PermissionTipDialog.requestPermission(this, getSupportFragmentManager(), PermissionType.LOCATION, () -> locateDevice());
    }

    private void bindListeners() {
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text shows the delete icon. Empty text, whether typed away or cleared
                // in onViewClicked, switches back to the hot list.
                if (!TextUtils.isEmpty(s)) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    showHotSites();
                }
            }
        });
        // The casts pick the interface overloads that this activity implements.
        searchAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        searchAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        etSearch.setOnEditorActionListener(this);
    }

    private void locateDevice() {
        LocationHelper.requestLocation(this, (latitude, longitude, location) -> {
            // Each location callback stores the fix and then refreshes the hot sites.
            this.location = location;
            loadHotSites();
        });
    }

    private void loadHotSites() {
        // A network type of -1 gets the error toast and no request.
        if (NetUtil.getNetWorkType() == -1) {
            showToast("当前网络异常，请查看网络");
        } else if (location != null) {
            if (siteLoader == null) siteLoader = new SiteListLoader();
            // The loader is shared with searchSites, so these parameters replace any search
            // parameters set earlier.
            siteLoader.setRequestParamsForHotSearch(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "5");
            siteLoader.setLoadListener(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag, Object model) {
                    // The cast makes this call resolve to the SearchBySiteName overload below
                    // instead of calling this method again.
                    onLoadEnd(pageflag, (SearchBySiteName) model);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                }

                public void onLoadEnd(int pageflag, SearchBySiteName model) {
                    // A null model or list leaves both the cache and the adapter unchanged.
                    if (model != null && model.getLists() != null) {
                        hotItems = model.getHotAdapterFormatData();
                        // hot sites are cached, but only shown while no search is active
                        if (!searching) {
                            searchAdapter.setNewData(hotItems);
                            // The hot list is a single page, so loading more is ended at once.
                            searchAdapter.loadMoreEnd(true);
                        }
                    }
                }
            });
            siteLoader.reload();
        }
    }

    private void searchSites() {
        if (NetUtil.getNetWorkType() == -1) {
            showToast("当前网络异常，请查看网络");
            return;
        }

        if (location == null) {
            Toast.makeText(this, "请先开启定位权限再进行搜索!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Search mode is set before the request goes out, so a hot-site response arriving later is
        // cached but not shown.
        searching = true;
        pageIndex = 1;
        progressDialog = ProgressDialog.show(this, null, "正在搜索...");
        if (siteLoader == null) siteLoader = new SiteListLoader();
        siteLoader.setRequestParamsForSearch(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                etSearch.getText().toString().trim(), "10", String.valueOf(pageIndex));
        // The listener is swapped back to this activity so the response reaches onSearchResult
        // instead of the hot-site handler.
        siteLoader.setLoadListener(this);
        siteLoader.reload();
    }

    private void loadNextPage() {
        // Runs from the load-more listener that bindSearchResult installs after a first page, so
        // siteLoader and location are already set. The query is read again from the text field,
        // and only the page index changes.
        pageIndex++;
        siteLoader.setRequestParamsForSearch(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                etSearch.getText().toString().trim(), "10", String.valueOf(pageIndex));
        siteLoader.reload();
    }

    public void onSearchResult(int pageflag, SearchBySiteName model) {
        // A null model or list ends paging. An empty first page also shows the no-results toast.
        progressDialog.dismiss();
        if (model == null || model.getLists() == null) {
            searchAdapter.loadMoreEnd();
        } else {
            bindSearchResult(model);
            if (pageIndex == 1 && model.getLists().size() == 0) {
                showToast("很抱歉,没有您搜索的站点");
            }
        }
        recyclerView.setBackground(getDrawable(R.color.list_bg));
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // If page 3 fails, pageIndex drops back to 2, so the next load-more asks for page 3 again;
        // page 1 is never lowered.
        if (pageIndex > 1) pageIndex--;
        searchAdapter.loadMoreFail();
        progressDialog.dismiss();
    }

    private void bindSearchResult(SearchBySiteName model) {
        // the first page replaces the list and enables paging, later pages are appended
        if (pageIndex == 1) {
            searchAdapter.setNewData(model.getSearchAdapterFormatData());
            searchAdapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        } else {
            // The raw Collection cast lets the formatted rows be passed to addData.
            searchAdapter.addData((Collection) model.getSearchAdapterFormatData());
        }
        searchAdapter.loadMoreComplete();
        // A page with no rows ends paging. For example, if page 4 returns 0 sites, nothing is
        // appended and load-more stops.
        if (model.getLists().size() == 0) {
            searchAdapter.loadMoreEnd();
        }
    }

    private void showHotSites() {
        searching = false;
        // Removing the load-more listener keeps the hot list from requesting search pages.
        searchAdapter.setOnLoadMoreListener(null, recyclerView);
        // If no hot list has been cached yet, for example after a failed fetch, it is requested
        // again.
        if (hotItems != null) {
            searchAdapter.setNewData(hotItems);
        } else {
            loadHotSites();
        }
        recyclerView.setBackground(getDrawable(android.R.color.white));
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @OnClick({R.id.iv_delete, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing also fires the text watcher, which calls showHotSites too.
                etSearch.getText().clear();
                showHotSites();
                break;
            case R.id.tv_search_cancel:
                etSearch.getText().clear();
                showHotSites();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchMultiItem bean = (SearchMultiItem) adapter.getData().get(position);
        int itemViewType = adapter.getItemViewType(position);
        switch (itemViewType) {
            // Type 2 copies the site name into the query, puts the cursor at its end and searches.
            // Type 3 opens the station detail for that site id. Other types do nothing.
            case 2:
                hideKeyboard();
                String siteName = bean.getSite().getSiteName();
                etSearch.setText(siteName);
                etSearch.setSelection(siteName.length());
                searchSites();
                break;
            case 3:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/welvotra/StationDetailActivity")
                        .withString("siteId", String.valueOf(bean.getSite().getSiteId()))
                        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        .navigation(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the navigation button is handled; it passes the row's site coordinates,
            // location text, id and name to the chooser.
            case R.id.tv_navigation:
                SearchMultiItem multipleItem = (SearchMultiItem) adapter.getData().get(position);
                NavigationChooser.getInstance().showNavigationChooser(this, getSupportFragmentManager(),
                        multipleItem.getSite().getLatitude(), multipleItem.getSite().getLongitude(),
                        multipleItem.getSite().getLocation(), String.valueOf(multipleItem.getSite().getSiteId()),
                        multipleItem.getSite().getSiteName(), 1);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            searchSites();
            return true;
        }
        return false;
    }
}
