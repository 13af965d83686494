/*
 * Collects a feedback text of at most 150 characters plus uploaded images, and submits them.
 * Tapping a grid tile first goes through a file permission dialog; the tile just past the last
 * image opens the image picker, and any other tile opens a full-screen preview. A picked image is
 * compressed with Luban and then uploaded by UploadImageLoader, whose result arrives in this
 * activity's onLoadEnd and appends the returned URL to imagePaths. On commit the URLs are joined
 * with commas and sent with the text through a FeedbackLoader that has its own listener; success
 * finishes the activity with result code 1.
 */
package com.welvotra.charge.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.network.loader.FeedbackLoader;
import com.welvotra.charge.data.network.loader.LoaderListener;
import com.welvotra.charge.data.network.loader.UploadImageLoader;
import com.welvotra.charge.data.network.model.BaseData;
import com.welvotra.charge.data.network.model.UploadImageBean;
import com.welvotra.charge.listener.SimpleTextWatcher;
import com.welvotra.charge.ui.adapter.PicturePickerAdapter;
import com.welvotra.charge.ui.base.BaseActivity;
import com.zcsy.widget.imagepicker.ImagePicker;
import com.zcsy.widget.imagepicker.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/com/welvotra/feedback")
@ValueAnnotation(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity implements LoaderListener {

    @BindView(R.id.feedback_edit)
    EditText editText;

    @BindView(R.id.feedback_commit_button)
    Button feedbackCommitButton;

    @BindView(R.id.tv_over_stop)
    TextView tvOverStop;

    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;

    /**
     * Created on the first tap of the add tile, before the picker opens, so it already exists when
     * a compressed file is ready for upload.
     */
    private UploadImageLoader uploadLoader;
    private ImagePicker imagePicker;
    private PicturePickerAdapter imageAdapter;

    /**
     * Holds the URLs returned by uploads, not local file paths; the adapter is built on this list,
     * and the commit joins it.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImagePicker.ImagePickerListener imagePickerListener = new ImagePicker.ImagePickerListener() {
        // Cropping is turned off in initViewsAndEvents, so the crop callbacks do nothing.
        @Override
        public void onCropConfig(CropImage.ActivityBuilder builder) {

        }

        @Override
        public void onImagePicked(Uri imageUri) {

            // The picked image runs through the filter and callbacks below. Only the file
            // delivered to onSuccess(File) gets uploaded.
            Luban.with(FeedbackActivity.this)
                    .load(imageUri)
                    .ignoreBy(300)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are not compressed; the lower-casing makes
                            // "photo.GIF" match ".gif" too.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                            Log.e("gggggggggg", "onStart: ");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，上传压缩后的图片文件
                            Log.e("gggggggggg", "onSuccess: ");
                            // The upload result comes back through this activity's onLoadEnd,
                            // which was set as listener in onImageClicked.
                            uploadLoader.setRequestParams(file);
                            uploadLoader.reload();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出现问题时调用
                            Log.e("gggggggggg", "onError: " + e.toString());
                        }
                    }).launch();

        }

        @Override
        public void onImageCropped(Uri imageUri) {

        }
    };

    @Override
    public void onLoadEnd(int pageflag, Object result) {
        // This callback only serves image uploads; the feedback submit uses a separate listener.
        onImageUploaded(pageflag, (UploadImageBean) result);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("意见反馈");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        imagePicker = new ImagePicker();
        imagePicker.setTitle("选择图片");
        imagePicker.setCropEnabled(false);
        initViews();
    }

    private void initViews() {
        //editText的内容改变时，改变提交按钮的状态
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each text change re-runs the length check.
                updateCommitButton();
            }
        });

        //recycleView图片
        imageAdapter = new PicturePickerAdapter(this, imagePaths, 3);
        // Three columns; vertical scrolling is turned off for the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPic.setLayoutManager(gridLayoutManager);
        mRvPic.setAdapter(imageAdapter);

        imageAdapter.setOnPickerItemListener(new PicturePickerAdapter.OnPickerItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is acted on only inside the callback passed to the permission dialog.
                PermissionTipDialog.requestPermission(FeedbackActivity.this, getSupportFragmentManager(), PermissionType.FILE, () -> {
                    onImageClicked(position);
                });
            }

            @Override
            public void onItemDelete(View view, int position) {
                // After removing, items from position to the end are rebound so their positions
                // match, e.g. deleting position 1 rebinds from 1 for getItemCount() - 1 items.
                imagePaths.remove(position);
                imageAdapter.notifyItemRemoved(position);
                imageAdapter.notifyItemRangeChanged(position, imageAdapter.getItemCount() - position);

            }
        });

    }

    private void onImageClicked(int position) {
        // A position equal to the number of images is the tile after the last one: with two images
        // at 0 and 1, tapping 2 picks a new image.
        if (position == imagePaths.size()) {
            if (uploadLoader == null) {
                uploadLoader = new UploadImageLoader();
            }
            // The listener is set on each add tap so upload results reach this activity.
            uploadLoader.setLoadListener(this);
            imagePicker.pickImage(this, imagePickerListener);
        } else {
            // Opens the uploaded URLs at the tapped index; a click or drag closes it, and the
            // download button is hidden.
            ImagePreview.getInstance().setContext(this)
                    .setImageList(imagePaths).setIndex(position)
                    .setEnableClickClose(true)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setShowDownButton(false)
                    .start();
        }
    }

    private void updateCommitButton() {
        String content = editText.getText().toString();
        // Empty text disables commit and clears the counter.
        if (TextUtils.isEmpty(content)) {
            feedbackCommitButton.setEnabled(false);
            tvOverStop.setText("");
        } else {
            // Over 150, the counter shows the overflow as a negative number and commit is
            // disabled, e.g. 160 characters shows "-10".
            if (content.length() > 150) {
                int overNumber = 150 - content.length();
                tvOverStop.setText(String.valueOf(overNumber));
                feedbackCommitButton.setEnabled(false);
            } else {
                feedbackCommitButton.setEnabled(true);
                tvOverStop.setText("");
            }
        }
    }

    @OnClick(R.id.feedback_commit_button)
    public void onCommit() {
        String content = editText.getText().toString();
        // Text of only spaces passes updateCommitButton but is rejected here, since this check
        // trims first.
        if (content != null && !TextUtils.isEmpty(content.trim())) {
            // The length limit counts the untrimmed text, as in updateCommitButton.
            if (content.length() > 150) {
                Toast.makeText(this, "反馈字数限制在150字以内~", Toast.LENGTH_SHORT).show();
            } else {
                // 提交意见反馈
                submitFeedback(content);
                hideKeyboard();            }
        } else {
            Toast.makeText(this, "请输入您的意见反馈！", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitFeedback(String content) {
        // The loading dialog is dismissed in both callbacks of the submit listener.
        showLoadingDialog("反馈中...", false, null);
        // 图片地址以逗号拼接为一个String
        StringBuilder sb  = new StringBuilder();
        // Commas go only between URLs: ["a", "b"] becomes "a,b", and no images gives an empty
        // string.
        for (int i = 0; i < imagePaths.size(); i++) {
            sb.append(imagePaths.get(i));
            if (i != imagePaths.size() - 1) {
                sb.append(",");
            }
        }
        FeedbackLoader loader = new FeedbackLoader(content, sb.toString());
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissDialog();
                Toast.makeText(FeedbackActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onFeedbackSubmitted(pageflag, (BaseData) result);
            }

            public void onFeedbackSubmitted(int pageflag, BaseData model) {
                dismissDialog();
                // 显示感谢的Toast弹框
                Toast.makeText(FeedbackActivity.this, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
                // Result code 1 tells the caller the feedback was sent.
                setResult(1);
                finish();
            }
        });
        loader.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing results on lets the picker deliver onImagePicked.
        this.imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // Upload errors only show a toast; imagePaths is left as is.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }


    //图片上传成功后，记录返回的地址并刷新列表
    public void onImageUploaded(int pageflag, UploadImageBean result) {
        UploadImageBean uploadModel = result;
        // The URL is appended at the end, then the whole grid is redrawn.
        imagePaths.add(uploadModel.getUrl());

        imageAdapter.notifyDataSetChanged();
    }
}
