package com.base.movie.db.help;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.dao.DownloadVideoInfoDao;
import com.base.movie.db.dao.DownloadVideoInfoDao.Properties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The download records. A record is one episode of one video (videoId, episode); the download code
 * finds it by its file url. States: 0 running, 1 stopped, 2 failed, 3 finished, 5 waiting, 6 to be
 * looked up again.
 */
public enum DownLoadHelp {
    HELP;

    /** video_id of the row that stands for the unfinished downloads in the cache lists. */
    static final String LOADING_ROW_ID = "暂停";

    private DownloadVideoInfoDao dao() {
        return DaoHolder.session().getDownloadVideoInfoDao();
    }

    /** Saves a record in place of the stored record of the same episode. */
    public synchronized void add(DownloadVideoInfo info) {
        DownloadVideoInfo old = unique(info.getVideoId(), info.getEpisode());
        if (old != null) {
            info.setId(old.getId());
        }
        dao().insertOrReplace(info);
    }

    public DownloadVideoInfo unique(String fileUrl) {
        return dao().queryBuilder().where(Properties.FileUrl.eq(fileUrl)).limit(1).unique();
    }

    public DownloadVideoInfo unique(String videoId, String episode) {
        return dao().queryBuilder().where(Properties.VideoId.eq(videoId), Properties.Episode.eq(episode)).limit(1).unique();
    }

    public DownloadVideoInfo isExistInfo(String videoId, String episode) {
        return unique(videoId, episode);
    }

    public void delete(String fileUrl) {
        dao().deleteInTx(dao().queryBuilder().where(Properties.FileUrl.eq(fileUrl)).list());
    }

    public void delete(String videoId, String episode) {
        dao().deleteInTx(dao().queryBuilder().where(Properties.VideoId.eq(videoId), Properties.Episode.eq(episode)).list());
    }

    private interface Change {
        void apply(DownloadVideoInfo info);
    }

    /** Changes the record as it is stored: the session may hand back a stale copy of the row. */
    private synchronized void update(String fileUrl, Change change) {
        DownloadVideoInfo info = unique(fileUrl);
        if (info != null) {
            dao().refresh(info);
            change.apply(info);
            dao().update(info);
        }
    }

    public void updateState(String fileUrl, int state) {
        update(fileUrl, info -> info.setDownloadState(state));
    }

    public void updateProgress(String fileUrl, long current, long count) {
        update(fileUrl, info -> {
            info.setCurrent(current);
            info.setCount(count);
        });
    }

    /** The path a download writes to while it runs. */
    public void updateStartFilePath(String fileUrl, String filePath) {
        update(fileUrl, info -> info.setFilePath(filePath));
    }

    /** The path of a finished download; the record becomes finished. */
    public void updateFilePath(String fileUrl, String filePath) {
        update(fileUrl, info -> {
            info.setFilePath(filePath);
            info.setDownloadState(3);
        });
    }

    /** A download moved to another address (another channel or the higher-quality source). */
    public void updateFileUrl(String fileUrl, String newFileUrl) {
        update(fileUrl, info -> info.setFileUrl(newFileUrl));
    }

    public void updateChannelIdx(String fileUrl, int channelIdx) {
        update(fileUrl, info -> info.setCurrentChannelIdx(channelIdx));
    }

    public void updateIsSupeDown(String fileUrl) {
        update(fileUrl, info -> info.setLoadSupeDown(true));
    }

    /** The unfinished downloads, in the order they were added. */
    public List<DownloadVideoInfo> loadLoadingAll() {
        return dao().queryBuilder().where(Properties.DownloadState.notEq(3)).orderAsc(Properties.DownloadDate).list();
    }

    /** The finished episodes of one video. */
    public List<DownloadVideoInfo> loadCompletedAll(String videoId) {
        return dao().queryBuilder().where(Properties.VideoId.eq(videoId), Properties.DownloadState.eq(3))
                .orderAsc(Properties.DownloadDate).list();
    }

    /** The number of finished episodes of one video. */
    public long count(String videoId) {
        return dao().queryBuilder().where(Properties.VideoId.eq(videoId), Properties.DownloadState.eq(3)).count();
    }

    /**
     * The rows of the cache lists: first, when downloads are unfinished, one row standing for them
     * (video_id "暂停", the first one's title, url and progress, count = how many), then one row per
     * video with finished episodes, the most recently downloaded video first. The same rows are
     * given on the first load as on later ones.
     */
    public List<DownloadVideoInfo> loadCache(boolean firstLoad) {
        List<DownloadVideoInfo> rows = new ArrayList<>();
        List<DownloadVideoInfo> loading = loadLoadingAll();
        if (loading.size() > 0) {
            DownloadVideoInfo first = loading.get(0);
            DownloadVideoInfo row = new DownloadVideoInfo();
            row.setVideo_id(LOADING_ROW_ID);
            row.setTitle(first.getTitle());
            row.setFileUrl(first.getFileUrl());
            row.setCurrent(first.getCurrent());
            row.setCount(loading.size());
            rows.add(row);
        }
        Map<String, DownloadVideoInfo> albums = new LinkedHashMap<>();
        for (DownloadVideoInfo info : dao().queryBuilder().where(Properties.DownloadState.eq(3))
                .orderDesc(Properties.DownloadDate).list()) {
            if (!albums.containsKey(info.getVideoId())) {
                albums.put(info.getVideoId(), info);
            }
        }
        rows.addAll(albums.values());
        return rows;
    }

    /** Downloads left running by an earlier run wait for the queue again. */
    public void pauseToWait() {
        List<DownloadVideoInfo> running = dao().queryBuilder().where(Properties.DownloadState.eq(0)).list();
        for (DownloadVideoInfo info : running) {
            info.setDownloadState(5);
        }
        dao().updateInTx(running);
    }

    /**
     * Deletes the finished episodes of the given videos' rows, with their files; a file that stays
     * keeps its record and ends in an error.
     */
    public Observable<Boolean> deleteDataAndFileByIdObservable(Context context, List<DownloadVideoInfo> rows) {
        List<DownloadVideoInfo> list = new ArrayList<>(rows);
        return Observable.fromCallable(() -> {
            List<String> kept = new ArrayList<>();
            for (DownloadVideoInfo row : list) {
                if (!LOADING_ROW_ID.equals(row.getVideo_id())) {
                    kept.addAll(deleteWithFiles(loadCompletedAll(row.getVideo_id())));
                }
            }
            return deletedAll(kept);
        });
    }

    /** Deletes the given records with their files; a file that stays keeps its record and ends in an error. */
    public Observable<Boolean> deleteDataAndFileByInfoObservable(Context context, List<DownloadVideoInfo> infos) {
        List<DownloadVideoInfo> list = new ArrayList<>(infos);
        return Observable.fromCallable(() -> deletedAll(deleteWithFiles(list)));
    }

    /** Deletes each record whose file could be deleted, and answers the paths of the files that stay. */
    private List<String> deleteWithFiles(List<DownloadVideoInfo> infos) {
        List<String> kept = new ArrayList<>();
        for (DownloadVideoInfo info : infos) {
            if (deleteFile(info.getFilePath())) {
                delete(info.getVideoId(), info.getEpisode());
            } else {
                kept.add(info.getFilePath());
            }
        }
        return kept;
    }

    /** True when no file stayed; a file that stayed is the delete's error. */
    private static boolean deletedAll(List<String> kept) throws IOException {
        if (!kept.isEmpty()) {
            throw new IOException("could not delete " + kept);
        }
        return true;
    }

    /**
     * A finished HLS download is kept as the local server's url of its playlist, which lies in the
     * episode's own folder with the segments: that folder goes. A plain file is deleted as it is.
     * True when nothing of it stays.
     */
    private static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        String path = filePath.startsWith("http") ? Uri.parse(filePath).getPath() : filePath;
        if (path == null) {
            return true;
        }
        File file = new File(path);
        if (path.endsWith(".m3u8") && file.getParentFile() != null) {
            file = file.getParentFile();
        }
        return deleteRecursively(file);
    }

    /** True when the file, or the folder with all it holds, is gone. */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
