/*
 * Downloads a file over HTTP on AsyncTask's worker thread into the app's external Downloads
 * directory, shows percent progress in a given ProgressDialog and passes the saved path to a
 * DownloadCallback. doInBackground delegates to downloadFile, which reads the URL from the
 * constructor field. Each publishProgress call reaches updateProgress on the main thread.
 * onPostExecute hands the result path, or null on any failure, to onDownloaded.
 */
package com.welvotra.charge.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zcsy.lib.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<String, Integer, String> {

    private String tag = "DownloadAPKTask";

    private String downloadUrl = null;

    private Context context;
    private File saveDir;
    private ProgressDialog progressDialog;
    /**
     * 由调用者提供下载回调处理
     */
    private DownloadCallback callback;

    @Override
    protected String doInBackground(String... strings) {
        return downloadFile(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        onDownloaded(s);
    }

    @Override
    protected void onProgressUpdate(Integer... progresses) {
        updateProgress(progresses);
    }

    public ApkDownloadTask(Context context,
                           String downloadUrl, boolean is_autoInstall,
                           DownloadCallback callback, ProgressDialog pdDialog) {
        super();
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.callback = callback;
        this.progressDialog = pdDialog;

        // This is the app-specific external Downloads directory; it is created here and again
        // before writing in case it was removed.
        saveDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
    }

    /**
     * 下载文件并返回apk文件全路径名
     */
    protected String downloadFile(String... path) {
        String apkFullPathName = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL myUrl = new URL(downloadUrl);
            conn = (HttpURLConnection) myUrl.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Asking for an uncompressed body makes getContentLength match the bytes actually
            // read, which the percentage below depends on.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();

            int length = 0;

            // The file is named after everything following the URL's last slash: a URL ending in
            // /pkg/app-2.apk saves as app-2.apk in saveDir, and an existing file with that name is
            // overwritten.
            File saveFile = new File(saveDir + "/" + downloadUrl.split("/")[downloadUrl.split("/").length - 1]);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                is = conn.getInputStream();

                length = conn.getContentLength();
                final long fileSize = length;
                Logger.log("App freesize : " + StorageUtils.getFreeSize() + "; fileSize : " + length + "-----" + downloadUrl);


                // Nothing is written unless free space exceeds the reported length; otherwise the
                // result stays null.
                if (StorageUtils.getFreeSize() > fileSize) {
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }

                    fos = new FileOutputStream(saveFile);
                    byte[] bt = new byte[1024];
                    int length1 = 0;
                    while ((length1 = is.read(bt)) > 0) {
                        fos.write(bt, 0, length1);
                        // Multiplying before dividing, in long arithmetic, keeps the percentage
                        // from truncating to 0: 3,072 of 10,240 bytes gives 307,200 / 10,240 = 30.
                        int progress = (int) ((saveFile.length() * 100) / fileSize);
                        publishProgress(progress);
                    }
                    fos.flush();
                    fos.close();
                    apkFullPathName = saveFile.getAbsolutePath();
                }
            }


        } catch (Exception e) {
            // Any failure, including a malformed URL or a read error, leaves the result null.
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return apkFullPathName;
    }


    /**
     * 更新下载的进度
     */
    protected void updateProgress(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    protected void onDownloaded(String apkFullPathName) {
        super.onPostExecute(apkFullPathName);
        progressDialog.dismiss();

        // The dialog is dismissed either way, but the callback runs only on success, so a null
        // result reaches no caller.
        if (apkFullPathName != null) {
            // 下载成功
            this.callback.onDownloadResult(apkFullPathName);
        }

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 供调用者通过回调来处理下载之后的后续安装工作
     */
    public interface DownloadCallback {
        void onDownloadResult(String apkFullPathName);
    }
}
