/*
 * Builds a multi-photo upload posted to the photo upload path: each constructor adds one file
 * parameter per input and then a type parameter, and the reply is read as BaseModel of
 * UpdateimageModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.UpdateimageModel;

import java.io.File;
import java.util.List;

public class UploadPhotosLoader extends HttpLoader<UpdateimageModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<UpdateimageModel>>() {
        };
    }

    /**
     * "/photo/upload"
     *
     */
    public UploadPhotosLoader(File[] file, int photoType) {
        // A null input adds no parameters at all, not even type.
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                // Keys carry the index, so two files go out as image[0] and image[1], followed by
                // type.
                addRequestParams("image[" + i + "]", file[i]);
            }
            addRequestParams("type", "" + photoType);
        }
    }

    /**
     * "/photo/upload"
     *
     */
    public UploadPhotosLoader(List<String> file, int photoType) {
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                // Each path is turned into a File, and every file is added under the same key,
                // image, with no index.
                addRequestParams("image", new File(file.get(i)));
            }
            addRequestParams("type", "" + photoType);
        }
    }

    @Override
    public String getApiUrl() {
        return "/photo/upload";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
