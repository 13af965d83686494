// A small working replacement for Luban (top.zibin.luban 1.1.x), which no registry serves in its 1.1 form.
package top.zibin.luban;

import java.io.File;

/**
 * Compression callbacks, all delivered on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
