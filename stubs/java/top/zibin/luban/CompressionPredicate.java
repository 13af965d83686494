// A small working replacement for Luban (top.zibin.luban 1.1.x), which no registry serves in its 1.1 form.
package top.zibin.luban;

/**
 * Decides per image whether it is compressed at all.
 */
public interface CompressionPredicate {

    /**
     * @param path the image path (the Uri's path for a Uri source)
     * @return true to compress, false to hand back the image unchanged
     */
    boolean apply(String path);
}
