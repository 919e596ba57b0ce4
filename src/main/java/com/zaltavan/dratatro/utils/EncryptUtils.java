package com.zaltavan.dratatro.utils;

import java.io.IOException;
import java.io.RandomAccessFile;

public class EncryptUtils {

    private static final int HEAD_LENGTH = 1024;
    private static final byte KEY = 0x5A;

    /**
     * Scrambles the head of the file in place (XOR, so doing it again restores it); false if the
     * file cannot be written.
     */
    public static boolean encryptVideo(String filePath) {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            byte[] head = new byte[(int) Math.min(HEAD_LENGTH, file.length())];
            file.readFully(head);
            for (int i = 0; i < head.length; i++) {
                head[i] ^= KEY;
            }
            file.seek(0);
            file.write(head);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
