/*
 * Fetches a station's details from /station/detail using the id given to the constructor. It
 * exposes both a TypeReference for BaseModel<StationDetailModel> and the plain StationDetailModel
 * class. Paging is reported off and isPost true.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.StationDetailModel;

public class StationDetail extends HttpLoader<StationDetailModel> {
  @Override
  public TypeReference<?> getTypeRef() {
    return new TypeReference<BaseModel<StationDetailModel>>() {
    };

  }

  /**
   * The sid argument is sent under the key id, not sid.
   */
  public StationDetail(String sid) {
    addRequestParams("id", sid);
  }


  @Override
  public String getApiUrl() {
    return "/station/detail";
  }

  @Override
  protected boolean needPageTurn() {
    return false;
  }

  @Override
  protected boolean isPost() {
    return true;
  }

  @Override
  public Class<?> getModelClass() {
    return StationDetailModel.class;
  }

}
