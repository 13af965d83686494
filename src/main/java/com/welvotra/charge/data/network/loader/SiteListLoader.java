/*
 * Builds the variants of the site-list query sent to the siteList endpoint and parses each reply
 * as BaseModel<SearchBySiteName>. The setters add and remove keys on the same loader, so what a
 * load sends depends on which setters ran before it. The two filter setters and the free-state
 * setter wipe everything first. The hot-search and recent setters drop selected keys. The refresh
 * setter touches only paging. Every setter except refresh reads the current city code from
 * PreferencesManager.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.YdApplication;
import com.welvotra.charge.data.event.FilterConditionEvent;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.util.PreferencesManager;

public class SiteListLoader extends HttpLoader<SearchBySiteName> {

  /**
   * Drops siteName and cpage so that a hot search is not narrowed by an earlier search or page.
   * Filter keys such as free or isOpen, set by an earlier filter call, are not removed here.
   */
  public void setRequestParamsForHotSearch(String lat, String lon, String pageSize) {
    addRequestParams("lat", lat);
    addRequestParams("lon", lon);
    addRequestParams("pageSize", pageSize);
    // The city code is read from preferences at the moment the setter runs. A later city change
    // therefore reaches the request only after one of these setters is called again.
    addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString(
        "cityCode"));
    removeRequestParams("siteName");
    removeRequestParams("cpage");
  }


  /**
   * Sets every search key, including siteName and cpage, but removes nothing. Filter keys left by
   * an earlier filter call still go out with the search.
   */
  public void setRequestParamsForSearch(String lat, String lon, String siteName, String pageSize, String cpage) {
    addRequestParams("lat", lat);
    addRequestParams("lon", lon);
    addRequestParams("siteName", siteName);
    addRequestParams("pageSize", pageSize);
    addRequestParams("cpage", cpage);
    addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString(
        "cityCode"));
  }

    /**
     * Removes isOpen, ratedVoltage, auxiliaryVoltage, free, parkFree and siteName before adding
     * the city. isPublic and piletype, which the filter setters add, are left as they are.
     */
    public void setRequestParamsForRecently(String lat, String lon, String pageSize,String cpage) {
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
        addRequestParams("pageSize", pageSize);
        addRequestParams("cpage", cpage);
        removeRequestParams("isOpen");
        removeRequestParams("ratedVoltage");
        removeRequestParams("auxiliaryVoltage");
        removeRequestParams("free");
        removeRequestParams("siteName");
        removeRequestParams("parkFree");
        addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString(
            "cityCode"));
    }

    /**
     * Starts from an empty parameter set. Only the free flag, location, paging and city are sent,
     * and any earlier siteName or filter keys are gone.
     */
    public void setRequestParamsForFreeState(String lat, String lon, String free, String pageSize,String cpage) {
      removeAllRequestParams();
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
        addRequestParams("free", free);
        addRequestParams("pageSize", pageSize);
        addRequestParams("cpage", cpage);
        addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString(
            "cityCode"));
    }



    /**
     * Clears all parameters, then copies each condition from the FilterConditionEvent. The opening
     * state goes under the key isPublic and the charge type under piletype. The event must be
     * non-null because its getters are called directly.
     */
    public void setRequestParamsForListFilter(String lat, String lon, FilterConditionEvent event, String pageSize,String cpage) {
        removeAllRequestParams();
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
        addRequestParams("pageSize", pageSize);
        addRequestParams("cpage", cpage);
        addRequestParams("isPublic",  event.getOpeningState());
        addRequestParams("parkFree",  event.getParkFree());
        addRequestParams("free",  event.getFree());
        addRequestParams("isOpen",  event.getIsOpen());
        addRequestParams("piletype",  event.getChargeType());
        addRequestParams("auxiliaryVoltage", event.getAuxiliaryVoltage());
        addRequestParams("ratedVoltage",event.getRatedVoltage());
        addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString("cityCode"));
    }

    /**
     * Sends the same filter keys as the list variant but no cpage. Because everything is cleared
     * first, a cpage from an earlier call is not carried over.
     */
    public void setRequestParamsForMapFilter(String lat, String lon,  String pageSize, FilterConditionEvent event) {
        removeAllRequestParams();
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
        addRequestParams("pageSize", pageSize);
        addRequestParams("isPublic",  event.getOpeningState());
        addRequestParams("parkFree",  event.getParkFree());
        addRequestParams("free",  event.getFree());
        addRequestParams("isOpen",  event.getIsOpen());
        addRequestParams("piletype",  event.getChargeType());
        addRequestParams("auxiliaryVoltage", event.getAuxiliaryVoltage());
        addRequestParams("ratedVoltage",event.getRatedVoltage());
        addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString("cityCode"));
    }




    /**
     * Changes only pageSize and cpage and reuses whatever location, city and filter keys the
     * previous setter left. It relies on one of the other setters having run first.
     */
    public void setRequestParamsForRefresh( String pageSize,String cpage) {

        addRequestParams("pageSize", pageSize);
        addRequestParams("cpage", cpage);

    }

    /**
     * pageSize is fixed to the string "-1" and cpage is not touched, so a cpage from an earlier
     * call is still sent.
     */
    public void setRequestParamsForAllSites( String lat, String lon) {

        addRequestParams("pageSize", "-1");
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
        addRequestParams("city", PreferencesManager.getInstance(YdApplication.getApp()).getString("cityCode"));

    }

  @Override
  public String getApiUrl() {
    return "/common/siteList";
  }


  @Override
  protected boolean needPageTurn() {
    return true;
  }

  @Override
  protected boolean needCache() {
    return false;
  }

  @Override
  public TypeReference<?> getTypeRef() {
    return new TypeReference<BaseModel<SearchBySiteName>>() {
    };
  }

  @Override
  protected boolean isPost() {
    return true;
  }
}
