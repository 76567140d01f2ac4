/*
 * Screen for writing a new forum post in one section, with a title, body text and a horizontal
 * strip of photos. Entry 0 of photoList is an empty placeholder cell that opens the camera or
 * album picker, so the real photos start at index 1. Publishing is a chain: handleRight checks the
 * input, then uploadNextPhoto uploads each photo in turn, with PhotoUploadListener moving
 * uploadIndex forward. When the index passes the end, submitPost sends the post and
 * PostPublishListener closes the screen. Photos are re-encoded copies in the external cache, and
 * their files are deleted when a photo is removed or the screen is destroyed.
 */
package com.nortanex.loveman.act.forum;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import com.desmond.squarecamera.CameraActivity;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.ImageGridActivity;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.login.UploadPicRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.FileNameGenerator;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 发布帖子<br>
 *
 */
public class ForumPostPublishActivity extends BaseTitleActivity {
    /**
     * 分区实体的key
     */
    public final static String SECTION_ENTITY_KEY = "SECTION_ENTITY";
    /**
     * 相机请求码
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * 相册请求码
     */
    private static final int REQUEST_ALBUM = 101;
    /**
     * 主题
     */
    @ViewInject(id = R.id.publish_post_title)
    private EditText titleEdit;
    /**
     * 详细内容
     */
    @ViewInject(id = R.id.publish_post_content)
    private EditText contentEdit;
    /**
     * 照片列表
     */
    @ViewInject(id = R.id.publish_photo_lv)
    private HorizontalListView photoListView;

    /**
     * 照片列表的适配器
     */
    PhotoGridAdapter photoAdapter = null;
    /**
     * 照片对象列表
     */
    List<PhotoItemEntity> photoList = new ArrayList<PhotoItemEntity>();
    /**
     * 当前分区
     */
    private ForumSectionItemEntity sectionEntity = null;

    /**
     * 上传照片的序号
     */
    int uploadIndex = 0;

    /**
     * 打开相册
     */
    final void openAlbum(Activity activity) {
        // The limit counts the placeholder, so the total stays at 10 entries. For example, the
        // placeholder plus 3 photos gives 10 - 4 = 6 more that may be picked.
        Intent imageIntent = new Intent(this, ImageGridActivity.class);
        imageIntent.putExtra("MAX_FILE_COUNT",
                10 - this.photoList.size());
        this.startActivityForResult(imageIntent, REQUEST_ALBUM);
    }

    /**
     * 是否第一次打开发贴的引导页面
     *
     * @return
     */
    private boolean isFirstLaunch() {
        SharedPreferences p = getSharedPreferences("PUBLISH",
                Activity.MODE_PRIVATE);
        // Only whether the key exists matters, not the stored value, so the guide counts as shown
        // once any string is saved.
        return p.getString("PUBLISH", null) == null;
    }

    /**
     * 标记第一次已经打开了引导页面
     */
    private void markGuideShown() {
        SharedPreferences p = getSharedPreferences("PUBLISH",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = p.edit();
        // commit writes synchronously, so the flag is stored before the guide activity starts.
        edit.putString("PUBLISH", "false");
        edit.commit();
    }

    /**
     * 打开摄像头
     */
    final void openCamera(Activity activity) {
        // The camera returns its picture through onActivityResult with REQUEST_CAMERA.
        if (activity != null) {
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            this.startActivityForResult(cameraIntent, REQUEST_CAMERA);
        }
    }

    /**
     * 逐一上传图片
     */
    final void uploadNextPhoto() {
        // uploadIndex is shared with PhotoUploadListener, which increments it and calls back here
        // after each upload. For example, [placeholder, A, B] skips index 0, uploads A at 1 and B
        // at 2, then at 3 submits the post.
        if (uploadIndex >= photoList.size()) {
            // 图片上传完毕，提交发布的请求
            submitPost();
        } else {
            // 上传下一张照片
            PhotoItemEntity pic = photoList.get(uploadIndex);
            // The placeholder has no local path, and a photo that already has a server URL is not
            // sent again. This lets a retry after a failed upload resume where it stopped.
            if (pic.getLocalUrl() != null && pic.getUrl() == null) {
                UploadPicRequest request = new UploadPicRequest();
                String path = pic.getLocalUrl().replace("file:///", "");
                request.setFile(new File(path));
                request.setNetworkListener(new PhotoUploadListener(this));
                request.getDataFromServer();
            } else {
                // Skipped entries recurse straight away, so each skipped photo adds one stack
                // frame.
                uploadIndex++;
                uploadNextPhoto();
            }
        }
    }

    /**
     * 提交发布请求
     */
    private void submitPost() {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        if (FormatUtils.isEmpty(title)) {
            showToast("请输入标题");
        } else if (FormatUtils.isEmpty(content) && photoList.size() <= 1) {
            showToast("请至少输入内容或者图片");
        } else {
            ForumPostSubmitRequest request = new ForumPostSubmitRequest();
            request.setTitle(titleEdit.getText().toString());
            request.setContent(contentEdit.getText().toString());
            request.setSectionId(sectionEntity.getId());
            request.setUserInfoId(UserSession.getUserInfoId());
            List<PhotoItemEntity> pics = new ArrayList<PhotoItemEntity>();
            // Starts at 1 to leave out the placeholder. Only the server URL and size are sent,
            // never the local path.
            for (int i = 1; i < photoList.size(); i++) {
                PhotoItemEntity pic = new PhotoItemEntity();
                PhotoItemEntity entity = photoList.get(i);
                pic.setUrl(entity.getUrl());
                pic.setH(entity.getH());
                pic.setW(entity.getW());
                pics.add(pic);
            }
            // The photos go to the server as a single JSON array string.
            request.setPics(JsonUtils.toJson(pics));
            request.setNetworkListener(new PostPublishListener(this));
            showLoading();
            request.getDataFromServer();
        }
    }

    /**
     * 发布
     */
    @Override
    protected void handleRight() {
        // 获取标题和内容
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // Input is checked before any upload starts, so no upload is spent on a post that would be
        // refused. The 4-character minimum applies only here.
        if (FormatUtils.isEmpty(title)) {
            showToast("请输入标题");
        } else if (title.length() < 4) {
            showToast("请输入标题，至少4个字");
        } else if (FormatUtils.isEmpty(content) && photoList.size() <= 1) {
            showToast("请至少输入内容或者图片");
        } else {
            // Resetting the index makes a repeated publish walk the whole list again, while photos
            // that already have a URL are still skipped.
            uploadIndex = 0;
            showLoading();
            uploadNextPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album result is ignored and the list is left unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CAMERA: {
                    // 拍照
                    // 获取文件的路径
                    String sourcePath = ImageUtils.getFilePathFromUri(this,
                            data.getData());
                    // 照片实体
                    PhotoItemEntity pie = new PhotoItemEntity();
                    // 设置照片的大小
                    ImageUtils.setPhotoSize(pie, sourcePath);
                    // The camera file is used in place, with no re-encoded copy.
                    pie.setLocalUrl("file:///" + sourcePath);
                    this.photoList.add(pie);
                    this.photoAdapter.notifyDataSetChanged();
                    break;
                }
                case REQUEST_ALBUM: {
                    // 相册
                    // 获取文件的路径
                    String sourcePaths = data.getStringExtra("paths");
                    if (null == sourcePaths) {
                        String path = data.getStringExtra("path");
                        Bitmap scaleBitmap = null;
                        try {
                            // The bitmap is scaled using the image's own width and then saved as a
                            // new file in the external cache, so the upload and the later deletion
                            // both act on this copy.
                            scaleBitmap = ImageUtils.loadScaledBitmap(path,
                                    ImageUtils.readImageWidth(path));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An image that cannot be decoded is dropped without any message.
                        if (scaleBitmap == null) {
                            break;
                        }
                        String absolutePath = getExternalCacheDir()
                                .getAbsolutePath()
                                + File.separator
                                + FileNameGenerator.generateFileName();
                        ImageUtils.saveBitmap(scaleBitmap, absolutePath, this);
                        // 照片实体
                        PhotoItemEntity pie = new PhotoItemEntity();
                        // 设置照片的大小
                        ImageUtils.setPhotoSize(pie, absolutePath);
                        pie.setLocalUrl("file:///" + absolutePath);
                        this.photoList.add(pie);
                        this.photoAdapter.notifyDataSetChanged();
                    } else {
                        String[] paths = JsonUtils.fromJson(sourcePaths,
                                String[].class);
                        if (paths != null) {
                            for (String path : paths) {
                                Bitmap scaleBitmap = null;
                                try {
                                    scaleBitmap = ImageUtils.loadScaledBitmap(
                                            path,
                                            ImageUtils.readImageWidth(path));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (scaleBitmap == null) {
                                    // A picture that fails to decode is skipped, and the others in
                                    // the batch are still added.
                                    continue;
                                }
                                String absolutePath = getExternalCacheDir()
                                        .getAbsolutePath()
                                        + File.separator
                                        + FileNameGenerator.generateFileName();
                                ImageUtils.saveBitmap(scaleBitmap, absolutePath,
                                        this);
                                // 照片实体
                                PhotoItemEntity pie = new PhotoItemEntity();
                                // 设置照片的大小
                                ImageUtils.setPhotoSize(pie, absolutePath);
                                pie.setLocalUrl("file:///" + absolutePath);
                                this.photoList.add(pie);
                            }
                            // The adapter is refreshed once after the whole batch.
                            this.photoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply the section as JSON under SECTION_ENTITY_KEY; its title and id
        // are used for the screen title and the submit request.
        this.setContentView(R.layout.activity_publish_post);
        // 获取当前的分区实体
        sectionEntity = JsonUtils.fromJson(
                getIntent().getStringExtra(SECTION_ENTITY_KEY),
                ForumSectionItemEntity.class);
        // 标题为分区名称
        setTitleText(sectionEntity.getTitle());
        // 显示右部标题
        setRightText("发表");
        // 照片列表适配器
        photoAdapter = new PhotoGridAdapter();
        // Adds the placeholder cell at index 0, which every index rule in this class relies on.
        PhotoItemEntity entity = new PhotoItemEntity();
        this.photoList.add(entity);
        photoAdapter.setPhotos(photoList);
        photoListView.setAdapter(photoAdapter);
        photoListView.setOnItemClickListener(new PublishItemClickListener(this));
        photoAdapter.setRemoveListener(new PublishPhotoRemoveListener(this));
        // 首次打开发贴页面时，引导
        if (isFirstLaunch()) {
            // The guide is marked as shown before it opens, so it appears only once even if the
            // user leaves it without finishing.
            markGuideShown();
            startActivity(new Intent(this, ForumPostGuideActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the local file of each remaining photo, including those already uploaded.
        if (photoList != null) {
            for (PhotoItemEntity entity : this.photoList) {
                if (entity.getLocalUrl() != null) {
                    File file = new File(entity.getLocalUrl().replace(
                            "file:///", ""));
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
        super.onDestroy();
    }
}
