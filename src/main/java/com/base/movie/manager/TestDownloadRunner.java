/*
 * Runs the configured test downloads one at a time and collects their results as JSON.
 * loadTestFiles takes the list from the app context, resets index and starts the first download.
 * Each download reports to a TestDownloadListener bound to this runner. downloadResults and the
 * started flag are static, so every runner shares them. getDownloadInfoJson returns null until a
 * run has ended with at least one result.
 */
package com.base.movie.manager;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.download.DownloadManager2;
import com.base.movie.net.bean.TestFileDownInfo;
import com.base.movie.net.bean.TestFileDownReturnInfo;
import com.base.movie.view.activity.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TestDownloadRunner {

    /**
     * Shared by all instances; filled outside this class and turned into JSON by
     * getDownloadInfoJson.
     */
    static List<TestFileDownReturnInfo> downloadResults = new ArrayList<>();

    public TestDownloadRunner() {
    }

    static Logger logger = new Logger(TestDownloadRunner.class);

    List<TestFileDownInfo> testFiles;

    public void loadTestFiles() {
        testFiles = AppContext.getInstance().getTestFileDownInfos();
        if (testFiles == null) return;
        index = 0;
        startNextDownload();
    }

    /**
     * Set only when the index passes the last file and at least one result exists.
     */
    private static boolean started;

    public static String getDownloadInfoJson() {
        if (started) {
            Gson gson = new Gson();
            String json = null;
            try {
                // If turning the results into JSON throws, the error is logged and null is
                // returned.
                json = gson.toJson(downloadResults);
                logger.debug("下载信息：" + json);

            } catch (Exception e) {
                logger.logThrowable(e);
            }
            return json;
        }
        return null;
    }

    /**
     * Position of the next file to download in testFiles.
     */
    int index = 0;

    /**
     * Recorded just before each download starts, so its duration can be measured.
     */
    long startTime;

    final void startNextDownload() {
        logger.debug("开始下载（测试）" + index);
        if (testFiles == null) return;
        // With three files, index 3 is past the last position 2, so the run ends.
        if (index > testFiles.size() - 1) {
            if (downloadResults.size() > 0) {
                started = true;
            }
            return;
        }
        startTime = System.currentTimeMillis();
        DownloadManager2.getInstance().download(AppContext.getInstance(),
                testFiles.get(index).getUri(), AppConfig.rootDir,
                testFiles.get(index).getName(), true,
                null, AppContext.getInstance().getString(R.string.app_main_name),
                new TestDownloadListener(this));
    }
}
