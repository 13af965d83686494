/*
 * Requests a page of the user's orders from getOrderList, paged by cpage and count, and parses the
 * reply as BaseModel<RecordListModel>. It also overrides getModelClass with RecordListModel, so
 * the base loader has both the generic TypeReference and the plain class.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.RecordListModel;

public class RecordList extends HttpLoader<RecordListModel> {

  @Override
  public TypeReference<?> getTypeRef() {
    return new TypeReference<BaseModel<RecordListModel>>() {
    };
  }

  /**
   * Both values are sent as decimal text, e.g. cpage 2 and count 20 give "2" and "20". The page
   * key is cpage, not page.
   */
  public void setRequestParams( int cpage, int count) {

        addRequestParams("cpage", "" + cpage);
        addRequestParams("count", "" + count);
  }

  @Override
  public String getApiUrl() {
    return "/access/getOrderList";
  }

  @Override
  public Class<?> getModelClass() {
    return RecordListModel.class;
  }

  @Override
  protected boolean needPageTurn() {
    return true;
  }

  @Override protected boolean needCache() {
    return false;

  }

  @Override
  protected boolean isPost() {
    return true;
  }
}
