/*
 * Turns a bitmap resource into a byte-array resource by compressing it as JPEG at full quality
 * into memory.
 */
package app.transcode;

import android.graphics.Bitmap;

import i3.e_2;

import java.io.ByteArrayOutputStream;

import k3.j_2;

import s3.b_2;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * JPEG has no alpha channel, so transparent pixels lose their transparency in the output.
     */
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public j_2<byte[]> transcode(j_2<Bitmap> resource, e_2 options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.compressFormat, this.quality, byteArrayOutputStream);
        resource.a();
        return new b_2(byteArrayOutputStream.toByteArray());
    }
}
