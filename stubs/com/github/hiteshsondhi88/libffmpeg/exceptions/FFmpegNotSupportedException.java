package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Stand-in for libffmpeg's FFmpegNotSupportedException: no ffmpeg binary.
 */
public class FFmpegNotSupportedException extends Exception {
}
