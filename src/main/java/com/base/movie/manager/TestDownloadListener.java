/*
 * Callbacks for the test downloads run one at a time by TestDownloadRunner. On success or failure
 * it appends a result for testFiles[owner.index] to the shared static downloadResults and deletes
 * the file. It then advances owner.index and calls startNextDownload. The success path also uses
 * owner.startTime to get the speed.
 */
package com.base.movie.manager;

import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;
import com.base.movie.download.DownloadManager2;
import com.base.movie.download.DownloadNotifier;
import com.base.movie.net.bean.TestFileDownInfo;
import com.base.movie.net.bean.TestFileDownReturnInfo;
import com.base.movie.view.activity.FileUtils;

import com.base.movie.AppConfig;

import java.io.File;

class TestDownloadListener implements DownloadListener2 {

    final TestDownloadRunner owner;

    TestDownloadListener(TestDownloadRunner testDownloadRunner) {
        this.owner = testDownloadRunner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long downloadSize, long totalSize) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSuccess(String url, String path) {
        TestDownloadRunner.logger.error("下载成功（测试）" + url);
        // 平均速度（KB/s），耗时不足一秒按一秒计
        int speed = (int) (FileUtils.getPathSize(path) / 1024 / Math.max(1L, (System.currentTimeMillis() - owner.startTime) / 1000));
        TestFileDownReturnInfo fileDownReturnInfo = new TestFileDownReturnInfo();
        fileDownReturnInfo.setId(owner.testFiles.get(owner.index).getId());
        fileDownReturnInfo.setAverageSpeed(speed);
        // 1 marks success and 0 failure, and failed entries always carry speed 0.
        fileDownReturnInfo.setDownState(1);
        TestDownloadRunner.downloadResults.add(fileDownReturnInfo);
        FileUtils.deleteFile(new File(path));
        owner.index++;
        owner.startNextDownload();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String url, DownloadError error) {
        TestDownloadRunner.logger.error("下载失败（测试）" + url);
        TestFileDownReturnInfo fileDownReturnInfo = new TestFileDownReturnInfo();
        fileDownReturnInfo.setId(owner.testFiles.get(owner.index).getId());
        fileDownReturnInfo.setAverageSpeed(0);
        fileDownReturnInfo.setDownState(0);
        TestDownloadRunner.downloadResults.add(fileDownReturnInfo);

        // Cancels the transfer, then deletes any partial file at rootDir plus the test file name
        // before moving on.
        DownloadManager2.getInstance().cancel(url);
        FileUtils.deleteFile(new File(AppConfig.rootDir + owner.testFiles.get(owner.index).getName()));
        owner.index++;
        owner.startNextDownload();
    }

    @Override
    public void onMessage(String url, String message) {
        DownloadNotifier.notifyMessage(this, url, message);
    }

    @Override
    public void onFileReady(String url, File file) {
        // Test files are not kept, so a ready file is deleted at once.
        FileUtils.deleteFile(file);
    }
}
