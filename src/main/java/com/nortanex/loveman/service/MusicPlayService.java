/*
 * Plays songs in a started service, using one MediaPlayer driven from a background HandlerThread.
 * onStartCommand turns intents into handler messages, and handleMessage moves currentSong through
 * the playlist and calls playSong. playSong plays a local or cached file, or downloads it first,
 * with DownloadCallback reporting back. State lives in the flags bits and the prepared field and
 * is reported to one PlaybackListener. The playlist, current song and album id are saved as JSON
 * in one preferences file and read lazily.
 */
package com.nortanex.loveman.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.ImageUrlHelper;
import com.nortanex.loveman.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.FinalHttp;

public class MusicPlayService extends Service implements OnCompletionListener, OnErrorListener, Handler.Callback {

    /* PlayBack functions */
    public static final String ACTION_PLAY = "com.nortanex.loveman.action.PLAY";

    /**
     * onStartCommand maps this to MSG_TOGGLE_PLAY, so a second pause resumes.
     */
    public static final String ACTION_PAUSE = "com.nortanex.loveman.action.PAUSE";

    public static final String ACTION_NEXT = "com.nortanex.loveman.action.NEXT";

    public static final String ACTION_PREVIOUS = "com.nortanex.loveman.action.PRE";

    public static final String ACTION_SET_SONGS = "com.nortanex.loveman.action.SETSONGS";

    /**
     * Bits of flags: FLAG_PLAYING drives start and pause, and turning FLAG_REPEAT on saves the
     * position; updateFlags drops PLAYING whenever ERROR, SHUFFLE or REPEAT is also set.
     */
    public static final int FLAG_PLAYING = 1;

    public static final int FLAG_REPEAT = 1 << 1;

    public static final int FLAG_SHUFFLE = 1 << 2;

    public static final int FLAG_ERROR = 1 << 3;

    public static final String SONGS_KEY = "SONGS_ENTITIES";
    public static final String ALBUM_ID_KEY = "ALBUM_ID";
    public static final String SONG_ENTITY_KEY = "SONG_ENTITY";

    /**
     * DownloadCallback sends the literal 100, so MSG_PLAY must keep this value.
     */
    private static final int MSG_PLAY = 100;

    private static final int MSG_TOGGLE_PLAY = 101;

    private static final int MSG_NEXT = 102;

    private static final int MSG_PREVIOUS = 103;

    private static final int MSG_UPDATE_STATE = 14;

    private static final int MSG_NOTIFY_STATE = 10;

    public static MusicPlayService instance = null;

    /**
     * handleMessage and playSong change these bits directly and call applyStateChange themselves;
     * playSong reads FLAG_PLAYING to decide whether to start after preparing.
     */
    int flags;

    /**
     * Bound to the HandlerThread's looper, so handleMessage, and every playSong call made from it,
     * runs off the main thread.
     */
    Handler handler;

    SongItemEntity currentSong = null;

    private List<SongItemEntity> playlist = null;
    private String albumId = null;
    /**
     * playSong returns without touching the player when the requested song has this song's id.
     * With a one-song playlist, MSG_NEXT picks index 1 % 1 = 0, which is the same song, so the
     * player is left as it is.
     */
    private SongItemEntity previousSong = null; // 上一首

    private Looper looper;

    /**
     * True only from a successful prepare() until the next reset or exception; every start, pause,
     * seek and position read checks it.
     */
    private boolean prepared = false;

    private MediaPlayer mediaPlayer;

    PlaybackListener listener;

    /**
     * lastSongId and savedPosition are filled when FLAG_REPEAT turns on; playSong seeks there
     * once, when it next prepares that song id, and then zeroes savedPosition.
     */
    private String lastSongId;

    private int savedPosition;

    /**
     * Starts true; ACTION_SET_SONGS sets it false, and only then does DownloadCallback queue a
     * downloaded song for play.
     */
    boolean autoPlay = true;

    /**
     * Stores the new flags and, only if they changed, queues MSG_UPDATE_STATE with the old and new
     * values as arg1 and arg2, then MSG_NOTIFY_STATE. It does not call applyStateChange, so the
     * player is not started or paused here. Example: FLAG_PLAYING | FLAG_REPEAT (3) is stored as
     * 2, because REPEAT clears the playing bit.
     */
    private int updateFlags(int newFlags) {
        if ((newFlags & (FLAG_ERROR | FLAG_SHUFFLE | FLAG_REPEAT)) != 0) newFlags &= ~FLAG_PLAYING;
        int oldFlags = flags;
        flags = newFlags;

        if (newFlags != oldFlags) {
            handler.sendMessage(handler.obtainMessage(MSG_UPDATE_STATE, oldFlags, newFlags));
            handler.sendMessage(handler.obtainMessage(MSG_NOTIFY_STATE, newFlags, 0));
        }
        return newFlags;
    }

    /**
     * startService only queues the start, so a call made before onCreate has run returns null;
     * callers must cope with null and ask again later.
     */
    static public MusicPlayService getInstance(Context context) {
        if (instance == null) {
            Intent serviceIntent = new Intent(context, MusicPlayService.class);
            context.startService(serviceIntent);
        }
        return instance;

    }

    /**
     * Acts only on bits that differ: a PLAYING change starts or pauses a prepared player, and
     * REPEAT turning on records the current song id and position. Example: old 1 and new 0 give
     * diff 1 and a pause.
     */
    private void applyStateChange(int oldFlags, int newFlags) {
        int diff = oldFlags ^ newFlags;
        if ((diff & FLAG_PLAYING) != 0) {
            if ((newFlags & FLAG_PLAYING) != 0) {
                if (prepared) mediaPlayer.start();
            } else {
                if (prepared) mediaPlayer.pause();
            }
        }
        if ((diff & FLAG_REPEAT) != 0 && (newFlags & FLAG_REPEAT) != 0) {

            SongItemEntity songEntity = currentSong;
            if (songEntity != null && prepared) {
                savedPosition = mediaPlayer.getCurrentPosition();
                lastSongId = songEntity.getSongId();
            }
        }
    }

    /**
     * Does nothing for a null song. Without a local file name it skips the song, reuses the cached
     * copy, or pauses, calls onDownloadStarted and hands the download to FinalHttp, returning
     * before anything is loaded.
     */
    private void playSong(SongItemEntity songEntity) {
        if (songEntity != null) {
            String songFileUrl = null;
            if (songEntity.getLocalFileName() == null) {
                // A song with no local file whose getIsCharge() is 0 is skipped: no download, no
                // player change, no listener call.
                if (songEntity.getIsCharge() == 0) return;

                songFileUrl = ImageUrlHelper.resolveImageUrl(songEntity.getSongFileUrl());
                String localFolder = getCacheDir().getAbsolutePath();
                // The cache name is the MD5 of the resolved URL plus .mp3, so a later request for
                // the same URL finds the file and plays it without downloading.
                String localFile = localFolder + File.separator + Md5Util.md5(songFileUrl) + ".mp3";
                File tmp = new File(localFile);
                if (!tmp.exists()) {
                    // PLAYING is cleared, and the old source is paused if it was prepared, while
                    // the download runs.
                    int oldFlags = flags;
                    flags = flags & ~FLAG_PLAYING;
                    applyStateChange(oldFlags, flags);
                    if (listener != null) {
                        listener.onDownloadStarted();
                    }

                    FinalHttp fb = new FinalHttp();
                    fb.download(songFileUrl, localFile, new DownloadCallback(this, songEntity));
                    return;
                } else {
                    songEntity.setLocalFileName(localFile);
                }
            }

            // 上一首相同的歌曲 继续播放
            if (previousSong != null && previousSong.getSongId().equals(songEntity.getSongId())) return;

            try {
                // prepared is cleared before reset so that a failing setDataSource or prepare
                // leaves it false, and later start, pause and progress calls skip the player.
                prepared = false;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(songEntity.getLocalFileName());
                mediaPlayer.prepare();
                prepared = true;
                if (savedPosition != 0 && songEntity.getSongId().equals(lastSongId)) {
                    mediaPlayer.seekTo(savedPosition);
                    savedPosition = 0;
                }
                if ((flags & FLAG_PLAYING) != 0) {
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                Toast.makeText(this, "歌曲加载失败", Toast.LENGTH_LONG).show();
                Log.e("VanillaMusic", "IOException", e);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                prepared = false;
            }
        }
    }

    private void saveSongs() {
        SharedPreferences.Editor editor = getSharedPreferences(SONGS_KEY, MODE_PRIVATE).edit();
        editor.putString(SONGS_KEY, JsonUtils.toJson(playlist));
        editor.commit();
    }

    private void saveCurrentSong() {
        if (currentSong != null) {
            SharedPreferences.Editor editor = getSharedPreferences(SONGS_KEY, MODE_PRIVATE).edit();
            editor.putString(SONG_ENTITY_KEY, JsonUtils.toJson(currentSong));
            editor.commit();
        }
    }

    /**
     * Returns the in-memory song if one is set; otherwise it decodes the saved JSON, passing null
     * to JsonUtils.fromJson when nothing was saved.
     */
    private SongItemEntity loadCurrentSong() {
        if (currentSong != null) return currentSong;

        SharedPreferences prefs = getSharedPreferences(SONGS_KEY, MODE_PRIVATE);
        currentSong = JsonUtils.fromJson(prefs.getString(SONG_ENTITY_KEY, null), SongItemEntity.class);
        return currentSong;
    }

    private void saveAlbumId() {
        SharedPreferences.Editor editor = getSharedPreferences(SONGS_KEY, MODE_PRIVATE).edit();
        editor.putString(ALBUM_ID_KEY, albumId);
        editor.commit();
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return (flags & FLAG_PLAYING) != 0;
    }

    /**
     * Builds the list once from saved JSON; afterwards it is only cleared and refilled, so the
     * returned object stays the live playlist. The result is non-null, and empty when nothing is
     * saved or decoding returns null. The next and previous methods and the handler read the field
     * directly, so this must run first, as onCreate does.
     */
    public List<SongItemEntity> getPlaylist() {
        if (playlist != null) return playlist;

        SharedPreferences prefs = getSharedPreferences(SONGS_KEY, MODE_PRIVATE);
        String songsJson = prefs.getString(SONGS_KEY, null);

        this.playlist = new ArrayList<SongItemEntity>();
        if (songsJson != null) {
            SongItemEntity[] songs = JsonUtils.fromJson(songsJson, SongItemEntity[].class);
            if (songs != null) {
                for (SongItemEntity entity : songs) {
                    playlist.add(entity);
                }
            }
        }
        return playlist;
    }

    public String getAlbumId() {
        if (albumId != null) return albumId;

        SharedPreferences prefs = getSharedPreferences(SONGS_KEY, MODE_PRIVATE);
        this.albumId = prefs.getString(ALBUM_ID_KEY, null);
        return albumId;
    }

    public SongItemEntity getCurrentSong() {
        return loadCurrentSong();
    }

    /**
     * Gives the percent played by integer division, from 0 to 100: at 45,000 of 180,000 ms it
     * returns 25. A zero duration counts as 100, and an unprepared player as 0.
     */
    public int getProgress() {
        int progress = 0;
        {
            if (prepared) {
                progress = (mediaPlayer.getDuration() == 0 ? 100 : (mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration()));
            } else {
                progress = 0;
            }
        }
        return progress;
    }

    /**
     * Looks ahead by id without changing currentSong, wrapping at the end. Example: with 3 songs
     * and the current one at index 2, the loop stops at i = 3, and 3 % 3 gives 0. An id not in the
     * list also runs i up to the size and wraps to 0.
     */
    public SongItemEntity getNextSong() {
        if (playlist.size() == 0) return null;

        SongItemEntity nextSong = null;

        if (currentSong != null) {
            int i = 0;

            for (SongItemEntity song : playlist) {
                i++;
                if (song.getSongId().equals(currentSong.getSongId())) {
                    break;
                }
            }
            i = i % playlist.size();
            nextSong = playlist.get(i);
        } else {
            nextSong = playlist.get(0);
        }
        return nextSong;
    }

    /**
     * Counts up to the current song's index and steps back one, wrapping from 0 to the last.
     * Example: with 4 songs, index 0 gives 3 and index 2 gives 1; an id not in the list leaves i
     * at 4, which gives the last song. The local previousSong shadows the field, which stays
     * unchanged.
     */
    public SongItemEntity getPreviousSong() {
        if (playlist.size() <= 0) return null;

        SongItemEntity previousSong = null;
        if (currentSong != null) {
            int i = 0;

            for (SongItemEntity song : playlist) {
                if(song.getSongId().equals(currentSong.getSongId())) {
                    break;
                }
                i++;
            }

            if (i == 0) {
                i = playlist.size() - 1;
            } else {
                i--;
            }
            i = i % playlist.size();
            previousSong = playlist.get(i);
        } else {
            previousSong = playlist.get(playlist.size() - 1);
        }
        return previousSong;
    }

    /**
     * Runs on the handler thread for each queued message; returning false lets the Handler's own
     * handleMessage run as well.
     */
    @Override
    public boolean  handleMessage(Message message) {

        int i = 0;

        switch (message.what) {
            case MSG_PLAY:
                // PLAYING is set first so that playSong starts the player after preparing; a null
                // song leaves only the flag set.
                flags = flags | FLAG_PLAYING;
                playSong((SongItemEntity) message.obj);

                if (listener != null)
                    listener.onPlaybackUpdated();

                break;

            case MSG_TOGGLE_PLAY:
                // A prepared player is paused or resumed by flipping PLAYING. Otherwise PLAYING is
                // set and the message's song is played; ACTION_PAUSE and onCreate send no obj, so
                // on that path only the flag is set.
                if (prepared) {
                    if ((flags & FLAG_PLAYING) != 0) {
                        int oldFlags = flags;
                        flags = flags & ~FLAG_PLAYING;
                        applyStateChange(oldFlags, flags);
                    } else {
                        int oldFlags = flags;
                        flags = flags | FLAG_PLAYING;
                        applyStateChange(oldFlags, flags);
                    }
                } else {
                    flags = flags | FLAG_PLAYING;
                    playSong((SongItemEntity) message.obj);
                }

                if (listener != null)
                    listener.onPlaybackUpdated();

                break;

            case MSG_NEXT:
                // Uses the same index walk as getNextSong, but the chosen song becomes current and
                // the old one becomes previousSong; the new song is then played with PLAYING set
                // and saved. onCompletion sends this message, so playback runs through the list
                // and wraps round.
                if (playlist.size() > 0) {
                    if (currentSong != null) {
                        i = 0;

                        for (SongItemEntity song : playlist) {
                            i++;
                            if (song.getSongId().equals(currentSong.getSongId())) {
                                break;
                            }
                        }

                        i = i % playlist.size();
                        previousSong = currentSong;
                        currentSong = playlist.get(i);
                        flags = flags | FLAG_PLAYING;
                        message.obj = currentSong;
                        playSong((SongItemEntity) message.obj);
                    } else {
                        previousSong = currentSong;
                        currentSong = playlist.get(0);
                        flags = flags | FLAG_PLAYING;
                        message.obj = currentSong;
                        playSong((SongItemEntity) message.obj);
                    }
                    saveCurrentSong();
                    if (listener != null)
                        listener.onPlaybackUpdated();
                }
                break;

            case MSG_PREVIOUS:
                if (playlist.size() > 0) {
                    if (currentSong != null) {
                        i = 0;
                        for (SongItemEntity song : playlist) {
                            if (song.getSongId().equals(currentSong.getSongId())) {
                                break;
                            }
                            i++;
                        }

                        if (i == 0) {
                            i = playlist.size() - 1;
                        } else {
                            i--;
                        }

                        i = i % playlist.size();
                        previousSong = currentSong;
                        currentSong = playlist.get(i);
                        flags = flags | FLAG_PLAYING;
                        message.obj = currentSong;
                        playSong((SongItemEntity) message.obj);
                    } else {
                        previousSong = currentSong;
                        currentSong = playlist.get(playlist.size() - 1);
                        flags = flags | FLAG_PLAYING;
                        message.obj = currentSong;
                        playSong((SongItemEntity) message.obj);
                    }
                    saveCurrentSong();
                    if (listener != null)
                        listener.onPlaybackUpdated();
                }
                break;

            case MSG_UPDATE_STATE:
                if (listener != null)
                    listener.onPlaybackUpdated();
                break;

            case MSG_NOTIFY_STATE:
                if (listener != null)
                    listener.onPlaybackUpdated();
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {

        Message msg = handler.obtainMessage();
        msg.what = MSG_NEXT;
        handler.sendMessage(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        HandlerThread thread = new HandlerThread("PlaybackService", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        looper = thread.getLooper();
        handler = new Handler(looper, this);

        instance = this;

        //load data
        getPlaylist();
        loadCurrentSong();
        getAlbumId();

        // MSG_PLAY plays the restored song with PLAYING set, and the toggle queued next pauses it
        // if it is prepared, so startup leaves the song loaded but silent.
        Message msg = handler.obtainMessage();
        msg.what = MSG_PLAY;
        msg.obj = currentSong;
        handler.sendMessage(msg);

        // toggle the playback state
        handler.sendEmptyMessage(MSG_TOGGLE_PLAY);
    }

    @Override
    public void onDestroy() {
        // instance is cleared first so that getInstance stops returning this service; quitting the
        // looper discards pending messages before the player is released.
        instance = null;
        looper.quit();
        stopForeground(true);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_UPDATE_STATE;
        handler.sendMessage(msg);
        return false;
    }

    /**
     * Runs on the main thread and only swaps fields and queues handler messages. A null intent
     * does nothing, and START_NOT_STICKY keeps the system from restarting a killed service that
     * has no pending intents.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_PLAY.equals(action)) {
                // currentSong is replaced and saved before the handler plays it. Asking for the
                // song that is already current also makes it previousSong, so playSong returns
                // early and playback carries on unchanged.
                SongItemEntity song = JsonUtils.fromJson(intent.getStringExtra(SONG_ENTITY_KEY), SongItemEntity.class);
                previousSong = currentSong;
                currentSong = song;
                Message msg = handler.obtainMessage();
                msg.what = MSG_PLAY;
                msg.obj = song;
                handler.sendMessage(msg);
                saveCurrentSong();
            } else if (ACTION_PAUSE.equals(action)) {
                handler.sendEmptyMessage(MSG_TOGGLE_PLAY);
            } else if (ACTION_NEXT.equals(action)) {
                handler.sendEmptyMessage(MSG_NEXT);
            } else if (ACTION_PREVIOUS.equals(action)) {
                handler.sendEmptyMessage(MSG_PREVIOUS);
            } else if (ACTION_SET_SONGS.equals(action)) {
                // Replaces the list contents in place, picks the given song or else the first,
                // queues MSG_PLAY, and saves the album id, current song and list. Setting autoPlay
                // to false lets DownloadCallback play songs once they are downloaded.
                autoPlay = false;
                String songsJson = intent.getStringExtra(SONGS_KEY);
                albumId = intent.getStringExtra(ALBUM_ID_KEY);
                SongItemEntity[] songs = JsonUtils.fromJson(songsJson, SongItemEntity[].class);
                if (songs != null && playlist != null) {
                    playlist.clear();
                    for (SongItemEntity entity : songs) {
                        playlist.add(entity);
                    }
                }
                SongItemEntity song = JsonUtils.fromJson(intent.getStringExtra(SONG_ENTITY_KEY), SongItemEntity.class);
                // With no song given, the first entry becomes current, or null for an empty list;
                // MSG_PLAY then does nothing apart from setting PLAYING.
                if(song == null) {
                    if (playlist.size() > 0) {
                        previousSong = currentSong;
                        currentSong = playlist.get(0);
                    } else {
                        previousSong = currentSong;
                        currentSong = null;
                    }
                } else {
                    previousSong = currentSong;
                    currentSong = song;
                }
                Message msg = handler.obtainMessage();
                msg.what = MSG_PLAY;
                msg.obj = currentSong;
                handler.sendMessage(msg);
                saveAlbumId();
                saveCurrentSong();
                saveSongs();
            }
        }
        return START_NOT_STICKY;
    }
}
