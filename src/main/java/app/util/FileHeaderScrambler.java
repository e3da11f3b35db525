package app.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * XORs the header segment (first 28 bytes) of a file in place with a provided key.
 *
 * Bytes within the key's length are XORed with the matching key character; the remaining header
 * bytes are XORed with their own index. The file's bytes are modified directly.
 */
public class FileHeaderScrambler {

    public static FileHeaderScrambler instance;

    /**
     * Singleton pattern to reuse a single instance of the class.
     */
    public static FileHeaderScrambler getInstance() {
        synchronized (FileHeaderScrambler.class) {
            if (instance == null) {
                instance = new FileHeaderScrambler();
            }
        }
        return instance;
    }

    /**
     * Public method to XOR the file header with a given key, or the default key when none is given.
     */
    public boolean xorFileWithKey(String file, String key) {
        try {
            // A null or empty key falls back to the same default as xorFileWithDefaultKey, so both
            // methods produce matching files.
            if(AppUtils.isNullOrEmpty(key))
                key = "abcdefg";
            xorFileHeader(file, key);
            return true;
        }catch (Exception e){
            timber.log.Timber.d(e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Public method to XOR the file header with the default key.
     */
    public boolean xorFileWithDefaultKey(String file) {
        try {
            return xorFileHeader(file, "abcdefg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Core method that performs an in-place XOR operation on the first 28 bytes of the file.
     */
    public final boolean xorFileHeader(String filePath, String key) {
        try {
            File file = new File(filePath);
            // Checked before opening, because "rw" mode would otherwise create an empty file.
            if (!file.exists()) {
                return false;
            }
            RandomAccessFile rfile = new RandomAccessFile(file, "rw");
            long fileLength = rfile.length();
            int n = 28;
            // Files shorter than 28 bytes have only their own length processed. An empty file maps
            // zero bytes and is left unchanged.
            if (fileLength < 28) {
                n = (int) fileLength;
            }
            FileChannel fChannel = rfile.getChannel();
            MappedByteBuffer mmBuf = fChannel.map(FileChannel.MapMode.READ_WRITE, 0, n);
            for (int i = 0; i < n; i++) {
                int n2 = mmBuf.get(i);
                // Example with key "abcdefg": bytes 0 to 6 are XORed with 'a' to 'g', and bytes 7
                // to 27 with 7 to 27. Key characters past the 28th are never used.
                if (i <= key.length() - 1) {
                    n2 ^= key.charAt(i);
                } else {
                    n2 ^= i;
                }
                mmBuf.put(i, (byte) n2);
            }
            // Writes the mapped changes to the file before the channel and file are closed.
            mmBuf.force();
            ((Buffer) mmBuf).clear();
            fChannel.close();
            rfile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
