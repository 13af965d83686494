package com.welvotra.charge.host;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part for checking an APK's signature: on Android the verifier maps each part of the
 * file into memory. The JVM cannot map a file into Android's buffer, so this reads the same bytes of
 * the same file and hands them to the verifier's digester.
 */
@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
public class ShadowMemoryMappedFileDataSource {
    @RealObject
    private Object realObject;

    @Implementation
    protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object md, long offset, int size) throws Exception {
        FileDescriptor fd = ReflectionHelpers.getField(realObject, "mFd");
        long start = ReflectionHelpers.<Long>getField(realObject, "mFilePosition") + offset;
        ByteBuffer buf = ByteBuffer.allocate(size);
        FileChannel channel = new FileInputStream(fd).getChannel();
        while (buf.hasRemaining() && channel.read(buf, start + buf.position()) > 0) {
        }
        buf.flip();
        Method consume = Class.forName("android.util.apk.DataDigester").getMethod("consume", ByteBuffer.class);
        consume.setAccessible(true);
        consume.invoke(md, buf);
    }
}
