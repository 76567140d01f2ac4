/*
 * Keeps the cached unread count and three last-viewed times in one private SharedPreferences file,
 * fetched again on each call. refreshNoticeCount sends the stored times to the server and
 * overwrites the cached count with any non-null reply, which getNoticeCount later decodes from
 * JSON. Each setter writes one key synchronously with commit.
 */
package com.nortanex.loveman.act;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.act.common.GetNoticeCountRequest;
import com.nortanex.loveman.act.common.NoticeCountEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 消息中心的未读数：保存各类消息最近查看的时间，并向服务器查询之后的新消息数
 */
public class NoticeManager {

	private static final String PREF_FILE = "NOTICE";
	private static final String KEY_COUNT = "COUNT";
	private static final String KEY_TRANSPORT_TIME = "lTime";
	private static final String KEY_SYSTEM_TIME = "sTime";
	private static final String KEY_REPLY_TIME = "fTime";

	/**
	 * Created lazily; getInstance is synchronized so two threads cannot each create one.
	 */
	private static NoticeManager instance = null;

	public static synchronized NoticeManager getInstance() {
		if (instance == null) {
			instance = new NoticeManager();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return MyApplication.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
	}

	public NoticeCountEntity getNoticeCount() {
		String json = prefs().getString(KEY_COUNT, null);
		// Returns null until a count has been saved at least once.
		return json == null ? null : JsonUtils.fromJson(json, NoticeCountEntity.class);
	}

	public void saveNoticeCount(NoticeCountEntity entity) {
		// The whole entity is stored as one JSON string, replacing the previous count.
		prefs().edit().putString(KEY_COUNT, JsonUtils.toJson(entity)).commit();
	}

	public void setTransportTime(String time) {
		prefs().edit().putString(KEY_TRANSPORT_TIME, time).commit();
	}

	public void setSystemTime(String time) {
		prefs().edit().putString(KEY_SYSTEM_TIME, time).commit();
	}

	public void setReplyTime(String time) {
		prefs().edit().putString(KEY_REPLY_TIME, time).commit();
	}

	public void refreshNoticeCount() {
		GetNoticeCountRequest request = new GetNoticeCountRequest();
		// A time that was never set is passed as null.
		request.setlTime(prefs().getString(KEY_TRANSPORT_TIME, null));
		request.setsTime(prefs().getString(KEY_SYSTEM_TIME, null));
		request.setfTime(prefs().getString(KEY_REPLY_TIME, null));
		request.setNetworkListener(new NetworkListener<NoticeCountEntity>() {
			@Override
			public void onSuccess(NoticeCountEntity entity) {
				// A null reply keeps the earlier saved count.
				if (entity != null) {
					saveNoticeCount(entity);
				}
			}

			@Override
			public void onFailed(int failedCode, HttpException arg0, String msg) {
			}
		});
		request.getDataFromServer();
	}
}
