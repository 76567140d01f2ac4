/*
 * Shows one forum post with its author, time, comment count and photos, below which come its
 * comments, and lets the user reply and mark the post as a favorite. The post arrives as JSON
 * under POST_ENTITY_KEY and is parsed first in onCreate, because every later step reads
 * postEntity. onCreate then fills the header, copies the post's pictures into photos, wires reply,
 * send, pull-to-refresh and scroll helpers, and starts loadComments and loadAuthorInfo.
 * handleRight chooses between a like and an unlike request from the liked flag. The
 * package-visible fields (comments, page, liked, hasMore, loading, handler and the input views)
 * are the state reachable by the listener and callback objects that are built with this activity.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.common.CommonLogRequest;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumnCommentItemEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumPostDetailActivity extends BaseTitleActivity {
    /**
     * The caller must put the post as a JSON string under this intent extra; onCreate parses it
     * before any other use.
     */
    public static final String POST_ENTITY_KEY = "POST_ENTITY";

    @ViewInject(id = R.id.post_detail_list)
    private ListView postDetailList;

    @ViewInject(id = R.id.photo_list)
    private ListView commentList;

    @ViewInject(id = R.id.post_title)
    private TextView titleView;

    @ViewInject(id = R.id.user_photo)
    private CircleImageView avatarView;

    @ViewInject(id = R.id.nick_name)
    private TextView contentView;

    @ViewInject(id = R.id.user_isAuthor)
    private TextView nickNameView;

    @ViewInject(id = R.id.time)
    private TextView timeView;

    @ViewInject(id = R.id.favorite_count)
    TextView commentCountView;

    @ViewInject(id = R.id.bottom_bar)
    View bottomBar;

    @ViewInject(id = R.id.reply_text)
    EditText commentInput;

    @ViewInject(id = R.id.send_button)
    private TextView sendView;

    @ViewInject(id = R.id.pull_postdetail_refresh)
    PtrClassicFrameLayout refreshLayout;

    @ViewInject(id = R.id.loading_view1)
    private View loadingView1;

    @ViewInject(id = R.id.loading_view2)
    private View loadingView2;

    private View loadingView;

    private ForumPhotoAdapter commentAdapter;
    ForumCommentAdapter detailAdapter;

    private List<PhotoItemEntity> photos = new ArrayList<>();
    /**
     * Created here so it is non-null when handed to detailAdapter.setComments in onCreate.
     */
    List<ForumnCommentItemEntity> comments = new ArrayList<>();

    ForumPostItemEntity postEntity = null;
    UserInfoEntity userInfo = null;
    /**
     * liked picks the request in handleRight; this class only reads it. hasMore picks the Page in
     * loadComments, and loading keeps loadComments to one request at a time.
     */
    boolean liked = false;
    boolean hasMore = false;
    boolean commentsLoading = false;
    boolean loading = false;
    Page page = new Page();
    Handler handler = new KeyboardShowHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        setTitleText("帖子详情");
        View headerView = LayoutInflater.from(this).inflate(R.layout.forum_post_detail_head, null);
        FinalActivity.initInjectedView(this, headerView);
        // postEntity must be set before everything below, since the log request, adapters, header
        // views and both loads all read from it.
        String postStr = getIntent().getStringExtra(POST_ENTITY_KEY);
        postEntity = JsonUtils.fromJson(postStr, ForumPostItemEntity.class);

        // Sends a view log of type 14 carrying the post's id and title. No network listener is
        // set, so its result is not handled here.
        CommonLogRequest logRequest = new CommonLogRequest();
        logRequest.setLogType(14);
        logRequest.setExternalId(postEntity.getId());
        logRequest.setName(postEntity.getTitle());
        logRequest.getDataFromServer();

        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_layout, null);
        FinalActivity.initInjectedView(this, loadingView);
        commentAdapter = new ForumPhotoAdapter();
        commentAdapter.setPhotos(photos);
        detailAdapter = new ForumCommentAdapter();
        // The comment adapter gets both the post and the shared comments list.
        // ReplyTargetSelectedHandler receives this activity, so it can reach the reply input.
        detailAdapter.setPost(postEntity);
        detailAdapter.setCommentUserListener(new ReplyTargetSelectedHandler(this));
        detailAdapter.setComments(comments);

        postDetailList.setVerticalScrollBarEnabled(false);
        commentList.setVerticalScrollBarEnabled(false);
        // The header is added before setAdapter, as older ListView versions require; it also
        // shifts list positions by one relative to comments.
        postDetailList.addHeaderView(headerView);
        postDetailList.setAdapter(detailAdapter);
        commentList.setAdapter(commentAdapter);

        ImageUtils.displayDefaultImage(postEntity.getAvatarUrl(), avatarView);
        titleView.setText(postEntity.getTitle());
        nickNameView.setText(postEntity.getNickName());
        contentView.setText(postEntity.getContent());
        // createTime is shown as a time relative to now, not as an absolute date.
        timeView.setText(FormatUtils.formatRelativeTime(postEntity.getCreateTime()));
        commentCountView.setText(String.valueOf(postEntity.getCommentCount()));

        // The photo adapter already holds photos, so after the pictures are copied in,
        // notifyDataSetChanged makes them appear. A null pics array adds nothing and skips the
        // notify.
        PhotoItemEntity[] pics = postEntity.getPics();

        if (pics != null) {
            for (PhotoItemEntity pic : pics) {
                photos.add(pic);
            }
            commentAdapter.notifyDataSetChanged();
        }

        // Clicking the input and the send button go to helpers that take this activity and work on
        // commentInput and the post.
        commentInput.setOnClickListener(new ReplyClearListener(this));
        sendView.setOnClickListener(new SendReplyClickListener(this));

        refreshLayout.setPullToRefresh(true);
        // The content follows the drag at 1/1.7 of the finger distance. Pulling to 1.2 times the
        // header height starts a refresh, and the durations are in milliseconds.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));

        postDetailList.setOnScrollListener(new LoadMoreScrollListener(this));

        // Comments load for every user. The favorite status request inside loadAuthorInfo is sent
        // only for standard users.
        loadComments();
        loadAuthorInfo();
    }

    @Override
    protected void handleRight() {
        // Uses the same post id and user id either way. With liked true it sends UnlikePostRequest
        // to CancelFavoriteListener, otherwise LikePostRequest to CollectCallback. liked itself is
        // not changed in this method.
        if (liked) {
            UnlikePostRequest request = new UnlikePostRequest();
            request.setPostId(postEntity.getId());
            request.setUserId(UserSession.getUserInfoId());
            request.setNetworkListener(new CancelFavoriteListener(this));
            showLoading();
            request.getDataFromServer();
        } else {
            LikePostRequest request = new LikePostRequest();
            request.setPostId(postEntity.getId());
            request.setUserId(UserSession.getUserInfoId());
            request.setNetworkListener(new CollectCallback(this));
            showLoading();
            request.getDataFromServer();
        }
    }

    final void loadComments() {
        // loading is set before the request is sent, so repeated calls, such as from scrolling, do
        // nothing until something clears it.
        if (!loading) {
            PostCommentsRequest comentsRequest = new PostCommentsRequest();
            comentsRequest.setPostId(postEntity.getId());

            // With hasMore true the request gets a fresh Page; otherwise it gets the shared page
            // field itself.
            if (hasMore) {
                comentsRequest.setPage(new Page());
            } else {
                comentsRequest.setPage(page);
            }

            loading = true;
            setLoadingVisible();
            comentsRequest.setNetworkListener(new CommentLoadListener(this));
            showLoading();
            comentsRequest.getDataFromServer();
        }
    }

    /**
     * All three loading views follow the loading flag together; loadingView comes from its own
     * inflated layout.
     */
    final void setLoadingVisible() {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView1.setVisibility(View.VISIBLE);
            loadingView2.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView1.setVisibility(View.GONE);
            loadingView2.setVisibility(View.GONE);
        }
    }

    private void loadAuthorInfo() {
        // Only standard users get a status request; FavoriteStatusListener receives its result.
        if (UserSession.isStandardUser()) {
            ForumPostStatusRequest request = new ForumPostStatusRequest();
            request.setPostId(postEntity.getId());
            request.setUserId(UserSession.getUserInfoId());
            request.setNetworkListener(new FavoriteStatusListener(this));
            request.getDataFromServer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When no MainActivity instance exists as this screen is destroyed, one is started, so
        // closing the post leads to the main screen.
        if (MainActivity.getInstance() == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
