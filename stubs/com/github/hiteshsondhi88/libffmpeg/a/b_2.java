package com.github.hiteshsondhi88.libffmpeg.a;

/**
 * Stand-in for libffmpeg's FFmpegNotSupportedException under its shrunk name: no ffmpeg binary.
 */
public class b_2 extends Exception {
}
