package com.github.hiteshsondhi88.libffmpeg.a;

/**
 * Stand-in for libffmpeg's FFmpegCommandAlreadyRunningException under its shrunk name.
 */
public class a_2 extends Exception {
}
