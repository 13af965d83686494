/*
 * Reads a process name from the kernel's per-process cmdline file and returns null when the file
 * cannot be opened or read.
 */
package com.welvotra.charge.common.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessNameReader {
    // 从 /proc/<pid>/cmdline 读取进程名
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates arguments with NUL characters and ends with one. trim drops
                // the trailing NULs, since it strips characters up to U+0020, but NULs between
                // arguments stay.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, because the try block returns on success.
        return null;
    }
}
